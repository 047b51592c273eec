/*
 * Declares the Room queries on the location table: a batch insert that returns row ids, a reactive
 * lookup by task in timestamp order, and a synchronous lookup by several segment ids in id order.
 */
package com.fenvovel.osv.data.location.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.fenvovel.osv.data.location.database.entity.LatLonEntity;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Access to the recorded positions.
 */
@Dao
public interface LocationDao {

    @Insert
    List<Long> insertAll(List<LatLonEntity> locations);

    @Query("SELECT * FROM location WHERE task_id = :taskId ORDER BY timestamp")
    Maybe<List<LatLonEntity>> findByTaskId(String taskId);

    @Query("SELECT * FROM location WHERE segment_id IN (:segmentIds) ORDER BY id")
    List<LatLonEntity> findBySegmentIds(List<String> segmentIds);
}
