package com.fenvovel.osv.data.segment.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.fenvovel.osv.data.segment.database.entity.SegmentEntity;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Access to the road segments of the tasks.
 */
@Dao
public interface SegmentDao {

    /**
     * Saves the segment, or updates it when it is already saved. The row is updated in place, not
     * replaced: replacing would delete it first, and with it (cascade) the road's coverage.
     *
     * @return the row id of the segment, -1 when it could not be saved
     */
    @Transaction
    default long insert(SegmentEntity segment) {
        // A conflict on the id makes the ignored insert return -1 instead of throwing.
        long id = insertOrIgnore(segment);
        // When the update touches no row either, the -1 is returned as the failure result.
        if (id == -1L && update(segment) > 0) {
            // The update returns a count, not a row id, so the id is read back.
            id = getRowId(segment.getId());
        }
        return id;
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertOrIgnore(SegmentEntity segment);

    @Update
    int update(SegmentEntity segment);

    @Query("SELECT rowid FROM segment WHERE id = :id")
    long getRowId(String id);

    @Query("SELECT * FROM segment WHERE task_id = :taskId")
    Maybe<List<SegmentEntity>> findByTaskId(String taskId);

    @Query("SELECT * FROM segment WHERE task_id = :taskId AND type = :type")
    Maybe<List<SegmentEntity>> findByTaskIdAndType(String taskId, int type);

    @Query("SELECT * FROM segment WHERE task_id = :taskId AND type = :type")
    Observable<List<SegmentEntity>> observeByTaskIdAndType(String taskId, int type);

    @Query("SELECT * FROM segment WHERE type = :type AND timestamp >= :timestamp")
    Maybe<List<SegmentEntity>> findByTypeFromTimestamp(int type, long timestamp);

    @Query("SELECT DISTINCT campaign_id FROM segment WHERE campaign_id IS NOT NULL")
    Maybe<List<Integer>> getUniqueCampaignIds();

    /**
     * SUM over no coverage rows is NULL. IFNULL turns that into 0, so a task with nothing covered
     * gives 0.0 rather than null.
     */
    @Query("SELECT IFNULL(SUM(coverage.length), 0) FROM coverage JOIN segment ON road_id = segment.id WHERE segment.task_id = :taskId")
    Single<Double> getCoveredDistanceByTaskId(String taskId);

    @Query("DELETE FROM segment WHERE id IN (:ids)")
    int deleteByIds(List<String> ids);

    @Query("DELETE FROM segment WHERE campaign_id IN (:campaignIds)")
    int deleteByCampaignIds(Integer[] campaignIds);
}
