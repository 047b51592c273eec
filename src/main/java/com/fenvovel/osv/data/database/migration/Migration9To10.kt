/*
 * Upgrades the Room schema from version 9 to 10 by adding the sequence_task_cross_ref join table
 * and filling it with every pairing of sequence and task ids. migrate creates the table before
 * inserting into it. Both statements run with foreign key enforcement switched off, and it is
 * turned back on at the end.
 */
package com.fenvovel.osv.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fenvovel.osv.utils.Log

/**
 * Migrates the database from version 9 to version 10.
 * Creates the sequence/task cross reference table and links every sequence with every task.
 */
class Migration9To10 : Migration(START_VERSION, END_VERSION) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.d(TAG, "migrate. Status: initialising. Message: initiating migration 9 to 10.")
        with(database) {
            execSQL("PRAGMA foreign_keys=OFF")
            execSQL(DB_CREATE_SEQ_TASK_CROSS_REF_TABLE)
            execSQL(INSERT_CROSS_REF_SEQ)
            execSQL("PRAGMA foreign_keys=ON")
        }
        Log.d(TAG, "migrate. Status: finished. Message: Migration 9 to 10 successful.")
    }

    companion object {

        private const val TAG = "Migration9To10"

        private const val START_VERSION = 9

        private const val END_VERSION = 10

        private const val DB_CREATE_SEQ_TASK_CROSS_REF_TABLE =
                "CREATE TABLE IF NOT EXISTS sequence_task_cross_ref "+
                        "( sequence_id TEXT NOT NULL, "+
                         " task_id TEXT NOT NULL, " +
                        " PRIMARY KEY(sequence_id, task_id), " +
                        " FOREIGN KEY(sequence_id) " +
                        "REFERENCES sequence(id) " +
                        "ON UPDATE NO ACTION ON DELETE NO ACTION , " +
                        " FOREIGN KEY(task_id) " +
                        "REFERENCES task(id) " +
                        "ON UPDATE NO ACTION ON DELETE NO ACTION "+ ")"

        /**
         * The comma join has no condition, so each sequence is paired with each task: 3 sequences
         * and 2 tasks give 6 rows. If either table is empty, no rows are inserted.
         */
        private const val INSERT_CROSS_REF_SEQ =
                "INSERT INTO sequence_task_cross_ref (sequence_id, task_id)"+
                        " SELECT sequence.id, task.id FROM sequence, task;"

    }
}
