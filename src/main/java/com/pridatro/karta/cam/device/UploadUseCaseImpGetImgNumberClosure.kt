/*
 * Error handler for an image count request. When the error carries code 10021 and retries remain,
 * it waits two seconds and calls getImgNumber again with one fewer retry. Any other error, or a
 * spent retry count, is re-emitted unchanged.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.exception.getKartaCamErrorCode
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.TimeUnit

internal class UploadUseCaseImpGetImgNumberClosure(
    private val retryTime: Int,
    private val uploadUseCase: UploadUseCaseImp,
    private val device: KartaCamDevice,
    private val startUtcTime: Long,
    private val endUtcTime: Long
) : (Throwable) -> SingleSource<out Int> {

    override fun invoke(error: Throwable): SingleSource<out Int> {
        // On error code 10021, retry after 2 seconds while retries remain
        return if (error.getKartaCamErrorCode() == 10021 && retryTime > 0) {
            Single.timer(2L, TimeUnit.SECONDS).flatMap {
                // Each retry passes one fewer, so a handler built with retryTime 0 lets the error
                // through.
                uploadUseCase.getImgNumber(
                    device,
                    startUtcTime,
                    endUtcTime,
                    retryTime - 1
                )
            }
        } else {
            Single.error(error)
        }
    }
}
