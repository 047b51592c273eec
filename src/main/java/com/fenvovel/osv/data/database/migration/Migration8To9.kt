/*
 * Upgrades the Room schema from version 8 to 9 by turning the stored locations of each type 0
 * segment into a single coverage row and then deleting those locations. migrate runs three
 * statements in a fixed order: it creates the coverage table, fills it with an INSERT ... SELECT
 * over location joined with segment, and then deletes the locations. The delete has to come last,
 * because the insert reads those same rows. Foreign key enforcement is switched off before the
 * statements and switched back on after them.
 */
package com.fenvovel.osv.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fenvovel.osv.utils.Log

/**
 * Migrates the database from version 8 to version 9.
 * Creates the coverage table, fills it from the locations of the segments with type 0 and then removes those locations.
 * */
class Migration8To9 : Migration(START_VERSION, END_VERSION) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.d(TAG, "migrate. Status: initialising. Message: initiating sequences migration.")
        with(database) {
            execSQL("PRAGMA foreign_keys=OFF")
            execSQL(DB_CREATE_COVERAGE_TABLE)
            execSQL(INSERT_COVERAGE_BASED_ON_LOCATIONS)
            execSQL(DELETE_MATCHED_LOCATIONS)
            execSQL("PRAGMA foreign_keys=ON")
        }
        Log.d(TAG, "migrate. Status: finished. Message: Migration successful.")
    }

    companion object {

        private const val TAG = "Migration8To9"

        private const val START_VERSION = 8

        private const val END_VERSION = 9

        private const val DB_CREATE_COVERAGE_TABLE =
                "CREATE TABLE IF NOT EXISTS `coverage` (`road_id` TEXT NOT NULL, `min_index` INTEGER NOT NULL, `max_index` INTEGER NOT NULL, `min_location_lat` REAL NOT NULL, `min_location_lon` REAL NOT NULL, `max_location_lat` REAL NOT NULL, `max_location_lon` REAL NOT NULL, `length` REAL NOT NULL, PRIMARY KEY(`road_id`, `min_index`, `max_index`), FOREIGN KEY(`road_id`) REFERENCES `segment`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"

        /**
         * Each group is one type 0 segment. min_index is 0 and max_index is the location count
         * minus one, so a segment with 5 locations gives 0 to 4. The end coordinates come from the
         * row that limit 1 returns and from the row with the highest ROWID for that segment, and
         * length is copied from segment.
         */
        private const val INSERT_COVERAGE_BASED_ON_LOCATIONS =
                "INSERT INTO `coverage` (`road_id`, `min_index`, `max_index`, `min_location_lat`, `min_location_lon`, `max_location_lat`, `max_location_lon`, `length`)\n" +
                        "SELECT \n" +
                        "  l.segment_id, \n" +
                        "  0, \n" +
                        "  COUNT(l.id)-1, \n" +
                        "  (SELECT lat FROM location WHERE segment_id = l.segment_id limit 1), \n" + // first location of segment -> read first row there that is matched with the segment id
                        "  (SELECT lon FROM location WHERE segment_id = l.segment_id limit 1),  \n" +
                        "  (SELECT lat FROM location WHERE segment_id = l.segment_id order by ROWID DESC limit 1), \n" + // last location of segment -> read last row there that is matched with the segment id
                        "  (SELECT lon FROM location WHERE segment_id = l.segment_id order by ROWID DESC limit 1), \n" +
                        "  s.length\n" +
                        "FROM \n" +
                        "  location l \n" +
                        "  INNER JOIN segment s ON l.segment_id = s.id\n" +
                        "WHERE \n" +
                        "  s.type = 0 \n" +
                        "GROUP BY \n" +
                        "  l.segment_id"

        /**
         * Removes the locations of every type 0 segment, which are the same rows the insert above
         * grouped.
         */
        private const val DELETE_MATCHED_LOCATIONS =
                "DELETE FROM location WHERE segment_id IN ( SELECT id FROM segment WHERE type = 0)"
    }
}
