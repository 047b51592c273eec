/*
 * Supplies Room's concrete database for KVDatabase: the SQL that creates and drops the version-10
 * schema, the setup run on each open, a schema check, change tracking and one lazily built DAO per
 * table group. createOpenHelper wraps a delegate in a RoomOpenHelper, which calls createAllTables
 * and then onCreate on a new file, runs the registered migrations and then onValidateSchema on an
 * upgrade, and calls onOpen for each opened connection. The TABLES array is shared by the schema
 * check, the invalidation tracker and clearAllTables, so a new table belongs there as well as in
 * the create and drop steps.
 */
package com.fenvovel.osv.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenvovel.osv.data.location.database.dao.LocationDao;
import com.fenvovel.osv.data.location.database.dao.LocationDao_Impl;
import com.fenvovel.osv.data.score.database.dao.ScoreDao;
import com.fenvovel.osv.data.score.database.dao.ScoreDao_Impl;
import com.fenvovel.osv.data.segment.database.dao.CoverageDao;
import com.fenvovel.osv.data.segment.database.dao.CoverageDao_Impl;
import com.fenvovel.osv.data.segment.database.dao.SegmentDao;
import com.fenvovel.osv.data.segment.database.dao.SegmentDao_Impl;
import com.fenvovel.osv.data.sequence.database.dao.SequenceDao;
import com.fenvovel.osv.data.sequence.database.dao.SequenceDao_Impl;
import com.fenvovel.osv.data.task.database.dao.TaskDao;
import com.fenvovel.osv.data.task.database.dao.TaskDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KVDatabase_Impl extends KVDatabase {
  // Stored in room_master_table when the schema is created and given to RoomOpenHelper as both the
  // identity and the legacy hash, so on open the helper compares the stored value with this one.
  private static final String IDENTITY_HASH = "3f1c6e0a9b7d4c2e8a5f1b3d7c9e2a40";

  // Each DAO field stays null until its getter first runs; volatile makes the getter's unlocked
  // read see a fully constructed DAO published by another thread.
  private volatile SequenceDao _sequenceDao;

  private volatile ScoreDao _scoreDao;

  private volatile TaskDao _taskDao;

  private volatile SegmentDao _segmentDao;

  private volatile CoverageDao _coverageDao;

  private volatile LocationDao _locationDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Creates the whole version-10 schema in one pass on a new file; IF NOT EXISTS makes a
        // repeated run harmless. Nullability follows the entities, e.g. every score column but id
        // is nullable, matching ScoreEntity's Int? and String? fields.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sequence` (`id` TEXT NOT NULL, `obd` INTEGER, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `address_name` TEXT, `distance` REAL NOT NULL, `app_version` TEXT, `timestamp` INTEGER, `frame_count` INTEGER NOT NULL, `video_count` INTEGER, `disk_size` INTEGER NOT NULL, `file_path` TEXT, `online_id` INTEGER, `consistency_status` INTEGER NOT NULL, `compression_type` INTEGER NOT NULL, `bounding_north_lat` REAL, `bounding_south_lat` REAL, `bounding_west_lon` REAL, `bounding_east_lon` REAL, `task_id` TEXT, `end_timestamp` INTEGER, `external_image_count` INTEGER NOT NULL, `campaignId` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `score` (`id` TEXT NOT NULL, `obd_frame_count` INTEGER, `frame_count` INTEGER, `coverage` INTEGER, `sequence_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`sequence_id`) REFERENCES `sequence`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Matches the sequence_id index declared on ScoreEntity; it serves the sequence_id lookups
        // in ScoreDao and the cascade that runs when a sequence row is deleted.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_score_sequence_id` ON `score` (`sequence_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` TEXT NOT NULL, `upload_job_id` INTEGER, `uploaded_photos` INTEGER NOT NULL, `matching_timestamp` INTEGER NOT NULL, `preprocess_timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `segment` (`id` TEXT NOT NULL, `task_id` TEXT, `type` INTEGER NOT NULL, `length` REAL NOT NULL, `campaign_id` INTEGER, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key (road_id, min_index, max_index) lets one segment hold several covered ranges but
        // each range only once; deleting the segment row cascades to all of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `coverage` (`road_id` TEXT NOT NULL, `min_index` INTEGER NOT NULL, `max_index` INTEGER NOT NULL, `min_location_lat` REAL NOT NULL, `min_location_lon` REAL NOT NULL, `max_location_lat` REAL NOT NULL, `max_location_lon` REAL NOT NULL, `length` REAL NOT NULL, PRIMARY KEY(`road_id`, `min_index`, `max_index`), FOREIGN KEY(`road_id`) REFERENCES `segment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // AUTOINCREMENT pairs with nullif(?, 0) in LocationDao_Impl, so an entity with id 0 gets
        // the next id. The three reference columns carry no foreign keys, so location rows stay
        // when their sequence or segment is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `sequence_id` TEXT, `segment_id` TEXT, `task_id` TEXT, `timestamp` INTEGER NOT NULL)");
        // With foreign keys switched on in onOpen, these NO ACTION references make deleting a
        // sequence or task that is still listed here fail rather than cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sequence_task_cross_ref` (`sequence_id` TEXT NOT NULL, `task_id` TEXT NOT NULL, PRIMARY KEY(`sequence_id`, `task_id`), FOREIGN KEY(`sequence_id`) REFERENCES `sequence`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`task_id`) REFERENCES `task`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under id 42, so re-creating the schema overwrites
        // the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Children are dropped before parents (cross references, location and coverage before
        // segment, score before sequence), so no parent table goes while another table's rows
        // still point at it.
        db.execSQL("DROP TABLE IF EXISTS `sequence_task_cross_ref`");
        db.execSQL("DROP TABLE IF EXISTS `location`");
        db.execSQL("DROP TABLE IF EXISTS `coverage`");
        db.execSQL("DROP TABLE IF EXISTS `segment`");
        db.execSQL("DROP TABLE IF EXISTS `task`");
        db.execSQL("DROP TABLE IF EXISTS `score`");
        db.execSQL("DROP TABLE IF EXISTS `sequence`");
        // Copied to a local because mCallbacks is null when no callbacks were added; each callback
        // hears of the destructive migration only after all tables are gone.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables, so added callbacks see the finished schema.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // Deleting a sequence deletes its scores and deleting a segment its coverage, so the
        // foreign keys are enforced on every connection.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Attaches the tracker from createInvalidationTracker to this connection; the callbacks
        // below are told of the open only afterwards.
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // After a migration every table of version 10 must be there.
        for (String _table : TABLES) {
          // Tables are checked in TABLES order and the first absent one ends the check: if a
          // migration left out coverage, the result is invalid with the message "coverage is
          // missing" and the later tables go unchecked.
          final android.database.Cursor _cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[] {_table});
          try {
            if (!_cursor.moveToFirst()) {
              return new RoomOpenHelper.ValidationResult(false, _table + " is missing");
            }
          } finally {
            // Closed in finally so the early return for a missing table does not leak the cursor.
            _cursor.close();
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the configuration Room's builder assembled (kartaview.db from
    // KVDatabase.getInstance), and the factory held in that configuration makes the SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // All seven tables, cross-reference table included; being static, the array is set before any
  // instance's delegate reads it.
  private static final String[] TABLES = {"sequence", "score", "task", "segment", "coverage", "location", "sequence_task_cross_ref"};

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps stay empty and only the tables in
    // TABLES are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of every table in TABLES; true tells Room the schema has foreign keys, such
    // as score to sequence and coverage to segment, to account for while clearing.
    performClear(true, TABLES);
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, e.g. an empty
    // list for LocationDao, whose columns are all plain numbers and strings.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SequenceDao.class, SequenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScoreDao.class, ScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SegmentDao.class, SegmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoverageDao.class, CoverageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations: this set and the list below stay empty, so upgrades rely on
    // the migrations added in KVDatabase.getInstance.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SequenceDao sequenceDao() {
    // Double-checked creation, used alike by all six getters: the fast path returns the built DAO
    // without locking, and the second null check inside the lock keeps racing callers to one
    // instance.
    if (_sequenceDao != null) {
      return _sequenceDao;
    } else {
      // All six getters lock on the database object itself, so building one DAO briefly holds up
      // first calls to the others.
      synchronized(this) {
        if(_sequenceDao == null) {
          _sequenceDao = new SequenceDao_Impl(this);
        }
        return _sequenceDao;
      }
    }
  }

  @Override
  public ScoreDao scoreDao() {
    if (_scoreDao != null) {
      return _scoreDao;
    } else {
      synchronized(this) {
        if(_scoreDao == null) {
          _scoreDao = new ScoreDao_Impl(this);
        }
        return _scoreDao;
      }
    }
  }

  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }

  @Override
  public SegmentDao segmentDao() {
    if (_segmentDao != null) {
      return _segmentDao;
    } else {
      synchronized(this) {
        if(_segmentDao == null) {
          _segmentDao = new SegmentDao_Impl(this);
        }
        return _segmentDao;
      }
    }
  }

  @Override
  public CoverageDao coverageDao() {
    if (_coverageDao != null) {
      return _coverageDao;
    } else {
      synchronized(this) {
        if(_coverageDao == null) {
          _coverageDao = new CoverageDao_Impl(this);
        }
        return _coverageDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }
}
