/*
 * Failure callback for the group creation time lookup: it logs the error message and KartaCam
 * error code, then passes the error to the handler's upload failure path.
 */
package com.fenvovel.osv.kartacam.upload

import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import com.fenvovel.osv.utils.Log

/**
 * A failure callback which is used during group upload process
 */
internal class KartaCamGroupUploadHandlerUploadByDateClosure1x2(private val handler: KartaCamGroupUploadHandler) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.d(KartaCamGroupUploadHandler.TAG, "getGroupCreationTime. Status: failed. Message: error ${error.message}, error code: ${error.getKartaCamErrorCode()}")
        handler.onUploadFailed(error)
    }
}
