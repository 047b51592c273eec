/*
 * Holds static and dynamic device keys, fetched asynchronously and looked up by security level.
 */
package com.pridatro.karta.iot.utils

import com.pridatro.karta.iot.KartaIotDevice
import io.reactivex.Completable
import io.reactivex.Single

interface EncryptionKeystore {
    fun fetchStaticKey(deviceId: String, staticKeyFetcher: (String) -> Single<String>): Completable

    fun fetchDynamicKey(device: KartaIotDevice): Completable

    fun getKey(securityLevel: Byte): ByteArray?
}
