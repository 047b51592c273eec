package com.fenvovel.osv.recorder.score

import android.location.Location

/**
 * One straight piece of a road of the task's road coverage, between two consecutive points of its
 * geometry.
 *
 * @param start the first point of the piece
 * @param end the second point of the piece
 * @param parentSegmentId the id of the road ([ComplexRoadSegment.segmentID]) the piece belongs to
 * @param index the index of [start] in the road's geometry
 */
data class Segment(
    val start: Location,
    val end: Location,
    val parentSegmentId: Int,
    val index: Int
)
