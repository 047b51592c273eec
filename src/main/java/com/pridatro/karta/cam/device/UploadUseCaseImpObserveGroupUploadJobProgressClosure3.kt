/*
 * Builds progress data from a status, a total and an uploaded count. The percent is
 * uploaded*100/total, rounded down, or 0 when the total is 0; for example, 3 of 8 gives 37.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.UploadProgressData

internal object UploadUseCaseImpObserveGroupUploadJobProgressClosure3 : (Triple<Byte, Int, Int>) -> UploadProgressData {
    override fun invoke(
        triple: Triple<Byte, Int, Int>
    ) = UploadProgressData(
        triple.first,
        (if (triple.second == 0) 0 else triple.third * 100 / triple.second).toByte(),
        triple.second,
        triple.third,
        null,
        null
    )
}
