package com.fenvovel.osv.recorder

import android.location.Location
import com.fenvovel.osv.recorder.score.ComplexRoadSegment
import com.fenvovel.osv.recorder.score.RenderingMatcher
import com.fenvovel.osv.recorder.score.RenderingUpdate
import com.fenvovel.osv.recorder.score.RoadCoverage
import com.fenvovel.osv.tasks.utils.isInPolygon
import java.util.UUID

/**
 * Turns the positions of a task recording into coverage: each position is matched on the task's
 * roads; matched positions extend the road coverage, positions inside the task's polygon that match
 * no road form unmatched segments.
 *
 * @param polygon the task's area
 * @param data the task's roads, each a list of [longitude, latitude] points
 */
class TaskSegmentGenerator(
    private val taskId: String,
    private val campaignId: Int,
    private val polygon: List<Location>,
    private val data: List<List<List<Double>>>,
    private val listener: OnNewSegmentAvailableListener
) {

    /**
     * Told of the coverage as the recording goes on.
     */
    interface OnNewSegmentAvailableListener {
        /**
         * An unmatched segment is complete: the trail matched a road again or left the task.
         */
        fun onNewUnmatchedSegmentAvailable(complexRoadSegment: ComplexRoadSegment)

        /**
         * The current unmatched segment got a new position.
         */
        fun onUnmatchedSegmentUpdate(complexRoadSegment: ComplexRoadSegment)

        /**
         * The coverage of a road is complete: the trail went on to another road.
         */
        fun onRoadCoverageSave(roadCoverage: RoadCoverage, complexRoadSegment: ComplexRoadSegment)

        fun onCoverageGeometryUpdate(renderingUpdate: RenderingUpdate)
    }

    /**
     * Built from the task's roads; resetAll replaces it with a fresh one.
     */
    private var renderingMatcher = newMatcher()

    /**
     * The unmatched segment being recorded, null while the trail follows the task's roads.
     */
    var currentSegment: ComplexRoadSegment? = null
        private set

    /**
     * Synchronized with resetAll, so a position is never matched while the matcher is replaced.
     */
    @Synchronized
    fun handleLocation(location: Location) {
        val renderingUpdate = renderingMatcher.matchPosition(location)
        if (renderingUpdate != null) {
            // Matching a road first ends the unmatched segment, so listeners get it before the
            // road's coverage.
            finishCurrentSegment()
            val permanentCoverage = renderingUpdate.permanentCoverage
            val road = renderingUpdate.complexRoadSegment
            // Coverage is saved only when the update carries both the coverage and its road.
            if (permanentCoverage != null && road != null) {
                listener.onRoadCoverageSave(permanentCoverage, road)
            }
            listener.onCoverageGeometryUpdate(renderingUpdate)
            return
        }
        // An empty polygon means no area check. A position outside the area ends the segment and
        // is dropped.
        if (polygon.isNotEmpty() && !isInPolygon(location, polygon)) {
            finishCurrentSegment()
            return
        }
        val segment = currentSegment
        if (segment == null) {
            // A new segment starts with this one position and distance 0; its id is the hash of a
            // random UUID.
            currentSegment = ComplexRoadSegment(mutableListOf(location), UUID.randomUUID().hashCode(), campaignId, 0.0, TYPE_UNMATCHED, taskId)
            listener.onUnmatchedSegmentUpdate(currentSegment!!)
        } else {
            val last = segment.geometry.last()
            // copy is shallow: updated shares the geometry list with segment. Points 10 m and then
            // 7 m apart give a total of 17.
            val updated = segment.copy(totalDistance = segment.totalDistance + last.distanceTo(location))
            updated.geometry.add(location)
            currentSegment = updated
            listener.onUnmatchedSegmentUpdate(updated)
        }
    }

    /**
     * @return the coverage of the road being driven on, with the road.
     */
    fun currentRoadCoverage(): Pair<RoadCoverage, ComplexRoadSegment>? = renderingMatcher.currentRoadCoverage()

    fun getComplexRoads(): Map<Int, ComplexRoadSegment> = renderingMatcher.complexRoads

    fun resetCurrentSegment() {
        currentSegment = null
    }

    /**
     * Drops the current segment and the coverage; the task's roads stay.
     */
    @Synchronized
    fun resetAll() {
        currentSegment = null
        renderingMatcher = newMatcher()
    }

    private fun finishCurrentSegment() {
        currentSegment?.let {
            // Cleared before the listener runs, so currentSegment is already null there.
            currentSegment = null
            listener.onNewUnmatchedSegmentAvailable(it)
        }
    }

    private fun newMatcher(): RenderingMatcher = RenderingMatcher().apply {
        // The roads are rebuilt from the same data each time.
        convertToRoadSegments(campaignId, taskId, data, true)
    }

    companion object {
        /**
         * [ComplexRoadSegment.type] of a trail that matched no road.
         */
        const val TYPE_UNMATCHED = 1
    }
}
