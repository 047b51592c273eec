/*
 * Defines the app's Room database over six entities and keeps one shared instance of it.
 * getInstance builds the database lazily from the application context, with the 8→9 and 9→10
 * migrations registered, and every later call returns the same object. Callers reach each table
 * through the abstract DAO getters, which KVDatabase_Impl fills in with lazily created DAOs.
 */
package com.fenvovel.osv.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.fenvovel.osv.data.database.migration.Migration8To9
import com.fenvovel.osv.data.database.migration.Migration9To10
import com.fenvovel.osv.data.location.database.dao.LocationDao
import com.fenvovel.osv.data.location.database.entity.LatLonEntity
import com.fenvovel.osv.data.score.database.dao.ScoreDao
import com.fenvovel.osv.data.score.database.entity.ScoreEntity
import com.fenvovel.osv.data.segment.database.dao.CoverageDao
import com.fenvovel.osv.data.segment.database.dao.SegmentDao
import com.fenvovel.osv.data.segment.database.entity.CoverageEntity
import com.fenvovel.osv.data.segment.database.entity.SegmentEntity
import com.fenvovel.osv.data.sequence.database.dao.SequenceDao
import com.fenvovel.osv.data.sequence.database.entity.SequenceEntity
import com.fenvovel.osv.data.task.database.dao.TaskDao
import com.fenvovel.osv.data.task.database.entity.TaskEntity
import com.fenvovel.osv.utils.ConverterHelper

/**
 * The app's database: sequences and their scores, the tasks recorded on, their road segments,
 * covered ranges and recorded positions. Its implementation is [KVDatabase_Impl].
 */
@Database(
    entities = [SequenceEntity::class, ScoreEntity::class, TaskEntity::class, SegmentEntity::class, CoverageEntity::class, LatLonEntity::class],
    version = KVDatabase.VERSION
)
@TypeConverters(ConverterHelper::class)
abstract class KVDatabase : RoomDatabase() {

    abstract fun sequenceDao(): SequenceDao

    abstract fun scoreDao(): ScoreDao

    abstract fun taskDao(): TaskDao

    abstract fun segmentDao(): SegmentDao

    abstract fun coverageDao(): CoverageDao

    abstract fun locationDao(): LocationDao

    companion object {
        /**
         * Schema version, the same 10 that KVDatabase_Impl gives its open helper; an installed
         * database at version 8 is stepped through both registered migrations to reach it.
         */
        const val VERSION = 10

        const val DATABASE_NAME = "kartaview.db"

        @Volatile
        private var instance: KVDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): KVDatabase {
            // Double-checked locking: the volatile read skips the lock once the database exists,
            // and the second null check inside the lock keeps two racing first callers from each
            // building one.
            return instance ?: synchronized(this) {
                // The application context is used so the shared database does not hold on to
                // whichever Activity or Service first asked for it.
                instance ?: Room.databaseBuilder(context.applicationContext, KVDatabase::class.java, DATABASE_NAME)
                    .addMigrations(Migration8To9(), Migration9To10())
                    .build()
                    .also { instance = it }
            }
        }
    }
}
