/*
 * Declares APN operations on an OperationDevice: applying an APN configuration, which reports only
 * completion or error, and reading back its APN state.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.model.ApnConfigurationData
import com.pridatro.karta.cam.model.ApnStateData
import com.pridatro.karta.cam.version.OperationDevice

import io.reactivex.Completable
import io.reactivex.Single

interface ApnUseCase {

    fun configureApn(device: OperationDevice, configurationData: ApnConfigurationData): Completable

    fun getApnInfo(device: OperationDevice): Single<ApnStateData>
}
