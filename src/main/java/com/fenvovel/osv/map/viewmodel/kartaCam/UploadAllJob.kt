/*
 * Asks a group camera device to upload everything for the model's group, handing a successful
 * response to the model and any error to its failure handler.
 */
package com.fenvovel.osv.map.viewmodel.kartaCam

import com.fenvovel.osv.kartacam.GroupCameraDevice
import com.fenvovel.osv.utils.Log

internal class UploadAllJob(
    private val device: GroupCameraDevice,
    private val model: GroupKartaCamUploadViewModel
) {
    /**
     * Suspends, so the caller must supply the coroutine.
     */
    suspend fun run() {
        // apply makes the model the receiver, so group and handleUploadJobResponse are resolved on
        // it.
        model.apply {
            device.startUploadAll(group,
                successHandler = { response ->
                    Log.d(
                        GroupKartaCamUploadViewModel.TAG,
                        "startUploadJob. Status: success. Message: start time ${response.groupJob.startTimeUtc} jobId $uploadJobId"
                    )
                    handleUploadJobResponse(response)
                },
                errorHandler = { error ->
                    model.onUploadFailed(error)
                })
        }
    }
}
