/*
 * Declares how to fetch a static key from the server and a dynamic key from the device, and how to
 * read the IV and a key by security level.
 */
package com.pridatro.karta.cam

import com.pridatro.karta.cam.device.OperationDevice
import com.pridatro.karta.cam.network.response.EncryptionKeyResponse

import io.reactivex.Completable
import io.reactivex.Single

interface EncryptionKeystore {
    fun fetchStaticKey(authToken: String, deviceId: String): Single<EncryptionKeyResponse>
    fun fetchDynamicKey(device: OperationDevice): Completable
    fun getIv(): ByteArray
    fun getKey(securityLevel: Byte): ByteArray?
}
