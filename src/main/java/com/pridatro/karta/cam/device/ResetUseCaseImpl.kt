/*
 * Sends a one-byte restore flag to the device and completes only after the device's reply confirms
 * the reset. Both public methods pass their flag to the private reset. It validates the first
 * notification on characteristic 10, turns bad replies into ResetException with code 10022, and
 * bounds the whole operation with setTimeout.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.exception.ResetException
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Completable

class ResetUseCaseImpl : ResetUseCase {

    override fun resetWifi(device: OperationDevice): Completable {
        return reset(device, RESET_WIFI)
    }

    override fun resetApn(device: OperationDevice): Completable {
        return reset(device, RESET_APN)
    }

    // Writes the restore flag and waits for the device's reply on the same characteristic.
    private fun reset(device: OperationDevice, type: Byte): Completable {
        // mergeArray runs the write and the wait together, so the Completable completes only after
        // both finish and fails if either one fails.
        return Completable.mergeArray(
            device
                .write(2, 10, byteArrayOf(type)),
            device
                .observeNotification(10)
                .firstOrError()
                .doOnSuccess {
                    // A valid reply has at least two bytes: the echoed flag, then a status byte.
                    if (it.size < 2) {
                        throw ResetException("The response format is wrong.",
                            -1,
                            10022)
                    } else if (it[0] != type) {
                        throw ResetException("Parameter error, please check the Restore Flag.",
                            -1,
                            10022)
                    } else if (it[1] != 0.toByte()) {
                        // A nonzero status is passed on as the error's second argument. For
                        // example, an APN reset succeeds on the reply [1, 0].
                        throw ResetException("Reset failed.",
                            it[1],
                            10022)
                    }
                }
                .ignoreElement()
        ).setTimeout()
    }
}
