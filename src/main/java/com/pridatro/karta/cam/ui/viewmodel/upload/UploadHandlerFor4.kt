/*
 * Keeps the upload view model's job status in step with a shared image-upload flag, the chosen
 * user job and the device's online state. Each event that changes anything goes to updateStatus,
 * which either sets one status code or starts progress updates. Arguments left out fall back to
 * the view model's current job, the shared flag and the view model's online check. The flag
 * callback is registered at construction and removed only in onCleared, so the handler keeps
 * reacting to the flag until onCleared is called.
 */
package com.pridatro.karta.cam.ui.viewmodel.upload

import androidx.databinding.Observable

import com.pridatro.karta.cam.device.KartaCamDevice
import com.pridatro.karta.cam.network.response.UploadJob
import com.pridatro.karta.cam.ui.utils.SubSettingPageCache
import com.pridatro.karta.cam.ui.utils.SubSettingPageCacheImpl
import com.pridatro.karta.cam.ui.viewmodel.UploadViewModel

class UploadHandlerFor4(private val uploadVm: UploadViewModel,
                        private val subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl) : UploadHandler {

    private val isUploadingChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // A status of -1 skips the update. Any other value recomputes with type 6 and the
            // flag's current value.
            when (uploadVm.uploadStatus.get()) {
                -1 -> {
                    // upload status is still being checked, no need to update it yet
                } else -> {
                    updateStatus(6, isUploading = isUploading())
                }
            }
        }
    }

    init {
        subSettingPageCache.uploadImageStatus.addOnPropertyChangedCallback(isUploadingChangeCallback)
    }

    override fun initialForDevice(device: KartaCamDevice) {
        // do nothing
    }

    override fun onUserJobFinished(uploadJob: UploadJob) {
        // do nothing
    }

    override fun onUserOperateUpload(type: Int, job: UploadJob?) {
        // do nothing
    }

    override fun chooseUserJob(type: Int, job: UploadJob) {
        updateStatus(type, userJob = job)
    }

    override fun chooseEmptyUserJob(type: Int) {
        updateStatus(type, userJob = null)
    }

    override fun onOnlineStatusChanged(isDeviceOnline: Boolean) {
        updateStatus(5, isDeviceOnline = isDeviceOnline)
    }

    override fun onCleared() {
        subSettingPageCache.uploadImageStatus.removeOnPropertyChangedCallback(isUploadingChangeCallback)
    }

    private fun isUploading(): Boolean {
        // Only a flag equal to byte 1 counts as uploading. Any other value counts as idle.
        return subSettingPageCache.uploadImageStatus.get() == 1.toByte()
    }

    internal fun updateStatus(type: Int,
                              userJob: UploadJob? = uploadVm.uploadJob.get(),
                              isUploading: Boolean = isUploading(),
                              isDeviceOnline: Boolean = uploadVm.isDeviceOnline()) {
        // No job gives 1 when idle, 6 for type 4 while uploading, and 3 otherwise. For example, no
        // job while uploading with type 5 gives 3.
        if (userJob == null) {
            when {
                !isUploading -> uploadVm.setUploadJobStatus(1)
                type == 4 -> uploadVm.setUploadJobStatus(6)
                else -> uploadVm.setUploadJobStatus(3)
            }
        } else if (isUploading) {
            uploadVm.startUpdateUploadProgress(userJob)
        } else if (!isDeviceOnline) {
            uploadVm.setUploadJobStatus(4)
        } else if (type == 2
                || type == 3
                || type == 1) {
            uploadVm.setUploadJobStatus(5)
        }
    }

}
