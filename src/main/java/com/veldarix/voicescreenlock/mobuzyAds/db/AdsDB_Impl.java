/*
 * Room database for one table, adsTable, whose rows hold an auto-incremented adId and three
 * required text columns. The open delegate creates, drops and validates that schema at version 1,
 * and it stores an identity hash in room_master_table. On open it also connects the invalidation
 * tracker. adsDao lazily builds a single shared AdsDao_Impl. No migrations, auto-migration specs
 * or type converters are registered.
 */
package com.veldarix.voicescreenlock.mobuzyAds.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsDB_Impl extends AdsDB {
  // Volatile so that the unlocked first check in adsDao sees a fully built DAO published by
  // another thread.
  private volatile AdsDao _adsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first hash string is the same value that createAllTables writes into room_master_table.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "49363946679b99ff48bad2e8509b828e", "7fd5cd24b6aaaa3ff1e9cf089d983872") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The column types, NOT NULL flags and primary key here must match the expected TableInfo
        // in onValidateSchema, or opening fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `adsTable` (`adId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `imgPath` TEXT NOT NULL, `adUri` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row, however many times this runs.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49363946679b99ff48bad2e8509b828e')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only adsTable is dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `adsTable`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Connects the invalidation tracker to this connection, so writes to adsTable can notify
        // observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // In each Column, true means NOT NULL and the number is the primary-key position: 1 for
        // adId and 0 for the others.
        final Map<String, TableInfo.Column> _columnsAdsTable = new HashMap<String, TableInfo.Column>(4);
        _columnsAdsTable.put("adId", new TableInfo.Column("adId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsTable.put("imgPath", new TableInfo.Column("imgPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsTable.put("adUri", new TableInfo.Column("adUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAdsTable = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAdsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdsTable = new TableInfo("adsTable", _columnsAdsTable, _foreignKeysAdsTable, _indicesAdsTable);
        // The schema actually on disk is read back. Any difference in columns, types, nullability,
        // foreign keys or indices fails validation with an Expected/Found message.
        final TableInfo _existingAdsTable = TableInfo.read(connection, "adsTable");
        if (!_infoAdsTable.equals(_existingAdsTable)) {
          return new RoomOpenDelegate.ValidationResult(false, "adsTable(com.veldarix.voicescreenlock.mobuzyAds.db.AdsTable).\n"
                  + " Expected:\n" + _infoAdsTable + "\n"
                  + " Found:\n" + _existingAdsTable);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, adsTable is the only table tracked.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "adsTable");
  }

  @Override
  public void clearAllTables() {
    // false is passed because the table has no foreign keys.
    super.performClear(false, "adsTable");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to its converter list, which AdsDao_Impl returns empty.
    _typeConvertersMap.put(AdsDao.class, AdsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // An empty set, since the schema has no auto-migrations.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No migrations are listed, since the only schema version is 1.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AdsDao adsDao() {
    // Fast path with no lock once the DAO exists.
    if (_adsDao != null) {
      return _adsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing past the first check still create
        // only one instance.
        if(_adsDao == null) {
          _adsDao = new AdsDao_Impl(this);
        }
        return _adsDao;
      }
    }
  }
}
