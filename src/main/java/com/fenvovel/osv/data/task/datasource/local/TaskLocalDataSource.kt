package com.fenvovel.osv.data.task.datasource.local

import com.fenvovel.osv.data.task.database.dao.TaskDao
import com.fenvovel.osv.data.task.database.entity.TaskEntity
import com.fenvovel.osv.data.sequence.model.LocalSequence
import com.fenvovel.osv.data.sequence.model.details.SequenceDetails
import com.fenvovel.osv.data.sequence.model.details.SequenceDetailsLocal
import com.fenvovel.osv.data.sequence.model.details.compression.SequenceDetailsCompressionKartaCam
import com.fenvovel.osv.data.task.datasource.model.LocalTask
import com.fenvovel.osv.data.task.datasource.model.LocalTaskWithSequences
import com.fenvovel.osv.utils.Location
import com.fenvovel.osv.utils.Log
import io.reactivex.Maybe
import org.joda.time.DateTime

/**
 * The tasks recorded on, kept in the database. The calls run on the caller's thread, which must
 * not be the main thread.
 *
 * @param taskDao access to the task table
 */
class TaskLocalDataSource private constructor(private val taskDao: TaskDao) {

    /**
     * Saves the task if it is not saved yet; a saved task keeps its data.
     */
    fun persistTask(taskId: String) {
        // A new task starts with no upload job and 0 uploaded photos, and both timestamps set to
        // the same now.
        val now = DateTime.now().millis
        val id = taskDao.insert(TaskEntity(taskId, null, 0, now, now))
        // -1 means the row for this id was kept, and none of these values were written.
        Log.d(TAG, "persistTask. taskId: $taskId. Status: ${if (id == INSERT_IGNORED_ROW_ID) "already saved" else "saved"}.")
    }

    fun findById(taskId: String): Maybe<LocalTask> {
        return taskDao.findById(taskId).map {
            LocalTask(it.taskId, it.uploadJobId, it.uploadedPhotos, null, it.matchingTimestamp, it.preprocessTimestamp)
        }
    }

    /**
     * The task with the sequences recorded on it; empty when the task is not saved.
     */
    fun findWithSequenceEmbeddedById(taskId: String): Maybe<LocalTaskWithSequences> {
        // The sequence query runs inside map, so on the subscribing thread and only when the task
        // exists.
        return taskDao.findById(taskId).map { task ->
            val sequences = taskDao.findSequencesByTaskId(taskId).map {
                LocalSequence(
                    it.sequenceId,
                    SequenceDetails(Location(it.latitude, it.longitude), it.distance, it.appVersion, it.creationTime ?: DateTime(0), it.endTime),
                    SequenceDetailsLocal(it.taskID, it.campaignId ?: 0, it.externalImageCount),
                    SequenceDetailsCompressionKartaCam(it.locationsCount, null, it.filePath)
                )
            }
            LocalTaskWithSequences(task.taskId, task.uploadJobId, sequences)
        }
    }

    fun updateTaskUploadJobId(taskId: String, uploadJobId: Long?): Boolean {
        // False when no task has this id.
        return taskDao.updateUploadJobId(taskId, uploadJobId) > 0
    }

    fun updateTaskPreprocessingTimestamp(taskId: String, dateTime: DateTime): Boolean {
        return taskDao.updatePreprocessTimestamp(taskId, dateTime.millis) > 0
    }

    fun deleteTask(taskId: String): Boolean {
        return taskDao.deleteById(taskId) > 0
    }

    companion object {
        private const val TAG = "TaskLocalDataSource"

        /**
         * A row id of -1 marks an insert skipped because the task was already saved.
         */
        private const val INSERT_IGNORED_ROW_ID = -1L

        @Volatile
        private var instance: TaskLocalDataSource? = null

        @JvmStatic
        fun getInstance(taskDao: TaskDao): TaskLocalDataSource {
            // Double-checked: the volatile read skips the lock once set. Only the first taskDao
            // passed in is ever used.
            return instance ?: synchronized(this) {
                instance ?: TaskLocalDataSource(taskDao).also { instance = it }
            }
        }
    }
}
