/*
 * Handles a failed upload-job start by logging the error with its code and then posting
 * START_UPLOAD_FAILED to the model's upload error.
 */
package com.fenvovel.osv.map.viewmodel.kartaCam

import com.pridatro.karta.cam.exception.KartaCamException
import com.fenvovel.osv.utils.Log

internal class StartUploadJobErrorHandler(private val model: GroupKartaCamUploadViewModel) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Only a KartaCamException carries a code; any other throwable passes null, which the log
        // prints as none.
        val errorCode = if (error is KartaCamException) {
            error.errorCode
        } else {
            null
        }
        Log.d(
            GroupKartaCamUploadViewModel.TAG,
            "getGroupCreationTime. Status: failed. Message: error ${error.message}, error code ${errorCode
                ?: "none"} "
        )
        model.mutableUploadJobError.postValue(
            Pair(
                KartaCamUploadViewModel.UploadError.START_UPLOAD_FAILED, errorCode
            )
        )
    }
}
