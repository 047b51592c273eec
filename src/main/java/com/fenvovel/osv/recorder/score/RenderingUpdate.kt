package com.fenvovel.osv.recorder.score

import android.location.Location

/**
 * Wrapper containing data related to rendering
 *
 * @param geometry the geometry that should be rendered/updated
 * @param temporaryGeometry the geometry covered for clarification matching
 * @param permanentCoverage permanent coverage meaning the geometry is rendered
 * @param complexRoadSegment complex road segment matched at this moment
 */
data class RenderingUpdate(
    val geometry: List<List<Location>>?,
    val temporaryGeometry: List<Location>?,
    var permanentCoverage: RoadCoverage?,
    var complexRoadSegment: ComplexRoadSegment?,
    var matchedLocation: Location? = null
)
