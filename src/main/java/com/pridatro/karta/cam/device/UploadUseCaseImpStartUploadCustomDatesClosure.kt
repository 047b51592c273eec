/*
 * Given an image count, creates an upload job for the captured time window and upload type. A zero
 * count throws the no-image exception instead.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.exception.createNoImageException
import com.pridatro.karta.cam.network.response.UploadJobsResponse
import io.reactivex.SingleSource

internal class UploadUseCaseImpStartUploadCustomDatesClosure(
    private val device: KartaCamDevice,
    private val startUtcTime: Long,
    private val endUtcTime: Long,
    private val uploadType: Int,
) : (Int) -> SingleSource<out UploadJobsResponse> {
    override fun invoke(
        imgNumber: Int
    ): SingleSource<out UploadJobsResponse> = if (imgNumber == 0) {
        // Only exactly zero throws; a negative count still reaches createUploadJob.
        throw createNoImageException()
    } else {
        device.createUploadJob(
            startUtcTime,
            endUtcTime,
            imgNumber,
            uploadType
        )
    }
}
