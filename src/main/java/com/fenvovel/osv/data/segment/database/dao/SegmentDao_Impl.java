/*
 * Implements SegmentDao over one RoomDatabase. Writes go through an insertion adapter bound to
 * INSERT OR IGNORE and an update adapter keyed by id, each inside a transaction. Reads build a
 * pooled RoomSQLiteQuery and wrap its run in a Callable. The default insert runs inside an outer
 * transaction, so its insert-or-ignore, update and rowid lookup nest into a single commit. Reads
 * run only when their Maybe, Single or Observable is subscribed. Their statements are released
 * when the callable is finalized, because a subscription can run them again.
 */
package com.fenvovel.osv.data.segment.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvovel.osv.data.segment.database.entity.SegmentEntity;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SegmentDao_Impl implements SegmentDao {
  // Database that every statement, query and transaction here runs against.
  private final RoomDatabase __db;

  // Binds the six segment columns in the order its INSERT names them; a row whose id is already
  // stored is left as it is.
  private final EntityInsertionAdapter<SegmentEntity> __insertionAdapterOfSegmentEntity;

  private final EntityDeletionOrUpdateAdapter<SegmentEntity> __updateAdapterOfSegmentEntity;

  public SegmentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSegmentEntity = new EntityInsertionAdapter<SegmentEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `segment` (`id`,`task_id`,`type`,`length`,`campaign_id`,`timestamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SegmentEntity entity) {
        // The id is bound directly, while task_id and campaign_id, which may be null, become SQL
        // NULL.
        statement.bindString(1, entity.getId());
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTaskId());
        }
        statement.bindLong(3, entity.getType());
        statement.bindDouble(4, entity.getLength());
        if (entity.getCampaignId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCampaignId());
        }
        statement.bindLong(6, entity.getTimestamp());
      }
    };
    this.__updateAdapterOfSegmentEntity = new EntityDeletionOrUpdateAdapter<SegmentEntity>(__db) {
      @Override
      protected String createQuery() {
        // Seven placeholders: the six columns, then the id again for the WHERE. The row therefore
        // keeps its id and its rowid and is changed in place.
        return "UPDATE OR ABORT `segment` SET `id` = ?,`task_id` = ?,`type` = ?,`length` = ?,`campaign_id` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SegmentEntity entity) {
        statement.bindString(1, entity.getId());
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTaskId());
        }
        statement.bindLong(3, entity.getType());
        statement.bindDouble(4, entity.getLength());
        if (entity.getCampaignId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCampaignId());
        }
        statement.bindLong(6, entity.getTimestamp());
        statement.bindString(7, entity.getId());
      }
    };
  }

  // Returns the new rowid, or -1 when a segment with that id is already stored. Called from
  // insert, it joins the outer transaction, and only the outermost commit writes.
  @Override
  public long insertOrIgnore(final SegmentEntity segment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSegmentEntity.insertAndReturnId(segment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final SegmentEntity segment) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is 0 when no segment has this id.
      _total += __updateAdapterOfSegmentEntity.handle(segment);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Example: saving segment 42, already stored with rowid 7, gives -1 from insertOrIgnore, 1 from
  // update and then 7 from getRowId, so 7 is returned. If any step throws, endTransaction runs
  // without setTransactionSuccessful and all three steps roll back.
  @Override
  public long insert(final SegmentEntity segment) {
    __db.beginTransaction();
    try {
      // Calls the interface's default insert, so its three steps run inside the transaction opened
      // here.
      final long _result = SegmentDao.super.insert(segment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long getRowId(final String id) {
    final String _sql = "SELECT rowid FROM segment WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Gives -1 when no row has the id, the same value insert reports for a failed save.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : -1L;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement goes back to RoomSQLiteQuery's pool; the
      // statement must not be used after release.
      _statement.release();
    }
  }

  // The statement is not released here, because the callable keeps it and may run it again on each
  // subscription.
  @Override
  public Maybe<List<SegmentEntity>> findByTaskId(final String taskId) {
    final String _sql = "SELECT * FROM segment WHERE task_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, taskId);
    // The callable never returns null, so the Maybe always succeeds, with an empty list when
    // nothing matches, and never completes empty.
    return Maybe.fromCallable(__segmentsCallable(_statement));
  }

  @Override
  public Maybe<List<SegmentEntity>> findByTaskIdAndType(final String taskId, final int type) {
    final String _sql = "SELECT * FROM segment WHERE task_id = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, taskId);
    _statement.bindLong(2, type);
    return Maybe.fromCallable(__segmentsCallable(_statement));
  }

  // Runs the same callable once on subscription and again after each change to the listed tables.
  @Override
  public Observable<List<SegmentEntity>> observeByTaskIdAndType(final String taskId, final int type) {
    final String _sql = "SELECT * FROM segment WHERE task_id = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, taskId);
    _statement.bindLong(2, type);
    // Emits again whenever the segment or location table changes.
    return RxRoom.createObservable(__db, false, new String[]{"segment","location"}, __segmentsCallable(_statement));
  }

  // The timestamp test is inclusive, so a segment saved exactly at the given time is included.
  @Override
  public Maybe<List<SegmentEntity>> findByTypeFromTimestamp(final int type, final long timestamp) {
    final String _sql = "SELECT * FROM segment WHERE type = ? AND timestamp >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, type);
    _statement.bindLong(2, timestamp);
    return Maybe.fromCallable(__segmentsCallable(_statement));
  }

  @Override
  public Maybe<List<Integer>> getUniqueCampaignIds() {
    // NULL campaign ids are filtered out in SQL, so getInt never reads a NULL, which would come
    // back as 0.
    final String _sql = "SELECT DISTINCT campaign_id FROM segment WHERE campaign_id IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(_cursor.getInt(0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the callable is garbage collected, since each
      // subscription reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Double> getCoveredDistanceByTaskId(final String taskId) {
    // IFNULL turns the NULL that SUM gives for a task with no coverage into 0. For example,
    // coverage of 120.5 and 30 on the task's roads gives 150.5.
    final String _sql = "SELECT IFNULL(SUM(coverage.length), 0) FROM coverage JOIN segment ON road_id = segment.id WHERE segment.task_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, taskId);
    return Single.fromCallable(new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The aggregate yields one row; 0.0 covers a cursor that has none.
          return _cursor.moveToFirst() ? _cursor.getDouble(0) : 0.0;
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

  // Adds one placeholder per id, so three ids give IN (?,?,?). The statement is compiled on each
  // call because the placeholder count varies. Returns the number of rows deleted.
  @Override
  public int deleteByIds(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM segment WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : ids) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Binding happens before the transaction opens; only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByCampaignIds(final Integer[] campaignIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM segment WHERE campaign_id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, campaignIds.length);
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Integer _item : campaignIds) {
      // A null entry is bound as NULL, and campaign_id IN (NULL) matches no row, so that entry
      // deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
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

  // Maps SELECT * rows to SegmentEntity for the three segment reads. Column indexes are looked up
  // by name on each run, so the table's column order does not matter, and a missing column throws.
  private Callable<List<SegmentEntity>> __segmentsCallable(final RoomSQLiteQuery _statement) {
    return new Callable<List<SegmentEntity>>() {
      @Override
      public List<SegmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "task_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<SegmentEntity> _result = new ArrayList<SegmentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            // task_id and campaign_id are checked for NULL; the other columns are read as stored.
            final String _tmpTaskId = _cursor.isNull(_cursorIndexOfTaskId) ? null : _cursor.getString(_cursorIndexOfTaskId);
            final int _tmpType = _cursor.getInt(_cursorIndexOfType);
            final double _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
            final Integer _tmpCampaignId = _cursor.isNull(_cursorIndexOfCampaignId) ? null : _cursor.getInt(_cursorIndexOfCampaignId);
            final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result.add(new SegmentEntity(_tmpId,_tmpTaskId,_tmpType,_tmpLength,_tmpCampaignId,_tmpTimestamp));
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
    };
  }

  // No type converters are needed, because every column maps to a String, a number or its nullable
  // box.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
