package com.fenvovel.osv.recorder.score

import android.location.Location

/**
 * A candidate match of a location on one road: the nearest point of the road piece and the
 * probability (distance score) of the match.
 */
data class MatchedPosition(
    val location: Location,
    val segment: Segment,
    val probability: Double
)
