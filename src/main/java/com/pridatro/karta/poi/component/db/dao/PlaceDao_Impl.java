/*
 * Reads and writes the places table and assembles places together with their rows from
 * place_assets. Writes follow the same pattern as the asset DAO: either a reused compiled
 * statement or, for the id-list status update, SQL built on each call, each run in its own
 * transaction. Reads return Flows that re-run their query whenever Room invalidates a watched
 * table. The Flows that yield PlaceWithAssets watch both tables and run inside a transaction. They
 * attach assets through readPlacesWithAssets, which maps places with readPlaces and then loads all
 * of their assets with one IN query mapped by PlaceAssetsDao_Impl.readPlaceAssets.
 * statusAndTypesQuery builds the status-and-type filter that two of the reads share.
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
import com.pridatro.karta.poi.component.db.converter.PoiTypeConverters;
import com.pridatro.karta.poi.component.db.converter.StatusConverters;
import com.pridatro.karta.poi.component.db.model.Place;
import com.pridatro.karta.poi.component.db.model.PlaceAssets;
import com.pridatro.karta.poi.component.db.model.PlaceWithAssets;
import com.pridatro.karta.poi.component.db.model.PoiType;
import com.pridatro.karta.poi.component.db.model.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaceDao_Impl implements PlaceDao {
  private final RoomDatabase __db;

  private final StatusConverters __statusConverters = new StatusConverters();

  // PoiType is stored as the string fromPoiType returns. On reads, readPlaces rejects any row
  // whose stored string the converter turns into null.
  private final PoiTypeConverters __poiTypeConverters = new PoiTypeConverters();

  private final DateConverters __dateConverters = new DateConverters();

  // Compiled once and lent out through acquire/release across insert calls.
  private final SharedSQLiteStatement __preparedStmtOfInsert;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PlaceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A new place's createDate is both its change and create date.
        final String _query = "INSERT INTO `places` (`content`,`status`,`poiType`,`changeDate`,`createDate`) VALUES (?,?,?,?,?)";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM places WHERE id = ?";
        return _query;
      }
    };
  }

  // Binds the one converted createDate string to both changeDate (placeholder 4) and createDate
  // (placeholder 5). Returns the row id of the new place, which is the id that getPoi,
  // getWithAssets and delete take.
  @Override
  public long insert(final String content, final Status status, final PoiType poiType, final Date createDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
    final String _now = __dateConverters.fromDate(createDate);
    _stmt.bindString(1, content);
    _stmt.bindString(2, __statusConverters.fromStatus(status));
    _stmt.bindString(3, __poiTypeConverters.fromPoiType(poiType));
    _stmt.bindString(4, _now);
    _stmt.bindString(5, _now);
    try {
      // If executeInsert throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back. The outer finally still returns the statement for reuse.
      __db.beginTransaction();
      try {
        final long _result = _stmt.executeInsert();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsert.release(_stmt);
    }
  }

  // For ids {2, 5, 8} the SQL ends in in (?,?,?), with status at index 1, changeDate at 2 and the
  // ids at 3 to 5. The statement is compiled anew on each call because its text depends on
  // ids.length.
  @Override
  public void setStatus(final Long[] ids, final Status status, final Date changeDate) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE places SET status = ");
    _stringBuilder.append("?");
    _stringBuilder.append(", changeDate= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" where id in (");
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
      // A null id is bound as NULL, and id in (NULL) matches no row.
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

  // Removes the places row with this id. This statement does not touch any place_assets rows
  // itself.
  @Override
  public void delete(final long poiId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, poiId);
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

  // Emits the place with this id together with its assets, or null when no place has that id. It
  // watches both tables, so a change to the place's assets also triggers a new emission.
  @Override
  public Flow<PlaceWithAssets> getWithAssets(final long poiId) {
    final String _sql = "SELECT * from places WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, poiId);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"place_assets", "places"}, new Callable<PlaceWithAssets>() {
      @Override
      public PlaceWithAssets call() throws Exception {
        // The place query and the asset query that follows run in one transaction, so both read
        // the same state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<PlaceWithAssets> _list = readPlacesWithAssets(_cursor);
            // Only the first mapped place is emitted, and an empty result becomes null.
            final PlaceWithAssets _result = _list.isEmpty() ? null : _list.get(0);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the same filter as getReadyToSubmit but attaches each place's assets. It therefore runs
  // in a transaction and re-emits when either table changes.
  @Override
  public Flow<List<PlaceWithAssets>> getPendingPoi(final Status status, final List<? extends PoiType> poiType) {
    final RoomSQLiteQuery _statement = statusAndTypesQuery(status, poiType);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"place_assets", "places"}, new Callable<List<PlaceWithAssets>>() {
      @Override
      @NonNull
      public List<PlaceWithAssets> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<PlaceWithAssets> _result = readPlacesWithAssets(_cursor);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches only places, so asset changes do not trigger it. Emits null when no row has this id.
  @Override
  public Flow<Place> getPoi(final long poiId) {
    final String _sql = "SELECT * from places WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, poiId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"places"}, new Callable<Place>() {
      @Override
      public Place call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Place> _list = readPlaces(_cursor);
          return _list.isEmpty() ? null : _list.get(0);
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

  // Emits the bare places that match the status and any of the types, re-run whenever places
  // changes.
  @Override
  public Flow<List<Place>> getReadyToSubmit(final Status status, final List<? extends PoiType> poiType) {
    final RoomSQLiteQuery _statement = statusAndTypesQuery(status, poiType);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"places"}, new Callable<List<Place>>() {
      @Override
      @NonNull
      public List<Place> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readPlaces(_cursor);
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

  /**
   * "SELECT * from places WHERE status = :status and poiType in (:poiType)", with one placeholder
   * per type; an empty type list matches nothing.
   */
  private RoomSQLiteQuery statusAndTypesQuery(final Status status, final List<? extends PoiType> poiType) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from places WHERE status = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and poiType in (");
    final int _inputSize = poiType.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument for status plus one per type. With two types the SQL ends in in (?,?), argCount
    // is 3, status binds at 1 and the types at 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, __statusConverters.fromStatus(status));
    _argIndex = 2;
    for (PoiType _item : poiType) {
      _statement.bindString(_argIndex, __poiTypeConverters.fromPoiType(_item));
      _argIndex++;
    }
    // The caller's Flow callable takes ownership of this query and releases it from finalize.
    return _statement;
  }

  // Looks up the six column indices by name once, so the cursor must contain all of them. Rows are
  // mapped in cursor order, and the cursor is left open for the caller to close.
  private List<Place> readPlaces(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfPoiType = CursorUtil.getColumnIndexOrThrow(_cursor, "poiType");
    final int _cursorIndexOfChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "changeDate");
    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
    final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final long _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpContent = _cursor.getString(_cursorIndexOfContent);
      final Status _tmpStatus = __statusConverters.toStatus(_cursor.getString(_cursorIndexOfStatus));
      final PoiType _tmpPoiType = __poiTypeConverters.toPoiType(_cursor.getString(_cursorIndexOfPoiType));
      // A null PoiType aborts the whole read with IllegalStateException, which propagates out of
      // the Flow's callable instead of yielding a partial list.
      if (_tmpPoiType == null) {
        throw new IllegalStateException("Expected NON-NULL 'com.pridatro.karta.poi.component.db.model.PoiType', but it was NULL.");
      }
      final Date _tmpChangeDate = __dateConverters.toDate(_cursor.getString(_cursorIndexOfChangeDate));
      final Date _tmpCreateDate = __dateConverters.toDate(_cursor.getString(_cursorIndexOfCreateDate));
      _result.add(new Place(_tmpId, _tmpContent, _tmpStatus, _tmpPoiType, _tmpChangeDate, _tmpCreateDate));
    }
    return _result;
  }

  /**
   * Reads the places of the cursor, then fetches the assets of all of them in one query.
   */
  private List<PlaceWithAssets> readPlacesWithAssets(final Cursor _cursor) {
    final List<Place> _places = readPlaces(_cursor);
    // Each place id is entered first with an empty list. Places without assets therefore still get
    // an empty list, and the map's keys are exactly the ids to fetch.
    final HashMap<Long, ArrayList<PlaceAssets>> _assetsByPoi = new HashMap<Long, ArrayList<PlaceAssets>>();
    for (Place _place : _places) {
      _assetsByPoi.put(_place.getId(), new ArrayList<PlaceAssets>());
    }
    __fetchRelationshipplaceAssets(_assetsByPoi);
    final List<PlaceWithAssets> _result = new ArrayList<PlaceWithAssets>(_places.size());
    for (Place _place : _places) {
      _result.add(new PlaceWithAssets(_place, _assetsByPoi.get(_place.getId())));
    }
    return _result;
  }

  // Fills the prepared lists in place with one IN query over the map's keys, and returns at once
  // without querying when the map is empty. Keys are bound in the map's iteration order, which
  // does not matter for IN.
  private void __fetchRelationshipplaceAssets(final HashMap<Long, ArrayList<PlaceAssets>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects exactly the columns that readPlaceAssets looks up by name, so a column added to that
    // mapper must be added here too.
    _stringBuilder.append("SELECT `id`,`poiId`,`localPath`,`serverPath`,`status`,`metadata`,`changeDate`,`createDate` FROM `place_assets` WHERE `poiId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<PlaceAssets> _assets = PlaceAssetsDao_Impl.readPlaceAssets(_cursor, __statusConverters, __dateConverters);
      for (PlaceAssets _asset : _assets) {
        // Assets are grouped by poiId, and an asset whose poiId has no list in the map is skipped.
        final ArrayList<PlaceAssets> _tmpRelation = _map.get(_asset.getPoiId());
        if (_tmpRelation != null) {
          _tmpRelation.add(_asset);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Empty because this class creates the converters it uses as its own fields.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
