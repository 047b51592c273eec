/*
 * Runs the task queries against a Room database. The writes reuse statement holders made once in
 * the constructor: each call binds its arguments, runs the statement in a transaction it commits,
 * then hands the statement back. findById only prepares its query and runs it when the returned
 * Maybe is subscribed, while findSequencesByTaskId runs at once on the calling thread and turns
 * each sequence row into a SequenceEntity. Every method except findById first checks that it is
 * not called inside a suspending transaction.
 */
package com.fenvovel.osv.data.task.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvovel.osv.data.sequence.database.entity.SequenceEntity;
import com.fenvovel.osv.data.task.database.entity.TaskEntity;
import com.fenvovel.osv.utils.ConverterHelper;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDao_Impl implements TaskDao {
  // The database that every statement, query and transaction here runs on.
  private final RoomDatabase __db;

  // Writes one TaskEntity as a row, binding its properties in the column order of its SQL.
  private final EntityInsertionAdapter<TaskEntity> __insertionAdapterOfTaskEntity;

  // Shared statement for the upload job update; acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadJobId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePreprocessTimestamp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // The statement holders are built once per DAO, so later calls reuse the same SQL instead of
  // building it again.
  public TaskDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskEntity = new EntityInsertionAdapter<TaskEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes an insert with an existing id leave the stored row untouched.
        return "INSERT OR IGNORE INTO `task` (`id`,`upload_job_id`,`uploaded_photos`,`matching_timestamp`,`preprocess_timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final TaskEntity entity) {
        // Indexes 1 to 5 follow the column list above: id, upload_job_id, uploaded_photos,
        // matching_timestamp, preprocess_timestamp.
        statement.bindString(1, entity.getTaskId());
        // A task without an upload job is stored as SQL NULL rather than a number.
        if (entity.getUploadJobId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUploadJobId());
        }
        statement.bindLong(3, entity.getUploadedPhotos());
        statement.bindLong(4, entity.getMatchingTimestamp());
        statement.bindLong(5, entity.getPreprocessTimestamp());
      }
    };
    this.__preparedStmtOfUpdateUploadJobId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE task SET upload_job_id = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdatePreprocessTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE task SET preprocess_timestamp = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM task WHERE id = ?";
      }
    };
  }

  @Override
  public long insert(final TaskEntity task) {
    // Fails fast when the thread is inside a suspending transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful the endTransaction in finally rolls the insert back, so a
    // thrown insert leaves nothing written.
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the task was already saved and the insert was ignored.
      final long _result = __insertionAdapterOfTaskEntity.insertAndReturnId(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUploadJobId(final String taskId, final Long uploadJobId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement; the outer finally returns it even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadJobId.acquire();
    int _argIndex = 1;
    // The placeholders run value first, id second; a null uploadJobId clears the column, so
    // updateUploadJobId("t1", null) sets upload_job_id of task t1 to NULL.
    if (uploadJobId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, uploadJobId);
    }
    _argIndex = 2;
    _stmt.bindString(_argIndex, taskId);
    try {
      __db.beginTransaction();
      try {
        // Returns 1 when the task exists and 0 when no row has that id, as id is the primary key.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUploadJobId.release(_stmt);
    }
  }

  @Override
  public int updatePreprocessTimestamp(final String taskId, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreprocessTimestamp.acquire();
    int _argIndex = 1;
    // The timestamp is stored as a plain long, the same number the caller passed.
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, taskId);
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
      __preparedStmtOfUpdatePreprocessTimestamp.release(_stmt);
    }
  }

  @Override
  public int deleteById(final String taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The only placeholder is the task id.
    _stmt.bindString(1, taskId);
    try {
      __db.beginTransaction();
      try {
        // 0 when the task was not saved, 1 when its row was removed.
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
  public Maybe<TaskEntity> findById(final String taskId) {
    // The statement is bound here but run only inside the callable, so the query happens on the
    // thread that subscribes, each time it subscribes.
    final String _sql = "SELECT * FROM task WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, taskId);
    return Maybe.fromCallable(new Callable<TaskEntity>() {
      @Override
      public TaskEntity call() throws Exception {
        // The query runs outside any transaction opened here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUploadJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_job_id");
          final int _cursorIndexOfUploadedPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded_photos");
          final int _cursorIndexOfMatchingTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "matching_timestamp");
          final int _cursorIndexOfPreprocessTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "preprocess_timestamp");
          final TaskEntity _result;
          // Only the first row is read; with no row the result is null, which the Maybe turns into
          // an empty completion.
          if (_cursor.moveToFirst()) {
            final String _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final Long _tmpUploadJobId;
            // A NULL upload_job_id stays null instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfUploadJobId)) {
              _tmpUploadJobId = null;
            } else {
              _tmpUploadJobId = _cursor.getLong(_cursorIndexOfUploadJobId);
            }
            final long _tmpUploadedPhotos = _cursor.getLong(_cursorIndexOfUploadedPhotos);
            final long _tmpMatchingTimestamp = _cursor.getLong(_cursorIndexOfMatchingTimestamp);
            final long _tmpPreprocessTimestamp = _cursor.getLong(_cursorIndexOfPreprocessTimestamp);
            _result = new TaskEntity(_tmpTaskId,_tmpUploadJobId,_tmpUploadedPhotos,_tmpMatchingTimestamp,_tmpPreprocessTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is released only when this callable is collected, so it stays usable
      // for every subscription until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SequenceEntity> findSequencesByTaskId(final String taskId) {
    // Both placeholders take the task id: one matches the sequence's own task_id, the other its
    // links in sequence_task_cross_ref.
    final String _sql = "SELECT * FROM sequence WHERE task_id = ? OR id IN (SELECT sequence_id FROM sequence_task_cross_ref WHERE task_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, taskId);
    _statement.bindString(2, taskId);
    // Unlike findById, this query runs at once on the calling thread and blocks it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is not in the result, so a schema without one of these
      // columns fails before any row is read.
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
      // Sized to the row count; an unknown task or one with no sequences gives an empty list, not
      // null.
      final List<SequenceEntity> _result = new ArrayList<SequenceEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once.
      while(_cursor.moveToNext()) {
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        // Any nonzero stored value reads as true, 0 as false and NULL as null; a stored 2 gives
        // true.
        final Boolean _tmpObd = _cursor.isNull(_cursorIndexOfIsObd) ? null : _cursor.getInt(_cursorIndexOfIsObd) != 0;
        final double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpAddressName = _cursor.isNull(_cursorIndexOfAddressName) ? null : _cursor.getString(_cursorIndexOfAddressName);
        final double _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final String _tmpAppVersion = _cursor.isNull(_cursorIndexOfAppVersion) ? null : _cursor.getString(_cursorIndexOfAppVersion);
        // The stored long, or null for a NULL column, is turned into a DateTime by
        // ConverterHelper.
        final DateTime _tmpCreationTime = ConverterHelper.toDateTime(_cursor.isNull(_cursorIndexOfCreationTime) ? null : _cursor.getLong(_cursorIndexOfCreationTime));
        final int _tmpLocationsCount = _cursor.getInt(_cursorIndexOfLocationsCount);
        final Integer _tmpVideoCount = _cursor.isNull(_cursorIndexOfVideoCount) ? null : _cursor.getInt(_cursorIndexOfVideoCount);
        final long _tmpDiskSize = _cursor.getLong(_cursorIndexOfDiskSize);
        final String _tmpFilePath = _cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath);
        final Long _tmpOnlineID = _cursor.isNull(_cursorIndexOfOnlineID) ? null : _cursor.getLong(_cursorIndexOfOnlineID);
        final int _tmpConsistencyStatus = _cursor.getInt(_cursorIndexOfConsistencyStatus);
        final int _tmpCompressionType = _cursor.getInt(_cursorIndexOfCompressionType);
        final Double _tmpBoundingNorthLat = _cursor.isNull(_cursorIndexOfBoundingNorthLat) ? null : _cursor.getDouble(_cursorIndexOfBoundingNorthLat);
        final Double _tmpBoundingSouthLat = _cursor.isNull(_cursorIndexOfBoundingSouthLat) ? null : _cursor.getDouble(_cursorIndexOfBoundingSouthLat);
        final Double _tmpBoundingWestLon = _cursor.isNull(_cursorIndexOfBoundingWestLon) ? null : _cursor.getDouble(_cursorIndexOfBoundingWestLon);
        final Double _tmpBoundingEastLon = _cursor.isNull(_cursorIndexOfBoundingEastLon) ? null : _cursor.getDouble(_cursorIndexOfBoundingEastLon);
        final String _tmpTaskID = _cursor.isNull(_cursorIndexOfTaskID) ? null : _cursor.getString(_cursorIndexOfTaskID);
        final DateTime _tmpEndTime = ConverterHelper.toDateTime(_cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getLong(_cursorIndexOfEndTime));
        final int _tmpExternalImageCount = _cursor.getInt(_cursorIndexOfExternalImageCount);
        // A NULL campaign id stays null here; the value reaches callers as a boxed Integer.
        final Integer _tmpCampaignId = _cursor.isNull(_cursorIndexOfCampaignId) ? null : _cursor.getInt(_cursorIndexOfCampaignId);
        _result.add(new SequenceEntity(_tmpId,_tmpObd,_tmpLatitude,_tmpLongitude,_tmpAddressName,_tmpDistance,_tmpAppVersion,_tmpCreationTime,_tmpLocationsCount,_tmpVideoCount,_tmpDiskSize,_tmpFilePath,_tmpOnlineID,_tmpConsistencyStatus,_tmpCompressionType,_tmpBoundingNorthLat,_tmpBoundingSouthLat,_tmpBoundingWestLon,_tmpBoundingEastLon,_tmpTaskID,_tmpEndTime,_tmpExternalImageCount,_tmpCampaignId));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes for this DAO; the DateTime columns are read through static
  // ConverterHelper calls instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
