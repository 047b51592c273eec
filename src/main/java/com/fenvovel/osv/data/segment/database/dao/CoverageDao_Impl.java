/*
 * Stores and reads coverage rows (a road id, a min and max index, two endpoint coordinates and a
 * length) through a Room database as the CoverageDao implementation. The constructor builds three
 * statement adapters (insert or ignore, delete by key, update by key), and each write method runs
 * one of them inside its own transaction. Each read builds a RoomSQLiteQuery, binds its arguments
 * and turns every cursor row into a CoverageEntity. The task-based reads join coverage to segment
 * on road_id = segment.id and filter on task_id; getOverlappingCoverage runs at once on the
 * calling thread, while the others defer the query to a Maybe or an Observable. The column lists
 * in the SQL, the bind positions and the CoverageEntity constructor order must all stay in step.
 */
package com.fenvovel.osv.data.segment.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenvovel.osv.data.segment.database.entity.CoverageEntity;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoverageDao_Impl implements CoverageDao {
    // Shared by all adapters and queries: the write methods open and close transactions on it, and
    // observeCoverage registers with it so its query reruns when the listed tables change.
    private final RoomDatabase database;

    // Uses INSERT OR IGNORE, so a row that breaks a table constraint, such as one repeating a
    // stored key, is skipped without an exception and its returned id is -1 rather than a row id.
    private final EntityInsertionAdapter<CoverageEntity> insertionAdapterOfCoverageEntity;

    // Matches rows only on road_id, min_index and max_index; the coordinates and length of the
    // passed entity play no part in which row is deleted.
    private final EntityDeletionOrUpdateAdapter<CoverageEntity> deletionAdapterOfCoverageEntity;

    // Writes all eight columns and then finds the row by the key taken from the same entity, so an
    // update cannot move a row to a new key: an entity with changed key fields targets whichever
    // row has the new key, or none.
    private final EntityDeletionOrUpdateAdapter<CoverageEntity> updateAdapterOfCoverageEntity;

    public CoverageDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfCoverageEntity =
                new EntityInsertionAdapter<CoverageEntity>(database) {
            @Override
            protected String createQuery() {
                // The eight placeholders follow this column list, which is why bind below fills
                // positions 1 to 8 in exactly this order.
                return "INSERT OR IGNORE INTO `coverage` (`road_id`,`min_index`,`max_index`,`min_location_lat`,`min_location_lon`,`max_location_lat`,`max_location_lon`,`length`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final CoverageEntity value) {
                // A null road id is bound as SQL NULL, because bindString does not take null.
                if (value.getRoadId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRoadId());
                }
                // The int index fields are widened to long, since the statement binds integers
                // only as long.
                stmt.bindLong(2, value.getMinIndex());
                stmt.bindLong(3, value.getMaxIndex());
                stmt.bindDouble(4, value.getMinLocationLat());
                stmt.bindDouble(5, value.getMinLocationLon());
                stmt.bindDouble(6, value.getMaxLocationLat());
                stmt.bindDouble(7, value.getMaxLocationLon());
                stmt.bindDouble(8, value.getLength());
            }
        };
        this.deletionAdapterOfCoverageEntity =
                new EntityDeletionOrUpdateAdapter<CoverageEntity>(database) {
            @Override
            protected String createQuery() {
                // The three placeholders are the key columns, filled by bind as road_id,
                // min_index, max_index.
                return "DELETE FROM `coverage` WHERE `road_id` = ? AND `min_index` = ? AND `max_index` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final CoverageEntity value) {
                if (value.getRoadId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRoadId());
                }
                stmt.bindLong(2, value.getMinIndex());
                stmt.bindLong(3, value.getMaxIndex());
            }
        };
        this.updateAdapterOfCoverageEntity =
                new EntityDeletionOrUpdateAdapter<CoverageEntity>(database) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT makes a constraint conflict abort the statement and throw, which
                // then rolls back the surrounding transaction in updateAll or update.
                return "UPDATE OR ABORT `coverage` SET `road_id` = ?,`min_index` = ?,`max_index` = ?,`min_location_lat` = ?,`min_location_lon` = ?,`max_location_lat` = ?,`max_location_lon` = ?,`length` = ? WHERE `road_id` = ? AND `min_index` = ? AND `max_index` = ?";
            }

            // Positions 1 to 8 are the new values in column order; positions 9 to 11 repeat the
            // key for the WHERE clause.
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final CoverageEntity value) {
                if (value.getRoadId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRoadId());
                }
                stmt.bindLong(2, value.getMinIndex());
                stmt.bindLong(3, value.getMaxIndex());
                stmt.bindDouble(4, value.getMinLocationLat());
                stmt.bindDouble(5, value.getMinLocationLon());
                stmt.bindDouble(6, value.getMaxLocationLat());
                stmt.bindDouble(7, value.getMaxLocationLon());
                stmt.bindDouble(8, value.getLength());
                // The WHERE key needs the same null handling as position 1, because a NULL bound
                // here makes road_id = NULL false, so that entity matches no row.
                if (value.getRoadId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getRoadId());
                }
                stmt.bindLong(10, value.getMinIndex());
                stmt.bindLong(11, value.getMaxIndex());
            }
        };
    }

    // Inserts every entity in one transaction and returns their ids in argument order, with -1 for
    // each ignored row; if any insert throws, setTransactionSuccessful is never reached and
    // endTransaction rolls back the whole batch.
    @Override
    public List<Long> insertAll(final CoverageEntity... coverageList) {
        // Checks that the caller is not inside a suspending Room transaction before this method
        // starts a blocking one on the current thread.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> _result = this.insertionAdapterOfCoverageEntity.insertAndReturnIdsList(coverageList);
            // The transaction is marked successful only after the adapter returns; endTransaction
            // in finally then commits, or rolls back if this line was skipped by an exception.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    // Same transaction pattern as insertAll for one entity; the result is its new row id, or -1 if
    // the insert was ignored.
    @Override
    public long insert(final CoverageEntity coverage) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long _result = this.insertionAdapterOfCoverageEntity.insertAndReturnId(coverage);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    // Returns the total number of rows deleted; an entity with no matching key adds nothing, so
    // deleting three entities of which two are stored returns 2.
    @Override
    public int deleteAll(final CoverageEntity... coverageList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int _total =
                    this.deletionAdapterOfCoverageEntity.handleMultiple(coverageList);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    // Returns the summed count of changed rows over all entities, all in one transaction, so a
    // conflict on any of them undoes the changes of the earlier ones.
    @Override
    public int updateAll(final CoverageEntity... coverageList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int _total =
                    this.updateAdapterOfCoverageEntity.handleMultiple(coverageList);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    // Returns the number of rows the single update changed, 0 when no stored row has the entity's
    // key.
    @Override
    public int update(final CoverageEntity coverage) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int _total = this.updateAdapterOfCoverageEntity.handle(coverage);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    // Binds the task id at once but runs the query only when the Maybe is subscribed, on the
    // subscribing thread; the callable returns a list and never null, so the Maybe succeeds with a
    // list that is empty when nothing matches.
    @Override
    public Maybe<List<CoverageEntity>> getCoverage(final String taskId) {
        // task_id is (?) uses IS rather than =, so a null taskId matches segments whose task_id is
        // NULL instead of matching nothing.
        final String _sql = "SELECT coverage.* FROM coverage JOIN segment ON road_id = segment.id WHERE task_id is (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (taskId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, taskId);
        }
        return Maybe.fromCallable(new Callable<List<CoverageEntity>>() {
            @Override
            public List<CoverageEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run rather than once per
                    // row; a missing column throws before any row is read.
                    final int _cursorIndexOfRoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_id");
                    final int _cursorIndexOfMinIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "min_index");
                    final int _cursorIndexOfMaxIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "max_index");
                    final int _cursorIndexOfMinLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "min_location_lat");
                    final int _cursorIndexOfMinLocationLon = CursorUtil.getColumnIndexOrThrow(_cursor, "min_location_lon");
                    final int _cursorIndexOfMaxLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "max_location_lat");
                    final int _cursorIndexOfMaxLocationLon = CursorUtil.getColumnIndexOrThrow(_cursor, "max_location_lon");
                    final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    // The cursor's row count sizes the list up front so adding the rows does not
                    // grow it.
                    final List<CoverageEntity> _result = new ArrayList<CoverageEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CoverageEntity _item;
                        final String _tmpRoadId;
                        // road_id is the only column read with a null check; the int and double
                        // columns are read directly, so a NULL there would come back from the
                        // cursor getters rather than as null.
                        if (_cursor.isNull(_cursorIndexOfRoadId)) {
                            _tmpRoadId = null;
                        } else {
                            _tmpRoadId = _cursor.getString(_cursorIndexOfRoadId);
                        }
                        final int _tmpMinIndex;
                        _tmpMinIndex = _cursor.getInt(_cursorIndexOfMinIndex);
                        final int _tmpMaxIndex;
                        _tmpMaxIndex = _cursor.getInt(_cursorIndexOfMaxIndex);
                        final double _tmpMinLocationLat;
                        _tmpMinLocationLat = _cursor.getDouble(_cursorIndexOfMinLocationLat);
                        final double _tmpMinLocationLon;
                        _tmpMinLocationLon = _cursor.getDouble(_cursorIndexOfMinLocationLon);
                        final double _tmpMaxLocationLat;
                        _tmpMaxLocationLat = _cursor.getDouble(_cursorIndexOfMaxLocationLat);
                        final double _tmpMaxLocationLon;
                        _tmpMaxLocationLon = _cursor.getDouble(_cursorIndexOfMaxLocationLon);
                        final double _tmpLength;
                        _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
                        // The arguments must stay in the CoverageEntity constructor order, which
                        // matches the column order used by the adapters.
                        _item = new CoverageEntity(_tmpRoadId,_tmpMinIndex,_tmpMaxIndex,_tmpMinLocationLat,_tmpMinLocationLon,_tmpMaxLocationLat,_tmpMaxLocationLon,_tmpLength);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the bound statement stays open so a later
                    // subscription can run the same query again.
                    _cursor.close();
                }
            }

            // The pooled statement is handed back only when the callable is garbage-collected,
            // since the Maybe may be subscribed any number of times before that.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Same as the single-id version, but matches any of the given task ids with IN, where a
    // duplicated id adds no rows and a null element matches nothing because a comparison with NULL
    // is never true.
    @Override
    public Maybe<List<CoverageEntity>> getCoverage(final List<String> taskId) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT coverage.* FROM coverage JOIN segment ON road_id = segment.id WHERE task_id in (");
        final int _inputSize = taskId.size();
        // Adds one placeholder per list element, so three ids give IN (?,?,?); an empty list gives
        // IN (), which SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the list size, as the query has no other placeholders, and the
        // loop below binds the ids from position 1 upward in list order.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : taskId) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        return Maybe.fromCallable(new Callable<List<CoverageEntity>>() {
            @Override
            public List<CoverageEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_id");
                    final int _cursorIndexOfMinIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "min_index");
                    final int _cursorIndexOfMaxIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "max_index");
                    final int _cursorIndexOfMinLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "min_location_lat");
                    final int _cursorIndexOfMinLocationLon = CursorUtil.getColumnIndexOrThrow(_cursor, "min_location_lon");
                    final int _cursorIndexOfMaxLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "max_location_lat");
                    final int _cursorIndexOfMaxLocationLon = CursorUtil.getColumnIndexOrThrow(_cursor, "max_location_lon");
                    final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    final List<CoverageEntity> _result = new ArrayList<CoverageEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CoverageEntity _item_1;
                        final String _tmpRoadId;
                        if (_cursor.isNull(_cursorIndexOfRoadId)) {
                            _tmpRoadId = null;
                        } else {
                            _tmpRoadId = _cursor.getString(_cursorIndexOfRoadId);
                        }
                        final int _tmpMinIndex;
                        _tmpMinIndex = _cursor.getInt(_cursorIndexOfMinIndex);
                        final int _tmpMaxIndex;
                        _tmpMaxIndex = _cursor.getInt(_cursorIndexOfMaxIndex);
                        final double _tmpMinLocationLat;
                        _tmpMinLocationLat = _cursor.getDouble(_cursorIndexOfMinLocationLat);
                        final double _tmpMinLocationLon;
                        _tmpMinLocationLon = _cursor.getDouble(_cursorIndexOfMinLocationLon);
                        final double _tmpMaxLocationLat;
                        _tmpMaxLocationLat = _cursor.getDouble(_cursorIndexOfMaxLocationLat);
                        final double _tmpMaxLocationLon;
                        _tmpMaxLocationLon = _cursor.getDouble(_cursorIndexOfMaxLocationLon);
                        final double _tmpLength;
                        _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
                        _item_1 = new CoverageEntity(_tmpRoadId,_tmpMinIndex,_tmpMaxIndex,_tmpMinLocationLat,_tmpMinLocationLon,_tmpMaxLocationLat,_tmpMaxLocationLon,_tmpLength);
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

    // Returns one summed length per task id that has at least one joined coverage row; the rows
    // carry no task id, tasks without coverage give no entry and the SQL fixes no group order, so
    // positions need not line up with taskIds. For A with lengths 10 and 5, B with none and C with
    // 7, the result is 15 and 7 in some order.
    @Override
    public Maybe<List<Double>> getCoverageByTaskIds(final List<String> taskIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT SUM(coverage.length) FROM coverage JOIN segment ON road_id = segment.id WHERE task_id in (");
        final int _inputSize = taskIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Grouping by task_id makes SUM total per task instead of giving one total over all the
        // requested tasks.
        _stringBuilder.append(") GROUP by task_id");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : taskIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        return Maybe.fromCallable(new Callable<List<Double>>() {
            @Override
            public List<Double> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<Double> _result = new ArrayList<Double>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Double _item_1;
                        // SUM yields NULL for a group in which every length is NULL, and that case
                        // is kept as a null element in the list.
                        if (_cursor.isNull(0)) {
                            _item_1 = null;
                        } else {
                            _item_1 = _cursor.getDouble(0);
                        }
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

    // Emits the coverage of one task and emits again each time the coverage or segment table
    // changes, rerunning the same bound statement; false means the query is not wrapped in a
    // transaction.
    @Override
    public Observable<List<CoverageEntity>> observeCoverage(final String taskId) {
        final String _sql = "SELECT coverage.* FROM coverage JOIN segment ON road_id = segment.id WHERE task_id is (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (taskId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, taskId);
        }
        // Both tables are listed because the join reads segment's task_id, so moving a segment to
        // another task changes this result even when the coverage table is untouched.
        return RxRoom.createObservable(database, false, new String[]{"coverage","segment"}, new Callable<List<CoverageEntity>>() {
            @Override
            public List<CoverageEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_id");
                    final int _cursorIndexOfMinIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "min_index");
                    final int _cursorIndexOfMaxIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "max_index");
                    final int _cursorIndexOfMinLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "min_location_lat");
                    final int _cursorIndexOfMinLocationLon = CursorUtil.getColumnIndexOrThrow(_cursor, "min_location_lon");
                    final int _cursorIndexOfMaxLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "max_location_lat");
                    final int _cursorIndexOfMaxLocationLon = CursorUtil.getColumnIndexOrThrow(_cursor, "max_location_lon");
                    final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    final List<CoverageEntity> _result = new ArrayList<CoverageEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CoverageEntity _item;
                        final String _tmpRoadId;
                        if (_cursor.isNull(_cursorIndexOfRoadId)) {
                            _tmpRoadId = null;
                        } else {
                            _tmpRoadId = _cursor.getString(_cursorIndexOfRoadId);
                        }
                        final int _tmpMinIndex;
                        _tmpMinIndex = _cursor.getInt(_cursorIndexOfMinIndex);
                        final int _tmpMaxIndex;
                        _tmpMaxIndex = _cursor.getInt(_cursorIndexOfMaxIndex);
                        final double _tmpMinLocationLat;
                        _tmpMinLocationLat = _cursor.getDouble(_cursorIndexOfMinLocationLat);
                        final double _tmpMinLocationLon;
                        _tmpMinLocationLon = _cursor.getDouble(_cursorIndexOfMinLocationLon);
                        final double _tmpMaxLocationLat;
                        _tmpMaxLocationLat = _cursor.getDouble(_cursorIndexOfMaxLocationLat);
                        final double _tmpMaxLocationLon;
                        _tmpMaxLocationLon = _cursor.getDouble(_cursorIndexOfMaxLocationLon);
                        final double _tmpLength;
                        _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
                        _item = new CoverageEntity(_tmpRoadId,_tmpMinIndex,_tmpMaxIndex,_tmpMinLocationLat,_tmpMinLocationLon,_tmpMaxLocationLat,_tmpMaxLocationLon,_tmpLength);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released only when the callable is collected, since the Observable reruns the
            // statement on each table change for as long as it lives.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Runs at once on the calling thread and returns rows of the given road sorted by min_index;
    // road_id = (?) makes a null roadId match nothing. With minIndex greater than maxIndex, say 20
    // and 10, the first two tests can match nothing and only the third applies, matching rows with
    // min_index at most 20 and max_index at least 10.
    @Override
    public List<CoverageEntity> getOverlappingCoverage(final String roadId, final int minIndex,
            final int maxIndex) {
        // Matches rows of the given road whose min_index or whose max_index falls inside
        // [minIndex, maxIndex], both ends inclusive, or that contain the whole range. The inner
        // parentheses keep road_id applying to all branches. For example, a range of 10..20
        // matches a stored 5..12, a stored 15..30 and a stored 5..30.
        final String _sql = "SELECT * FROM coverage WHERE road_id = (?) AND ((min_index >= (?) AND min_index <= (?)) OR (max_index >= (?) AND max_index <= (?)) OR (min_index <= (?) AND max_index >= (?))) ORDER BY min_index";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
        int _argIndex = 1;
        if (roadId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roadId);
        }
        // The query has seven placeholders, and minIndex and maxIndex are each bound three times.
        // Slots 2 and 3 bound the min_index test, slots 4 and 5 the max_index test, and slots 6
        // and 7 the containing test. Any change to the SQL must keep this order.
        _argIndex = 2;
        _statement.bindLong(_argIndex, minIndex);
        _argIndex = 3;
        _statement.bindLong(_argIndex, maxIndex);
        _argIndex = 4;
        _statement.bindLong(_argIndex, minIndex);
        _argIndex = 5;
        _statement.bindLong(_argIndex, maxIndex);
        _argIndex = 6;
        _statement.bindLong(_argIndex, minIndex);
        _argIndex = 7;
        _statement.bindLong(_argIndex, maxIndex);
        // The query is blocking, so the same suspending-transaction check as in the write methods
        // runs before it.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfRoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_id");
            final int _cursorIndexOfMinIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "min_index");
            final int _cursorIndexOfMaxIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "max_index");
            final int _cursorIndexOfMinLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "min_location_lat");
            final int _cursorIndexOfMinLocationLon = CursorUtil.getColumnIndexOrThrow(_cursor, "min_location_lon");
            final int _cursorIndexOfMaxLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "max_location_lat");
            final int _cursorIndexOfMaxLocationLon = CursorUtil.getColumnIndexOrThrow(_cursor, "max_location_lon");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final List<CoverageEntity> _result = new ArrayList<CoverageEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CoverageEntity _item;
                final String _tmpRoadId;
                if (_cursor.isNull(_cursorIndexOfRoadId)) {
                    _tmpRoadId = null;
                } else {
                    _tmpRoadId = _cursor.getString(_cursorIndexOfRoadId);
                }
                final int _tmpMinIndex;
                _tmpMinIndex = _cursor.getInt(_cursorIndexOfMinIndex);
                final int _tmpMaxIndex;
                _tmpMaxIndex = _cursor.getInt(_cursorIndexOfMaxIndex);
                final double _tmpMinLocationLat;
                _tmpMinLocationLat = _cursor.getDouble(_cursorIndexOfMinLocationLat);
                final double _tmpMinLocationLon;
                _tmpMinLocationLon = _cursor.getDouble(_cursorIndexOfMinLocationLon);
                final double _tmpMaxLocationLat;
                _tmpMaxLocationLat = _cursor.getDouble(_cursorIndexOfMaxLocationLat);
                final double _tmpMaxLocationLon;
                _tmpMaxLocationLon = _cursor.getDouble(_cursorIndexOfMaxLocationLon);
                final double _tmpLength;
                _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
                _item = new CoverageEntity(_tmpRoadId,_tmpMinIndex,_tmpMaxIndex,_tmpMinLocationLat,_tmpMinLocationLon,_tmpMaxLocationLat,_tmpMaxLocationLon,_tmpLength);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The statement is used only once here, so it is released right after the cursor is
            // closed, unlike the deferred reads, which keep it for later runs.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because every column maps to a String, int or double and so needs no
    // type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
