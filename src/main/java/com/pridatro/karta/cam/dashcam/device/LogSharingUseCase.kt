package com.pridatro.karta.cam.dashcam.device

import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Starts and stops the device's streaming log output.
 */
interface LogSharingUseCase {

    /**
     * Turn on streaming log sharing.
     *
     * @return stream of log strings received through notification updates.
     */
    fun enableLogSharing(device: OperationDevice): Observable<String>

    /**
     * Turn off streaming log sharing.
     */
    fun disableLogSharing(device: OperationDevice): Completable
}
