package com.fenvovel.osv.map.render.model

import android.location.Location

/**
 * Data that are calculated depending on the task interaction
 */
data class TaskLocalData(
        val length: Double = 0.0,
        var roadCoverage: List<List<Location>> = emptyList(),
        val localCoverageUnmatched: List<List<Location>> = emptyList(),
        val rawGPS: List<List<Location>> = emptyList(),
)
