/*
 * Implements PostDownloadDAO on Room's connection API. The constructor builds one insert adapter
 * and one delete adapter, which are reused for every write. Each method runs its work through
 * DBUtil.performBlocking on the held database: writes run inside a transaction, and reads run
 * read-only without one. The two queries prepare a statement, look up column positions by name,
 * copy each row into a new PostDownloadDataModel, and close the statement in a finally block.
 */
package com.veldarix.voicescreenlock.twitter.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.veldarix.voicescreenlock.twitter.model.PostDownloadDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDownloadDAO_Impl implements PostDownloadDAO {
  // Database that every statement in this class runs against.
  private final RoomDatabase __db;

  // Binds a record's eleven fields into the INSERT statement from createQuery.
  private final EntityInsertAdapter<PostDownloadDataModel> __insertAdapterOfPostDownloadDataModel;

  // Binds only the primary key into the DELETE statement.
  private final EntityDeleteOrUpdateAdapter<PostDownloadDataModel> __deleteAdapterOfPostDownloadDataModel;

  // Both adapters hold only SQL text and binding code, so building them once here and sharing them
  // across calls is enough.
  public PostDownloadDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPostDownloadDataModel = new EntityInsertAdapter<PostDownloadDataModel>() {
      @Override
      protected void bind(final SQLiteStatement statement,
          final PostDownloadDataModel entity) {
        // Parameter indexes 1 to 11 follow the column order in createQuery, so a column added or
        // moved there must be bound at the matching index here.
        statement.bindLong(1, entity.getPrimaryKey());
        // id is a primitive long with no null check, so it is always bound as a number.
        statement.bindLong(2, entity.getId());
        // Each String field gets an explicit bindNull when it is null, so a null field is stored
        // as SQL NULL in its column.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCreatedAt());
        }
        if (entity.getCaptionText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCaptionText());
        }
        if (entity.getUserProfileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUserProfileName());
        }
        if (entity.getUserProfilePicUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUserProfilePicUrl());
        }
        if (entity.getUserScreenName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUserScreenName());
        }
        if (entity.getMainMediaUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getMainMediaUrl());
        }
        if (entity.getDownloadFileUniqueId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getDownloadFileUniqueId());
        }
        if (entity.getMediaUrlHttps() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getMediaUrlHttps());
        }
        if (entity.getMediaItemListJson() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getMediaItemListJson());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns a primaryKey of 0 into NULL, so an unset key lets SQLite choose one for a
        // rowid key column. OR ABORT makes a constraint clash, such as a repeated key, throw and
        // undo this statement.
        return "INSERT OR ABORT INTO `postDownloadDataModel` (`primaryKey`,`id`,`createdAt`,`captionText`,`userProfileName`,`userProfilePicUrl`,`userScreenName`,`mainMediaUrl`,`downloadFileUniqueId`,`mediaUrlHttps`,`mediaItemListJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfPostDownloadDataModel = new EntityDeleteOrUpdateAdapter<PostDownloadDataModel>() {
      @Override
      protected void bind(final SQLiteStatement statement,
          final PostDownloadDataModel entity) {
        // Only the key is matched, so the other fields of the passed record do not matter, and a
        // key with no row deletes nothing.
        statement.bindLong(1, entity.getPrimaryKey());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `postDownloadDataModel` WHERE `primaryKey` = ?";
      }
    };
  }

  @Override
  public void addPostIntoDB(final PostDownloadDataModel postDownloadDataModel) {
    // The arguments mean not read-only and in a transaction, so a failed insert leaves the table
    // unchanged. The call blocks until the write finishes.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      this.__insertAdapterOfPostDownloadDataModel.insert(_connection, postDownloadDataModel);
      return null;
    });
  }

  @Override
  public void deletePostFromDB(final PostDownloadDataModel postDownloadDataModel) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // handle runs the DELETE for this one record inside the same kind of blocking write
      // transaction as the insert.
      this.__deleteAdapterOfPostDownloadDataModel.handle(_connection, postDownloadDataModel);
      return null;
    });
  }

  @Override
  public List<PostDownloadDataModel> getAllPostDownloadList() {
    final String _sql = "Select * from postDownloadDataModel";
    // The arguments mean read-only and no transaction; the returned list is built fully before the
    // call returns.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the row loop. A column missing from
        // the result throws instead of reading a wrong position.
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "primaryKey");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfCaptionText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "captionText");
        final int _columnIndexOfUserProfileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userProfileName");
        final int _columnIndexOfUserProfilePicUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userProfilePicUrl");
        final int _columnIndexOfUserScreenName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userScreenName");
        final int _columnIndexOfMainMediaUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mainMediaUrl");
        final int _columnIndexOfDownloadFileUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadFileUniqueId");
        final int _columnIndexOfMediaUrlHttps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaUrlHttps");
        final int _columnIndexOfMediaItemListJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaItemListJson");
        final List<PostDownloadDataModel> _result = new ArrayList<PostDownloadDataModel>();
        // Each step moves to the next row, and an empty table yields an empty list, not null.
        while (_stmt.step()) {
          final PostDownloadDataModel _item;
          _item = new PostDownloadDataModel();
          final int _tmpPrimaryKey;
          // The stored key is read as a long and narrowed to int to fit the model's setter, so
          // values above Integer.MAX_VALUE would wrap around.
          _tmpPrimaryKey = (int) (_stmt.getLong(_columnIndexOfPrimaryKey));
          _item.setPrimaryKey(_tmpPrimaryKey);
          final long _tmpId;
          // id has no null check; SQLite returns 0 when a NULL is read as an integer.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpCreatedAt;
          // String columns are checked for NULL first, so a null written by the insert comes back
          // as null rather than as text.
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _item.setCreatedAt(_tmpCreatedAt);
          final String _tmpCaptionText;
          if (_stmt.isNull(_columnIndexOfCaptionText)) {
            _tmpCaptionText = null;
          } else {
            _tmpCaptionText = _stmt.getText(_columnIndexOfCaptionText);
          }
          _item.setCaptionText(_tmpCaptionText);
          final String _tmpUserProfileName;
          if (_stmt.isNull(_columnIndexOfUserProfileName)) {
            _tmpUserProfileName = null;
          } else {
            _tmpUserProfileName = _stmt.getText(_columnIndexOfUserProfileName);
          }
          _item.setUserProfileName(_tmpUserProfileName);
          final String _tmpUserProfilePicUrl;
          if (_stmt.isNull(_columnIndexOfUserProfilePicUrl)) {
            _tmpUserProfilePicUrl = null;
          } else {
            _tmpUserProfilePicUrl = _stmt.getText(_columnIndexOfUserProfilePicUrl);
          }
          _item.setUserProfilePicUrl(_tmpUserProfilePicUrl);
          final String _tmpUserScreenName;
          if (_stmt.isNull(_columnIndexOfUserScreenName)) {
            _tmpUserScreenName = null;
          } else {
            _tmpUserScreenName = _stmt.getText(_columnIndexOfUserScreenName);
          }
          _item.setUserScreenName(_tmpUserScreenName);
          final String _tmpMainMediaUrl;
          if (_stmt.isNull(_columnIndexOfMainMediaUrl)) {
            _tmpMainMediaUrl = null;
          } else {
            _tmpMainMediaUrl = _stmt.getText(_columnIndexOfMainMediaUrl);
          }
          _item.setMainMediaUrl(_tmpMainMediaUrl);
          final String _tmpDownloadFileUniqueId;
          if (_stmt.isNull(_columnIndexOfDownloadFileUniqueId)) {
            _tmpDownloadFileUniqueId = null;
          } else {
            _tmpDownloadFileUniqueId = _stmt.getText(_columnIndexOfDownloadFileUniqueId);
          }
          _item.setDownloadFileUniqueId(_tmpDownloadFileUniqueId);
          final String _tmpMediaUrlHttps;
          if (_stmt.isNull(_columnIndexOfMediaUrlHttps)) {
            _tmpMediaUrlHttps = null;
          } else {
            _tmpMediaUrlHttps = _stmt.getText(_columnIndexOfMediaUrlHttps);
          }
          _item.setMediaUrlHttps(_tmpMediaUrlHttps);
          final String _tmpMediaItemListJson;
          if (_stmt.isNull(_columnIndexOfMediaItemListJson)) {
            _tmpMediaItemListJson = null;
          } else {
            _tmpMediaItemListJson = _stmt.getText(_columnIndexOfMediaItemListJson);
          }
          _item.setMediaItemListJson(_tmpMediaItemListJson);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed even when a column lookup or row mapping throws.
        _stmt.close();
      }
    });
  }

  @Override
  public PostDownloadDataModel getSpecificItemFromDb(final String id) {
    final String _sql = "select * from postDownloadDataModel where downloadFileUniqueId = ?";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The query has a single placeholder, so the argument always goes to index 1.
        int _argIndex = 1;
        // A null id is bound as NULL, and in SQL "= NULL" matches no row, so the method returns
        // null for a null id.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfPrimaryKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "primaryKey");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfCaptionText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "captionText");
        final int _columnIndexOfUserProfileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userProfileName");
        final int _columnIndexOfUserProfilePicUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userProfilePicUrl");
        final int _columnIndexOfUserScreenName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userScreenName");
        final int _columnIndexOfMainMediaUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mainMediaUrl");
        final int _columnIndexOfDownloadFileUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadFileUniqueId");
        final int _columnIndexOfMediaUrlHttps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaUrlHttps");
        final int _columnIndexOfMediaItemListJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediaItemListJson");
        final PostDownloadDataModel _result;
        // The statement is stepped only once, so at most one row is mapped whatever the number of
        // matches.
        if (_stmt.step()) {
          _result = new PostDownloadDataModel();
          final int _tmpPrimaryKey;
          _tmpPrimaryKey = (int) (_stmt.getLong(_columnIndexOfPrimaryKey));
          _result.setPrimaryKey(_tmpPrimaryKey);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpCreatedAt;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt);
          }
          _result.setCreatedAt(_tmpCreatedAt);
          final String _tmpCaptionText;
          if (_stmt.isNull(_columnIndexOfCaptionText)) {
            _tmpCaptionText = null;
          } else {
            _tmpCaptionText = _stmt.getText(_columnIndexOfCaptionText);
          }
          _result.setCaptionText(_tmpCaptionText);
          final String _tmpUserProfileName;
          if (_stmt.isNull(_columnIndexOfUserProfileName)) {
            _tmpUserProfileName = null;
          } else {
            _tmpUserProfileName = _stmt.getText(_columnIndexOfUserProfileName);
          }
          _result.setUserProfileName(_tmpUserProfileName);
          final String _tmpUserProfilePicUrl;
          if (_stmt.isNull(_columnIndexOfUserProfilePicUrl)) {
            _tmpUserProfilePicUrl = null;
          } else {
            _tmpUserProfilePicUrl = _stmt.getText(_columnIndexOfUserProfilePicUrl);
          }
          _result.setUserProfilePicUrl(_tmpUserProfilePicUrl);
          final String _tmpUserScreenName;
          if (_stmt.isNull(_columnIndexOfUserScreenName)) {
            _tmpUserScreenName = null;
          } else {
            _tmpUserScreenName = _stmt.getText(_columnIndexOfUserScreenName);
          }
          _result.setUserScreenName(_tmpUserScreenName);
          final String _tmpMainMediaUrl;
          if (_stmt.isNull(_columnIndexOfMainMediaUrl)) {
            _tmpMainMediaUrl = null;
          } else {
            _tmpMainMediaUrl = _stmt.getText(_columnIndexOfMainMediaUrl);
          }
          _result.setMainMediaUrl(_tmpMainMediaUrl);
          final String _tmpDownloadFileUniqueId;
          if (_stmt.isNull(_columnIndexOfDownloadFileUniqueId)) {
            _tmpDownloadFileUniqueId = null;
          } else {
            _tmpDownloadFileUniqueId = _stmt.getText(_columnIndexOfDownloadFileUniqueId);
          }
          _result.setDownloadFileUniqueId(_tmpDownloadFileUniqueId);
          final String _tmpMediaUrlHttps;
          if (_stmt.isNull(_columnIndexOfMediaUrlHttps)) {
            _tmpMediaUrlHttps = null;
          } else {
            _tmpMediaUrlHttps = _stmt.getText(_columnIndexOfMediaUrlHttps);
          }
          _result.setMediaUrlHttps(_tmpMediaUrlHttps);
          final String _tmpMediaItemListJson;
          if (_stmt.isNull(_columnIndexOfMediaItemListJson)) {
            _tmpMediaItemListJson = null;
          } else {
            _tmpMediaItemListJson = _stmt.getText(_columnIndexOfMediaItemListJson);
          }
          _result.setMediaItemListJson(_tmpMediaItemListJson);
        } else {
          // No matching row gives null, not an empty record.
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
    // Empty because every stored field is a primitive or a String, so no type converters are
    // needed.
    return Collections.emptyList();
  }
}
