/*
 * Room DAO for adsTable that runs each operation as a blocking call through
 * DBUtil.performBlocking. insertAds adds one row, deleteAlldata empties the table, getCount counts
 * rows and getSpecificItemFromDb loads one row by adId. The two writes pass false for read-only
 * and true for transaction; the two reads pass true and false.
 */
package com.veldarix.voicescreenlock.mobuzyAds.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsDao_Impl implements AdsDao {
  private final RoomDatabase __db;

  // Binds an AdsTable to the four placeholders of the INSERT statement, in column order.
  private final EntityInsertAdapter<AdsTable> __insertAdapterOfAdsTable;

  public AdsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAdsTable = new EntityInsertAdapter<AdsTable>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final AdsTable entity) {
        // adId is always bound. nullif(?, 0) in the query turns 0 into NULL, so SQLite assigns the
        // next id: adId 0 gets a new id, while adId 7 is inserted as 7.
        statement.bindLong(1, entity.getAdId());
        // A null title, imgPath or adUri is bound as NULL. Because those columns are NOT NULL,
        // such an insert fails.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getImgPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getImgPath());
        }
        if (entity.getAdUri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAdUri());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a duplicate adId fail the statement rather than replace the existing row.
        return "INSERT OR ABORT INTO `adsTable` (`adId`,`title`,`imgPath`,`adUri`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
  }

  @Override
  public void insertAds(final AdsTable ads) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAdsTable.insert(_connection, ads);
      return null;
    });
  }

  @Override
  public void deleteAlldata() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Without a WHERE clause every row is removed; the AUTOINCREMENT counter is kept, so new ids
      // continue upward.
      final String _sql = "DELETE FROM adsTable";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getCount() {
    // COUNT(adId) equals the row count because adId is a non-null primary key.
    final String _sql = "SELECT COUNT(adId) FROM adsTable";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // An aggregate query always yields one row, so the 0 branch is a fallback; an empty table
        // returns 0 through getLong.
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public AdsTable getSpecificItemFromDb(final Integer imgId) {
    final String _sql = "select * from adsTable where adId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null id is bound as NULL. Since adId = NULL matches no row, the method returns null.
        if (imgId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, imgId);
        }
        // Column positions are looked up by name, so the order of select * does not matter; a
        // missing column throws.
        final int _columnIndexOfAdId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfImgPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgPath");
        final int _columnIndexOfAdUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adUri");
        final AdsTable _result;
        // Only the first row is read; the primary key allows at most one match.
        if (_stmt.step()) {
          final int _tmpAdId;
          _tmpAdId = (int) (_stmt.getLong(_columnIndexOfAdId));
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpImgPath;
          if (_stmt.isNull(_columnIndexOfImgPath)) {
            _tmpImgPath = null;
          } else {
            _tmpImgPath = _stmt.getText(_columnIndexOfImgPath);
          }
          final String _tmpAdUri;
          if (_stmt.isNull(_columnIndexOfAdUri)) {
            _tmpAdUri = null;
          } else {
            _tmpAdUri = _stmt.getText(_columnIndexOfAdUri);
          }
          _result = new AdsTable(_tmpAdId,_tmpTitle,_tmpImgPath,_tmpAdUri);
        } else {
          // null when no row has the requested adId.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because the DAO uses no type converters.
    return Collections.emptyList();
  }
}
