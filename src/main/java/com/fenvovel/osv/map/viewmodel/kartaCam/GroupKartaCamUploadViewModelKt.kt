/*
 * Maps a group job onto an upload job with the same id, time range and type, and an Int image
 * count.
 */
package com.fenvovel.osv.map.viewmodel.kartaCam

import com.pridatro.karta.cam.network.response.GroupJob
import com.pridatro.karta.cam.network.response.UploadJob

fun GroupJob.toUploadJob() = UploadJob(
    jobId = groupJobId,
    deviceSerial = "",
    startTimeInMillis = startTimeUtc,
    endTimeInMillis = endTimeUtc,
    totalImages = totalImgCount.toInt(),
    type = uploadType
)
