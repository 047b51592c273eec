package com.fenvovel.osv.data.sequence.model.details

import android.location.Location
import org.joda.time.DateTime

/**
 * Recording details of a sequence: where and when it started, when it ended and how far it went.
 */
class SequenceDetails(
    var initialLocation: Location?,
    var distance: Double,
    val appVersion: String?,
    val startDateTime: DateTime,
    var endDateTime: DateTime? = null
)
