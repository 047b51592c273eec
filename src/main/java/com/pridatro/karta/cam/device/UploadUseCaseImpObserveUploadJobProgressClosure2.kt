/*
 * Turns a total and an uploaded count into progress data with no status. The percent is
 * uploaded*100/total; for example, 5 of 20 gives 25.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.UploadProgressData

internal object UploadUseCaseImpObserveUploadJobProgressClosure2 : (Pair<Int, Int>) -> UploadProgressData {
    override fun invoke(
        pair: Pair<Int, Int>
    ) = UploadProgressData(
        null,
        (pair.second * 100 / pair.first).toByte(),
        pair.first,
        pair.second,
        null,
        null
    )
}
