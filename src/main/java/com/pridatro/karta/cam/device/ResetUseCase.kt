/*
 * Declares two operations on an OperationDevice, resetWifi and resetApn, each returning a
 * Completable.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Completable

interface ResetUseCase {
    fun resetWifi(device: OperationDevice): Completable
    fun resetApn(device: OperationDevice): Completable
}
