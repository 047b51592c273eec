/*
 * Turns the device's log sharing on and off through command 26, sending a one-byte payload of 1 to
 * enable or 0 to disable. enableLogSharing listens for command-26 notifications while it writes
 * the enable byte, and decodes each notification as UTF-8 text. disableLogSharing writes the
 * disable byte and completes once a reply notification arrives.
 */
@file:JvmName("LogSharingUseCaseKt")

package com.pridatro.karta.cam.dashcam.device

import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

private const val TAG = "LogSharingUseCaseImpl"

internal class LogSharingUseCaseImpl(private val logger: Logger) : LogSharingUseCase {

    companion object {

        const val LOG_SHARING_DISABLE: Byte = 0x00
        const val LOG_SHARING_ENABLE: Byte = 0x01
    }

    /**
     * combineLatest emits only after both sources have emitted, so no log string passes until the
     * enable write completes. The write becomes a single true value only so that it can be
     * combined, and the map keeps just the text.
     */
    override fun enableLogSharing(device: OperationDevice): Observable<String> {
        // command 0x1A: log sharing; write type 0x02
        return Observables.combineLatest(
            device.observeNotification(26) {
                String(it, Charsets.UTF_8)
            },
            device.write(
                2,
                26,
                createPayload(LOG_SHARING_ENABLE)
            )
                .toSingleDefault(true)
                .toObservable()
        )
            .map { it.first }
            .doOnNext {
                logger.d(TAG, "enableLogSharing success $it")
            }
            .doOnError {
                logger.e(TAG, "enableLogSharing failed $it")
            }
    }

    override fun disableLogSharing(device: OperationDevice): Completable {
        // command 0x1A: log sharing
        return device.writeAndGetNotification(
            26, createPayload(LOG_SHARING_DISABLE)
        ) {
            // Passes the reply bytes through unparsed, and ignoreElement later drops them.
            it
        }.doOnSuccess {
            logger.d(TAG, "disableLogSharing success $it")
        }
            .doOnError {
                logger.e(TAG, "disableLogSharing failed $it")
            }
            .ignoreElement()
    }

    /**
     * Builds the one-byte array that carries the enable or disable flag.
     */
    private fun createPayload(type: Byte): ByteArray {
        return ByteArray(1).apply {
            this[0] = type
        }
    }
}
