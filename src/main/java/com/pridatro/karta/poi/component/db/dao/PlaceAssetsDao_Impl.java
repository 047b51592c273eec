/*
 * Reads and writes rows of the place_assets table through Room, turning Status and Date values
 * into stored strings with the two converter fields on the way in and back again on the way out.
 * Each single-row write reuses one compiled statement. The id-list status update builds fresh SQL
 * on every call, because its placeholder count depends on the array length. Blocking reads map
 * cursor rows through readPlaceAssets, and the Flow-returning reads re-run their bound query
 * whenever Room reports a change to place_assets. readPlaceAssets is static so that the place DAO
 * can map asset rows with the same code.
 */
package com.pridatro.karta.poi.component.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridatro.karta.poi.component.db.converter.DateConverters;
import com.pridatro.karta.poi.component.db.converter.StatusConverters;
import com.pridatro.karta.poi.component.db.model.PlaceAssets;
import com.pridatro.karta.poi.component.db.model.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaceAssetsDao_Impl implements PlaceAssetsDao {
  // Database that every statement here runs against; each write method opens and ends its own
  // transaction on it.
  private final RoomDatabase __db;

  // Owned by this DAO. Status is stored as the string fromStatus returns and is read back through
  // toStatus.
  private final StatusConverters __statusConverters = new StatusConverters();

  // Dates pass through this converter as strings in both directions, for binding and for reading.
  private final DateConverters __dateConverters = new DateConverters();

  // Compiled once per DAO and lent out through acquire/release, so repeated inserts do not
  // recompile the SQL.
  private final SharedSQLiteStatement __preparedStmtOfInsertLocal;

  private final SharedSQLiteStatement __preparedStmtOfSetServerPath;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PlaceAssetsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsertLocal = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A new asset has no server path yet; its createDate is both its change and create date.
        final String _query = "INSERT INTO `place_assets` (`poiId`,`localPath`,`serverPath`,`status`,`metadata`,`changeDate`,`createDate`) VALUES (?,?,NULL,?,?,?,?)";
        return _query;
      }
    };
    this.__preparedStmtOfSetServerPath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE place_assets SET serverPath=?, changeDate=?  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from place_assets WHERE id = ?";
        return _query;
      }
    };
  }

  // Binds by SQL placeholder, not by column. serverPath is the literal NULL, so placeholder 3 is
  // status, and the one converted createDate string fills both 5 (changeDate) and 6 (createDate).
  // Returns the row id that executeInsert reports for the new row.
  @Override
  public long insertLocal(final long poiId, final String localPath, final Status status, final String metadata, final Date createDate) {
    // Room's guard against running this blocking write inside a suspending transaction. It runs
    // before acquire, so if it throws there is no statement to release.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertLocal.acquire();
    final String _now = __dateConverters.fromDate(createDate);
    _stmt.bindLong(1, poiId);
    _stmt.bindString(2, localPath);
    _stmt.bindString(3, __statusConverters.fromStatus(status));
    _stmt.bindString(4, metadata);
    _stmt.bindString(5, _now);
    _stmt.bindString(6, _now);
    try {
      // If executeInsert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back. The outer finally still hands the statement back for reuse.
      __db.beginTransaction();
      try {
        final long _result = _stmt.executeInsert();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertLocal.release(_stmt);
    }
  }

  // Sets serverPath and stamps changeDate on the row with this id. An id that matches no row
  // updates nothing and raises no error.
  @Override
  public void setServerPath(final long id, final String serverPath, final Date changeDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetServerPath.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, serverPath);
    _argIndex = 2;
    _stmt.bindString(_argIndex, __dateConverters.fromDate(changeDate));
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetServerPath.release(_stmt);
    }
  }

  // Builds the IN list on each call. For ids {4, 9} the SQL ends in IN (?,?), with status at index
  // 1, changeDate at 2 and the ids at 3 and 4. The statement is compiled fresh rather than shared,
  // so nothing is released afterwards.
  @Override
  public void setStatus(final Long[] ids, final Status status, final Date changeDate) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE place_assets SET status=");
    _stringBuilder.append("?");
    _stringBuilder.append(", changeDate=");
    _stringBuilder.append("?");
    _stringBuilder.append("  WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindString(_argIndex, __statusConverters.fromStatus(status));
    _argIndex = 2;
    _stmt.bindString(_argIndex, __dateConverters.fromDate(changeDate));
    _argIndex = 3;
    for (Long _item : ids) {
      // A null element is bound as NULL, and id IN (NULL) matches no row, so that element updates
      // nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the rows whose id equals the argument, inside its own transaction, and releases the
  // shared statement afterwards.
  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Blocking read of one place's assets in the given status, oldest changeDate first. The rows are
  // mapped by readPlaceAssets.
  @Override
  public List<PlaceAssets> getPendingSubmissionById(final long poiId, final Status status) {
    final String _sql = "SELECT * from place_assets WHERE poiId = ? AND status = ? order by changeDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, poiId);
    _argIndex = 2;
    _statement.bindString(_argIndex, __statusConverters.fromStatus(status));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readPlaceAssets(_cursor, __statusConverters, __dateConverters);
    } finally {
      _cursor.close();
      // Returns the pooled RoomSQLiteQuery, so it must not be used after this point.
      _statement.release();
    }
  }

  // Only localPath is selected, so it is cursor column 0. NULL paths are kept as null entries, and
  // the list follows changeDate order.
  @Override
  public List<String> getLocalAssetsPath(final long poiId) {
    final String _sql = "SELECT localPath from place_assets WHERE poiId = ? order by changeDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, poiId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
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
      _statement.release();
    }
  }

  // The bound query is built once and re-run by the Flow each time Room invalidates place_assets.
  // It therefore lives as long as the callable and is released only from finalize.
  @Override
  public Flow<List<PlaceAssets>> getPendingSubmission(final Status status) {
    final String _sql = "SELECT * from place_assets WHERE status = ? order by changeDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, __statusConverters.fromStatus(status));
    return CoroutinesRoom.createFlow(__db, false, new String[] {"place_assets"}, new Callable<List<PlaceAssets>>() {
      @Override
      @NonNull
      public List<PlaceAssets> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readPlaceAssets(_cursor, __statusConverters, __dateConverters);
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

  // Emits the number of assets in the given status and emits again whenever place_assets changes.
  // The counting is done by countFlow.
  @Override
  public Flow<Long> getPendingSubmissionCount(final Status status) {
    final String _sql = "SELECT count(*) from place_assets WHERE status = ? order by changeDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, __statusConverters.fromStatus(status));
    return countFlow(_statement);
  }

  // A null poiId is bound as NULL. Because poiId = NULL is never true in SQL, that Flow always
  // emits 0.
  @Override
  public Flow<Long> getPendingSubmissionCountById(final Long poiId, final Status status) {
    final String _sql = "SELECT count(*) from place_assets WHERE status = ? AND poiId = ? order by changeDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, __statusConverters.fromStatus(status));
    _argIndex = 2;
    if (poiId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, poiId);
    }
    return countFlow(_statement);
  }

  // Takes ownership of an already bound statement. Each emission re-runs it and reads the count
  // from column 0, and the statement goes back to the pool only when the callable is finalized.
  private Flow<Long> countFlow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"place_assets"}, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // count(*) yields one row, but an empty cursor or a NULL value still maps to 0 rather
          // than throwing.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getLong(0);
          } else {
            _result = 0L;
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

  // Needs all eight columns by name. getColumnIndexOrThrow fails before any row is read if one is
  // missing, and both SELECT * and the explicit column list used by the place DAO supply them all.
  // It advances the cursor from its current position and leaves it open, so the caller must close
  // it.
  static List<PlaceAssets> readPlaceAssets(final Cursor _cursor, final StatusConverters statusConverters,
      final DateConverters dateConverters) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiId");
    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
    final int _cursorIndexOfServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPath");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
    final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDate");
    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
    final List<PlaceAssets> _result = new ArrayList<PlaceAssets>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final long _tmpId = _cursor.getLong(_cursorIndexOfId);
      final long _tmpPoiId = _cursor.getLong(_cursorIndexOfPoiId);
      final String _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
      // serverPath and metadata are the only columns checked for NULL here. insertLocal leaves
      // serverPath NULL until setServerPath fills it.
      final String _tmpServerPath = _cursor.isNull(_cursorIndexOfServerPath) ? null : _cursor.getString(_cursorIndexOfServerPath);
      final Status _tmpStatus = statusConverters.toStatus(_cursor.getString(_cursorIndexOfStatus));
      final String _tmpMetadata = _cursor.isNull(_cursorIndexOfMetadata) ? null : _cursor.getString(_cursorIndexOfMetadata);
      final Date _tmpChangeDate = dateConverters.toDate(_cursor.getString(_cursorIndexOfChangeDate));
      final Date _tmpCreateDate = dateConverters.toDate(_cursor.getString(_cursorIndexOfCreateDate));
      _result.add(new PlaceAssets(_tmpId, _tmpPoiId, _tmpLocalPath, _tmpServerPath, _tmpStatus, _tmpMetadata, _tmpChangeDate, _tmpCreateDate));
    }
    return _result;
  }

  // Empty because the converters used here are created as fields of this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
