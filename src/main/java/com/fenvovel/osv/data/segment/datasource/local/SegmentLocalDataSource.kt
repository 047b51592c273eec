/*
 * Declares the contract for reading and writing road segments and their locations, per task or per
 * campaign. Lookups return deferred Maybe, Single or Observable results, while updates, persists
 * and deletes are plain calls that return a Boolean flag or an Int.
 */
package com.fenvovel.osv.data.segment.datasource.local

import android.location.Location
import com.fenvovel.osv.data.location.database.entity.LatLonEntity
import com.fenvovel.osv.data.segment.database.entity.SegmentEntity
import com.fenvovel.osv.recorder.score.ComplexRoadSegment
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Describes the contracts for accessing and persisting segments and road segments.
 */
interface SegmentLocalDataSource {

    fun findWithLocations(taskId: String): Maybe<List<List<Location>>>

    /**
     * The result pairs each SegmentEntity with a list of LatLonEntity, and takes the task's
     * coordinates and a timestamp as input.
     */
    fun findUnmatchedWithLocationsFromTimestamp(taskCoordinates: List<Location>, timestamp: Long): Maybe<Map<SegmentEntity, List<LatLonEntity>>>

    fun getUniqueCampaignIds(): Maybe<List<Int>>

    fun updateSegmentData(deleteIds: List<String>, complexRoadSegments: List<ComplexRoadSegment>, taskID: String): Boolean

    fun persistSegment(complexRoadSegment: ComplexRoadSegment): Boolean

    fun deleteSegments(ids: List<String>): Boolean

    /**
     * Yields nested location lists like findWithLocations, but as a stream of emissions instead of
     * a single result.
     */
    fun findWithLocationsAndObserveChanges(taskId: String): Observable<List<List<Location>>>

    fun getCurrentDistanceByTaskId(taskId: String): Single<Double>

    fun deleteByCampaignId(campaignIds: Array<Int>): Int
}
