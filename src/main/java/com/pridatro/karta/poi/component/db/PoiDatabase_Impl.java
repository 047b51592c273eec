/*
 * Builds the Room-backed SQLite store for places and their assets at schema version 5.
 * createOpenHelper supplies a delegate that creates the two tables and their index, drops them
 * when a destructive migration runs, and checks the stored schema against the expected one on
 * every open. It also passes create, open and destructive-migration events on to registered
 * callbacks. The invalidation tracker watches both tables so observers learn of writes. Each DAO
 * is built lazily once per database instance and then shared, and clearAllTables empties both
 * tables before compacting the file.
 */
package com.pridatro.karta.poi.component.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao;
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao_Impl;
import com.pridatro.karta.poi.component.db.dao.PlaceDao;
import com.pridatro.karta.poi.component.db.dao.PlaceDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PoiDatabase_Impl extends PoiDatabase {
  // Built on the first placeDao call and reused after that. It is volatile so a thread that reads
  // it as non-null outside the lock also sees a fully built object.
  private volatile PlaceDao _placeDao;

  private volatile PlaceAssetsDao _placeAssetsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 5 passed to the delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file to decide whether to create tables, run migrations or drop and
    // recreate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets these statements run against a file that already holds the tables.
        // Dates go into TEXT columns, and every places column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `places` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `status` TEXT NOT NULL, `poiType` TEXT NOT NULL, `changeDate` TEXT NOT NULL, `createDate` TEXT NOT NULL)");
        // Each asset points at a place through poiId with ON DELETE CASCADE, so deleting a place
        // deletes its assets. serverPath and metadata are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `place_assets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `poiId` INTEGER NOT NULL, `localPath` TEXT NOT NULL, `serverPath` TEXT, `status` TEXT NOT NULL, `metadata` TEXT, `changeDate` TEXT NOT NULL, `createDate` TEXT NOT NULL, FOREIGN KEY(`poiId`) REFERENCES `places`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes poiId so that cascade deletes and lookups of one place's assets do not scan the
        // whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_place_assets_poiId` ON `place_assets` (`poiId`)");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `places`");
        db.execSQL("DROP TABLE IF EXISTS `place_assets`");
        // Read into a local once, so the loop walks a single list. Callbacks hear of the
        // destructive migration only after both tables are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the opened connection for the rest of RoomDatabase before the tracker and
        // callbacks use it.
        mDatabase = db;
        // place_assets rows go with their place: the cascade needs foreign keys on.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up tracking of the two tables named in createInvalidationTracker on this
        // connection, so later writes reach observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape of places. Each column records its name, type, not-null flag and
        // primary-key position: 1 for id, 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsPlaces = new HashMap<String, TableInfo.Column>(6);
        _columnsPlaces.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("poiType", new TableInfo.Column("poiType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("changeDate", new TableInfo.Column("changeDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaces.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaces = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaces = new TableInfo("places", _columnsPlaces, _foreignKeysPlaces, _indicesPlaces);
        final TableInfo _existingPlaces = TableInfo.read(db, "places");
        // On a mismatch the open fails with both shapes in the message, rather than letting
        // queries run against a different table.
        if (!_infoPlaces.equals(_existingPlaces)) {
          return new RoomOpenHelper.ValidationResult(false, "places(com.pridatro.karta.poi.component.db.model.Place).\n"
                  + " Expected:\n" + _infoPlaces + "\n"
                  + " Found:\n" + _existingPlaces);
        }
        final HashMap<String, TableInfo.Column> _columnsPlaceAssets = new HashMap<String, TableInfo.Column>(8);
        _columnsPlaceAssets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceAssets.put("poiId", new TableInfo.Column("poiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceAssets.put("localPath", new TableInfo.Column("localPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceAssets.put("serverPath", new TableInfo.Column("serverPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceAssets.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceAssets.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceAssets.put("changeDate", new TableInfo.Column("changeDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceAssets.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaceAssets = new HashSet<TableInfo.ForeignKey>(1);
        // Must match the CREATE statement exactly: poiId refers to places.id, with CASCADE on
        // delete and NO ACTION on update.
        _foreignKeysPlaceAssets.add(new TableInfo.ForeignKey("places", "CASCADE", "NO ACTION", Arrays.asList("poiId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPlaceAssets = new HashSet<TableInfo.Index>(1);
        // A non-unique ascending index. A different name or column in the file would fail
        // validation.
        _indicesPlaceAssets.add(new TableInfo.Index("index_place_assets_poiId", false, Arrays.asList("poiId"), Arrays.asList("ASC")));
        final TableInfo _infoPlaceAssets = new TableInfo("place_assets", _columnsPlaceAssets, _foreignKeysPlaceAssets, _indicesPlaceAssets);
        final TableInfo _existingPlaceAssets = TableInfo.read(db, "place_assets");
        if (!_infoPlaceAssets.equals(_existingPlaceAssets)) {
          return new RoomOpenHelper.ValidationResult(false, "place_assets(com.pridatro.karta.poi.component.db.model.PlaceAssets).\n"
                  + " Expected:\n" + _infoPlaceAssets + "\n"
                  + " Found:\n" + _existingPlaceAssets);
        }
        // Reached only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5a1c3f8e2b9d4e6f7a8b9c0d1e2f3a4b", "7d3e2a1b0c9f8e7d6c5b4a3f2e1d0c9b");
    // The file name comes from the builder config, and the callback above gets the create, upgrade
    // and open events for that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty and only places
    // and place_assets are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "places", "place_assets");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Foreign keys are switched off while both tables are emptied, so the order does not matter.
    _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
    try {
      super.beginTransaction();
      // Both deletes share one transaction: either both tables end up empty, or on failure neither
      // changes.
      _db.execSQL("DELETE FROM `places`");
      _db.execSQL("DELETE FROM `place_assets`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction closes, a full WAL checkpoint copies the changes into the main file.
      // The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it needs, so Room can check that each one was
    // supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlaceDao.class, PlaceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlaceAssetsDao.class, PlaceAssetsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set because no auto-migration specs are declared, and getAutoMigrations
    // below likewise returns none.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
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
  public PlaceDao placeDao() {
    // Fast path: once the DAO exists it is returned without taking the lock.
    if (_placeDao != null) {
      return _placeDao;
    } else {
      // Locking on this database and checking again inside the lock means only one PlaceDao_Impl
      // is ever built, even when two threads miss the fast path together.
      synchronized(this) {
        if(_placeDao == null) {
          _placeDao = new PlaceDao_Impl(this);
        }
        return _placeDao;
      }
    }
  }

  @Override
  public PlaceAssetsDao placeAssetsDao() {
    // Same double-checked creation as placeDao, using the same lock, this database instance.
    if (_placeAssetsDao != null) {
      return _placeAssetsDao;
    } else {
      synchronized(this) {
        if(_placeAssetsDao == null) {
          _placeAssetsDao = new PlaceAssetsDao_Impl(this);
        }
        return _placeAssetsDao;
      }
    }
  }
}
