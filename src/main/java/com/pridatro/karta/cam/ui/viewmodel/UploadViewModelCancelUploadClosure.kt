/*
 * Backs a cancel-upload confirm dialog. Both buttons dismiss it, and the positive one also asks
 * the model's device to stop job jobId. The reply is observed on the model's main-thread
 * scheduler, loading is shown on the clicked view, and the subscription is bound to the model.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.app.AlertDialog
import android.view.View

import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.base.fragment.bindLoading
import com.pridatro.karta.cam.ui.base.rx.bind

import java.net.UnknownHostException

class UploadViewModelCancelUploadClosure(
    private val dialog: AlertDialog,
    private val model: UploadViewModel,
    private val jobId: Long,
    negativeButtonColor: Int,
    negativeButtonText: Int,
    positiveButtonColor: Int,
    positiveButtonText: Int)
    : KartaDialogViewModel(negativeButtonColor,
    negativeButtonText,
    positiveButtonColor,
    positiveButtonText) {

    override fun onNegativeButtonClicked(view: View) {
        dialog.dismiss()
    }

    override fun onPositiveButtonClicked(view: View) {
        dialog.dismiss()
        // If model.device is null, the safe-call chain stops here, so no request is sent and no
        // error is shown.
        model.device?.stopUploadJob(jobId)
            ?.observeOn(model.mainThreadScheduler)
            ?.bindLoading(view)
            ?.subscribe(
                { response ->
                    model.logger.d("UploadViewModel", "cancelUpload $jobId success $response")
                    model.stopObserveProgress()
                    model.showUploadJobCard(SHOW_JOB_TYPE_CANCEL, response.jobs)
                },
                {
                    // UnknownHostException gets its own network message; every other failure gets
                    // the general cancel message.
                    model.errorShow.showError(if (it is UnknownHostException) {
                        R.string.error_cancel_upload_network
                    } else {
                        R.string.error_cancel_upload
                    })
                    model.logger.d("UploadViewModel", "cancelUpload $jobId failed: $it")
                })
            ?.bind(model)
    }
}
