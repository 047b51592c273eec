/*
 * Persists road coverage spans and their road segments through two DAOs, and reads them back as
 * RoadCoverage objects. Reads pass the DAO streams through, log errors and convert entities with
 * the mapping functions in CoverageLocalDataSourceKt. Saving first inserts the segment, then asks
 * the DAO for stored coverage on the same road that overlaps the new index range. With no overlap
 * the new span is stored; otherwise the overlapping rows are deleted and replaced by one merged
 * span whose length is recomputed from the covered geometry. The companion hands out one shared
 * instance.
 */
package com.fenvovel.osv.data.segment.datasource.local

import android.location.Location
import com.fenvovel.osv.data.segment.database.dao.CoverageDao
import com.fenvovel.osv.data.segment.database.dao.SegmentDao
import com.fenvovel.osv.data.segment.database.entity.CoverageEntity
import com.fenvovel.osv.recorder.score.ComplexRoadSegment
import com.fenvovel.osv.recorder.score.RoadCoverage
import com.fenvovel.osv.recorder.score.calculateCoveredGeometry
import com.fenvovel.osv.utils.Log
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Data source implementation for storing and collecting
 * road coverage and road segments in the logical format.
 *
 * @param coverageDao entity for accessing the coverage database
 * @param segmentDao entity for accessing the road segments database
 */
class CoverageLocalDataSource private constructor(private val coverageDao: CoverageDao, private val segmentDao: SegmentDao) {

    /**
     * Retrieves the road coverage of the given task from the database.
     *
     * @return list of road coverage
     */
    fun getCoverage(taskId: String): Maybe<List<RoadCoverage>> {
        // Errors are only logged here and still reach the subscriber, and each entity is converted
        // after the logging steps.
        return coverageDao.getCoverage(taskId)
            .doOnSuccess {
            }
            .doOnError {
                Log.d(TAG, "getCoverage. Status: error. Message: ${it.message}.")
            }
            .map { list -> list.map { segment -> segment.toRoadCoverage() } }
    }

    /**
     * Unlike the other reads, the values pass through exactly as the DAO emits them, with no
     * conversion to RoadCoverage.
     */
    fun getCoverageByTaskIds(taskIds: List<String>): Maybe<List<Double>> {
        return coverageDao.getCoverageByTaskIds(taskIds)
            .doOnError {
                Log.d(TAG, "getCoverageByTaskIds. Status: error. Message: ${it.message}.")
            }
    }

    /**
     * This is the streaming form of getCoverage: every list the DAO emits for the task is
     * converted before it reaches subscribers.
     */
    fun observeCoverage(taskId: String): Observable<List<RoadCoverage>> {
        return coverageDao.observeCoverage(taskId)
            .doOnNext {
            }
            .doOnError {
                Log.d(TAG, "getCoverage. Status: error. Message: ${it.message}.")
            }
            .map { list -> list.map { segment -> segment.toRoadCoverage() } }
    }

    /**
     * Stores a road coverage together with its road segment.
     *
     * @param roadCoverage representation of a road coverage
     */
    fun saveCoverage(roadCoverage: RoadCoverage, complexRoadSegment: ComplexRoadSegment): Single<Boolean> {
        // The save runs synchronously on subscription, on whichever thread subscribes, and emits
        // whether both inserts succeeded.
        return Single.create<Boolean> {
            it.onSuccess(saveRoadCoverage(roadCoverage, complexRoadSegment))
        }
    }

    /**
     * Stores road coverages together with their road segments, stopping at the first failure.
     *
     * @param roadCoverages representations of road coverage
     */
    fun saveCoverages(roadCoverages: List<RoadCoverage>, complexRoadSegment: Map<Int, ComplexRoadSegment>): Single<Boolean> {
        return Single.create<Boolean> {
            // Once a save returns false, the remaining coverages are skipped and false is emitted;
            // an empty list emits true.
            var result: Boolean = true
            for (roadCoverage in roadCoverages) {
                if (result) {
                    // If no segment is mapped to the road id, !! throws, and Single.create
                    // delivers that as an error instead of a value.
                    result = saveRoadCoverage(roadCoverage, complexRoadSegment[roadCoverage.roadId]!!)
                }
            }
            it.onSuccess(result)
        }
    }

    /**
     * The segment row is inserted on every call before the overlap check, so it is written even
     * when the coverage insert fails. A row id of -1 or lower from either insert makes the result
     * false.
     */
    private fun saveRoadCoverage(roadCoverage: RoadCoverage, complexRoadSegment: ComplexRoadSegment): Boolean {
        val segmentId = segmentDao.insert(complexRoadSegment.toSegmentEntity())
        // The overlap lookup uses the road id as a string, matching how toCoverageEntity stores
        // it, together with the new span's index range.
        val overlappingCoverage = coverageDao.getOverlappingCoverage(roadCoverage.roadId.toString(), roadCoverage.minIndex, roadCoverage.maxIndex)
        if (overlappingCoverage.isEmpty()) {
            complexRoadSegment.updateCoveredLength(roadCoverage)
            val id = coverageDao.insert(roadCoverage.toCoverageEntity())
            return !(id <= INSERT_INVALID_ROW_ID || segmentId <= INSERT_INVALID_ROW_ID)
        } else {
            // The old overlapping rows are removed before the merged span is inserted, so the
            // combined range ends up in a single row.
            coverageDao.deleteAll(*overlappingCoverage.toTypedArray())
            val mergedCoverage = mergeRoadCoverages(roadCoverage, complexRoadSegment, overlappingCoverage)
            val id = coverageDao.insert(mergedCoverage.toCoverageEntity())
            return !(id <= INSERT_INVALID_ROW_ID || segmentId <= INSERT_INVALID_ROW_ID)
        }
    }

    /**
     * Widens the stored range to cover the new span. It starts from the first entry's minimum and
     * the last entry's maximum, so it relies on the DAO list being ordered by index, then extends
     * either end where the new span reaches further. Example: stored 3..7 and new 5..9 give 3..9,
     * taking the new max location. The length starts at 0.0 and is rebuilt from the merged
     * geometry.
     */
    private fun mergeRoadCoverages(roadCoverage: RoadCoverage, complexRoadSegment: ComplexRoadSegment, dbEntries: List<CoverageEntity>): RoadCoverage {
        var minIndex = dbEntries.first().minIndex
        var maxIndex = dbEntries.last().maxIndex
        var minLocation = dbEntries.first().getMinLocation()
        var maxLocation = dbEntries.last().getMaxLocation()
        if (roadCoverage.minIndex < minIndex) {
            minIndex = roadCoverage.minIndex
            minLocation = roadCoverage.minLocation
        } else if (roadCoverage.minIndex == minIndex) {
            // When both spans start at the same vertex index, the start point farther from that
            // vertex is kept.
            minLocation = calculateMaxDistance(roadCoverage.minLocation, complexRoadSegment.geometry[minIndex], minLocation)
        }
        if (roadCoverage.maxIndex > maxIndex) {
            maxIndex = roadCoverage.maxIndex
            maxLocation = roadCoverage.maxLocation
        } else if (roadCoverage.maxIndex == maxIndex) {
            maxLocation = calculateMaxDistance(roadCoverage.maxLocation, complexRoadSegment.geometry[maxIndex], maxLocation)
        }
        val result = RoadCoverage(roadCoverage.roadId, minIndex, maxIndex, minLocation, maxLocation, 0.0)
        complexRoadSegment.updateCoveredLength(result)
        return result
    }

    /**
     * Adds the summed distances, in metres, between consecutive points of the covered geometry to
     * the coverage length; fewer than two points add nothing. Example: points 10 m and 15 m apart
     * add 25 m.
     */
    private fun ComplexRoadSegment.updateCoveredLength(coverage: RoadCoverage) {
        val coveredGeometry = calculateCoveredGeometry(coverage)
        for (index in 0 until coveredGeometry.lastIndex) {
            coverage.length += coveredGeometry[index].distanceTo(coveredGeometry[index + 1])
        }
    }

    /**
     * Returns whichever location is farther from the road vertex, keeping the stored one on a tie.
     * Example: current is 12 m away and stored is 5 m away, so current is returned.
     */
    private fun calculateMaxDistance(currentLocation: Location, complexRoadLocation: Location, dbLocation: Location): Location {
        val currentDistance = currentLocation.distanceTo(complexRoadLocation)
        val dbDistance = dbLocation.distanceTo(complexRoadLocation)
        return if (currentDistance > dbDistance) {
            currentLocation
        } else {
            dbLocation
        }
    }

    companion object {

        val TAG = CoverageLocalDataSource::class.java.simpleName
        /**
         * An insert that returns this row id, or a lower one, counts as failed.
         */
        private const val INSERT_INVALID_ROW_ID = -1L

        private var instance: CoverageLocalDataSource? = null

        /**
         * Provides an instance of the coverage local (cache) data source.
         *
         * @param coverageDao coverage database access
         * @param segmentDao road segments database access
         */
        fun getInstance(coverageDao: CoverageDao, segmentDao: SegmentDao): CoverageLocalDataSource {
            // Locking on the companion means concurrent first calls create only one instance; DAOs
            // passed on later calls are ignored.
            synchronized(this) {
                if (instance == null) {
                    instance = CoverageLocalDataSource(coverageDao, segmentDao)
                }
                return instance!!
            }
        }
    }

}
