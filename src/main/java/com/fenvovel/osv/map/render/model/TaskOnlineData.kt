package com.fenvovel.osv.map.render.model

import com.fenvovel.osv.tasks.model.OperationLog

/**
 * Data that need online being fetch directly from the server. Required to be able to be represented as grid cells.
 */
data class TaskOnlineData(
        val title : String,
        var operationLogs : List<OperationLog>? = null,
        val autoTargetUkm : Double,
        val coveredUkm : Double,
        val ukm : Double,
        val goodPhotoCount: Double,
        val totalPhotoCount : Double,
        val minCoverage : Int,
)
