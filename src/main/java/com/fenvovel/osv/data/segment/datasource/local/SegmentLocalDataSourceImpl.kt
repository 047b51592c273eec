/*
 * Stores road segments through SegmentDao and the points of off-road stretches through
 * LocationDao, and reads them back grouped per segment. Saving inserts or updates the segment row.
 * For unmatched segments it then inserts one location row per geometry point, tagged with the
 * segment and task ids. Readers fetch the unmatched segments of a task or period, load all their
 * points in one call and group them by segment id. One shared instance is built through
 * getInstance.
 */
package com.fenvovel.osv.data.segment.datasource.local

import android.location.Location
import com.fenvovel.osv.data.location.database.dao.LocationDao
import com.fenvovel.osv.data.location.database.entity.LatLonEntity
import com.fenvovel.osv.data.segment.database.dao.SegmentDao
import com.fenvovel.osv.data.segment.database.entity.SegmentEntity
import com.fenvovel.osv.recorder.score.ComplexRoadSegment
import com.fenvovel.osv.utils.Log
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Road segments of the tasks kept in the database: the roads matched while recording (type
 * [SegmentEntity.TYPE_MATCHED], covered ranges in the coverage table) and the stretches driven
 * off the task's roads (type [SegmentEntity.TYPE_UNMATCHED]), whose points are kept in the
 * location table.
 *
 * @param segmentDao access to the segment table
 * @param locationDao access to the location table
 */
class SegmentLocalDataSourceImpl private constructor(
    private val segmentDao: SegmentDao,
    private val locationDao: LocationDao
) : SegmentLocalDataSource {

    override fun findWithLocations(taskId: String): Maybe<List<List<Location>>> {
        return segmentDao.findByTaskIdAndType(taskId, SegmentEntity.TYPE_UNMATCHED)
            .map { segments -> locationsOf(segments) }
    }

    /**
     * Ignores which task a segment was saved under: every unmatched segment since timestamp is a
     * candidate, and the filter drops one with no stored points.
     */
    override fun findUnmatchedWithLocationsFromTimestamp(taskCoordinates: List<Location>, timestamp: Long): Maybe<Map<SegmentEntity, List<LatLonEntity>>> {
        return segmentDao.findByTypeFromTimestamp(SegmentEntity.TYPE_UNMATCHED, timestamp).map { segments ->
            val locations = locationDao.findBySegmentIds(segments.map { it.id }).groupBy { it.segmentId }
            // Only the stretches with a point inside the task's area belong to the task.
            segments.associateWith { locations[it.id].orEmpty() }
                .filterValues { points -> points.any { isInside(it.lat, it.lon, taskCoordinates) } }
        }
    }

    override fun getUniqueCampaignIds(): Maybe<List<Int>> = segmentDao.getUniqueCampaignIds()

    /**
     * Stops at the first failure. A failed delete skips every save, and all stops at the first
     * segment that fails, leaving the earlier ones saved. Segments without a task id are given
     * taskID.
     */
    override fun updateSegmentData(deleteIds: List<String>, complexRoadSegments: List<ComplexRoadSegment>, taskID: String): Boolean {
        if (deleteIds.isNotEmpty() && !deleteSegments(deleteIds)) {
            return false
        }
        return complexRoadSegments.all { persistSegment(it.copy(taskId = it.taskId ?: taskID)) }
    }

    override fun persistSegment(complexRoadSegment: ComplexRoadSegment): Boolean {
        val entity = complexRoadSegment.toSegmentEntity()
        // For a segment that is already stored, insert updates it and returns its rowid, so saving
        // again is not an error.
        if (segmentDao.insert(entity) <= INSERT_INVALID_ROW_ID) {
            Log.d(TAG, "persistSegment. Status: error. Message: segment ${entity.id} not saved.")
            return false
        }
        if (entity.type == SegmentEntity.TYPE_UNMATCHED) {
            val points = complexRoadSegment.geometry.map {
                LatLonEntity(lat = it.latitude, lon = it.longitude, sequenceId = null, segmentId = entity.id, taskId = entity.taskId, timestamp = it.time)
            }
            // True only when every point was inserted; an empty geometry gives true.
            return locationDao.insertAll(points).none { it <= INSERT_INVALID_ROW_ID }
        }
        return true
    }

    /**
     * Unknown or repeated ids make the count fall short. For example, [a, a] deletes one row
     * against a size of two and gives false.
     */
    override fun deleteSegments(ids: List<String>): Boolean = segmentDao.deleteByIds(ids) == ids.size

    override fun findWithLocationsAndObserveChanges(taskId: String): Observable<List<List<Location>>> {
        return segmentDao.observeByTaskIdAndType(taskId, SegmentEntity.TYPE_UNMATCHED)
            .map { segments -> locationsOf(segments) }
    }

    override fun getCurrentDistanceByTaskId(taskId: String): Single<Double> = segmentDao.getCoveredDistanceByTaskId(taskId)

    override fun deleteByCampaignId(campaignIds: Array<Int>): Int = segmentDao.deleteByCampaignIds(campaignIds)

    private fun locationsOf(segments: List<SegmentEntity>): List<List<Location>> {
        // An empty input runs no query at all.
        if (segments.isEmpty()) {
            return emptyList()
        }
        val locations = locationDao.findBySegmentIds(segments.map { it.id }).groupBy { it.segmentId }
        // mapNotNull drops segments with no stored points, so there may be fewer lists than
        // segments; their order follows the segments.
        return segments.mapNotNull { segment ->
            locations[segment.id]?.map { point ->
                Location("").apply {
                    latitude = point.lat
                    longitude = point.lon
                    time = point.timestamp
                }
            }
        }
    }

    /**
     * Ray casting: a point is inside when a ray from it crosses the polygon's edges an odd number
     * of times.
     */
    private fun isInside(lat: Double, lon: Double, polygon: List<Location>): Boolean {
        var inside = false
        // j trails i, starting at the last vertex, so the closing edge from the last vertex to the
        // first is tested too.
        var j = polygon.lastIndex
        for (i in polygon.indices) {
            val a = polygon[i]
            val b = polygon[j]
            // The first test picks edges that straddle the point's latitude, which also keeps the
            // division from being by zero. The point then counts a crossing when its longitude
            // lies west of the edge at that latitude. For the unit square and point (0.5, 0.5),
            // only the edges at lon 0 and lon 1 straddle, and only lon 1 lies east, so there is
            // one crossing and the point is inside.
            if ((a.latitude > lat) != (b.latitude > lat) &&
                lon < (b.longitude - a.longitude) * (lat - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside
            }
            j = i
        }
        return inside
    }

    companion object {
        private const val TAG = "SegmentLocalDataSourceImpl"

        /**
         * The rowid Room returns for an insert ignored on conflict.
         */
        private const val INSERT_INVALID_ROW_ID = -1L

        @Volatile
        private var instance: SegmentLocalDataSourceImpl? = null

        /**
         * Uses double-checked locking on the volatile instance; later calls return the first
         * instance and ignore their arguments.
         */
        @JvmStatic
        fun getInstance(segmentDao: SegmentDao, locationDao: LocationDao): SegmentLocalDataSourceImpl {
            return instance ?: synchronized(this) {
                instance ?: SegmentLocalDataSourceImpl(segmentDao, locationDao).also { instance = it }
            }
        }
    }
}

/**
 * The segment row of a road: its id is the road's segment id.
 */
internal fun ComplexRoadSegment.toSegmentEntity(): SegmentEntity =
    SegmentEntity(segmentID.toString(), taskId, type, totalDistance, campaignId, System.currentTimeMillis())
