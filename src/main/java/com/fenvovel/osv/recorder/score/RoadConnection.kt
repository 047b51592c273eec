package com.fenvovel.osv.recorder.score

import android.location.Location

/**
 * Holds information regarding the connection between 2 roads, basically the point of intersection between 2 roads
 * @param previousRoadIndex a pair of road id and index where the road was disconnected from the previous road
 * @param currentRoadIndex a pair of road id and index where the road was disconnected from the next road
 * @param intersectionPoint the point where the 2 roads meet
 */
data class RoadConnection(
    val previousRoadIndex: RoadIndex,
    val currentRoadIndex: RoadIndex,
    val intersectionPoint: Location
)
