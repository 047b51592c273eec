package com.fenvovel.osv.data.location.datasource

import android.location.Location
import com.fenvovel.osv.data.location.database.dao.LocationDao
import com.fenvovel.osv.data.location.database.entity.LatLonEntity
import io.reactivex.Maybe

/**
 * The positions recorded on the tasks, kept in the database.
 *
 * @param locationDao access to the location table
 */
class LocationLocalDataSource private constructor(private val locationDao: LocationDao) {

    /**
     * The raw positions recorded on the task, one list per sequence, in recording order.
     */
    fun getLocationsByTaskID(taskId: String): Maybe<List<List<Location>>> {
        // groupBy keeps first-seen order and the rows arrive sorted by timestamp, so each inner
        // list is in time order. Positions with no sequence form one group keyed by null.
        return locationDao.findByTaskId(taskId).map { entities ->
            entities.groupBy { it.sequenceId }.values.map { sequence -> sequence.map { it.toLocation() } }
        }
    }

    /**
     * The first and last recording time on the task, in seconds; (0, 0) when nothing was recorded.
     */
    fun getMinMaxLocationTimestamp(taskId: String): Maybe<Pair<Long, Long>> {
        return locationDao.findByTaskId(taskId).map { entities ->
            if (entities.isEmpty()) {
                Pair(0L, 0L)
            } else {
                // Timestamps are in milliseconds, as toLocation passes them to Location.time.
                // Integer division truncates, so 12_345_678 ms gives 12_345 s.
                Pair(entities.minOf { it.timestamp } / MILLIS_IN_SECOND, entities.maxOf { it.timestamp } / MILLIS_IN_SECOND)
            }
        }
    }

    fun persistLocations(locations: List<LatLonEntity>): Boolean {
        // True only if every returned row id is valid. An empty list gives true.
        return locationDao.insertAll(locations).none { it <= INSERT_INVALID_ROW_ID }
    }

    private fun LatLonEntity.toLocation(): Location {
        val location = Location("")
        location.latitude = lat
        location.longitude = lon
        location.time = timestamp
        return location
    }

    companion object {
        private const val MILLIS_IN_SECOND = 1000L
        private const val INSERT_INVALID_ROW_ID = -1L

        @Volatile
        private var instance: LocationLocalDataSource? = null

        @JvmStatic
        fun getInstance(locationDao: LocationDao): LocationLocalDataSource {
            // The first call fixes the DAO. Later calls return the same instance and ignore their
            // argument.
            return instance ?: synchronized(this) {
                instance ?: LocationLocalDataSource(locationDao).also { instance = it }
            }
        }
    }
}
