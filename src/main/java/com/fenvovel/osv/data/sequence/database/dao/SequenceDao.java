/*
 * Declares Room access to the sequence table. Inserts ignore rows whose id is already stored, and
 * there are whole-row updates and deletes. Single-column updates by id return the number of rows
 * changed, and reads come as Single or Maybe. The reads returning SequenceWithRewardEntity load
 * each sequence with its scores through the relation on sequence_id. They are marked @Transaction
 * so that both queries see the same data.
 */
package com.fenvovel.osv.data.sequence.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.fenvovel.osv.data.sequence.database.entity.SequenceEntity;
import com.fenvovel.osv.data.sequence.database.entity.SequenceWithRewardEntity;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Access to the recorded sequences.
 */
@Dao
public interface SequenceDao {

    /**
     * Each conflicting entry is skipped and reports -1 in the returned list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertAll(SequenceEntity... entities);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(SequenceEntity entity);

    @Delete
    int deleteAll(SequenceEntity... entities);

    @Update
    int updateAll(SequenceEntity... entites);

    @Update
    int update(SequenceEntity entity);

    /**
     * Removes every sequence and returns how many were removed.
     */
    @Query("DELETE FROM sequence")
    int deleteAll();

    @Query("DELETE FROM sequence WHERE id = :sequenceId")
    int deleteById(String sequenceId);

    @Query("DELETE FROM sequence WHERE task_id = :taskId")
    int deleteByTaskId(String taskId);

    /**
     * Returns 0 when no sequence has this id, as do the other updates by id.
     */
    @Query("UPDATE sequence SET frame_count = :locationsCount, video_count = :videoCount WHERE id = :sequenceId")
    int updateCompressionNumbers(String sequenceId, int locationsCount, int videoCount);

    @Query("UPDATE sequence SET obd = :obd WHERE id = :sequenceID")
    int updateObd(String sequenceID, boolean obd);

    @Query("UPDATE sequence SET online_id = :onlineID WHERE id = :sequenceID")
    int updateOnlineId(String sequenceID, long onlineID);

    @Query("UPDATE sequence SET disk_size = :diskSize WHERE id = :sequenceID")
    int updateDiskSize(String sequenceID, long diskSize);

    @Query("UPDATE sequence SET distance = :distance WHERE id = :sequenceID")
    int updateDistance(String sequenceID, double distance);

    /**
     * Takes a DateTime, so writing it to the timestamp column relies on a Room type converter for
     * DateTime.
     */
    @Query("UPDATE sequence SET timestamp = :timestamp WHERE id = :sequenceID")
    int updateDateTime(String sequenceID, DateTime timestamp);

    @Query("UPDATE sequence SET disk_size = :diskSize, frame_count = :locationsCount, video_count = :videoCount WHERE id = :sequenceID")
    int updateSizeInfo(String sequenceID, long diskSize, int locationsCount, int videoCount);

    @Query("UPDATE sequence SET consistency_status = :consistencyStatus WHERE id = :sequenceID")
    int updateConsistencyStatus(String sequenceID, int consistencyStatus);

    @Query("UPDATE sequence SET address_name = :addressName WHERE id = :sequenceID")
    int updateAddressName(String sequenceID, String addressName);

    @Query("SELECT * FROM sequence")
    Single<List<SequenceEntity>> findAll();

    @Query("SELECT * FROM sequence WHERE consistency_status IN (:dataConsistencies)")
    Single<List<SequenceEntity>> findAll(List<Integer> dataConsistencies);

    @Query("SELECT id FROM sequence")
    Single<List<String>> findAllIds();

    /**
     * Both the start and the end must fall inside the inclusive interval. For 100 to 200, a
     * sequence from 150 to 250 is left out, and one with a NULL end_timestamp never matches.
     */
    @Query("SELECT * FROM sequence WHERE (timestamp BETWEEN :start AND :end) AND (end_timestamp BETWEEN :start AND :end)")
    Single<List<SequenceEntity>> findAllBetweenInterval(long start, long end);

    /**
     * IS instead of = lets a null taskId match the sequences stored without a task.
     */
    @Query("SELECT * FROM sequence WHERE task_id IS (:taskId)")
    Single<List<SequenceEntity>> findAllByTaskId(String taskId);

    @Query("SELECT SUM(external_image_count) FROM sequence WHERE task_id IS (:taskId)")
    Single<Long> getExternalPhotosByTaskId(String taskId);

    @Query("SELECT * FROM sequence WHERE compression_type IN (:compressionTypes)")
    Single<List<SequenceEntity>> findAllByCompressionType(List<Integer> compressionTypes);

    @Query("SELECT * FROM sequence WHERE compression_type IN (:compressionTypes) AND consistency_status IN (:dataConsistency)")
    Single<List<SequenceEntity>> findAllByCompressionTypeAndDataConsistency(List<Integer> compressionTypes, List<Integer> dataConsistency);

    @Transaction
    @Query("SELECT * FROM sequence")
    Single<List<SequenceWithRewardEntity>> findAllWithRewards();

    @Transaction
    @Query("SELECT * FROM sequence WHERE consistency_status IN (:dataConsistencies)")
    Single<List<SequenceWithRewardEntity>> findAllWithRewards(List<Integer> dataConsistencies);

    @Query("SELECT * FROM sequence WHERE id IN (:entityIds)")
    Maybe<List<SequenceEntity>> findAllByIds(String[] entityIds);

    /**
     * Leaves out only the row with the given id. The newest of the rest comes first, and the Maybe
     * completes empty when there is no other sequence.
     */
    @Query("SELECT * FROM sequence WHERE id IS NOT (:exceptSequenceId) ORDER BY timestamp DESC LIMIT 1")
    Maybe<SequenceEntity> findLastSequence(String exceptSequenceId);

    /**
     * Runs the same query as findBySequenceID.
     */
    @Query("SELECT * FROM sequence WHERE id = :id")
    Maybe<SequenceEntity> findByID(String id);

    @Transaction
    @Query("SELECT * FROM sequence WHERE id = :id")
    Maybe<SequenceWithRewardEntity> findByIDWithReward(String id);

    @Query("SELECT * FROM sequence WHERE id = :sequenceID")
    Maybe<SequenceEntity> findBySequenceID(String sequenceID);

    /**
     * Blocking: runs the count on the calling thread.
     */
    @Query("SELECT COUNT(*) FROM sequence")
    int countAll();

    @Query("DELETE FROM sequence WHERE id IN (:ids)")
    int deleteByIds(List<String> ids);

    /**
     * This table names the column campaignId, unlike campaign_id in the segment table.
     */
    @Query("DELETE FROM sequence WHERE campaignId IN (:campaignIds)")
    int deleteByCampaignIds(Integer[] campaignIds);
}
