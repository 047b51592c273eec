/*
 * Rejects a start time earlier than the group's update time by throwing a StartUploadException;
 * the Boolean argument is ignored.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.exception.StartUploadException

internal class UploadUseCaseImpStartUploadGroupCustomClosure2(
    private val groupUpdatedTimeUtc: Long,
    private val startTimeUtc: Long,
) : (Boolean) -> Unit {

    override fun invoke(ignored: Boolean) {
        // Equal times pass; for example, an update time of 1000 with a start of 999 throws.
        if (groupUpdatedTimeUtc > startTimeUtc) {
            throw StartUploadException(
                "Start time should not be earlier than the updated time.",
                101,
                10037,
            )
        }
    }
}
