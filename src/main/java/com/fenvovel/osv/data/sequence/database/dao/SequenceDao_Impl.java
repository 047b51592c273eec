/*
 * Stores, updates, deletes and reads rows of the `sequence` table for SequenceDao through Room,
 * turning each row into a SequenceEntity and back. Every write runs synchronously on the calling
 * thread inside a transaction it opens itself. Most reads bind their arguments at call time and
 * return an RxJava Single or Maybe whose query runs only when subscribed. The constructor prepares
 * one insert adapter, one delete adapter, one update adapter and one reusable statement for each
 * fixed delete or partial update, all tied to the single RoomDatabase in __db. The reward reads
 * walk their cursor twice: first to collect sequence ids, then, after one query on the `score`
 * table has filled a list for each id, to pair each sequence with its score list.
 */
package com.fenvovel.osv.data.sequence.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvovel.osv.data.score.database.entity.ScoreEntity;
import com.fenvovel.osv.data.sequence.database.entity.SequenceEntity;
import com.fenvovel.osv.data.sequence.database.entity.SequenceWithRewardEntity;
import com.fenvovel.osv.utils.ConverterHelper;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Apart from __db, the fields are write helpers built once in the constructor and reused by later
 * calls. The class keeps no state between calls, and each read method builds its own pooled
 * RoomSQLiteQuery.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SequenceDao_Impl implements SequenceDao {
  // The one database that every adapter, shared statement, query and transaction here is bound to.
  // The transactions opened by the write methods are transactions on this object.
  private final RoomDatabase __db;

  // Turns a SequenceEntity into one INSERT OR IGNORE row. insert and insertAll use it and get back
  // the SQLite row id of each row they insert.
  private final EntityInsertionAdapter<SequenceEntity> __insertionAdapterOfSequenceEntity;

  // Room's delete adapter matches on the primary key, here `id`. No other field of the entity
  // takes part in the match.
  private final EntityDeletionOrUpdateAdapter<SequenceEntity> __deletionAdapterOfSequenceEntity;

  // Rewrites all 23 columns of the row whose id equals the entity's id. A partly filled entity
  // therefore overwrites the stored values with its own, including nulls and zeros.
  private final EntityDeletionOrUpdateAdapter<SequenceEntity> __updateAdapterOfSequenceEntity;

  // Each SharedSQLiteStatement field holds one compiled statement that its method acquires, binds,
  // runs and releases. While one caller holds it, a concurrent caller's acquire gets a separately
  // compiled statement instead of waiting.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Backs deleteByTaskId, which can remove many rows at once because several sequences may share
  // one task id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTaskId;

  // Backs updateCompressionNumbers. It rewrites frame_count and video_count in one statement, so
  // both counts always come from the same call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCompressionNumbers;

  private final SharedSQLiteStatement __preparedStmtOfUpdateObd;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOnlineId;

  // Backs updateDiskSize. updateSizeInfo writes the same disk_size column, together with the two
  // counts, through its own statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDiskSize;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDistance;

  // Backs updateDateTime, which writes only the creation `timestamp` column. No statement here
  // writes end_timestamp by itself; only the full-row update changes it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDateTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSizeInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateConsistencyStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAddressName;

  // Only wires the adapters and statement holders to __db. Later calls run the SQL strings these
  // objects return, so a renamed column must be changed in these strings, in each bind order below
  // and in the cursor lookups of every read, all together.
  public SequenceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSequenceEntity = new EntityInsertionAdapter<SequenceEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a row that breaks a key or uniqueness constraint, such as a second row
        // with an existing id, and raises no exception. The 23 placeholders are filled by position
        // in bind(), so the column list and the bind order below must stay in step.
        return "INSERT OR IGNORE INTO `sequence` (`id`,`obd`,`lat`,`lon`,`address_name`,`distance`,`app_version`,`timestamp`,`frame_count`,`video_count`,`disk_size`,`file_path`,`online_id`,`consistency_status`,`compression_type`,`bounding_north_lat`,`bounding_south_lat`,`bounding_west_lon`,`bounding_east_lon`,`task_id`,`end_timestamp`,`external_image_count`,`campaignId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SequenceEntity entity) {
        // A null sequence id is bound as SQL NULL rather than throwing; whether the row is then
        // accepted depends on the table's constraints.
        if (entity.getSequenceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSequenceId());
        }
        // The nullable obd flag is stored in three states: null stays NULL, true becomes 1 and
        // false becomes 0. The read methods turn any non-zero value back into true.
        final Integer _tmp;
        if (entity.isObd() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isObd() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // Latitude, longitude and distance are primitive doubles, so they are always bound and
        // have no NULL branch. A default 0.0 is stored as a real value.
        statement.bindDouble(3, entity.getLatitude());
        statement.bindDouble(4, entity.getLongitude());
        // The address name is nullable. updateAddressName can later replace it or clear it without
        // rewriting the whole row.
        if (entity.getAddressName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddressName());
        }
        statement.bindDouble(6, entity.getDistance());
        // The app version is a nullable string: it is bound as NULL when absent and read back as
        // null.
        if (entity.getAppVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAppVersion());
        }
        // The creation time goes through ConverterHelper.toLong. When that returns null, the
        // `timestamp` column gets NULL, and the reads later pass NULL to
        // ConverterHelper.toDateTime.
        final Long _tmp_1 = ConverterHelper.toLong(entity.getCreationTime());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        // The locations count is written to the `frame_count` column. The read methods map
        // `frame_count` back into the same constructor slot, so the names differ only between Java
        // and SQL.
        statement.bindLong(9, entity.getLocationsCount());
        // The video count is a nullable Integer, unlike the primitive locations count. video_count
        // can therefore hold NULL, while frame_count always gets a number.
        if (entity.getVideoCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getVideoCount());
        }
        // The disk size is a primitive long, so it is always written.
        statement.bindLong(11, entity.getDiskSize());
        // The file path is nullable and is stored as NULL when the entity has none.
        if (entity.getFilePath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFilePath());
        }
        // The online id stays NULL until a value is set, either here or later through
        // updateOnlineId.
        if (entity.getOnlineID() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getOnlineID());
        }
        // The consistency status and compression type are primitive ints and are always bound.
        // findAll(list) and the compression-type queries filter on exactly these stored numbers.
        statement.bindLong(14, entity.getConsistencyStatus());
        statement.bindLong(15, entity.getCompressionType());
        // Each of the four bounding values is bound on its own, so a row may hold some edges and
        // NULL for the others. The reads restore each one separately as a nullable Double.
        if (entity.getBoundingNorthLat() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getBoundingNorthLat());
        }
        if (entity.getBoundingSouthLat() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getBoundingSouthLat());
        }
        if (entity.getBoundingWestLon() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getBoundingWestLon());
        }
        if (entity.getBoundingEastLon() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getBoundingEastLon());
        }
        // The task id column is what deleteByTaskId, findAllByTaskId and getExternalPhotosByTaskId
        // match against.
        if (entity.getTaskID() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTaskID());
        }
        // The end time is converted the same way as the creation time and goes into
        // `end_timestamp`, which findAllBetweenInterval filters on.
        final Long _tmp_2 = ConverterHelper.toLong(entity.getEndTime());
        if (_tmp_2 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_2);
        }
        // The external image count is always bound, so the SUM in getExternalPhotosByTaskId adds a
        // number for every matched row.
        statement.bindLong(22, entity.getExternalImageCount());
        // The campaign id goes to `campaignId`, the only column name not in snake case.
        // deleteByCampaignIds matches on that exact spelling.
        if (entity.getCampaignId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getCampaignId());
        }
      }
    };
    this.__deletionAdapterOfSequenceEntity = new EntityDeletionOrUpdateAdapter<SequenceEntity>(__db) {
      @Override
      protected String createQuery() {
        // An entity whose id has no stored row deletes nothing and adds 0 to the count that
        // deleteAll(entities) returns.
        return "DELETE FROM `sequence` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SequenceEntity entity) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an entity deletes no
        // row.
        if (entity.getSequenceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSequenceId());
        }
      }
    };
    this.__updateAdapterOfSequenceEntity = new EntityDeletionOrUpdateAdapter<SequenceEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an exception. Inside the
        // transaction of update or updateAll, endTransaction then rolls back every change of that
        // call. Placeholder 24 is the id used in the WHERE clause.
        return "UPDATE OR ABORT `sequence` SET `id` = ?,`obd` = ?,`lat` = ?,`lon` = ?,`address_name` = ?,`distance` = ?,`app_version` = ?,`timestamp` = ?,`frame_count` = ?,`video_count` = ?,`disk_size` = ?,`file_path` = ?,`online_id` = ?,`consistency_status` = ?,`compression_type` = ?,`bounding_north_lat` = ?,`bounding_south_lat` = ?,`bounding_west_lon` = ?,`bounding_east_lon` = ?,`task_id` = ?,`end_timestamp` = ?,`external_image_count` = ?,`campaignId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SequenceEntity entity) {
        // Slot 1 writes the id and slot 24 selects the row by that same id, so this update never
        // changes a row's id.
        if (entity.getSequenceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSequenceId());
        }
        // Uses the same three-state obd encoding as the insert adapter. A change to one must also
        // be made in the other and in the read decoding.
        final Integer _tmp;
        if (entity.isObd() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isObd() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        statement.bindDouble(3, entity.getLatitude());
        statement.bindDouble(4, entity.getLongitude());
        if (entity.getAddressName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddressName());
        }
        statement.bindDouble(6, entity.getDistance());
        if (entity.getAppVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAppVersion());
        }
        // Uses the same ConverterHelper conversion as the insert, so stored timestamps keep one
        // form whichever path wrote them.
        final Long _tmp_1 = ConverterHelper.toLong(entity.getCreationTime());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        statement.bindLong(9, entity.getLocationsCount());
        if (entity.getVideoCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getVideoCount());
        }
        statement.bindLong(11, entity.getDiskSize());
        if (entity.getFilePath() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFilePath());
        }
        if (entity.getOnlineID() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getOnlineID());
        }
        // As in the insert, these are primitive values, so a full-row update can never write NULL
        // into consistency_status or compression_type.
        statement.bindLong(14, entity.getConsistencyStatus());
        statement.bindLong(15, entity.getCompressionType());
        if (entity.getBoundingNorthLat() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getBoundingNorthLat());
        }
        if (entity.getBoundingSouthLat() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getBoundingSouthLat());
        }
        if (entity.getBoundingWestLon() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getBoundingWestLon());
        }
        if (entity.getBoundingEastLon() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getBoundingEastLon());
        }
        if (entity.getTaskID() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTaskID());
        }
        final Long _tmp_2 = ConverterHelper.toLong(entity.getEndTime());
        if (_tmp_2 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_2);
        }
        statement.bindLong(22, entity.getExternalImageCount());
        // An entity with a null campaign id sets `campaignId` back to NULL, and
        // deleteByCampaignIds will then no longer match that row.
        if (entity.getCampaignId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getCampaignId());
        }
        // The trailing WHERE value. A null id binds NULL, matches no row and makes handle return
        // 0.
        if (entity.getSequenceId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getSequenceId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed; deleteAll() returns the number of
        // rows removed.
        final String _query = "DELETE FROM sequence";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses `=`, so a null argument binds NULL and deletes nothing.
        final String _query = "DELETE FROM sequence WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Also uses `=`, so a null task id deletes nothing. findAllByTaskId uses IS instead and
        // does return the rows with a NULL task_id for the same argument.
        final String _query = "DELETE FROM sequence WHERE task_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCompressionNumbers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is frame_count, video_count, id, and updateCompressionNumbers
        // binds its arguments in that order.
        final String _query = "UPDATE sequence SET frame_count = ?, video_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateObd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // obd is written only as 1 or 0, so this path cannot set it back to NULL.
        final String _query = "UPDATE sequence SET obd = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOnlineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sequence SET online_id = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDiskSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces the stored disk size of a single row. No other column of that row changes.
        final String _query = "UPDATE sequence SET disk_size = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDistance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sequence SET distance = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the creation `timestamp`, which findLastSequence orders by and
        // findAllBetweenInterval filters on.
        final String _query = "UPDATE sequence SET timestamp = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSizeInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four placeholders in the order disk_size, frame_count, video_count, id. updateSizeInfo
        // binds its arguments in the same order.
        final String _query = "UPDATE sequence SET disk_size = ?, frame_count = ?, video_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateConsistencyStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sequence SET consistency_status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAddressName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Accepts NULL for address_name, so updateAddressName can clear a stored name.
        final String _query = "UPDATE sequence SET address_name = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(final SequenceEntity... entities) {
    // Runs the whole batch in one transaction. If any row's insert throws, endTransaction rolls
    // back every row of the call. Rows skipped by OR IGNORE do not throw.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in argument order, with -1 for each skipped row. For example, inserting
      // A (new) and B (an id already stored) returns [7, -1] when A gets row id 7.
      List<Long> _result = __insertionAdapterOfSequenceEntity.insertAndReturnIdsList(entities);
      // Marks the work for commit. If an exception skips this line, the endTransaction in finally
      // rolls back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, and either commits or rolls back, so no transaction is left open on __db
      // after the call.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final SequenceEntity entity) {
    // Returns the new row id, or -1 when OR IGNORE skipped the row. For example, inserting the
    // same entity twice returns a positive id first and then -1, and the stored row keeps its
    // first values.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSequenceEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(final SequenceEntity... entities) {
    // Sums the rows removed across all entities, all in one transaction. For example, three
    // entities of which one has no stored row return 2. Entities with a null id count 0.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once for each entity and returns the sum of affected rows.
      _total +=__deletionAdapterOfSequenceEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final SequenceEntity... entites) {
    // Works like deleteAll(entities) but with the full-row UPDATE. An entity whose id is not
    // stored adds 0 and is not inserted, so the total tells how many of the entities existed.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfSequenceEntity.handleMultiple(entites);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final SequenceEntity entity) {
    // Returns 1 when a row with the entity's id existed and 0 otherwise. A constraint violation
    // throws and rolls the update back.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfSequenceEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which is 0 on an empty table.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing lets the next call reuse this compiled statement instead of compiling a new one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteById(final String sequenceId) {
    // The argument is bound on the acquired statement before the transaction opens, replacing
    // whatever value an earlier call left in that slot.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    if (sequenceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, sequenceId);
    }
    try {
      __db.beginTransaction();
      try {
        // `id` is the primary key, so at most one row matches and the result is 1 or 0.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByTaskId(final String taskId) {
    // Binds the task id, or NULL when it is absent; NULL then deletes nothing.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTaskId.acquire();
    if (taskId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, taskId);
    }
    try {
      __db.beginTransaction();
      try {
        // Many rows can share one task id, so this count may be larger than 1.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByTaskId.release(_stmt);
    }
  }

  @Override
  public int updateCompressionNumbers(final String sequenceId, final int locationsCount,
      final int videoCount) {
    // Rewrites the two counts of one row; locationsCount goes into frame_count.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompressionNumbers.acquire();
    // _argIndex follows the placeholder order of the statement: 1 is frame_count, 2 is
    // video_count, 3 is id.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, locationsCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, videoCount);
    _argIndex = 3;
    if (sequenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sequenceId);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns 1 if the id exists and 0 if it does not. Nothing is inserted for an unknown id.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCompressionNumbers.release(_stmt);
    }
  }

  @Override
  public int updateObd(final String sequenceID, final boolean obd) {
    // Stores true as 1 and false as 0. Because the argument is a primitive boolean, this method
    // never writes NULL, unlike the insert and update adapters.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateObd.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, obd ? 1L : 0L);
    _argIndex = 2;
    if (sequenceID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sequenceID);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateObd.release(_stmt);
    }
  }

  @Override
  public int updateOnlineId(final String sequenceID, final long onlineID) {
    // onlineID is a primitive long, so this method always writes a number and cannot clear
    // online_id back to NULL.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnlineId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, onlineID);
    _argIndex = 2;
    if (sequenceID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sequenceID);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOnlineId.release(_stmt);
    }
  }

  @Override
  public int updateDiskSize(final String sequenceID, final long diskSize) {
    // Replaces disk_size with the given value and does no arithmetic, so the caller must pass the
    // final total.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDiskSize.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, diskSize);
    _argIndex = 2;
    if (sequenceID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sequenceID);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDiskSize.release(_stmt);
    }
  }

  @Override
  public int updateDistance(final String sequenceID, final double distance) {
    // Binds the distance as a double, replacing the stored value rather than adding to it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDistance.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, distance);
    _argIndex = 2;
    if (sequenceID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sequenceID);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDistance.release(_stmt);
    }
  }

  @Override
  public int updateDateTime(final String sequenceID, final DateTime timestamp) {
    // Changes the creation timestamp of one row. The DateTime goes through ConverterHelper.toLong,
    // and a null result clears the column.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDateTime.acquire();
    int _argIndex = 1;
    // The value is converted before binding so that it has the same form the insert adapter writes
    // and the reads expect.
    final Long _tmp = ConverterHelper.toLong(timestamp);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (sequenceID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sequenceID);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDateTime.release(_stmt);
    }
  }

  @Override
  public int updateSizeInfo(final String sequenceID, final long diskSize,
      final int locationsCount, final int videoCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSizeInfo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, diskSize);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, locationsCount);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, videoCount);
    _argIndex = 4;
    if (sequenceID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sequenceID);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSizeInfo.release(_stmt);
    }
  }

  @Override
  public int updateConsistencyStatus(final String sequenceID, final int consistencyStatus) {
    // Writes the status number that findAll(list), findAllWithRewards(list) and
    // findAllByCompressionTypeAndDataConsistency later filter on.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConsistencyStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, consistencyStatus);
    _argIndex = 2;
    if (sequenceID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sequenceID);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateConsistencyStatus.release(_stmt);
    }
  }

  @Override
  public int updateAddressName(final String sequenceID, final String addressName) {
    // A null addressName binds NULL and clears the stored name. A null sequenceID updates nothing.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAddressName.acquire();
    int _argIndex = 1;
    if (addressName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, addressName);
    }
    _argIndex = 2;
    if (sequenceID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sequenceID);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAddressName.release(_stmt);
    }
  }

  @Override
  public Single<List<SequenceEntity>> findAll() {
    final String _sql = "SELECT * FROM sequence";
    // RoomSQLiteQuery objects come from a shared pool. This one goes back to the pool only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SequenceEntity>>() {
      @Override
      public List<SequenceEntity> call() throws Exception {
        // false asks DBUtil not to copy the cursor, and null means the query has no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if
          // a column is missing, so a table lacking any of the 23 names fails here instead of
          // producing half-filled entities.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsObd = CursorUtil.getColumnIndexOrThrow(_cursor, "obd");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "address_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
          final int _cursorIndexOfDiskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfOnlineID = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
          final int _cursorIndexOfConsistencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "consistency_status");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfBoundingNorthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_north_lat");
          final int _cursorIndexOfBoundingSouthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_south_lat");
          final int _cursorIndexOfBoundingWestLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_west_lon");
          final int _cursorIndexOfBoundingEastLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_east_lon");
          final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
          final int _cursorIndexOfExternalImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "external_image_count");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          // Presizes the list with the row count so that it does not have to grow while filling.
          final List<SequenceEntity> _result = new ArrayList<SequenceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SequenceEntity _item;
            final String _tmpId;
            // Nullable columns are checked with isNull first, so a NULL reaches the entity as null
            // rather than as a default number or string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // obd is read as an Integer so that NULL survives. A stored 0 maps to false, and any
            // other number, such as 1 or 2, maps to true.
            final Boolean _tmpObd;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsObd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsObd);
            }
            _tmpObd = _tmp == null ? null : _tmp != 0;
            final double _tmpLatitude;
            // Primitive fields such as latitude are read with no null check. This matches the
            // insert adapter, which always binds a value for them.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAddressName;
            if (_cursor.isNull(_cursorIndexOfAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
            }
            final double _tmpDistance;
            // Distance is read as a primitive double, the same way the insert adapter wrote it.
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final DateTime _tmpCreationTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            // A NULL timestamp passes null into ConverterHelper.toDateTime, and the entity
            // receives whatever that call returns.
            _tmpCreationTime = ConverterHelper.toDateTime(_tmp_1);
            final int _tmpLocationsCount;
            // frame_count fills the entity's locations count, matching where the insert adapter
            // wrote it.
            _tmpLocationsCount = _cursor.getInt(_cursorIndexOfLocationsCount);
            final Integer _tmpVideoCount;
            if (_cursor.isNull(_cursorIndexOfVideoCount)) {
              _tmpVideoCount = null;
            } else {
              _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            }
            final long _tmpDiskSize;
            // The disk size comes back as a primitive long, so it has no null case.
            _tmpDiskSize = _cursor.getLong(_cursorIndexOfDiskSize);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            // The online id is read as a nullable Long, so a row that has never been given an
            // online id keeps null.
            final Long _tmpOnlineID;
            if (_cursor.isNull(_cursorIndexOfOnlineID)) {
              _tmpOnlineID = null;
            } else {
              _tmpOnlineID = _cursor.getLong(_cursorIndexOfOnlineID);
            }
            final int _tmpConsistencyStatus;
            _tmpConsistencyStatus = _cursor.getInt(_cursorIndexOfConsistencyStatus);
            final int _tmpCompressionType;
            _tmpCompressionType = _cursor.getInt(_cursorIndexOfCompressionType);
            // Each bounding edge is restored separately, so a partly stored box comes back with
            // nulls exactly where they were stored.
            final Double _tmpBoundingNorthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingNorthLat)) {
              _tmpBoundingNorthLat = null;
            } else {
              _tmpBoundingNorthLat = _cursor.getDouble(_cursorIndexOfBoundingNorthLat);
            }
            final Double _tmpBoundingSouthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingSouthLat)) {
              _tmpBoundingSouthLat = null;
            } else {
              _tmpBoundingSouthLat = _cursor.getDouble(_cursorIndexOfBoundingSouthLat);
            }
            final Double _tmpBoundingWestLon;
            if (_cursor.isNull(_cursorIndexOfBoundingWestLon)) {
              _tmpBoundingWestLon = null;
            } else {
              _tmpBoundingWestLon = _cursor.getDouble(_cursorIndexOfBoundingWestLon);
            }
            final Double _tmpBoundingEastLon;
            if (_cursor.isNull(_cursorIndexOfBoundingEastLon)) {
              _tmpBoundingEastLon = null;
            } else {
              _tmpBoundingEastLon = _cursor.getDouble(_cursorIndexOfBoundingEastLon);
            }
            final String _tmpTaskID;
            if (_cursor.isNull(_cursorIndexOfTaskID)) {
              _tmpTaskID = null;
            } else {
              _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
            }
            final DateTime _tmpEndTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
            }
            // The end time goes through the same conversion as the creation time.
            _tmpEndTime = ConverterHelper.toDateTime(_tmp_2);
            final int _tmpExternalImageCount;
            _tmpExternalImageCount = _cursor.getInt(_cursorIndexOfExternalImageCount);
            final Integer _tmpCampaignId;
            // campaignId is read with getInt. The insert adapter bound it from an Integer, so the
            // stored value fits.
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            }
            // The arguments follow the constructor's parameter order. Adding or moving a column
            // means changing this call in every read method.
            _item = new SequenceEntity(_tmpId,_tmpObd,_tmpLatitude,_tmpLongitude,_tmpAddressName,_tmpDistance,_tmpAppVersion,_tmpCreationTime,_tmpLocationsCount,_tmpVideoCount,_tmpDiskSize,_tmpFilePath,_tmpOnlineID,_tmpConsistencyStatus,_tmpCompressionType,_tmpBoundingNorthLat,_tmpBoundingSouthLat,_tmpBoundingWestLon,_tmpBoundingEastLon,_tmpTaskID,_tmpEndTime,_tmpExternalImageCount,_tmpCampaignId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when mapping throws, so no cursor is left open on the database.
          _cursor.close();
        }
      }

      // Returns the pooled statement once the Callable is garbage collected. Until then, each new
      // subscription reruns the same bound SELECT.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds the SQL on each call with one placeholder per list element; for example, [0, 2] gives
  // `consistency_status IN (?,?)`. An empty list gives `IN ()`, which SQLite treats as matching no
  // row. The list itself must not be null, because size() is called on it.
  @Override
  public Single<List<SequenceEntity>> findAll(final List<Integer> dataConsistencies) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sequence WHERE consistency_status IN (");
    final int _inputSize = dataConsistencies.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query is sized for exactly as many arguments as there are placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound from index 1 in list order. A null element binds NULL, which never equals
    // any status and so adds no rows.
    for (Integer _item : dataConsistencies) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<SequenceEntity>>() {
      @Override
      public List<SequenceEntity> call() throws Exception {
        // Runs on subscription with the arguments bound above; the mapping that follows is the
        // same as in findAll().
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsObd = CursorUtil.getColumnIndexOrThrow(_cursor, "obd");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "address_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
          final int _cursorIndexOfDiskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfOnlineID = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
          final int _cursorIndexOfConsistencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "consistency_status");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfBoundingNorthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_north_lat");
          final int _cursorIndexOfBoundingSouthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_south_lat");
          final int _cursorIndexOfBoundingWestLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_west_lon");
          final int _cursorIndexOfBoundingEastLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_east_lon");
          final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
          final int _cursorIndexOfExternalImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "external_image_count");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final List<SequenceEntity> _result = new ArrayList<SequenceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SequenceEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Boolean _tmpObd;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsObd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsObd);
            }
            // Same decoding of obd as everywhere else: NULL stays null, 0 is false and anything
            // else is true.
            _tmpObd = _tmp == null ? null : _tmp != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAddressName;
            if (_cursor.isNull(_cursorIndexOfAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final DateTime _tmpCreationTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            _tmpCreationTime = ConverterHelper.toDateTime(_tmp_1);
            final int _tmpLocationsCount;
            _tmpLocationsCount = _cursor.getInt(_cursorIndexOfLocationsCount);
            final Integer _tmpVideoCount;
            if (_cursor.isNull(_cursorIndexOfVideoCount)) {
              _tmpVideoCount = null;
            } else {
              _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            }
            final long _tmpDiskSize;
            _tmpDiskSize = _cursor.getLong(_cursorIndexOfDiskSize);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final Long _tmpOnlineID;
            if (_cursor.isNull(_cursorIndexOfOnlineID)) {
              _tmpOnlineID = null;
            } else {
              _tmpOnlineID = _cursor.getLong(_cursorIndexOfOnlineID);
            }
            final int _tmpConsistencyStatus;
            _tmpConsistencyStatus = _cursor.getInt(_cursorIndexOfConsistencyStatus);
            final int _tmpCompressionType;
            _tmpCompressionType = _cursor.getInt(_cursorIndexOfCompressionType);
            final Double _tmpBoundingNorthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingNorthLat)) {
              _tmpBoundingNorthLat = null;
            } else {
              _tmpBoundingNorthLat = _cursor.getDouble(_cursorIndexOfBoundingNorthLat);
            }
            final Double _tmpBoundingSouthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingSouthLat)) {
              _tmpBoundingSouthLat = null;
            } else {
              _tmpBoundingSouthLat = _cursor.getDouble(_cursorIndexOfBoundingSouthLat);
            }
            final Double _tmpBoundingWestLon;
            if (_cursor.isNull(_cursorIndexOfBoundingWestLon)) {
              _tmpBoundingWestLon = null;
            } else {
              _tmpBoundingWestLon = _cursor.getDouble(_cursorIndexOfBoundingWestLon);
            }
            final Double _tmpBoundingEastLon;
            if (_cursor.isNull(_cursorIndexOfBoundingEastLon)) {
              _tmpBoundingEastLon = null;
            } else {
              _tmpBoundingEastLon = _cursor.getDouble(_cursorIndexOfBoundingEastLon);
            }
            final String _tmpTaskID;
            if (_cursor.isNull(_cursorIndexOfTaskID)) {
              _tmpTaskID = null;
            } else {
              _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
            }
            final DateTime _tmpEndTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = ConverterHelper.toDateTime(_tmp_2);
            final int _tmpExternalImageCount;
            _tmpExternalImageCount = _cursor.getInt(_cursorIndexOfExternalImageCount);
            final Integer _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            }
            _item_1 = new SequenceEntity(_tmpId,_tmpObd,_tmpLatitude,_tmpLongitude,_tmpAddressName,_tmpDistance,_tmpAppVersion,_tmpCreationTime,_tmpLocationsCount,_tmpVideoCount,_tmpDiskSize,_tmpFilePath,_tmpOnlineID,_tmpConsistencyStatus,_tmpCompressionType,_tmpBoundingNorthLat,_tmpBoundingSouthLat,_tmpBoundingWestLon,_tmpBoundingEastLon,_tmpTaskID,_tmpEndTime,_tmpExternalImageCount,_tmpCampaignId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release as in findAll(). The statement, with its bound status list, stays usable for
      // resubscription until the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<String>> findAllIds() {
    // Selects the id column alone, so no entity is built for any row.
    final String _sql = "SELECT id FROM sequence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized with the row count, just as the full-row reads do.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // With a single selected column the index is fixed at 0. A NULL id is kept as a null
            // entry rather than skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SequenceEntity>> findAllBetweenInterval(final long start,
      final long end) {
    // Both BETWEENs are inclusive and both must hold. For example, with start 100 and end 200, a
    // row with timestamp 150 and end_timestamp 200 matches, but one with end_timestamp 250 does
    // not. Rows with NULL in either column never match. start and end are compared with the stored
    // numbers directly, so they must be in the form ConverterHelper.toLong writes.
    final String _sql = "SELECT * FROM sequence WHERE (timestamp BETWEEN ? AND ?) AND (end_timestamp BETWEEN ? AND ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The same two bounds fill both ranges, in the order the placeholders appear.
    _statement.bindLong(1, start);
    _statement.bindLong(2, end);
    _statement.bindLong(3, start);
    _statement.bindLong(4, end);
    // Like findAll(), the Single emits an empty list when no row fits the interval, not an error.
    return RxRoom.createSingle(new Callable<List<SequenceEntity>>() {
      @Override
      public List<SequenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsObd = CursorUtil.getColumnIndexOrThrow(_cursor, "obd");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "address_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
          final int _cursorIndexOfDiskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfOnlineID = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
          final int _cursorIndexOfConsistencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "consistency_status");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfBoundingNorthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_north_lat");
          final int _cursorIndexOfBoundingSouthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_south_lat");
          final int _cursorIndexOfBoundingWestLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_west_lon");
          final int _cursorIndexOfBoundingEastLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_east_lon");
          final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
          final int _cursorIndexOfExternalImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "external_image_count");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final List<SequenceEntity> _result = new ArrayList<SequenceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SequenceEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Boolean _tmpObd;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsObd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsObd);
            }
            _tmpObd = _tmp == null ? null : _tmp != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAddressName;
            if (_cursor.isNull(_cursorIndexOfAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final DateTime _tmpCreationTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            // Timestamps read back here are the same numbers the interval was compared against,
            // passed through ConverterHelper.toDateTime.
            _tmpCreationTime = ConverterHelper.toDateTime(_tmp_1);
            final int _tmpLocationsCount;
            _tmpLocationsCount = _cursor.getInt(_cursorIndexOfLocationsCount);
            final Integer _tmpVideoCount;
            if (_cursor.isNull(_cursorIndexOfVideoCount)) {
              _tmpVideoCount = null;
            } else {
              _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            }
            final long _tmpDiskSize;
            _tmpDiskSize = _cursor.getLong(_cursorIndexOfDiskSize);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final Long _tmpOnlineID;
            if (_cursor.isNull(_cursorIndexOfOnlineID)) {
              _tmpOnlineID = null;
            } else {
              _tmpOnlineID = _cursor.getLong(_cursorIndexOfOnlineID);
            }
            final int _tmpConsistencyStatus;
            _tmpConsistencyStatus = _cursor.getInt(_cursorIndexOfConsistencyStatus);
            final int _tmpCompressionType;
            _tmpCompressionType = _cursor.getInt(_cursorIndexOfCompressionType);
            final Double _tmpBoundingNorthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingNorthLat)) {
              _tmpBoundingNorthLat = null;
            } else {
              _tmpBoundingNorthLat = _cursor.getDouble(_cursorIndexOfBoundingNorthLat);
            }
            final Double _tmpBoundingSouthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingSouthLat)) {
              _tmpBoundingSouthLat = null;
            } else {
              _tmpBoundingSouthLat = _cursor.getDouble(_cursorIndexOfBoundingSouthLat);
            }
            final Double _tmpBoundingWestLon;
            if (_cursor.isNull(_cursorIndexOfBoundingWestLon)) {
              _tmpBoundingWestLon = null;
            } else {
              _tmpBoundingWestLon = _cursor.getDouble(_cursorIndexOfBoundingWestLon);
            }
            final Double _tmpBoundingEastLon;
            if (_cursor.isNull(_cursorIndexOfBoundingEastLon)) {
              _tmpBoundingEastLon = null;
            } else {
              _tmpBoundingEastLon = _cursor.getDouble(_cursorIndexOfBoundingEastLon);
            }
            final String _tmpTaskID;
            if (_cursor.isNull(_cursorIndexOfTaskID)) {
              _tmpTaskID = null;
            } else {
              _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
            }
            final DateTime _tmpEndTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = ConverterHelper.toDateTime(_tmp_2);
            final int _tmpExternalImageCount;
            _tmpExternalImageCount = _cursor.getInt(_cursorIndexOfExternalImageCount);
            final Integer _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            }
            _item = new SequenceEntity(_tmpId,_tmpObd,_tmpLatitude,_tmpLongitude,_tmpAddressName,_tmpDistance,_tmpAppVersion,_tmpCreationTime,_tmpLocationsCount,_tmpVideoCount,_tmpDiskSize,_tmpFilePath,_tmpOnlineID,_tmpConsistencyStatus,_tmpCompressionType,_tmpBoundingNorthLat,_tmpBoundingSouthLat,_tmpBoundingWestLon,_tmpBoundingEastLon,_tmpTaskID,_tmpEndTime,_tmpExternalImageCount,_tmpCampaignId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SequenceEntity>> findAllByTaskId(final String taskId) {
    // IS compares NULL as a value. A null taskId returns the rows whose task_id is NULL, while a
    // non-null taskId behaves like `=`.
    final String _sql = "SELECT * FROM sequence WHERE task_id IS (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // bindNull is what lets the IS comparison above match the rows that have no task.
    if (taskId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, taskId);
    }
    // Emits every row of the task, or an empty list when the task has none.
    return RxRoom.createSingle(new Callable<List<SequenceEntity>>() {
      @Override
      public List<SequenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsObd = CursorUtil.getColumnIndexOrThrow(_cursor, "obd");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "address_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
          final int _cursorIndexOfDiskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfOnlineID = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
          final int _cursorIndexOfConsistencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "consistency_status");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfBoundingNorthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_north_lat");
          final int _cursorIndexOfBoundingSouthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_south_lat");
          final int _cursorIndexOfBoundingWestLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_west_lon");
          final int _cursorIndexOfBoundingEastLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_east_lon");
          final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
          final int _cursorIndexOfExternalImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "external_image_count");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final List<SequenceEntity> _result = new ArrayList<SequenceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SequenceEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Boolean _tmpObd;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsObd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsObd);
            }
            _tmpObd = _tmp == null ? null : _tmp != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAddressName;
            if (_cursor.isNull(_cursorIndexOfAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final DateTime _tmpCreationTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            _tmpCreationTime = ConverterHelper.toDateTime(_tmp_1);
            final int _tmpLocationsCount;
            _tmpLocationsCount = _cursor.getInt(_cursorIndexOfLocationsCount);
            final Integer _tmpVideoCount;
            if (_cursor.isNull(_cursorIndexOfVideoCount)) {
              _tmpVideoCount = null;
            } else {
              _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            }
            final long _tmpDiskSize;
            _tmpDiskSize = _cursor.getLong(_cursorIndexOfDiskSize);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final Long _tmpOnlineID;
            if (_cursor.isNull(_cursorIndexOfOnlineID)) {
              _tmpOnlineID = null;
            } else {
              _tmpOnlineID = _cursor.getLong(_cursorIndexOfOnlineID);
            }
            final int _tmpConsistencyStatus;
            _tmpConsistencyStatus = _cursor.getInt(_cursorIndexOfConsistencyStatus);
            final int _tmpCompressionType;
            _tmpCompressionType = _cursor.getInt(_cursorIndexOfCompressionType);
            final Double _tmpBoundingNorthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingNorthLat)) {
              _tmpBoundingNorthLat = null;
            } else {
              _tmpBoundingNorthLat = _cursor.getDouble(_cursorIndexOfBoundingNorthLat);
            }
            final Double _tmpBoundingSouthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingSouthLat)) {
              _tmpBoundingSouthLat = null;
            } else {
              _tmpBoundingSouthLat = _cursor.getDouble(_cursorIndexOfBoundingSouthLat);
            }
            final Double _tmpBoundingWestLon;
            if (_cursor.isNull(_cursorIndexOfBoundingWestLon)) {
              _tmpBoundingWestLon = null;
            } else {
              _tmpBoundingWestLon = _cursor.getDouble(_cursorIndexOfBoundingWestLon);
            }
            final Double _tmpBoundingEastLon;
            if (_cursor.isNull(_cursorIndexOfBoundingEastLon)) {
              _tmpBoundingEastLon = null;
            } else {
              _tmpBoundingEastLon = _cursor.getDouble(_cursorIndexOfBoundingEastLon);
            }
            final String _tmpTaskID;
            if (_cursor.isNull(_cursorIndexOfTaskID)) {
              _tmpTaskID = null;
            } else {
              _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
            }
            final DateTime _tmpEndTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = ConverterHelper.toDateTime(_tmp_2);
            final int _tmpExternalImageCount;
            _tmpExternalImageCount = _cursor.getInt(_cursorIndexOfExternalImageCount);
            final Integer _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            }
            _item = new SequenceEntity(_tmpId,_tmpObd,_tmpLatitude,_tmpLongitude,_tmpAddressName,_tmpDistance,_tmpAppVersion,_tmpCreationTime,_tmpLocationsCount,_tmpVideoCount,_tmpDiskSize,_tmpFilePath,_tmpOnlineID,_tmpConsistencyStatus,_tmpCompressionType,_tmpBoundingNorthLat,_tmpBoundingSouthLat,_tmpBoundingWestLon,_tmpBoundingEastLon,_tmpTaskID,_tmpEndTime,_tmpExternalImageCount,_tmpCampaignId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Long> getExternalPhotosByTaskId(final String taskId) {
    // Sums external_image_count over the task's rows; for example, rows holding 3 and 5 give 8.
    // SUM over no rows yields NULL, which the check below turns into an error.
    final String _sql = "SELECT SUM(external_image_count) FROM sequence WHERE task_id IS (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (taskId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, taskId);
    }
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // An aggregate query returns one row even when nothing matches, so moveToFirst succeeds
          // and the NULL check decides the outcome.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A task with no stored sequences therefore makes the Single fail with
          // EmptyResultSetException rather than emit 0.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SequenceEntity>> findAllByCompressionType(
      final List<Integer> compressionTypes) {
    // Uses the same dynamic IN building as findAll(list), here over compression_type; for example,
    // [1] gives `compression_type IN (?)`.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sequence WHERE compression_type IN (");
    final int _inputSize = compressionTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each element binds to the next placeholder, and a null element matches nothing.
    for (Integer _item : compressionTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The Single emits the matching rows. An empty argument list or a list that matches nothing
    // both give an empty list.
    return RxRoom.createSingle(new Callable<List<SequenceEntity>>() {
      @Override
      public List<SequenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsObd = CursorUtil.getColumnIndexOrThrow(_cursor, "obd");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "address_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
          final int _cursorIndexOfDiskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfOnlineID = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
          final int _cursorIndexOfConsistencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "consistency_status");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfBoundingNorthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_north_lat");
          final int _cursorIndexOfBoundingSouthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_south_lat");
          final int _cursorIndexOfBoundingWestLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_west_lon");
          final int _cursorIndexOfBoundingEastLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_east_lon");
          final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
          final int _cursorIndexOfExternalImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "external_image_count");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final List<SequenceEntity> _result = new ArrayList<SequenceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SequenceEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Boolean _tmpObd;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsObd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsObd);
            }
            _tmpObd = _tmp == null ? null : _tmp != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAddressName;
            if (_cursor.isNull(_cursorIndexOfAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final DateTime _tmpCreationTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            _tmpCreationTime = ConverterHelper.toDateTime(_tmp_1);
            final int _tmpLocationsCount;
            _tmpLocationsCount = _cursor.getInt(_cursorIndexOfLocationsCount);
            final Integer _tmpVideoCount;
            if (_cursor.isNull(_cursorIndexOfVideoCount)) {
              _tmpVideoCount = null;
            } else {
              _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            }
            final long _tmpDiskSize;
            _tmpDiskSize = _cursor.getLong(_cursorIndexOfDiskSize);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final Long _tmpOnlineID;
            if (_cursor.isNull(_cursorIndexOfOnlineID)) {
              _tmpOnlineID = null;
            } else {
              _tmpOnlineID = _cursor.getLong(_cursorIndexOfOnlineID);
            }
            final int _tmpConsistencyStatus;
            _tmpConsistencyStatus = _cursor.getInt(_cursorIndexOfConsistencyStatus);
            final int _tmpCompressionType;
            _tmpCompressionType = _cursor.getInt(_cursorIndexOfCompressionType);
            final Double _tmpBoundingNorthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingNorthLat)) {
              _tmpBoundingNorthLat = null;
            } else {
              _tmpBoundingNorthLat = _cursor.getDouble(_cursorIndexOfBoundingNorthLat);
            }
            final Double _tmpBoundingSouthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingSouthLat)) {
              _tmpBoundingSouthLat = null;
            } else {
              _tmpBoundingSouthLat = _cursor.getDouble(_cursorIndexOfBoundingSouthLat);
            }
            final Double _tmpBoundingWestLon;
            if (_cursor.isNull(_cursorIndexOfBoundingWestLon)) {
              _tmpBoundingWestLon = null;
            } else {
              _tmpBoundingWestLon = _cursor.getDouble(_cursorIndexOfBoundingWestLon);
            }
            final Double _tmpBoundingEastLon;
            if (_cursor.isNull(_cursorIndexOfBoundingEastLon)) {
              _tmpBoundingEastLon = null;
            } else {
              _tmpBoundingEastLon = _cursor.getDouble(_cursorIndexOfBoundingEastLon);
            }
            final String _tmpTaskID;
            if (_cursor.isNull(_cursorIndexOfTaskID)) {
              _tmpTaskID = null;
            } else {
              _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
            }
            final DateTime _tmpEndTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = ConverterHelper.toDateTime(_tmp_2);
            final int _tmpExternalImageCount;
            _tmpExternalImageCount = _cursor.getInt(_cursorIndexOfExternalImageCount);
            final Integer _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            }
            _item_1 = new SequenceEntity(_tmpId,_tmpObd,_tmpLatitude,_tmpLongitude,_tmpAddressName,_tmpDistance,_tmpAppVersion,_tmpCreationTime,_tmpLocationsCount,_tmpVideoCount,_tmpDiskSize,_tmpFilePath,_tmpOnlineID,_tmpConsistencyStatus,_tmpCompressionType,_tmpBoundingNorthLat,_tmpBoundingSouthLat,_tmpBoundingWestLon,_tmpBoundingEastLon,_tmpTaskID,_tmpEndTime,_tmpExternalImageCount,_tmpCampaignId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SequenceEntity>> findAllByCompressionTypeAndDataConsistency(
      final List<Integer> compressionTypes, final List<Integer> dataConsistency) {
    // Builds two IN lists in one statement. For example, compressionTypes [1, 2] and
    // dataConsistency [0] give `IN (?,?) AND consistency_status IN (?)` with three arguments.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sequence WHERE compression_type IN (");
    // A null list still gets one placeholder, which is bound to NULL below. That part of the
    // condition then matches no row, so the whole result is empty. An empty list gives `IN ()`
    // with the same effect.
    final int _inputSize = compressionTypes == null ? 1 : compressionTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND consistency_status IN (");
    final int _inputSize_1 = dataConsistency == null ? 1 : dataConsistency.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The total argument count is the two list sizes added, which is 3 in the example above.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The compression types take argument indices 1 through _inputSize.
    if (compressionTypes == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : compressionTypes) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Reset explicitly so the second list starts right after the first, even when the first list
    // was null and its loop never advanced the index. In the example above it becomes 3.
    _argIndex = 1 + _inputSize;
    // A null consistency list fills its single placeholder with NULL.
    if (dataConsistency == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item_1 : dataConsistency) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    // Both lists were bound when the method was called, so later changes to them do not affect a
    // resubscription.
    return RxRoom.createSingle(new Callable<List<SequenceEntity>>() {
      @Override
      public List<SequenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsObd = CursorUtil.getColumnIndexOrThrow(_cursor, "obd");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "address_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
          final int _cursorIndexOfDiskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfOnlineID = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
          final int _cursorIndexOfConsistencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "consistency_status");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfBoundingNorthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_north_lat");
          final int _cursorIndexOfBoundingSouthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_south_lat");
          final int _cursorIndexOfBoundingWestLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_west_lon");
          final int _cursorIndexOfBoundingEastLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_east_lon");
          final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
          final int _cursorIndexOfExternalImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "external_image_count");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final List<SequenceEntity> _result = new ArrayList<SequenceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SequenceEntity _item_2;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Boolean _tmpObd;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsObd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsObd);
            }
            _tmpObd = _tmp == null ? null : _tmp != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAddressName;
            if (_cursor.isNull(_cursorIndexOfAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final DateTime _tmpCreationTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            _tmpCreationTime = ConverterHelper.toDateTime(_tmp_1);
            final int _tmpLocationsCount;
            _tmpLocationsCount = _cursor.getInt(_cursorIndexOfLocationsCount);
            final Integer _tmpVideoCount;
            if (_cursor.isNull(_cursorIndexOfVideoCount)) {
              _tmpVideoCount = null;
            } else {
              _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            }
            final long _tmpDiskSize;
            _tmpDiskSize = _cursor.getLong(_cursorIndexOfDiskSize);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final Long _tmpOnlineID;
            if (_cursor.isNull(_cursorIndexOfOnlineID)) {
              _tmpOnlineID = null;
            } else {
              _tmpOnlineID = _cursor.getLong(_cursorIndexOfOnlineID);
            }
            final int _tmpConsistencyStatus;
            _tmpConsistencyStatus = _cursor.getInt(_cursorIndexOfConsistencyStatus);
            final int _tmpCompressionType;
            _tmpCompressionType = _cursor.getInt(_cursorIndexOfCompressionType);
            final Double _tmpBoundingNorthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingNorthLat)) {
              _tmpBoundingNorthLat = null;
            } else {
              _tmpBoundingNorthLat = _cursor.getDouble(_cursorIndexOfBoundingNorthLat);
            }
            final Double _tmpBoundingSouthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingSouthLat)) {
              _tmpBoundingSouthLat = null;
            } else {
              _tmpBoundingSouthLat = _cursor.getDouble(_cursorIndexOfBoundingSouthLat);
            }
            final Double _tmpBoundingWestLon;
            if (_cursor.isNull(_cursorIndexOfBoundingWestLon)) {
              _tmpBoundingWestLon = null;
            } else {
              _tmpBoundingWestLon = _cursor.getDouble(_cursorIndexOfBoundingWestLon);
            }
            final Double _tmpBoundingEastLon;
            if (_cursor.isNull(_cursorIndexOfBoundingEastLon)) {
              _tmpBoundingEastLon = null;
            } else {
              _tmpBoundingEastLon = _cursor.getDouble(_cursorIndexOfBoundingEastLon);
            }
            final String _tmpTaskID;
            if (_cursor.isNull(_cursorIndexOfTaskID)) {
              _tmpTaskID = null;
            } else {
              _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
            }
            final DateTime _tmpEndTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = ConverterHelper.toDateTime(_tmp_2);
            final int _tmpExternalImageCount;
            _tmpExternalImageCount = _cursor.getInt(_cursorIndexOfExternalImageCount);
            final Integer _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            }
            _item_2 = new SequenceEntity(_tmpId,_tmpObd,_tmpLatitude,_tmpLongitude,_tmpAddressName,_tmpDistance,_tmpAppVersion,_tmpCreationTime,_tmpLocationsCount,_tmpVideoCount,_tmpDiskSize,_tmpFilePath,_tmpOnlineID,_tmpConsistencyStatus,_tmpCompressionType,_tmpBoundingNorthLat,_tmpBoundingSouthLat,_tmpBoundingWestLon,_tmpBoundingEastLon,_tmpTaskID,_tmpEndTime,_tmpExternalImageCount,_tmpCampaignId);
            _result.add(_item_2);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the sequence query and the score query inside one transaction, so both read the same
  // committed state. Each sequence comes back paired with the scores whose sequence_id equals its
  // id, or with an empty list.
  @Override
  public Single<List<SequenceWithRewardEntity>> findAllWithRewards() {
    final String _sql = "SELECT * FROM sequence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SequenceWithRewardEntity>>() {
      @Override
      public List<SequenceWithRewardEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          // true lets DBUtil copy a large result into memory. The cursor is walked twice here:
          // first to collect ids, then to build the results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsObd = CursorUtil.getColumnIndexOrThrow(_cursor, "obd");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "address_name");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
            final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
            final int _cursorIndexOfDiskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_size");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfOnlineID = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
            final int _cursorIndexOfConsistencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "consistency_status");
            final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
            final int _cursorIndexOfBoundingNorthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_north_lat");
            final int _cursorIndexOfBoundingSouthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_south_lat");
            final int _cursorIndexOfBoundingWestLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_west_lon");
            final int _cursorIndexOfBoundingEastLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_east_lon");
            final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
            final int _cursorIndexOfExternalImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "external_image_count");
            final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
            // Maps each sequence id to the list that will receive its score rows.
            final ArrayMap<String, ArrayList<ScoreEntity>> _collectionScoreList = new ArrayMap<String, ArrayList<ScoreEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              // Rows with a NULL id get no key. The second pass pairs them with a new empty list.
              if (_tmpKey != null) {
                // An id seen twice keeps its first list, so duplicate rows would share one list
                // rather than each getting its own.
                if (!_collectionScoreList.containsKey(_tmpKey)) {
                  _collectionScoreList.put(_tmpKey, new ArrayList<ScoreEntity>());
                }
              }
            }
            // Moves the cursor before the first row so that the next moveToNext lands on row 0 for
            // the second pass.
            _cursor.moveToPosition(-1);
            // Fills the lists in place from `score`. The map keeps the same list objects, so the
            // second pass sees the filled lists.
            __fetchRelationshipscoreAscomFenvovelOsvDataScoreDatabaseEntityScoreEntity(_collectionScoreList);
            final List<SequenceWithRewardEntity> _result = new ArrayList<SequenceWithRewardEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final SequenceWithRewardEntity _item;
              final SequenceEntity _tmpSequence;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final Boolean _tmpObd;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsObd)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsObd);
              }
              _tmpObd = _tmp == null ? null : _tmp != 0;
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpAddressName;
              if (_cursor.isNull(_cursorIndexOfAddressName)) {
                _tmpAddressName = null;
              } else {
                _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
              }
              final double _tmpDistance;
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
              final String _tmpAppVersion;
              if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                _tmpAppVersion = null;
              } else {
                _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
              }
              final DateTime _tmpCreationTime;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
              }
              _tmpCreationTime = ConverterHelper.toDateTime(_tmp_1);
              final int _tmpLocationsCount;
              _tmpLocationsCount = _cursor.getInt(_cursorIndexOfLocationsCount);
              final Integer _tmpVideoCount;
              if (_cursor.isNull(_cursorIndexOfVideoCount)) {
                _tmpVideoCount = null;
              } else {
                _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
              }
              final long _tmpDiskSize;
              _tmpDiskSize = _cursor.getLong(_cursorIndexOfDiskSize);
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final Long _tmpOnlineID;
              if (_cursor.isNull(_cursorIndexOfOnlineID)) {
                _tmpOnlineID = null;
              } else {
                _tmpOnlineID = _cursor.getLong(_cursorIndexOfOnlineID);
              }
              final int _tmpConsistencyStatus;
              _tmpConsistencyStatus = _cursor.getInt(_cursorIndexOfConsistencyStatus);
              final int _tmpCompressionType;
              _tmpCompressionType = _cursor.getInt(_cursorIndexOfCompressionType);
              final Double _tmpBoundingNorthLat;
              if (_cursor.isNull(_cursorIndexOfBoundingNorthLat)) {
                _tmpBoundingNorthLat = null;
              } else {
                _tmpBoundingNorthLat = _cursor.getDouble(_cursorIndexOfBoundingNorthLat);
              }
              final Double _tmpBoundingSouthLat;
              if (_cursor.isNull(_cursorIndexOfBoundingSouthLat)) {
                _tmpBoundingSouthLat = null;
              } else {
                _tmpBoundingSouthLat = _cursor.getDouble(_cursorIndexOfBoundingSouthLat);
              }
              final Double _tmpBoundingWestLon;
              if (_cursor.isNull(_cursorIndexOfBoundingWestLon)) {
                _tmpBoundingWestLon = null;
              } else {
                _tmpBoundingWestLon = _cursor.getDouble(_cursorIndexOfBoundingWestLon);
              }
              final Double _tmpBoundingEastLon;
              if (_cursor.isNull(_cursorIndexOfBoundingEastLon)) {
                _tmpBoundingEastLon = null;
              } else {
                _tmpBoundingEastLon = _cursor.getDouble(_cursorIndexOfBoundingEastLon);
              }
              final String _tmpTaskID;
              if (_cursor.isNull(_cursorIndexOfTaskID)) {
                _tmpTaskID = null;
              } else {
                _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
              }
              final DateTime _tmpEndTime;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfEndTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
              }
              _tmpEndTime = ConverterHelper.toDateTime(_tmp_2);
              final int _tmpExternalImageCount;
              _tmpExternalImageCount = _cursor.getInt(_cursorIndexOfExternalImageCount);
              final Integer _tmpCampaignId;
              if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                _tmpCampaignId = null;
              } else {
                _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
              }
              // Built exactly as in findAll(); the score list is attached next.
              _tmpSequence = new SequenceEntity(_tmpId,_tmpObd,_tmpLatitude,_tmpLongitude,_tmpAddressName,_tmpDistance,_tmpAppVersion,_tmpCreationTime,_tmpLocationsCount,_tmpVideoCount,_tmpDiskSize,_tmpFilePath,_tmpOnlineID,_tmpConsistencyStatus,_tmpCompressionType,_tmpBoundingNorthLat,_tmpBoundingSouthLat,_tmpBoundingWestLon,_tmpBoundingEastLon,_tmpTaskID,_tmpEndTime,_tmpExternalImageCount,_tmpCampaignId);
              final ArrayList<ScoreEntity> _tmpScoreList;
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              // Every non-null id was added to the map in the first pass, so this lookup finds a
              // list, which is empty when the sequence has no scores.
              if (_tmpKey_1 != null) {
                _tmpScoreList = _collectionScoreList.get(_tmpKey_1);
              } else {
                // A sequence with a NULL id cannot match any score row, so it gets a fresh empty
                // list.
                _tmpScoreList = new ArrayList<ScoreEntity>();
              }
              _item = new SequenceWithRewardEntity(_tmpSequence,_tmpScoreList);
              _result.add(_item);
            }
            // Commits the read-only transaction. If mapping had thrown, endTransaction below would
            // roll back, which changes nothing for a read.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction after the inner finally has closed the cursor.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Filters the sequences by consistency status, then pairs each with its scores using the same
  // two passes as findAllWithRewards(). For example, [1] keeps only rows whose consistency_status
  // is 1.
  @Override
  public Single<List<SequenceWithRewardEntity>> findAllWithRewards(
      final List<Integer> dataConsistencies) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sequence WHERE consistency_status IN (");
    final int _inputSize = dataConsistencies.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : dataConsistencies) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<SequenceWithRewardEntity>>() {
      @Override
      public List<SequenceWithRewardEntity> call() throws Exception {
        // true again lets the cursor be copied into memory, since it is read twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsObd = CursorUtil.getColumnIndexOrThrow(_cursor, "obd");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "address_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
          final int _cursorIndexOfDiskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfOnlineID = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
          final int _cursorIndexOfConsistencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "consistency_status");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfBoundingNorthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_north_lat");
          final int _cursorIndexOfBoundingSouthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_south_lat");
          final int _cursorIndexOfBoundingWestLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_west_lon");
          final int _cursorIndexOfBoundingEastLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_east_lon");
          final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
          final int _cursorIndexOfExternalImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "external_image_count");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          // Keys are filled only from rows that passed the status filter.
          final ArrayMap<String, ArrayList<ScoreEntity>> _collectionScoreList = new ArrayMap<String, ArrayList<ScoreEntity>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionScoreList.containsKey(_tmpKey)) {
                _collectionScoreList.put(_tmpKey, new ArrayList<ScoreEntity>());
              }
            }
          }
          // Rewinds for the second pass, as in findAllWithRewards().
          _cursor.moveToPosition(-1);
          // Only the ids of rows that passed the status filter are looked up in `score`.
          __fetchRelationshipscoreAscomFenvovelOsvDataScoreDatabaseEntityScoreEntity(_collectionScoreList);
          final List<SequenceWithRewardEntity> _result = new ArrayList<SequenceWithRewardEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SequenceWithRewardEntity _item_1;
            final SequenceEntity _tmpSequence;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Boolean _tmpObd;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsObd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsObd);
            }
            _tmpObd = _tmp == null ? null : _tmp != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAddressName;
            if (_cursor.isNull(_cursorIndexOfAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final DateTime _tmpCreationTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            _tmpCreationTime = ConverterHelper.toDateTime(_tmp_1);
            final int _tmpLocationsCount;
            _tmpLocationsCount = _cursor.getInt(_cursorIndexOfLocationsCount);
            final Integer _tmpVideoCount;
            if (_cursor.isNull(_cursorIndexOfVideoCount)) {
              _tmpVideoCount = null;
            } else {
              _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            }
            final long _tmpDiskSize;
            _tmpDiskSize = _cursor.getLong(_cursorIndexOfDiskSize);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final Long _tmpOnlineID;
            if (_cursor.isNull(_cursorIndexOfOnlineID)) {
              _tmpOnlineID = null;
            } else {
              _tmpOnlineID = _cursor.getLong(_cursorIndexOfOnlineID);
            }
            final int _tmpConsistencyStatus;
            _tmpConsistencyStatus = _cursor.getInt(_cursorIndexOfConsistencyStatus);
            final int _tmpCompressionType;
            _tmpCompressionType = _cursor.getInt(_cursorIndexOfCompressionType);
            final Double _tmpBoundingNorthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingNorthLat)) {
              _tmpBoundingNorthLat = null;
            } else {
              _tmpBoundingNorthLat = _cursor.getDouble(_cursorIndexOfBoundingNorthLat);
            }
            final Double _tmpBoundingSouthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingSouthLat)) {
              _tmpBoundingSouthLat = null;
            } else {
              _tmpBoundingSouthLat = _cursor.getDouble(_cursorIndexOfBoundingSouthLat);
            }
            final Double _tmpBoundingWestLon;
            if (_cursor.isNull(_cursorIndexOfBoundingWestLon)) {
              _tmpBoundingWestLon = null;
            } else {
              _tmpBoundingWestLon = _cursor.getDouble(_cursorIndexOfBoundingWestLon);
            }
            final Double _tmpBoundingEastLon;
            if (_cursor.isNull(_cursorIndexOfBoundingEastLon)) {
              _tmpBoundingEastLon = null;
            } else {
              _tmpBoundingEastLon = _cursor.getDouble(_cursorIndexOfBoundingEastLon);
            }
            final String _tmpTaskID;
            if (_cursor.isNull(_cursorIndexOfTaskID)) {
              _tmpTaskID = null;
            } else {
              _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
            }
            final DateTime _tmpEndTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = ConverterHelper.toDateTime(_tmp_2);
            final int _tmpExternalImageCount;
            _tmpExternalImageCount = _cursor.getInt(_cursorIndexOfExternalImageCount);
            final Integer _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            }
            _tmpSequence = new SequenceEntity(_tmpId,_tmpObd,_tmpLatitude,_tmpLongitude,_tmpAddressName,_tmpDistance,_tmpAppVersion,_tmpCreationTime,_tmpLocationsCount,_tmpVideoCount,_tmpDiskSize,_tmpFilePath,_tmpOnlineID,_tmpConsistencyStatus,_tmpCompressionType,_tmpBoundingNorthLat,_tmpBoundingSouthLat,_tmpBoundingWestLon,_tmpBoundingEastLon,_tmpTaskID,_tmpEndTime,_tmpExternalImageCount,_tmpCampaignId);
            final ArrayList<ScoreEntity> _tmpScoreList;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              // Finds the list created in the first pass for this id.
              _tmpScoreList = _collectionScoreList.get(_tmpKey_1);
            } else {
              _tmpScoreList = new ArrayList<ScoreEntity>();
            }
            _item_1 = new SequenceWithRewardEntity(_tmpSequence,_tmpScoreList);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Maybe that always succeeds with a list, because the callable never returns null. Ids
  // that are not stored are simply absent; for example, ["a", "b"] with only "a" stored gives one
  // entity. Without ORDER BY, the result order need not follow the argument order.
  @Override
  public Maybe<List<SequenceEntity>> findAllByIds(final String[] entityIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sequence WHERE id IN (");
    // An empty array gives `id IN ()`, so the query returns an empty list. A null array throws
    // here.
    final int _inputSize = entityIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id binds as a string in array order, and a null entry matches nothing.
    for (String _item : entityIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Maybe.fromCallable runs the query on subscription, and any exception thrown inside surfaces
    // as onError.
    return Maybe.fromCallable(new Callable<List<SequenceEntity>>() {
      @Override
      public List<SequenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsObd = CursorUtil.getColumnIndexOrThrow(_cursor, "obd");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "address_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
          final int _cursorIndexOfDiskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfOnlineID = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
          final int _cursorIndexOfConsistencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "consistency_status");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfBoundingNorthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_north_lat");
          final int _cursorIndexOfBoundingSouthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_south_lat");
          final int _cursorIndexOfBoundingWestLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_west_lon");
          final int _cursorIndexOfBoundingEastLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_east_lon");
          final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
          final int _cursorIndexOfExternalImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "external_image_count");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          // Presized with the row count, which is at most the number of ids passed.
          final List<SequenceEntity> _result = new ArrayList<SequenceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SequenceEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Boolean _tmpObd;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsObd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsObd);
            }
            _tmpObd = _tmp == null ? null : _tmp != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAddressName;
            if (_cursor.isNull(_cursorIndexOfAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final DateTime _tmpCreationTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            _tmpCreationTime = ConverterHelper.toDateTime(_tmp_1);
            final int _tmpLocationsCount;
            _tmpLocationsCount = _cursor.getInt(_cursorIndexOfLocationsCount);
            final Integer _tmpVideoCount;
            if (_cursor.isNull(_cursorIndexOfVideoCount)) {
              _tmpVideoCount = null;
            } else {
              _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            }
            final long _tmpDiskSize;
            _tmpDiskSize = _cursor.getLong(_cursorIndexOfDiskSize);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final Long _tmpOnlineID;
            if (_cursor.isNull(_cursorIndexOfOnlineID)) {
              _tmpOnlineID = null;
            } else {
              _tmpOnlineID = _cursor.getLong(_cursorIndexOfOnlineID);
            }
            final int _tmpConsistencyStatus;
            _tmpConsistencyStatus = _cursor.getInt(_cursorIndexOfConsistencyStatus);
            final int _tmpCompressionType;
            _tmpCompressionType = _cursor.getInt(_cursorIndexOfCompressionType);
            final Double _tmpBoundingNorthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingNorthLat)) {
              _tmpBoundingNorthLat = null;
            } else {
              _tmpBoundingNorthLat = _cursor.getDouble(_cursorIndexOfBoundingNorthLat);
            }
            final Double _tmpBoundingSouthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingSouthLat)) {
              _tmpBoundingSouthLat = null;
            } else {
              _tmpBoundingSouthLat = _cursor.getDouble(_cursorIndexOfBoundingSouthLat);
            }
            final Double _tmpBoundingWestLon;
            if (_cursor.isNull(_cursorIndexOfBoundingWestLon)) {
              _tmpBoundingWestLon = null;
            } else {
              _tmpBoundingWestLon = _cursor.getDouble(_cursorIndexOfBoundingWestLon);
            }
            final Double _tmpBoundingEastLon;
            if (_cursor.isNull(_cursorIndexOfBoundingEastLon)) {
              _tmpBoundingEastLon = null;
            } else {
              _tmpBoundingEastLon = _cursor.getDouble(_cursorIndexOfBoundingEastLon);
            }
            final String _tmpTaskID;
            if (_cursor.isNull(_cursorIndexOfTaskID)) {
              _tmpTaskID = null;
            } else {
              _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
            }
            final DateTime _tmpEndTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = ConverterHelper.toDateTime(_tmp_2);
            final int _tmpExternalImageCount;
            _tmpExternalImageCount = _cursor.getInt(_cursorIndexOfExternalImageCount);
            final Integer _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            }
            _item_1 = new SequenceEntity(_tmpId,_tmpObd,_tmpLatitude,_tmpLongitude,_tmpAddressName,_tmpDistance,_tmpAppVersion,_tmpCreationTime,_tmpLocationsCount,_tmpVideoCount,_tmpDiskSize,_tmpFilePath,_tmpOnlineID,_tmpConsistencyStatus,_tmpCompressionType,_tmpBoundingNorthLat,_tmpBoundingSouthLat,_tmpBoundingWestLon,_tmpBoundingEastLon,_tmpTaskID,_tmpEndTime,_tmpExternalImageCount,_tmpCampaignId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the row with the largest `timestamp` whose id differs from the given one. For example,
  // with A at 300 and B at 200 and exceptSequenceId A, the result is B. The Maybe completes empty
  // when no other row exists.
  @Override
  public Maybe<SequenceEntity> findLastSequence(final String exceptSequenceId) {
    // `IS NOT` treats NULL as a value, so a null argument excludes only rows with a NULL id. NULL
    // timestamps sort lowest and so come last in DESC order.
    final String _sql = "SELECT * FROM sequence WHERE id IS NOT (?) ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (exceptSequenceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, exceptSequenceId);
    }
    return Maybe.fromCallable(new Callable<SequenceEntity>() {
      @Override
      public SequenceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsObd = CursorUtil.getColumnIndexOrThrow(_cursor, "obd");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "address_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
          final int _cursorIndexOfDiskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfOnlineID = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
          final int _cursorIndexOfConsistencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "consistency_status");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfBoundingNorthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_north_lat");
          final int _cursorIndexOfBoundingSouthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_south_lat");
          final int _cursorIndexOfBoundingWestLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_west_lon");
          final int _cursorIndexOfBoundingEastLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_east_lon");
          final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
          final int _cursorIndexOfExternalImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "external_image_count");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final SequenceEntity _result;
          // With LIMIT 1 only the first row matters. moveToFirst fails only when nothing matched.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Boolean _tmpObd;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsObd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsObd);
            }
            _tmpObd = _tmp == null ? null : _tmp != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAddressName;
            if (_cursor.isNull(_cursorIndexOfAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final DateTime _tmpCreationTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            _tmpCreationTime = ConverterHelper.toDateTime(_tmp_1);
            final int _tmpLocationsCount;
            _tmpLocationsCount = _cursor.getInt(_cursorIndexOfLocationsCount);
            final Integer _tmpVideoCount;
            if (_cursor.isNull(_cursorIndexOfVideoCount)) {
              _tmpVideoCount = null;
            } else {
              _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            }
            final long _tmpDiskSize;
            _tmpDiskSize = _cursor.getLong(_cursorIndexOfDiskSize);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final Long _tmpOnlineID;
            if (_cursor.isNull(_cursorIndexOfOnlineID)) {
              _tmpOnlineID = null;
            } else {
              _tmpOnlineID = _cursor.getLong(_cursorIndexOfOnlineID);
            }
            final int _tmpConsistencyStatus;
            _tmpConsistencyStatus = _cursor.getInt(_cursorIndexOfConsistencyStatus);
            final int _tmpCompressionType;
            _tmpCompressionType = _cursor.getInt(_cursorIndexOfCompressionType);
            final Double _tmpBoundingNorthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingNorthLat)) {
              _tmpBoundingNorthLat = null;
            } else {
              _tmpBoundingNorthLat = _cursor.getDouble(_cursorIndexOfBoundingNorthLat);
            }
            final Double _tmpBoundingSouthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingSouthLat)) {
              _tmpBoundingSouthLat = null;
            } else {
              _tmpBoundingSouthLat = _cursor.getDouble(_cursorIndexOfBoundingSouthLat);
            }
            final Double _tmpBoundingWestLon;
            if (_cursor.isNull(_cursorIndexOfBoundingWestLon)) {
              _tmpBoundingWestLon = null;
            } else {
              _tmpBoundingWestLon = _cursor.getDouble(_cursorIndexOfBoundingWestLon);
            }
            final Double _tmpBoundingEastLon;
            if (_cursor.isNull(_cursorIndexOfBoundingEastLon)) {
              _tmpBoundingEastLon = null;
            } else {
              _tmpBoundingEastLon = _cursor.getDouble(_cursorIndexOfBoundingEastLon);
            }
            final String _tmpTaskID;
            if (_cursor.isNull(_cursorIndexOfTaskID)) {
              _tmpTaskID = null;
            } else {
              _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
            }
            final DateTime _tmpEndTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = ConverterHelper.toDateTime(_tmp_2);
            final int _tmpExternalImageCount;
            _tmpExternalImageCount = _cursor.getInt(_cursorIndexOfExternalImageCount);
            final Integer _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            }
            _result = new SequenceEntity(_tmpId,_tmpObd,_tmpLatitude,_tmpLongitude,_tmpAddressName,_tmpDistance,_tmpAppVersion,_tmpCreationTime,_tmpLocationsCount,_tmpVideoCount,_tmpDiskSize,_tmpFilePath,_tmpOnlineID,_tmpConsistencyStatus,_tmpCompressionType,_tmpBoundingNorthLat,_tmpBoundingSouthLat,_tmpBoundingWestLon,_tmpBoundingEastLon,_tmpTaskID,_tmpEndTime,_tmpExternalImageCount,_tmpCampaignId);
          } else {
            // A null result makes Maybe.fromCallable complete without a value instead of failing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one row by id. Because of `=`, a null id finds nothing and the Maybe completes empty.
  @Override
  public Maybe<SequenceEntity> findByID(final String id) {
    final String _sql = "SELECT * FROM sequence WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return Maybe.fromCallable(new Callable<SequenceEntity>() {
      @Override
      public SequenceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsObd = CursorUtil.getColumnIndexOrThrow(_cursor, "obd");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "address_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
          final int _cursorIndexOfDiskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfOnlineID = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
          final int _cursorIndexOfConsistencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "consistency_status");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfBoundingNorthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_north_lat");
          final int _cursorIndexOfBoundingSouthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_south_lat");
          final int _cursorIndexOfBoundingWestLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_west_lon");
          final int _cursorIndexOfBoundingEastLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_east_lon");
          final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
          final int _cursorIndexOfExternalImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "external_image_count");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final SequenceEntity _result;
          // The id is the key, so at most one row matches and only the first row is mapped.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Boolean _tmpObd;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsObd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsObd);
            }
            _tmpObd = _tmp == null ? null : _tmp != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAddressName;
            if (_cursor.isNull(_cursorIndexOfAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final DateTime _tmpCreationTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            _tmpCreationTime = ConverterHelper.toDateTime(_tmp_1);
            final int _tmpLocationsCount;
            _tmpLocationsCount = _cursor.getInt(_cursorIndexOfLocationsCount);
            final Integer _tmpVideoCount;
            if (_cursor.isNull(_cursorIndexOfVideoCount)) {
              _tmpVideoCount = null;
            } else {
              _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            }
            final long _tmpDiskSize;
            _tmpDiskSize = _cursor.getLong(_cursorIndexOfDiskSize);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final Long _tmpOnlineID;
            if (_cursor.isNull(_cursorIndexOfOnlineID)) {
              _tmpOnlineID = null;
            } else {
              _tmpOnlineID = _cursor.getLong(_cursorIndexOfOnlineID);
            }
            final int _tmpConsistencyStatus;
            _tmpConsistencyStatus = _cursor.getInt(_cursorIndexOfConsistencyStatus);
            final int _tmpCompressionType;
            _tmpCompressionType = _cursor.getInt(_cursorIndexOfCompressionType);
            final Double _tmpBoundingNorthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingNorthLat)) {
              _tmpBoundingNorthLat = null;
            } else {
              _tmpBoundingNorthLat = _cursor.getDouble(_cursorIndexOfBoundingNorthLat);
            }
            final Double _tmpBoundingSouthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingSouthLat)) {
              _tmpBoundingSouthLat = null;
            } else {
              _tmpBoundingSouthLat = _cursor.getDouble(_cursorIndexOfBoundingSouthLat);
            }
            final Double _tmpBoundingWestLon;
            if (_cursor.isNull(_cursorIndexOfBoundingWestLon)) {
              _tmpBoundingWestLon = null;
            } else {
              _tmpBoundingWestLon = _cursor.getDouble(_cursorIndexOfBoundingWestLon);
            }
            final Double _tmpBoundingEastLon;
            if (_cursor.isNull(_cursorIndexOfBoundingEastLon)) {
              _tmpBoundingEastLon = null;
            } else {
              _tmpBoundingEastLon = _cursor.getDouble(_cursorIndexOfBoundingEastLon);
            }
            final String _tmpTaskID;
            if (_cursor.isNull(_cursorIndexOfTaskID)) {
              _tmpTaskID = null;
            } else {
              _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
            }
            final DateTime _tmpEndTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = ConverterHelper.toDateTime(_tmp_2);
            final int _tmpExternalImageCount;
            _tmpExternalImageCount = _cursor.getInt(_cursorIndexOfExternalImageCount);
            final Integer _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            }
            _result = new SequenceEntity(_tmpId,_tmpObd,_tmpLatitude,_tmpLongitude,_tmpAddressName,_tmpDistance,_tmpAppVersion,_tmpCreationTime,_tmpLocationsCount,_tmpVideoCount,_tmpDiskSize,_tmpFilePath,_tmpOnlineID,_tmpConsistencyStatus,_tmpCompressionType,_tmpBoundingNorthLat,_tmpBoundingSouthLat,_tmpBoundingWestLon,_tmpBoundingEastLon,_tmpTaskID,_tmpEndTime,_tmpExternalImageCount,_tmpCampaignId);
          } else {
            // null leads to an empty Maybe, not an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads one sequence with its score list, using the same two passes as findAllWithRewards(). An
  // unknown id gives an empty Maybe, and a known id with no scores gives an empty list.
  @Override
  public Maybe<SequenceWithRewardEntity> findByIDWithReward(final String id) {
    final String _sql = "SELECT * FROM sequence WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return Maybe.fromCallable(new Callable<SequenceWithRewardEntity>() {
      @Override
      public SequenceWithRewardEntity call() throws Exception {
        // true permits copying the result into memory, since it is read in two passes.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsObd = CursorUtil.getColumnIndexOrThrow(_cursor, "obd");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "address_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
          final int _cursorIndexOfDiskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfOnlineID = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
          final int _cursorIndexOfConsistencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "consistency_status");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfBoundingNorthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_north_lat");
          final int _cursorIndexOfBoundingSouthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_south_lat");
          final int _cursorIndexOfBoundingWestLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_west_lon");
          final int _cursorIndexOfBoundingEastLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_east_lon");
          final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
          final int _cursorIndexOfExternalImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "external_image_count");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final ArrayMap<String, ArrayList<ScoreEntity>> _collectionScoreList = new ArrayMap<String, ArrayList<ScoreEntity>>();
          // First pass: registers the matched id so that the score query asks only for that
          // sequence.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionScoreList.containsKey(_tmpKey)) {
                _collectionScoreList.put(_tmpKey, new ArrayList<ScoreEntity>());
              }
            }
          }
          // Rewinds the cursor; moveToFirst below then reads the matched row again.
          _cursor.moveToPosition(-1);
          // Fills the single list, if there is one, from `score`.
          __fetchRelationshipscoreAscomFenvovelOsvDataScoreDatabaseEntityScoreEntity(_collectionScoreList);
          final SequenceWithRewardEntity _result;
          // moveToFirst works from any cursor position, including the position before the first
          // row set above.
          if(_cursor.moveToFirst()) {
            final SequenceEntity _tmpSequence;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Boolean _tmpObd;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsObd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsObd);
            }
            _tmpObd = _tmp == null ? null : _tmp != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAddressName;
            if (_cursor.isNull(_cursorIndexOfAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final DateTime _tmpCreationTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            _tmpCreationTime = ConverterHelper.toDateTime(_tmp_1);
            final int _tmpLocationsCount;
            _tmpLocationsCount = _cursor.getInt(_cursorIndexOfLocationsCount);
            final Integer _tmpVideoCount;
            if (_cursor.isNull(_cursorIndexOfVideoCount)) {
              _tmpVideoCount = null;
            } else {
              _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            }
            final long _tmpDiskSize;
            _tmpDiskSize = _cursor.getLong(_cursorIndexOfDiskSize);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final Long _tmpOnlineID;
            if (_cursor.isNull(_cursorIndexOfOnlineID)) {
              _tmpOnlineID = null;
            } else {
              _tmpOnlineID = _cursor.getLong(_cursorIndexOfOnlineID);
            }
            final int _tmpConsistencyStatus;
            _tmpConsistencyStatus = _cursor.getInt(_cursorIndexOfConsistencyStatus);
            final int _tmpCompressionType;
            _tmpCompressionType = _cursor.getInt(_cursorIndexOfCompressionType);
            final Double _tmpBoundingNorthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingNorthLat)) {
              _tmpBoundingNorthLat = null;
            } else {
              _tmpBoundingNorthLat = _cursor.getDouble(_cursorIndexOfBoundingNorthLat);
            }
            final Double _tmpBoundingSouthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingSouthLat)) {
              _tmpBoundingSouthLat = null;
            } else {
              _tmpBoundingSouthLat = _cursor.getDouble(_cursorIndexOfBoundingSouthLat);
            }
            final Double _tmpBoundingWestLon;
            if (_cursor.isNull(_cursorIndexOfBoundingWestLon)) {
              _tmpBoundingWestLon = null;
            } else {
              _tmpBoundingWestLon = _cursor.getDouble(_cursorIndexOfBoundingWestLon);
            }
            final Double _tmpBoundingEastLon;
            if (_cursor.isNull(_cursorIndexOfBoundingEastLon)) {
              _tmpBoundingEastLon = null;
            } else {
              _tmpBoundingEastLon = _cursor.getDouble(_cursorIndexOfBoundingEastLon);
            }
            final String _tmpTaskID;
            if (_cursor.isNull(_cursorIndexOfTaskID)) {
              _tmpTaskID = null;
            } else {
              _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
            }
            final DateTime _tmpEndTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = ConverterHelper.toDateTime(_tmp_2);
            final int _tmpExternalImageCount;
            _tmpExternalImageCount = _cursor.getInt(_cursorIndexOfExternalImageCount);
            final Integer _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            }
            _tmpSequence = new SequenceEntity(_tmpId,_tmpObd,_tmpLatitude,_tmpLongitude,_tmpAddressName,_tmpDistance,_tmpAppVersion,_tmpCreationTime,_tmpLocationsCount,_tmpVideoCount,_tmpDiskSize,_tmpFilePath,_tmpOnlineID,_tmpConsistencyStatus,_tmpCompressionType,_tmpBoundingNorthLat,_tmpBoundingSouthLat,_tmpBoundingWestLon,_tmpBoundingEastLon,_tmpTaskID,_tmpEndTime,_tmpExternalImageCount,_tmpCampaignId);
            final ArrayList<ScoreEntity> _tmpScoreList;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              // The list the score query filled for this id.
              _tmpScoreList = _collectionScoreList.get(_tmpKey_1);
            } else {
              _tmpScoreList = new ArrayList<ScoreEntity>();
            }
            _result = new SequenceWithRewardEntity(_tmpSequence,_tmpScoreList);
          } else {
            // No row matched, so the Maybe completes empty.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same `id = ?` query as findByID and maps the row the same way; a null id finds
  // nothing.
  @Override
  public Maybe<SequenceEntity> findBySequenceID(final String sequenceID) {
    final String _sql = "SELECT * FROM sequence WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (sequenceID == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, sequenceID);
    }
    return Maybe.fromCallable(new Callable<SequenceEntity>() {
      @Override
      public SequenceEntity call() throws Exception {
        // The query is bound once, so every subscription looks up the same id.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsObd = CursorUtil.getColumnIndexOrThrow(_cursor, "obd");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "address_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLocationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
          final int _cursorIndexOfDiskSize = CursorUtil.getColumnIndexOrThrow(_cursor, "disk_size");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfOnlineID = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
          final int _cursorIndexOfConsistencyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "consistency_status");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfBoundingNorthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_north_lat");
          final int _cursorIndexOfBoundingSouthLat = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_south_lat");
          final int _cursorIndexOfBoundingWestLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_west_lon");
          final int _cursorIndexOfBoundingEastLon = CursorUtil.getColumnIndexOrThrow(_cursor, "bounding_east_lon");
          final int _cursorIndexOfTaskID = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_timestamp");
          final int _cursorIndexOfExternalImageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "external_image_count");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final SequenceEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Boolean _tmpObd;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsObd)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsObd);
            }
            _tmpObd = _tmp == null ? null : _tmp != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpAddressName;
            if (_cursor.isNull(_cursorIndexOfAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfAddressName);
            }
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final DateTime _tmpCreationTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            _tmpCreationTime = ConverterHelper.toDateTime(_tmp_1);
            final int _tmpLocationsCount;
            _tmpLocationsCount = _cursor.getInt(_cursorIndexOfLocationsCount);
            final Integer _tmpVideoCount;
            if (_cursor.isNull(_cursorIndexOfVideoCount)) {
              _tmpVideoCount = null;
            } else {
              _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
            }
            final long _tmpDiskSize;
            _tmpDiskSize = _cursor.getLong(_cursorIndexOfDiskSize);
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final Long _tmpOnlineID;
            if (_cursor.isNull(_cursorIndexOfOnlineID)) {
              _tmpOnlineID = null;
            } else {
              _tmpOnlineID = _cursor.getLong(_cursorIndexOfOnlineID);
            }
            final int _tmpConsistencyStatus;
            _tmpConsistencyStatus = _cursor.getInt(_cursorIndexOfConsistencyStatus);
            final int _tmpCompressionType;
            _tmpCompressionType = _cursor.getInt(_cursorIndexOfCompressionType);
            final Double _tmpBoundingNorthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingNorthLat)) {
              _tmpBoundingNorthLat = null;
            } else {
              _tmpBoundingNorthLat = _cursor.getDouble(_cursorIndexOfBoundingNorthLat);
            }
            final Double _tmpBoundingSouthLat;
            if (_cursor.isNull(_cursorIndexOfBoundingSouthLat)) {
              _tmpBoundingSouthLat = null;
            } else {
              _tmpBoundingSouthLat = _cursor.getDouble(_cursorIndexOfBoundingSouthLat);
            }
            final Double _tmpBoundingWestLon;
            if (_cursor.isNull(_cursorIndexOfBoundingWestLon)) {
              _tmpBoundingWestLon = null;
            } else {
              _tmpBoundingWestLon = _cursor.getDouble(_cursorIndexOfBoundingWestLon);
            }
            final Double _tmpBoundingEastLon;
            if (_cursor.isNull(_cursorIndexOfBoundingEastLon)) {
              _tmpBoundingEastLon = null;
            } else {
              _tmpBoundingEastLon = _cursor.getDouble(_cursorIndexOfBoundingEastLon);
            }
            final String _tmpTaskID;
            if (_cursor.isNull(_cursorIndexOfTaskID)) {
              _tmpTaskID = null;
            } else {
              _tmpTaskID = _cursor.getString(_cursorIndexOfTaskID);
            }
            final DateTime _tmpEndTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _tmpEndTime = ConverterHelper.toDateTime(_tmp_2);
            final int _tmpExternalImageCount;
            _tmpExternalImageCount = _cursor.getInt(_cursorIndexOfExternalImageCount);
            final Integer _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            }
            _result = new SequenceEntity(_tmpId,_tmpObd,_tmpLatitude,_tmpLongitude,_tmpAddressName,_tmpDistance,_tmpAppVersion,_tmpCreationTime,_tmpLocationsCount,_tmpVideoCount,_tmpDiskSize,_tmpFilePath,_tmpOnlineID,_tmpConsistencyStatus,_tmpCompressionType,_tmpBoundingNorthLat,_tmpBoundingSouthLat,_tmpBoundingWestLon,_tmpBoundingEastLon,_tmpTaskID,_tmpEndTime,_tmpExternalImageCount,_tmpCampaignId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs synchronously on the calling thread, unlike the Rx reads, and releases its pooled
  // statement itself in finally instead of relying on finalize.
  @Override
  public int countAll() {
    final String _sql = "SELECT COUNT(*) FROM sequence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row. The 0 branch covers only a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query to the pool after the cursor is closed.
      _statement.release();
    }
  }

  // Compiles a fresh statement on each call, because the number of placeholders depends on the
  // list; for example, ["a", "b"] gives `id IN (?,?)`. Returns the number of rows deleted. An
  // empty list deletes nothing, and ids that are not stored count 0.
  @Override
  public int deleteByIds(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM sequence WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds the ids in list order starting at 1, and a null entry matches nothing.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs in its own transaction, so it removes either all matching rows or, on an
    // exception, none.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern as deleteByIds, over `campaignId`. For example, [4, 9] removes every row whose
  // campaignId is 4 or 9. Rows with a NULL campaignId are never removed by this method.
  @Override
  public int deleteByCampaignIds(final Integer[] campaignIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM sequence WHERE campaignId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, campaignIds.length);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : campaignIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // Integer values are widened to long for binding.
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reports no converter classes to Room. The DateTime columns are converted by direct
  // ConverterHelper calls in the code above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map, in place, with the ScoreEntity rows whose sequence_id equals that
  // list's key. Keys with no scores keep their empty list. Callers read the lists after this
  // method returns.
  private void __fetchRelationshipscoreAscomFenvovelOsvDataScoreDatabaseEntityScoreEntity(
      final ArrayMap<String, ArrayList<ScoreEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay within the SQLite bind-variable limit.
    if (_map.size() > 999) {
      // Each chunk map is passed back into this same method, where it takes the single-query path
      // below. Unit.INSTANCE is the Kotlin return value that the callback type requires.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipscoreAscomFenvovelOsvDataScoreDatabaseEntityScoreEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected columns are in a fixed order, and the constant indices further down rely on it.
    _stringBuilder.append("SELECT `id`,`obd_frame_count`,`frame_count`,`coverage`,`sequence_id` FROM `score` WHERE `sequence_id` IN (");
    // The null branch would give one placeholder bound to NULL. Past the isEmpty check above, the
    // key set's size gives the count.
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in the key set's iteration order, which does not matter for IN.
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The query runs inside whatever transaction the caller holds. In findAllWithRewards() it
    // therefore shares a transaction with the sequence query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent. The method then
      // returns and leaves every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sequence_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions match the SELECT list above, so they need no lookup.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfObdFrameCount = 1;
      final int _cursorIndexOfFrameCount = 2;
      final int _cursorIndexOfCoverage = 3;
      final int _cursorIndexOfSequenceId = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Score rows with a NULL sequence_id are skipped.
        if (_tmpKey != null) {
          final ArrayList<ScoreEntity> _tmpRelation = _map.get(_tmpKey);
          // Only keys present in the map receive rows; the lookup returns null for any other key.
          if (_tmpRelation != null) {
            final ScoreEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Integer _tmpObdFrameCount;
            if (_cursor.isNull(_cursorIndexOfObdFrameCount)) {
              _tmpObdFrameCount = null;
            } else {
              _tmpObdFrameCount = _cursor.getInt(_cursorIndexOfObdFrameCount);
            }
            final Integer _tmpFrameCount;
            if (_cursor.isNull(_cursorIndexOfFrameCount)) {
              _tmpFrameCount = null;
            } else {
              _tmpFrameCount = _cursor.getInt(_cursorIndexOfFrameCount);
            }
            final Integer _tmpCoverage;
            if (_cursor.isNull(_cursorIndexOfCoverage)) {
              _tmpCoverage = null;
            } else {
              _tmpCoverage = _cursor.getInt(_cursorIndexOfCoverage);
            }
            final String _tmpSequenceId;
            if (_cursor.isNull(_cursorIndexOfSequenceId)) {
              _tmpSequenceId = null;
            } else {
              _tmpSequenceId = _cursor.getString(_cursorIndexOfSequenceId);
            }
            // The constructor arguments follow ScoreEntity's parameter order: id, obd frame count,
            // frame count, coverage, sequence id.
            _item_1 = new ScoreEntity(_tmpId,_tmpObdFrameCount,_tmpFrameCount,_tmpCoverage,_tmpSequenceId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed in finally so that an exception while mapping scores does not leave the cursor
      // open.
      _cursor.close();
    }
  }
}
