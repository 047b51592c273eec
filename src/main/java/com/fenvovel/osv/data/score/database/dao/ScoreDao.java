/*
 * Declares the Room operations on the score table: inserts that skip rows whose id already exists,
 * updates and deletes by entity, targeted count updates and deletes by id or sequence, and Maybe
 * lookups by id or sequence.
 */
package com.fenvovel.osv.data.score.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.fenvovel.osv.data.score.database.entity.ScoreEntity;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Access to the scores of the sequences.
 */
@Dao
public interface ScoreDao {

    /**
     * With IGNORE, a score whose id already exists is left unchanged and its returned row id is
     * -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertAll(ScoreEntity... scores);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(ScoreEntity score);

    @Delete
    int deleteAll(ScoreEntity... entities);

    @Update
    int updateAll(ScoreEntity... entites);

    @Update
    int update(ScoreEntity score);

    @Query("DELETE FROM score")
    int deleteAll();

    /**
     * Each update returns the number of rows changed, so 0 means no score has that id.
     */
    @Query("UPDATE score SET obd_frame_count = :count WHERE id = :scoreID")
    int updateObdPhotoCount(String scoreID, int count);

    @Query("UPDATE score SET frame_count = :count WHERE id = :scoreID")
    int updatePhotoCount(String scoreID, int count);

    @Query("DELETE FROM score WHERE id = :id")
    int deleteById(String id);

    /**
     * Removes explicitly the rows that the cascading foreign key would also remove when the
     * sequence row itself is deleted.
     */
    @Query("DELETE FROM score WHERE sequence_id = :sequenceId")
    int deleteBySequenceId(String sequenceId);

    @Query("SELECT * FROM score")
    Maybe<List<ScoreEntity>> findAll();

    @Query("SELECT * FROM score WHERE id IN (:entityIds)")
    Maybe<List<ScoreEntity>> findAllByIds(String[] entityIds);

    @Query("SELECT * FROM score WHERE sequence_id = :sequenceID")
    Maybe<List<ScoreEntity>> findAllBySequenceID(String sequenceID);

    @Query("SELECT * FROM score WHERE id = :id")
    Maybe<ScoreEntity> findByID(String id);

    @Query("SELECT * FROM score WHERE sequence_id = :sequenceID")
    Maybe<ScoreEntity> findBySequenceID(String sequenceID);
}
