/*
 * Progress callback tied to one upload job that ignores updates once the model holds another job,
 * and otherwise stores the images left.
 */
package com.pridatro.karta.cam.ui.viewmodel

import com.pridatro.karta.cam.model.UploadProgressData
import com.pridatro.karta.cam.network.response.UploadJob

class UploadViewModelStartUpdateUploadProgressClosure2(
    private val uploadJob: UploadJob,
    private val model: UploadViewModel) : (UploadProgressData) -> Unit {
    override fun invoke(progressData: UploadProgressData) {
        if (uploadJob != model.uploadJob.get()) {
            return
        }
        val uploadJobLeftImage = progressData.totalImageNumber - progressData.uploadedImageNumber
        model.uploadJobLeftImage.set(uploadJobLeftImage)
        // Say 40 total and 40 uploaded gives 0, which marks the job finished; a negative count
        // does too.
        if (uploadJobLeftImage <= 0) {
            model.uploadHandler.onUserJobFinished(uploadJob)
            model.isUploadFinish.postValue(true)
        }
    }
}
