/*
 * Exercises KVDatabase through Room under Robolectric. One test writes tasks, sequences, scores,
 * segments, coverage and locations, closes the database, reopens the same file and reads them back
 * through the DAOs. Another deletes a sequence and expects its score to be gone. A third builds a
 * version-8 schema by hand with raw SQL, sets its user version to 8, and opens it with both
 * migrations so Room upgrades it to 10. Every DAO call runs inside io on a fresh single-thread
 * executor.
 */
package com.fenvovel.osv.data.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.data.database.migration.Migration8To9
import com.fenvovel.osv.data.database.migration.Migration9To10
import com.fenvovel.osv.data.location.database.entity.LatLonEntity
import com.fenvovel.osv.data.score.database.entity.ScoreEntity
import com.fenvovel.osv.data.segment.database.entity.CoverageEntity
import com.fenvovel.osv.data.segment.database.entity.SegmentEntity
import com.fenvovel.osv.data.sequence.database.entity.SequenceEntity
import com.fenvovel.osv.data.task.database.entity.TaskEntity
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * What the app writes to its database is read back after a restart, and a version-8
 * database is migrated to version 10.
 */
@RunWith(RobolectricTestRunner::class)
class KVDatabaseTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Runs on a worker thread, as the app does: Room refuses the main thread. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().let { executor ->
        try {
            // get rethrows a failure from the block wrapped in ExecutionException, so an assertion
            // that fails on the worker still fails the test.
            executor.submit(Callable { block() }).get()
        } finally {
            // Shutting down lets the worker thread end once its one task is done.
            executor.shutdown()
        }
    }

    /**
     * Each call builds a new Room instance on the named file. Both migrations are registered, so a
     * version-8 file reaches 10 in two steps: 8 to 9, then 9 to 10.
     */
    private fun open(name: String): KVDatabase =
        Room.databaseBuilder(context, KVDatabase::class.java, name)
            .addMigrations(Migration8To9(), Migration9To10())
            .build()

    /**
     * Every value is fixed except the id, the task and the times; the end time is 60 s after the
     * start, in DateTime millis.
     */
    private fun sequence(id: String, taskId: String?, start: Long) = SequenceEntity(
        id, false, 1.3, 103.8, "Road 1", 120.0, "1.0", DateTime(start), 10, null, 2048L, "/seq/$id", null,
        0, 1, null, null, null, null, taskId, DateTime(start + 60_000), 3, 7
    )

    @Test
    fun dataWrittenIsReadBackAfterARestart() = io {
        // Closing this instance before reopening means the second one reads only what reached the
        // file.
        val first = open("restart.db")
        first.taskDao().insert(TaskEntity("grid-1", null, 0, 1000L, 1000L))
        first.sequenceDao().insert(sequence("seq-1", "grid-1", 5_000L))
        first.scoreDao().insert(ScoreEntity("score-1", 0, 10, 80, "seq-1"))
        first.segmentDao().insert(SegmentEntity("42", "grid-1", SegmentEntity.TYPE_MATCHED, 250.0, 7, 5_000L))
        first.coverageDao().insert(CoverageEntity("42", 0, 3, 1.30, 103.85, 1.31, 103.86, 180.0))
        first.locationDao().insertAll(listOf(LatLonEntity(lat = 1.30, lon = 103.85, sequenceId = "seq-1", segmentId = null, taskId = "grid-1", timestamp = 5_000L)))
        // The update runs after the insert, so the read below checks the update and not just the
        // insert.
        first.taskDao().updateUploadJobId("grid-1", 99L)
        first.close()

        val second = open("restart.db")
        assertEquals(99L, second.taskDao().findById("grid-1").blockingGet().uploadJobId)
        val withReward = second.sequenceDao().findByIDWithReward("seq-1").blockingGet()
        assertEquals(DateTime(5_000L), withReward.sequenceEntity.creationTime)
        assertEquals(listOf("score-1"), withReward.scoreList.map { it.scoreId })
        // Coverage is reached from grid-1 only through segment 42, the one id that links the two
        // rows here.
        assertEquals(listOf(180.0), second.coverageDao().getCoverage("grid-1").blockingGet().map { it.length })
        assertEquals(listOf(180.0), second.coverageDao().getCoverageByTaskIds(listOf("grid-1")).blockingGet())
        assertEquals(listOf("42"), second.segmentDao().findByTaskId("grid-1").blockingGet().map { it.id })
        assertEquals(1, second.locationDao().findByTaskId("grid-1").blockingGet().size)
        assertEquals(listOf("seq-1"), second.taskDao().findSequencesByTaskId("grid-1").map { it.sequenceId })
        second.close()
    }

    @Test
    fun deletingASequenceDeletesItsScores() = io {
        val db = open("cascade.db")
        db.sequenceDao().insert(sequence("seq-1", null, 5_000L))
        db.scoreDao().insert(ScoreEntity("score-1", 0, 10, 80, "seq-1"))

        // The score is linked only by its sequence id, so its removal here comes from the delete
        // cascading.
        db.sequenceDao().deleteById("seq-1")

        // blockingGet yields null when no row matches.
        assertNull(db.scoreDao().findBySequenceID("seq-1").blockingGet())
        db.close()
    }

    @Test
    fun version8DatabaseIsMigratedTo10() = io {
        // Room opens a database by name from this same path, so the file built here is the one
        // open reads below.
        val file = context.getDatabasePath("v8.db").apply { parentFile!!.mkdirs() }
        // The file is opened with the platform SQLite API rather than Room, and use closes it
        // before Room opens it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `sequence` (`id` TEXT NOT NULL, `obd` INTEGER, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `address_name` TEXT, `distance` REAL NOT NULL, `app_version` TEXT, `timestamp` INTEGER, `frame_count` INTEGER NOT NULL, `video_count` INTEGER, `disk_size` INTEGER NOT NULL, `file_path` TEXT, `online_id` INTEGER, `consistency_status` INTEGER NOT NULL, `compression_type` INTEGER NOT NULL, `bounding_north_lat` REAL, `bounding_south_lat` REAL, `bounding_west_lon` REAL, `bounding_east_lon` REAL, `task_id` TEXT, `end_timestamp` INTEGER, `external_image_count` INTEGER NOT NULL, `campaignId` INTEGER, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `score` (`id` TEXT NOT NULL, `obd_frame_count` INTEGER, `frame_count` INTEGER, `coverage` INTEGER, `sequence_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`sequence_id`) REFERENCES `sequence`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE TABLE `task` (`id` TEXT NOT NULL, `upload_job_id` INTEGER, `uploaded_photos` INTEGER NOT NULL, `matching_timestamp` INTEGER NOT NULL, `preprocess_timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `segment` (`id` TEXT NOT NULL, `task_id` TEXT, `type` INTEGER NOT NULL, `length` REAL NOT NULL, `campaign_id` INTEGER, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `sequence_id` TEXT, `segment_id` TEXT, `task_id` TEXT, `timestamp` INTEGER NOT NULL)")
            db.execSQL("INSERT INTO task VALUES ('grid-1', NULL, 0, 1000, 1000)")
            for (id in listOf("seq-1", "seq-2")) {
                // Only the NOT NULL columns get values and task_id stays null, so any link to
                // grid-1 after migration comes from the migrations.
                db.execSQL("INSERT INTO sequence (id, lat, lon, distance, frame_count, disk_size, consistency_status, compression_type, external_image_count) VALUES (?, 1.3, 103.8, 10.0, 1, 1, 0, 1, 0)", arrayOf(id))
            }
            db.execSQL("INSERT INTO segment VALUES ('7', 'grid-1', 0, 300.0, 1, 1000)")
            db.execSQL("INSERT INTO segment VALUES ('8', 'grid-1', 1, 50.0, 1, 1000)")
            // Segment 7 gets three points and segment 8 gets one; the index i doubles as the
            // timestamp, 0 to 3.
            listOf(Triple(1.30, 103.85, "7"), Triple(1.31, 103.86, "7"), Triple(1.32, 103.87, "7"), Triple(1.40, 103.90, "8")).forEachIndexed { i, (lat, lon, segment) ->
                db.execSQL("INSERT INTO location (lat, lon, segment_id, task_id, timestamp) VALUES (?, ?, ?, 'grid-1', ?)", arrayOf<Any>(lat, lon, segment, i))
            }
            // Room reads this user version to choose which migrations to run.
            db.version = 8
        }

        val migrated = open("v8.db")

        val coverage = migrated.coverageDao().getCoverage("grid-1").blockingGet()
        // Segment 7's three points give one row running from its first point (1.30, 103.85) to its
        // last (1.32, 103.87), carrying the segment's length of 300.0. Segment 8 gives no row.
        assertEquals(listOf(CoverageEntity("7", 0, 2, 1.30, 103.85, 1.32, 103.87, 300.0)), coverage)
        // The matched segment's locations became its coverage; the other segment keeps its own.
        val locations = migrated.locationDao().findByTaskId("grid-1").blockingGet()
        assertEquals(listOf("8"), locations.map { it.segmentId })
        // There is one row for each old sequence, seq-1 and seq-2.
        migrated.openHelper.readableDatabase.query("SELECT COUNT(*) FROM sequence_task_cross_ref").use {
            it.moveToFirst()
            assertEquals(2, it.getInt(0))
        }
        assertEquals(10, migrated.openHelper.readableDatabase.version)
        // Both old sequences are linked to the task through the cross references.
        assertEquals(setOf("seq-1", "seq-2"), migrated.taskDao().findSequencesByTaskId("grid-1").map { it.sequenceId }.toSet())
        assertEquals(2, migrated.sequenceDao().countAll())
        migrated.close()
    }
}
