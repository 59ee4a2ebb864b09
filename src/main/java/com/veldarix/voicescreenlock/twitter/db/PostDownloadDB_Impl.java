/*
 * Backs the download history with a single Room table, postDownloadDataModel, at schema version 1.
 * The open delegate creates the table and writes the identity row on first open, and on every
 * later open checks that the live table still matches the expected columns. An invalidation
 * tracker watches the same table so observers hear about writes. The DAO is built lazily, at most
 * once per database instance, and is then shared. No auto-migrations or migration specs are
 * declared.
 */
package com.veldarix.voicescreenlock.twitter.db;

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
public final class PostDownloadDB_Impl extends PostDownloadDB {
  // Volatile so that a DAO published by one thread inside the lock below is seen fully built by
  // threads that read it without the lock.
  private volatile PostDownloadDAO _postDownloadDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first hash string is the same value that createAllTables writes into room_master_table,
    // so the two must stay equal for the stored identity to match.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "2c857a452016b60927ad5ee46ff41df6", "68efafb5049f2344472ea213a66d99f9") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Only primaryKey and id are NOT NULL; every TEXT column accepts null. onValidateSchema
        // must describe exactly these columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `postDownloadDataModel` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `createdAt` TEXT, `captionText` TEXT, `userProfileName` TEXT, `userProfilePicUrl` TEXT, `userScreenName` TEXT, `mainMediaUrl` TEXT, `downloadFileUniqueId` TEXT, `mediaUrlHttps` TEXT, `mediaItemListJson` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row, even if table creation
        // runs more than once.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2c857a452016b60927ad5ee46ff41df6')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the entity table; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `postDownloadDataModel`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Registers the tracker on each opened connection so that table-change notifications work
        // for this connection.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes FTS sync triggers before any migration; this schema declares no FTS tables, so
        // the shadow-table map below is empty.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The expected schema is rebuilt from the entity: primaryKey has primary-key position 1,
        // and every other column has 0. Only the first two columns have notNull set to true, which
        // mirrors the CREATE TABLE statement.
        final Map<String, TableInfo.Column> _columnsPostDownloadDataModel = new HashMap<String, TableInfo.Column>(11);
        _columnsPostDownloadDataModel.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDownloadDataModel.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDownloadDataModel.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDownloadDataModel.put("captionText", new TableInfo.Column("captionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDownloadDataModel.put("userProfileName", new TableInfo.Column("userProfileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDownloadDataModel.put("userProfilePicUrl", new TableInfo.Column("userProfilePicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDownloadDataModel.put("userScreenName", new TableInfo.Column("userScreenName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDownloadDataModel.put("mainMediaUrl", new TableInfo.Column("mainMediaUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDownloadDataModel.put("downloadFileUniqueId", new TableInfo.Column("downloadFileUniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDownloadDataModel.put("mediaUrlHttps", new TableInfo.Column("mediaUrlHttps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPostDownloadDataModel.put("mediaItemListJson", new TableInfo.Column("mediaItemListJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPostDownloadDataModel = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPostDownloadDataModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostDownloadDataModel = new TableInfo("postDownloadDataModel", _columnsPostDownloadDataModel, _foreignKeysPostDownloadDataModel, _indicesPostDownloadDataModel);
        // Reads the table as it exists on disk, so any drift, such as a missing column or a
        // changed type, makes the equals check below fail.
        final TableInfo _existingPostDownloadDataModel = TableInfo.read(connection, "postDownloadDataModel");
        if (!_infoPostDownloadDataModel.equals(_existingPostDownloadDataModel)) {
          // A failed result carries both the expected and the found descriptions, so the mismatch
          // can be read from the message.
          return new RoomOpenDelegate.ValidationResult(false, "postDownloadDataModel(com.veldarix.voicescreenlock.twitter.model.PostDownloadDataModel).\n"
                  + " Expected:\n" + _infoPostDownloadDataModel + "\n"
                  + " Found:\n" + _existingPostDownloadDataModel);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Tracks changes to the one table; there are no views or shadow tables to map.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "postDownloadDataModel");
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows of the single table; the schema and the identity row stay.
    super.performClear(false, "postDownloadDataModel");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO declares its own converter needs, and they are exposed here keyed by the DAO class.
    _typeConvertersMap.put(PostDownloadDAO.class, PostDownloadDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PostDownloadDAO postDownloadDAO() {
    // Fast path without the lock once the DAO exists. The second null check inside the lock stops
    // two threads that both saw null from creating two instances.
    if (_postDownloadDAO != null) {
      return _postDownloadDAO;
    } else {
      synchronized(this) {
        if(_postDownloadDAO == null) {
          _postDownloadDAO = new PostDownloadDAO_Impl(this);
        }
        return _postDownloadDAO;
      }
    }
  }
}
