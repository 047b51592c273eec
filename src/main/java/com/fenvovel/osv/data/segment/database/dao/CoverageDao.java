/*
 * Declares Room queries over the coverage table, where each covered range is keyed by road id and
 * its min and max index. The task-based reads join coverage to segment on road_id = segment.id to
 * pick the ranges on a task's roads.
 */
package com.fenvovel.osv.data.segment.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fenvovel.osv.data.segment.database.entity.CoverageEntity;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

/**
 * Access to the covered ranges of the tasks' roads.
 */
@Dao
public interface CoverageDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertAll(CoverageEntity... coverageList);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(CoverageEntity coverage);

    @Delete
    int deleteAll(CoverageEntity... coverageList);

    @Update
    int updateAll(CoverageEntity... coverageList);

    @Update
    int update(CoverageEntity coverage);

    /**
     * IS, unlike =, also matches segments whose task_id is NULL when taskId is null.
     */
    @Query("SELECT coverage.* FROM coverage JOIN segment ON road_id = segment.id WHERE task_id is (:taskId)")
    Maybe<List<CoverageEntity>> getCoverage(String taskId);

    @Query("SELECT coverage.* FROM coverage JOIN segment ON road_id = segment.id WHERE task_id in (:taskId)")
    Maybe<List<CoverageEntity>> getCoverage(List<String> taskId);

    @Query("SELECT SUM(coverage.length) FROM coverage JOIN segment ON road_id = segment.id WHERE task_id in (:taskIds)")
    Maybe<List<Double>> getCoverageByTaskIds(List<String> taskIds);

    @Query("SELECT coverage.* FROM coverage JOIN segment ON road_id = segment.id WHERE task_id is (:taskId)")
    Observable<List<CoverageEntity>> observeCoverage(String taskId);

    /**
     * A stored range matches when its start or end lies inside [minIndex, maxIndex], or when it
     * spans the whole query. For a query of 10 to 20, ranges 12–15, 5–12 and 5–25 match, but 21–30
     * does not.
     */
    @Query("SELECT * FROM coverage WHERE road_id = (:roadId) AND ((min_index >= (:minIndex) AND min_index <= (:maxIndex)) OR (max_index >= (:minIndex) AND max_index <= (:maxIndex)) OR (min_index <= (:minIndex) AND max_index >= (:maxIndex))) ORDER BY min_index")
    List<CoverageEntity> getOverlappingCoverage(String roadId, int minIndex, int maxIndex);
}
