/*
 * Accepts an upload job only when its total image count is positive.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.network.response.UploadJob

internal object UploadUseCaseImpCheckUploadJobsClosure : (UploadJob) -> Boolean {
    override fun invoke(it: UploadJob) = it.totalImageCount > 0
}
