package com.fenvovel.osv.map.viewmodel.kartaCam

/**
 * Wrapper class for the KartaCam upload parameters
 * @property startTime the start time
 * @property endTime the end time
 * @property totalImages the total number of images to be uploaded
 * @property uploadJobId the Id of the upload job
 */
data class KartaCamUploadParameters(
    var startTime: Long,
    var endTime: Long,
    var totalImages: Int = 0,
    var uploadJobId: Long? = null
)
