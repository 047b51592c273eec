/*
 * Works out the upload status only from whether a user job is selected and whether the device is
 * online. Device events, user operations, job completion and clearing all do nothing here.
 */
package com.pridatro.karta.cam.ui.viewmodel.upload

import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.ui.viewmodel.UploadViewModel
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger

private const val TAG = "UploadViewModelBelow4"

class UploadHandlerBelow4(
    private val uploadVm: UploadViewModel,
    val logger: Logger = LogUtils
) : UploadHandler {

    override fun chooseEmptyUserJob(type: Int) {
        uploadVm.setUploadJobStatus(1)
    }

    override fun chooseUserJob(type: Int, job: UploadJob) {
        updateStatus(job)
    }

    override fun onOnlineStatusChanged(isDeviceOnline: Boolean) {
        updateStatus(isDeviceOnline = isDeviceOnline)
    }

    /**
     * Any argument left out is read from the view model at call time. The null-job check comes
     * first, so no job while offline gives status 1, not 4.
     */
    internal fun updateStatus(userJob: UploadJob? = uploadVm.uploadJob.get(), isDeviceOnline: Boolean = uploadVm.isDeviceOnline()) {
        when {
            userJob == null -> uploadVm.setUploadJobStatus(1)
            !isDeviceOnline -> uploadVm.setUploadJobStatus(4)
            else -> uploadVm.startUpdateUploadProgress(userJob)
        }
    }

    override fun initialForDevice(device: KartaCamDevice) {
    }

    override fun onUserOperateUpload(type: Int, job: UploadJob?) {
    }

    override fun onUserJobFinished(uploadJob: UploadJob) {
    }

    override fun onCleared() {
    }
}
