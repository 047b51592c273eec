/*
 * Caches two encryption keys and a 16-byte IV for later lookup by security level. The static key
 * comes from a KartaCamApi call that runs on the injected scheduler and is decoded from Base64
 * when it succeeds. The dynamic key is the first value on the device's notification stream 0.
 * fetchDynamicKey merges that wait with filling the IV with random bytes and then writing to the
 * device, so both run concurrently and the Completable finishes only when both are done. Keys
 * start null and are set only in success side effects, so getKey returns null until the matching
 * fetch has been subscribed and has succeeded.
 */
package com.pridatro.karta.cam

import com.pridatro.karta.cam.device.OperationDevice
import com.pridatro.karta.cam.network.api.KartaCamApi
import com.pridatro.karta.cam.network.response.EncryptionKeyResponse
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger

import android.annotation.SuppressLint
import android.util.Base64

import androidx.annotation.VisibleForTesting

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.security.SecureRandom

class EncryptionKeystoreImp(
    private val api: KartaCamApi = KartaCamManager.api,
    private val authType: String = KartaCamManager.authType,
    private val scheduler: Scheduler = Schedulers.io(),
    private val log: Logger = LogUtils
) : EncryptionKeystore {

    private var dynamicKey: ByteArray? = null
    private var staticKey: ByteArray? = null

    /**
     * The same array is returned from every getIv call without copying, so the random refill in
     * fetchDynamicKey changes what earlier callers hold.
     */
    private val iv: ByteArray = ByteArray(16)

    override fun getIv(): ByteArray {
        return iv
    }

    override fun fetchStaticKey(
        authToken: String,
        deviceId: String
    ): Single<EncryptionKeyResponse> {
        // Fixes the decoder to Android Base64 DEFAULT; the internal overload accepts any decoder
        // and is marked visible for testing.
        return fetchStaticKey(authToken, deviceId) { Base64.decode(it, Base64.DEFAULT) }
    }

    @SuppressLint("CheckResult")
    @VisibleForTesting
    internal fun fetchStaticKey(
        authToken: String,
        deviceId: String,
        decode: (String) -> ByteArray
    ): Single<EncryptionKeyResponse> {
        // The Single is returned unsubscribed, so nothing is fetched until a caller subscribes;
        // errors still reach the caller after the side effects run.
        return api.getEncryptionKey(authType, authToken, deviceId)
            .subscribeOn(scheduler)
            .doOnSuccess { response ->
                log.d("EncryptionKey", "getStaticKey success")
                staticKey = decode(response.key)
            }.doOnError { e ->
                log.d("EncryptionKey", "getStaticKey error: $e")
                KartaCamManager.publishTokenExpiredIfNeeded(e, 1)
            }
    }

    override fun fetchDynamicKey(device: OperationDevice): Completable {
        return device
            .observeNotification(0)
            .firstOrError()
            .doOnSuccess { key ->
                log.d("EncryptionKey", "getDynamicKey success")
                dynamicKey = key
            }
            .doOnError { e -> log.d("EncryptionKey", "getDynamicKey error: $e") }
            .ignoreElement()
            .mergeWith(Completable.fromAction {
                SecureRandom().nextBytes(getIv())
            }.andThen(writeEncryptionKeyCmd(device)))
    }

    /**
     * Example: 1 gives staticKey and 2 gives dynamicKey, either of which may still be null; any
     * other level such as 0 or 3 gives an empty, non-null array.
     */
    override fun getKey(securityLevel: Byte): ByteArray? {
        return when (securityLevel) {
            1.toByte() -> staticKey
            2.toByte() -> dynamicKey
            else -> byteArrayOf()
        }
    }

    private fun writeEncryptionKeyCmd(device: OperationDevice): Completable {
        return device.write(
            1,
            0,
            byteArrayOf(1),
            true
        )
    }
}
