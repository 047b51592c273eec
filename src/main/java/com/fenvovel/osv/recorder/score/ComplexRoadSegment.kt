package com.fenvovel.osv.recorder.score

import android.location.Location

/**
 * A road of a task's road coverage as one line, built from the task's road data by the rendering
 * matcher, or a recorded GPS trail that matched no road.
 *
 * @param geometry the points of the road, in order
 * @param segmentID the id of the road inside its task
 * @param campaignId the campaign of the task
 * @param totalDistance the length of the road in meters
 * @param type 0 for a road of the task's road coverage, 1 for a trail that matched no road
 * @param taskId the task the road belongs to
 */
data class ComplexRoadSegment(
    val geometry: MutableList<Location>,
    val segmentID: Int,
    val campaignId: Int,
    val totalDistance: Double,
    val type: Int,
    val taskId: String? = null
)
