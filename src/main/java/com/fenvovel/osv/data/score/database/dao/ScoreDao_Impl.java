/*
 * Stores and reads rows of the score table through Room, mapping each row to a ScoreEntity with a
 * string id, three nullable integer columns and a string sequence id. The constructor prepares one
 * adapter or shared statement for each write operation. Every write method asserts it is not
 * inside a suspending transaction, runs its statement in its own database transaction and returns
 * a row id or an affected-row count. Each read binds a pooled query right away but runs it only
 * when the returned Maybe is subscribed, copying the cursor into entities column by column.
 */
package com.fenvovel.osv.data.score.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvovel.osv.data.score.database.entity.ScoreEntity;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScoreDao_Impl implements ScoreDao {
  // Database that every adapter, shared statement and query runs against; it also supplies the
  // begin, mark-successful and end transaction calls that wrap each write.
  private final RoomDatabase __db;

  // Inserts whole entities with INSERT OR IGNORE, so a row that hits a constraint conflict is
  // skipped instead of raising.
  private final EntityInsertionAdapter<ScoreEntity> __insertionAdapterOfScoreEntity;

  // Deletes entities by matching only their id; the other fields of the passed entity are not
  // used.
  private final EntityDeletionOrUpdateAdapter<ScoreEntity> __deletionAdapterOfScoreEntity;

  // Rewrites all five columns of the row whose id equals the entity's id, with ABORT on constraint
  // conflicts.
  private final EntityDeletionOrUpdateAdapter<ScoreEntity> __updateAdapterOfScoreEntity;

  // Shared statement with no parameters that empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement that sets obd_frame_count for one id; parameter 1 is the count and parameter
  // 2 is the id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateObdPhotoCount;

  // Same shape as the statement above, but it writes frame_count instead.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePhotoCount;

  // Shared statement that deletes by id and has one parameter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Shared statement that deletes every row with the given sequence_id, which can be more than one
  // row.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySequenceId;

  // Only supplies the SQL text and binding rules for each write. No database work happens here,
  // because statements are compiled and executed only when a method acquires them.
  public ScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScoreEntity = new EntityInsertionAdapter<ScoreEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `score` (`id`,`obd_frame_count`,`frame_count`,`coverage`,`sequence_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScoreEntity value) {
        // Placeholders 1 to 5 follow the column order in the INSERT text. Each getter returns a
        // boxed value, so null fields are bound as SQL NULL and never unboxed.
        if (value.getScoreId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getScoreId());
        }
        if (value.getObdFrameCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getObdFrameCount());
        }
        if (value.getFrameCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFrameCount());
        }
        if (value.getCoverage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCoverage());
        }
        if (value.getSequenceID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSequenceID());
        }
      }
    };
    this.__deletionAdapterOfScoreEntity = new EntityDeletionOrUpdateAdapter<ScoreEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is bound. An entity with a null id binds NULL, and `id = NULL` is never true
        // in SQL, so such an entity deletes nothing.
        return "DELETE FROM `score` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScoreEntity value) {
        if (value.getScoreId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getScoreId());
        }
      }
    };
    this.__updateAdapterOfScoreEntity = new EntityDeletionOrUpdateAdapter<ScoreEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint conflict undoes this statement's change and throws. In
        // updateAll the exception skips setTransactionSuccessful, so the whole batch is rolled
        // back.
        return "UPDATE OR ABORT `score` SET `id` = ?,`obd_frame_count` = ?,`frame_count` = ?,`coverage` = ?,`sequence_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScoreEntity value) {
        if (value.getScoreId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getScoreId());
        }
        if (value.getObdFrameCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getObdFrameCount());
        }
        if (value.getFrameCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFrameCount());
        }
        if (value.getCoverage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCoverage());
        }
        if (value.getSequenceID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSequenceID());
        }
        // Placeholder 6 is the WHERE key, bound to the same id as placeholder 1. The row is found
        // by the entity's own id and keeps that id; a null id matches no row.
        if (value.getScoreId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScoreId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM score";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateObdPhotoCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE score SET obd_frame_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePhotoCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE score SET frame_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM score WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySequenceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM score WHERE sequence_id = ?";
        return _query;
      }
    };
  }

  // All entities are inserted in one transaction, and list position i holds the row id for
  // scores[i]. A row skipped by OR IGNORE reports -1, so inserting [a, b] where b's id already
  // exists gives [rowIdOfA, -1]. An empty array gives an empty list.
  @Override
  public List<Long> insertAll(final ScoreEntity... scores) {
    // Fails fast when called from inside a coroutine-based Room transaction, where this blocking
    // transaction handling must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfScoreEntity.insertAndReturnIdsList(scores);
      // Reached only if the insert did not throw. When it is skipped, endTransaction below rolls
      // back every row inserted so far.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure so the transaction is always closed. Leaving it open
      // would keep the database locked for other callers.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ScoreEntity score) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfScoreEntity.insertAndReturnId(score);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(final ScoreEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the sum of rows removed across all entities. An entity whose id is not stored, or
      // is null, adds 0, so passing two entities where only one exists returns 1.
      int _result = __deletionAdapterOfScoreEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final ScoreEntity... entites) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the total number of rows rewritten. Entities whose id matches no row add 0 and do
      // not cause an error.
      int _result = __updateAdapterOfScoreEntity.handleMultiple(entites);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ScoreEntity score) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Starts at 0 and receives the single handle result. It therefore returns 1 when a row with
      // the entity's id exists and 0 otherwise.
      int _total = 0;
      _total +=__updateAdapterOfScoreEntity.handle(score);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the outer finally.
    // This way it goes back to its shared owner even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns how many rows were removed; an empty table gives 0.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int updateObdPhotoCount(final String scoreID, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateObdPhotoCount.acquire();
    // The count fills placeholder 1 (SET) and the id fills placeholder 2 (WHERE), matching the
    // order in the SQL text. For example, ("x", 5) with a stored row x sets obd_frame_count to 5
    // and returns 1.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    // A null scoreID binds NULL, which matches no row, so the call returns 0 and changes nothing.
    if (scoreID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scoreID);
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
      __preparedStmtOfUpdateObdPhotoCount.release(_stmt);
    }
  }

  @Override
  public int updatePhotoCount(final String scoreID, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhotoCount.acquire();
    // Binds in the same order as updateObdPhotoCount, but the statement writes frame_count. It
    // returns 0 when no row has scoreID.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    if (scoreID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scoreID);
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
      __preparedStmtOfUpdatePhotoCount.release(_stmt);
    }
  }

  @Override
  public int deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the call returns 0 and deletes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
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
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteBySequenceId(final String sequenceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySequenceId.acquire();
    int _argIndex = 1;
    if (sequenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sequenceId);
    }
    try {
      __db.beginTransaction();
      try {
        // The count can exceed 1, because sequence_id is not the key used by the update and delete
        // adapters and several rows may share it.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBySequenceId.release(_stmt);
    }
  }

  // The returned Maybe defers the query, so each subscription reads the table again. The callable
  // always returns a list, possibly empty, so this Maybe emits a value instead of completing
  // empty.
  @Override
  public Maybe<List<ScoreEntity>> findAll() {
    final String _sql = "SELECT * FROM score";
    // Takes a query object from Room's pool sized for zero arguments. It is returned to the pool
    // only by finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<ScoreEntity>>() {
      @Override
      public List<ScoreEntity> call() throws Exception {
        // Passing false keeps the live cursor instead of a copy, and null means no cancellation
        // signal. Any exception thrown here reaches the subscriber as a Maybe error.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws instead
          // of silently reading the wrong data.
          final int _cursorIndexOfScoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfObdPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "obd_frame_count");
          final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          // _cursorIndexOfPhotoCount1 holds the position of the coverage column.
          final int _cursorIndexOfPhotoCount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage");
          final int _cursorIndexOfSequenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
          // Sized from the row count so adding rows does not grow the list.
          final List<ScoreEntity> _result = new ArrayList<ScoreEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScoreEntity _item;
            final String _tmpScoreId;
            // isNull is checked before each read so a NULL column becomes a null field. The result
            // of getString or getInt on a NULL value is left to the cursor implementation.
            if (_cursor.isNull(_cursorIndexOfScoreId)) {
              _tmpScoreId = null;
            } else {
              _tmpScoreId = _cursor.getString(_cursorIndexOfScoreId);
            }
            final Integer _tmpObdPhotoCount;
            if (_cursor.isNull(_cursorIndexOfObdPhotoCount)) {
              _tmpObdPhotoCount = null;
            } else {
              _tmpObdPhotoCount = _cursor.getInt(_cursorIndexOfObdPhotoCount);
            }
            final Integer _tmpPhotoCount;
            if (_cursor.isNull(_cursorIndexOfPhotoCount)) {
              _tmpPhotoCount = null;
            } else {
              _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            }
            final Integer _tmpCoverage;
            if (_cursor.isNull(_cursorIndexOfPhotoCount1)) {
              _tmpCoverage = null;
            } else {
              _tmpCoverage = _cursor.getInt(_cursorIndexOfPhotoCount1);
            }
            final String _tmpSequenceID;
            if (_cursor.isNull(_cursorIndexOfSequenceID)) {
              _tmpSequenceID = null;
            } else {
              _tmpSequenceID = _cursor.getString(_cursorIndexOfSequenceID);
            }
            // Constructor order is id, obd frame count, frame count, coverage, sequence id, the
            // same order the insert adapter binds them.
            _item = new ScoreEntity(_tmpScoreId,_tmpObdPhotoCount,_tmpPhotoCount,_tmpCoverage,_tmpSequenceID);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so an exception during mapping still frees the cursor.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage collected, not after each
      // run. This keeps the bound statement usable for every subscription of the same Maybe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<ScoreEntity>> findAllByIds(final String[] entityIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM score WHERE id IN (");
    // A null array still gets one placeholder, later bound to NULL. `id IN (NULL)` matches
    // nothing, so the subscriber gets an empty list.
    final int _inputSize = entityIds == null ? 1 : entityIds.length;
    // Adds one comma-separated `?` per id. Three ids produce "SELECT * FROM score WHERE id IN
    // (?,?,?)" with three arguments. An empty array produces "IN ()", which SQLite accepts and
    // which matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (entityIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Placeholders are bound from 1 in array order. A null element binds NULL and matches no
      // row, and duplicate ids still return each stored row only once.
      for (String _item : entityIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    return Maybe.fromCallable(new Callable<List<ScoreEntity>>() {
      @Override
      public List<ScoreEntity> call() throws Exception {
        // Runs only when the Maybe is subscribed, using the ids bound when findAllByIds was
        // called. Changing the array afterwards does not change the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfScoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfObdPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "obd_frame_count");
          final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfPhotoCount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage");
          final int _cursorIndexOfSequenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
          final List<ScoreEntity> _result = new ArrayList<ScoreEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Named _item_1 because _item is already the loop variable of the binding loop above.
            final ScoreEntity _item_1;
            final String _tmpScoreId;
            if (_cursor.isNull(_cursorIndexOfScoreId)) {
              _tmpScoreId = null;
            } else {
              _tmpScoreId = _cursor.getString(_cursorIndexOfScoreId);
            }
            final Integer _tmpObdPhotoCount;
            if (_cursor.isNull(_cursorIndexOfObdPhotoCount)) {
              _tmpObdPhotoCount = null;
            } else {
              _tmpObdPhotoCount = _cursor.getInt(_cursorIndexOfObdPhotoCount);
            }
            final Integer _tmpPhotoCount;
            if (_cursor.isNull(_cursorIndexOfPhotoCount)) {
              _tmpPhotoCount = null;
            } else {
              _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            }
            final Integer _tmpCoverage;
            if (_cursor.isNull(_cursorIndexOfPhotoCount1)) {
              _tmpCoverage = null;
            } else {
              _tmpCoverage = _cursor.getInt(_cursorIndexOfPhotoCount1);
            }
            final String _tmpSequenceID;
            if (_cursor.isNull(_cursorIndexOfSequenceID)) {
              _tmpSequenceID = null;
            } else {
              _tmpSequenceID = _cursor.getString(_cursorIndexOfSequenceID);
            }
            _item_1 = new ScoreEntity(_tmpScoreId,_tmpObdPhotoCount,_tmpPhotoCount,_tmpCoverage,_tmpSequenceID);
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
  public Maybe<List<ScoreEntity>> findAllBySequenceID(final String sequenceID) {
    final String _sql = "SELECT * FROM score WHERE sequence_id = ?";
    // The pool slot is sized for exactly one argument, the sequence id bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sequenceID binds NULL, so this returns an empty list even if some rows store a NULL
    // sequence_id.
    if (sequenceID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sequenceID);
    }
    return Maybe.fromCallable(new Callable<List<ScoreEntity>>() {
      @Override
      public List<ScoreEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfScoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfObdPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "obd_frame_count");
          final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfPhotoCount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage");
          final int _cursorIndexOfSequenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
          final List<ScoreEntity> _result = new ArrayList<ScoreEntity>(_cursor.getCount());
          // Every row sharing the sequence id is mapped, in the order the cursor returns them.
          while(_cursor.moveToNext()) {
            final ScoreEntity _item;
            final String _tmpScoreId;
            if (_cursor.isNull(_cursorIndexOfScoreId)) {
              _tmpScoreId = null;
            } else {
              _tmpScoreId = _cursor.getString(_cursorIndexOfScoreId);
            }
            final Integer _tmpObdPhotoCount;
            if (_cursor.isNull(_cursorIndexOfObdPhotoCount)) {
              _tmpObdPhotoCount = null;
            } else {
              _tmpObdPhotoCount = _cursor.getInt(_cursorIndexOfObdPhotoCount);
            }
            final Integer _tmpPhotoCount;
            if (_cursor.isNull(_cursorIndexOfPhotoCount)) {
              _tmpPhotoCount = null;
            } else {
              _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            }
            final Integer _tmpCoverage;
            if (_cursor.isNull(_cursorIndexOfPhotoCount1)) {
              _tmpCoverage = null;
            } else {
              _tmpCoverage = _cursor.getInt(_cursorIndexOfPhotoCount1);
            }
            final String _tmpSequenceID;
            if (_cursor.isNull(_cursorIndexOfSequenceID)) {
              _tmpSequenceID = null;
            } else {
              _tmpSequenceID = _cursor.getString(_cursorIndexOfSequenceID);
            }
            _item = new ScoreEntity(_tmpScoreId,_tmpObdPhotoCount,_tmpPhotoCount,_tmpCoverage,_tmpSequenceID);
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
  public Maybe<ScoreEntity> findByID(final String id) {
    final String _sql = "SELECT * FROM score WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Maybe.fromCallable(new Callable<ScoreEntity>() {
      @Override
      public ScoreEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfScoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfObdPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "obd_frame_count");
          final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfPhotoCount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage");
          final int _cursorIndexOfSequenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
          final ScoreEntity _result;
          // Only the first row is read; any further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpScoreId;
            if (_cursor.isNull(_cursorIndexOfScoreId)) {
              _tmpScoreId = null;
            } else {
              _tmpScoreId = _cursor.getString(_cursorIndexOfScoreId);
            }
            final Integer _tmpObdPhotoCount;
            if (_cursor.isNull(_cursorIndexOfObdPhotoCount)) {
              _tmpObdPhotoCount = null;
            } else {
              _tmpObdPhotoCount = _cursor.getInt(_cursorIndexOfObdPhotoCount);
            }
            final Integer _tmpPhotoCount;
            if (_cursor.isNull(_cursorIndexOfPhotoCount)) {
              _tmpPhotoCount = null;
            } else {
              _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            }
            final Integer _tmpCoverage;
            if (_cursor.isNull(_cursorIndexOfPhotoCount1)) {
              _tmpCoverage = null;
            } else {
              _tmpCoverage = _cursor.getInt(_cursorIndexOfPhotoCount1);
            }
            final String _tmpSequenceID;
            if (_cursor.isNull(_cursorIndexOfSequenceID)) {
              _tmpSequenceID = null;
            } else {
              _tmpSequenceID = _cursor.getString(_cursorIndexOfSequenceID);
            }
            _result = new ScoreEntity(_tmpScoreId,_tmpObdPhotoCount,_tmpPhotoCount,_tmpCoverage,_tmpSequenceID);
          } else {
            // Returning null from the callable makes Maybe.fromCallable complete without a value.
            // So a missing id, or a null id, reaches the subscriber as an empty completion, not an
            // error.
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

  @Override
  public Maybe<ScoreEntity> findBySequenceID(final String sequenceID) {
    final String _sql = "SELECT * FROM score WHERE sequence_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sequenceID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sequenceID);
    }
    return Maybe.fromCallable(new Callable<ScoreEntity>() {
      @Override
      public ScoreEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfScoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfObdPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "obd_frame_count");
          final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_count");
          final int _cursorIndexOfPhotoCount1 = CursorUtil.getColumnIndexOrThrow(_cursor, "coverage");
          final int _cursorIndexOfSequenceID = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence_id");
          final ScoreEntity _result;
          // Several rows can share a sequence id, but only the first one the cursor yields is
          // returned. Without ORDER BY, which one comes first is not specified.
          if(_cursor.moveToFirst()) {
            final String _tmpScoreId;
            if (_cursor.isNull(_cursorIndexOfScoreId)) {
              _tmpScoreId = null;
            } else {
              _tmpScoreId = _cursor.getString(_cursorIndexOfScoreId);
            }
            final Integer _tmpObdPhotoCount;
            if (_cursor.isNull(_cursorIndexOfObdPhotoCount)) {
              _tmpObdPhotoCount = null;
            } else {
              _tmpObdPhotoCount = _cursor.getInt(_cursorIndexOfObdPhotoCount);
            }
            final Integer _tmpPhotoCount;
            if (_cursor.isNull(_cursorIndexOfPhotoCount)) {
              _tmpPhotoCount = null;
            } else {
              _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            }
            final Integer _tmpCoverage;
            if (_cursor.isNull(_cursorIndexOfPhotoCount1)) {
              _tmpCoverage = null;
            } else {
              _tmpCoverage = _cursor.getInt(_cursorIndexOfPhotoCount1);
            }
            final String _tmpSequenceID;
            if (_cursor.isNull(_cursorIndexOfSequenceID)) {
              _tmpSequenceID = null;
            } else {
              _tmpSequenceID = _cursor.getString(_cursorIndexOfSequenceID);
            }
            _result = new ScoreEntity(_tmpScoreId,_tmpObdPhotoCount,_tmpPhotoCount,_tmpCoverage,_tmpSequenceID);
          } else {
            // No matching row leads to an empty completion of the Maybe, the same as in findByID.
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

  // Every column maps to a String or Integer field directly, so no type converters have to be
  // supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
