/*
 * Declares the Room queries on the task table: adding a task without overwriting a saved one,
 * reading one by id, setting its upload job id or preprocess timestamp, deleting it and listing
 * its sequences. The update and delete methods return how many rows they changed.
 */
package com.fenvovel.osv.data.task.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenvovel.osv.data.sequence.database.entity.SequenceEntity;
import com.fenvovel.osv.data.task.database.entity.TaskEntity;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Access to the tasks recorded on.
 */
@Dao
public interface TaskDao {

    /**
     * When the id is already in the table the stored row stays as it is and -1 comes back instead
     * of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(TaskEntity task);

    /**
     * Completes empty when no row has this id.
     */
    @Query("SELECT * FROM task WHERE id = :taskId")
    Maybe<TaskEntity> findById(String taskId);

    @Query("UPDATE task SET upload_job_id = :uploadJobId WHERE id = :taskId")
    int updateUploadJobId(String taskId, Long uploadJobId);

    @Query("UPDATE task SET preprocess_timestamp = :timestamp WHERE id = :taskId")
    int updatePreprocessTimestamp(String taskId, long timestamp);

    @Query("DELETE FROM task WHERE id = :taskId")
    int deleteById(String taskId);

    /**
     * The sequences recorded on the task, and those linked to it by the 9 to 10 migration.
     */
    @Query("SELECT * FROM sequence WHERE task_id = :taskId OR id IN (SELECT sequence_id FROM sequence_task_cross_ref WHERE task_id = :taskId)")
    List<SequenceEntity> findSequencesByTaskId(String taskId);
}
