package com.fenvovel.osv.kartacam.upload

/**
 * A callback function that handles failures during the creation of a group job
 * during the upload by date.
 *
 * It delegates the error handling to the `onUploadFailed` method of the handler.
 *
 * @param handler The [KartaCamGroupUploadHandler] instance that owns and manages the upload operation.
 */
internal class KartaCamGroupUploadHandlerUploadByDateClosure1x1x1x2(
    private val handler: KartaCamGroupUploadHandler
) : (Throwable) -> Unit {
    /**
     * Every failure is handed to the handler unchanged; nothing is logged or filtered here.
     */
    override fun invoke(it: Throwable) {
        handler.onUploadFailed(it)
    }
}
