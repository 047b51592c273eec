package com.fenvovel.osv.map.render.model

/**
 * Structure to store the minimum needed for task representation.
 */
data class RenderTask(
        val parceledData : TaskParcelizeData,
        val onlineData : TaskOnlineData,
        var taskLocalData : TaskLocalData)
