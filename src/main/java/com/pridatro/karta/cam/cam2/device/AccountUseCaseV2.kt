/*
 * Contract for binding an account string to a device; success is signalled only by completion.
 */
package com.pridatro.karta.cam.cam2.device

import com.pridatro.karta.cam.version.OperationDevice

import io.reactivex.Completable

interface AccountUseCaseV2 {
    fun bindAccount(
        device: OperationDevice,
        account: String
    ): Completable
}
