package com.fenvovel.osv.recorder.coverage

import com.fenvovel.osv.recorder.score.ComplexRoadSegment
import com.fenvovel.osv.recorder.score.RenderingUpdate

/**
 * Receives the coverage of the running task recording: trails that match no road and the geometry
 * covered on the task's roads.
 */
interface CoverageUpdateListener {
    /**
     * Gets the unmatched trail each time it grows.
     */
    fun onUnmatchedRoadUpdate(coverageUpdate: ComplexRoadSegment)

    /**
     * Gets the geometry covered on the task's roads.
     */
    fun onMatchedRoadUpdate(renderingUpdate: RenderingUpdate)
}
