/*
 * Single-task version-one parameters with a time range; taskIds wraps the one id.
 */
package com.fenvovel.osv.kartacam.model

open class KartaCamUploadParametersV1Single(val taskId: String, val startTime: Long, val endTime: Long, uploadJobId: Long?) :
    KartaCamUploadParametersV1(uploadJobId, listOf(taskId))
