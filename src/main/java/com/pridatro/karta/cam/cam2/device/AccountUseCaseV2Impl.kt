/*
 * Binds an account to a device by sending command 0x27 with a length-prefixed UTF-8 account
 * payload, then checking the notification that comes back. bindAccount builds the payload and
 * passes the reply to checkBindAccountResponse as the parse step. It then drops the parsed value,
 * so the caller sees only completion or a BindAccountException error.
 */
@file:JvmName("AccountUseCaseV2Kt")

package com.pridatro.karta.cam.cam2.device

import androidx.annotation.VisibleForTesting
import com.pridatro.karta.cam.exception.BindAccountException
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice
import com.pridatro.karta.iot.utils.convert2ByteArray

import io.reactivex.Completable

import java.nio.ByteBuffer

internal class AccountUseCaseV2Impl(
    private val logger: Logger
) : AccountUseCaseV2 {

    override fun bindAccount(
        device: OperationDevice,
        account: String
    ): Completable {
        // The parse handler either returns true or throws, so ignoreElement drops only a value
        // that is always true. A thrown exception becomes the Completable's error and is logged by
        // doOnError.
        return device.writeAndGetNotification(
            commandType = 0x27,
            writePayload = createBindAccountPayload(account)
        ) { notification ->
            checkBindAccountResponse(notification)
        }.ignoreElement()
            .doOnComplete { logger.e(TAG, "bindAccount success") }
            .doOnError { logger.e(TAG, "bindAccount failed $it") }
    }

    private fun createBindAccountPayload(account: String): ByteArray {
        // Capacity is 4 bytes of length prefix plus the account's UTF-8 byte count; for "abc" that
        // is 7 bytes.
        val accountByteArray = account.toByteArray(Charsets.UTF_8)
        val copyPayload = ByteBuffer.allocate(accountByteArray.size + 4)
        // copy account length
        copyPayload.put(convert2ByteArray(accountByteArray.size))
        // copy account
        // Any unused capacity stays zero in the returned array because array() returns the whole
        // backing buffer.
        copyPayload.put(accountByteArray)
        return copyPayload.array()
    }

    @VisibleForTesting
    internal fun checkBindAccountResponse(byteArray: ByteArray): Boolean =
        if (byteArray.isEmpty()) {
            throw BindAccountException("The response is empty", -1, 10025)
        } else {
            // Only the first byte is read as the status, and trailing bytes are ignored. Empty
            // replies fail with status -1 before indexing, so this never reads out of bounds. The
            // function never returns false: 0x00 gives true, 0x01 and 0x02 throw their own
            // exceptions, and any other status, such as 0x05, throws a generic failure that
            // carries that byte.
            when (byteArray[RESPONSE_INDEX]) {
                RESPONSE_SUCCESS -> true
                RESPONSE_FAILURE -> throw BindAccountException("Bind account failed", RESPONSE_FAILURE, 10036)
                RESPONSE_PAYLOAD_FORMAT_ERROR -> throw BindAccountException("Payload format error", RESPONSE_PAYLOAD_FORMAT_ERROR, 10041)
                else -> throw BindAccountException(
                    "Bind account failed, status = ${byteArray[RESPONSE_INDEX]}",
                    byteArray[RESPONSE_INDEX],
                    10036
                )
            }
        }
}

private const val TAG = "AccountUseCaseV2Impl"

private const val RESPONSE_SUCCESS: Byte = 0x00
private const val RESPONSE_FAILURE: Byte = 0x01
private const val RESPONSE_PAYLOAD_FORMAT_ERROR: Byte = 0x02

private const val RESPONSE_INDEX = 0x00
