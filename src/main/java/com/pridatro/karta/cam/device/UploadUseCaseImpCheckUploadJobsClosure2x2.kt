/*
 * Maps any integer input to the single upload job captured at construction.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.network.response.UploadJob

internal class UploadUseCaseImpCheckUploadJobsClosure2x2(
    private val job: UploadJob
) : (Int) -> UploadJob {

    override fun invoke(it: Int) = job
}
