/*
 * Holds two keys in memory and returns one by security level. The static key comes from a caller's
 * fetcher as Base64 text. The dynamic key is the first value from the device's
 * observeNotification(0), received while writeEncryptionKeyCmd runs.
 */
package com.pridatro.karta.iot.utils

import android.util.Base64
import com.pridatro.karta.iot.KartaIotDevice
import io.reactivex.Completable
import io.reactivex.Single

class EncryptionKeystoreImpl(private val log: Logger = LogUtils) : EncryptionKeystore {
    private var staticKey: ByteArray? = null
    private var dynamicKey: ByteArray? = null

    override fun fetchStaticKey(
        deviceId: String,
        staticKeyFetcher: (String) -> Single<String>
    ): Completable =
        fetchStaticKey(deviceId, staticKeyFetcher) { str ->
            Base64.decode(str, Base64.DEFAULT)
        }

    /**
     * Fetch static key.
     *
     * @param deviceId   deviceId
     * @param staticKeyFetcher input deviceID and return the Base64 encoded key
     * @param decoder Base64 decoder
     */
    internal fun fetchStaticKey(
        deviceId: String,
        staticKeyFetcher: (String) -> Single<String>,
        decoder: (String) -> ByteArray
    ): Completable {
        // The key is stored before completion is signalled; on error the earlier key stays.
        return staticKeyFetcher(deviceId)
            .doOnSuccess { encodedKey ->
                staticKey = decoder(encodedKey)
            }
            .ignoreElement()
    }

    override fun fetchDynamicKey(device: KartaIotDevice): Completable {
        // mergeWith subscribes to this listener before the write starts. The result completes only
        // after both finish and fails if either fails.
        return device
            .observeNotification(0)
            .firstOrError()
            .doOnSuccess {
                log.d("EncryptionKey", "getDynamicKey success: key = $it")
                dynamicKey = it
            }
            .doOnError {
                log.d("EncryptionKey", "getDynamicKey error: $it")
            }
            .ignoreElement()
            .mergeWith(writeEncryptionKeyCmd(device))
    }

    /**
     * Levels 1 and 2 give null until fetched; any other level gives an empty array, not null.
     */
    override fun getKey(securityLevel: Byte): ByteArray? = when {
        securityLevel == 1.toByte() -> staticKey
        securityLevel == 2.toByte() -> dynamicKey
        else -> byteArrayOf()
    }

    /**
     * Write encryption key request.
     */
    private fun writeEncryptionKeyCmd(device: KartaIotDevice): Completable {
        return device.write(1, 0, byteArrayOf(1), true)
    }
}
