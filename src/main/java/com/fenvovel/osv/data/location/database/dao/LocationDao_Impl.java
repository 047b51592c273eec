/*
 * Runs the location queries declared in LocationDao against the Room database. Inserts go through
 * one prepared insertion adapter inside a transaction. The task lookup is wrapped in a Maybe whose
 * query runs on subscription, while the segment lookup runs at once on the calling thread. Both
 * reads turn each row into a LatLonEntity with the same column-by-column code, keeping NULL
 * reference columns as null.
 */
package com.fenvovel.osv.data.location.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvovel.osv.data.location.database.entity.LatLonEntity;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused for every batch; it compiles the insert below and fills it for
  // each entity through bind.
  private final EntityInsertionAdapter<LatLonEntity> __insertionAdapterOfLatLonEntity;

  public LocationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLatLonEntity = new EntityInsertionAdapter<LatLonEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns the default id 0 into NULL so SQLite assigns the next AUTOINCREMENT
        // id, while an entity with id 57 is stored as 57. OR ABORT makes a clashing explicit id
        // fail the statement with an exception.
        return "INSERT OR ABORT INTO `location` (`id`,`lat`,`lon`,`sequence_id`,`segment_id`,`task_id`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final LatLonEntity entity) {
        // Placeholders are 1-based and follow the column list: id, lat, lon, the three references,
        // then timestamp.
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getLat());
        statement.bindDouble(3, entity.getLon());
        // The three reference strings are nullable, so each one binds NULL explicitly when absent.
        if (entity.getSequenceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSequenceId());
        }
        if (entity.getSegmentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSegmentId());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTaskId());
        }
        statement.bindLong(7, entity.getTimestamp());
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<LatLonEntity> locations) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction: if any row aborts, endTransaction runs
    // without setTransactionSuccessful and none of the rows stay.
    __db.beginTransaction();
    try {
      // The ids come back in the order of the input list; LocationLocalDataSource treats any id of
      // -1 or less as a failed insert.
      final List<Long> _result = __insertionAdapterOfLatLonEntity.insertAndReturnIdsList(locations);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<LatLonEntity>> findByTaskId(final String taskId) {
    final String _sql = "SELECT * FROM location WHERE task_id = ? ORDER BY timestamp";
    // The statement is acquired and bound now but read only when the Maybe is subscribed; a second
    // subscription reruns the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, taskId);
    // The callable always returns a list, so the Maybe succeeds, with an empty list when the task
    // has no positions, rather than completing empty.
    return Maybe.fromCallable(new Callable<List<LatLonEntity>>() {
      @Override
      public List<LatLonEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per query, so the mapping below does not depend on
          // the table's column order.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
          final int _cursorIndexOfSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_id");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Sized to the row count up front; rows arrive sorted by timestamp, as the SQL asks.
          final List<LatLonEntity> _result = new ArrayList<LatLonEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final String _tmpSequenceId = _cursor.isNull(_cursorIndexOfSequenceId) ? null : _cursor.getString(_cursorIndexOfSequenceId);
            final String _tmpSegmentId = _cursor.isNull(_cursorIndexOfSegmentId) ? null : _cursor.getString(_cursorIndexOfSegmentId);
            final String _tmpTaskId = _cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId);
            final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result.add(new LatLonEntity(_tmpId,_tmpLat,_tmpLon,_tmpSequenceId,_tmpSegmentId,_tmpTaskId,_tmpTimestamp));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the callable is garbage-collected, since it has
        // to outlive every subscription.
        _statement.release();
      }
    });
  }

  @Override
  public List<LatLonEntity> findBySegmentIds(final List<String> segmentIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM location WHERE segment_id IN (");
    final int _inputSize = segmentIds.size();
    // One placeholder per id: three ids give "... IN (?,?,?) ORDER BY id", bound as arguments 1 to
    // 3; an empty list gives IN (), which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id");
    // Acquired with exactly as many arguments as there are ids, which the loop below binds in list
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : segmentIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
        final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
        final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
        final int _cursorIndexOfSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_id");
        final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final List<LatLonEntity> _result = new ArrayList<LatLonEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final long _tmpId = _cursor.getLong(_cursorIndexOfId);
          final double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          final double _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
          final String _tmpSequenceId = _cursor.isNull(_cursorIndexOfSequenceId) ? null : _cursor.getString(_cursorIndexOfSequenceId);
          final String _tmpSegmentId = _cursor.isNull(_cursorIndexOfSegmentId) ? null : _cursor.getString(_cursorIndexOfSegmentId);
          final String _tmpTaskId = _cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId);
          final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          _result.add(new LatLonEntity(_tmpId,_tmpLat,_tmpLon,_tmpSequenceId,_tmpSegmentId,_tmpTaskId,_tmpTimestamp));
        }
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      // Released in finally, after the cursor is closed, whether the query succeeds or throws.
      _statement.release();
    }
  }

  // Empty because every LatLonEntity column maps straight to a SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
