package com.fenvovel.osv.recorder.score

/**
 * Holds information regarding a road and the index of the geometry point as
 * for connection between 2 roads, use case for rendering filtering
 */
data class RoadIndex(
    var roadId: Int,
    var index: Int
)
