package com.fenvovel.osv.recorder.score

import android.location.Location

/**
 * The best match of a recorded location found by the [Matcher]: the road piece, its score, the
 * nearest point of the piece and the connection to the previously matched road, if any.
 */
data class Matching(
    var segment: Segment,
    var score: Double,
    var location: Location,
    var roadConnection: RoadConnection?
)
