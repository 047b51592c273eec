package com.fenvovel.osv.kartacam.upload

import com.fenvovel.osv.kartacam.model.KartaCamUploadParametersV1Single
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * A callback which is used during group upload process to start the upload with the creation time of the group as the start upload time
 */
internal class KartaCamGroupUploadHandlerUploadByDateClosure1x1(private val handler: KartaCamGroupUploadHandler, private val onComplete: () -> Unit) : (Long) -> Unit {
    /**
     * Both bounds are raised to at least the group creation time, so nothing older than the group
     * is requested; e.g. start 100, end 500, creation 300 gives the range 300..500.
     */
    override fun invoke(groupCreationTime: Long) {
        handler.scope.launch {
            // The cast throws if the parameters are not the V1 single kind.
            val uploadParams = handler.uploadParameters as KartaCamUploadParametersV1Single
            handler.device.startUploadJob(
                    handler.group,
                    max(uploadParams.startTime, groupCreationTime),
                    max(uploadParams.endTime, groupCreationTime),
                    KartaCamGroupUploadHandlerUploadByDateClosure1x1x1x1(handler, onComplete),
                    KartaCamGroupUploadHandlerUploadByDateClosure1x1x1x2(handler)
                                         )
        }
    }
}
