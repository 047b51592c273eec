/*
 * Sends group image queries to an OperationDevice and turns the notification bytes into typed
 * results or a GetImageInfoException. The three command 0x18 queries differ only by a leading
 * subtype byte: 0x00 asks for the range, 0x01 for a count between two times, and 0x02 for the
 * first image time. They share parseGroupImgData, and each one accepts only its own result type.
 * An error result goes through parseGroupImgError, and any other type is rejected as an invalid
 * response. Command 0x19 asks for one member's count and is parsed by hand from a status byte.
 */
package com.pridatro.karta.cam.device

import com.pridatro.karta.cam.exception.GetImageInfoException
import com.pridatro.karta.cam.exception.KartaCamException
import com.pridatro.karta.cam.model.GroupImgErrorData
import com.pridatro.karta.cam.model.GroupImgFirstTimeData
import com.pridatro.karta.cam.model.GroupImgNumberData
import com.pridatro.karta.cam.model.GroupImgRangeData
import com.pridatro.karta.cam.model.parseGroupImgData
import com.pridatro.karta.cam.model.parseMemberNumber
import com.pridatro.karta.cam.utils.Logger
import com.pridatro.karta.cam.version.OperationDevice
import com.pridatro.karta.iot.utils.convert2ByteArray
import io.reactivex.Single
import java.nio.ByteBuffer

internal class ImgUseCaseV1Impl(
    private val logger: Logger
) : BaseImgUseCaseImpl(logger), ImgUseCaseV1 {

    override fun getGroupImgRange(device: OperationDevice): Single<GroupImgRangeData> {
        // The payload is only the subtype byte 0x00, so the response is accepted only if
        // parseGroupImgData yields GroupImgRangeData.
        return device.writeAndGetNotification(0x18.toByte(), byteArrayOf(0x00.toByte())) {
            when (val data = parseGroupImgData(it)) {
                is GroupImgRangeData -> {
                    // Success
                    data
                }
                is GroupImgErrorData -> throw parseGroupImgError(data.status)
                else -> throw createResponseInvalidException()
            }
        }.doOnSuccess {
            logger.d("ImgUseCaseImp", "getGroupImgRange success, cmd type = 0x18, result = $it")
        }
    }

    override fun getGroupImgNumber(
        device: OperationDevice,
        startUtcTime: Long,
        endUtcTime: Long
    ): Single<GroupImgNumberData> {
        // The 17 bytes are the 0x01 subtype plus 16 bytes for the two times. ByteBuffer.put throws
        // BufferOverflowException if the converted times are longer. array() returns the whole
        // backing array, so unused bytes would be sent as zeros.
        val buffWriter = ByteBuffer.allocate(17)
        buffWriter.put(0x01.toByte())
        buffWriter.put(startUtcTime.convert2ByteArray())
        buffWriter.put(endUtcTime.convert2ByteArray())
        return device.writeAndGetNotification(0x18.toByte(), buffWriter.array()) {
            when (val data = parseGroupImgData(it)) {
                is GroupImgNumberData -> {
                    // Success
                    data
                }
                is GroupImgErrorData -> throw parseGroupImgError(data.status)
                else -> throw createResponseInvalidException()
            }
        }.doOnSuccess {
            logger.d("ImgUseCaseImp", "getGroupImgNumber success, cmd type = 0x18, result = $it")
        }
    }

    /**
     * The status byte is mapped to a device code and an error number. 0x01 and 0x02 give
     * 101/10034, and 0x04 gives 104/10035. Any other status gives status+100 with 10036, so 0x05
     * becomes 105. The sum is truncated to a byte, so 0x20 gives 132, which becomes -124.
     */
    private fun parseGroupImgError(errorStatus: Byte): KartaCamException {
        return when (errorStatus) {
            0x01.toByte(), 0x02.toByte() -> {
                // Not in group
                GetImageInfoException(
                    "The camera is not in the group, type is $errorStatus",
                    101.toByte(), 10034
                )
            }
            0x04.toByte() -> {
                // Not all members are on
                GetImageInfoException(
                    "Not all the cameras are on now.", 104.toByte(),
                    10035
                )
            }
            else -> {
                // Others
                GetImageInfoException(
                    "Obtain group image range failed, error = $errorStatus",
                    (errorStatus + 100).toByte(),
                    10036
                )
            }
        }
    }

    override fun getMemberImgNumber(
        device: OperationDevice,
        position: GroupPosition
    ): Single<Int> {
        // The only payload is the member's position byte.
        return device.writeAndGetNotification(0x19.toByte(), byteArrayOf(position.position)) {
            parseMemberImgNumberNotification(it)
        }.doOnSuccess {
            logger.d("ImgUseCaseImp", "getMemberImgNumber success, cmd type = 0x19, result = $it")
        }
    }

    /**
     * Byte 0 is a status, where 0x00 means success, and the count is read from offset 1 onward.
     */
    internal fun parseMemberImgNumberNotification(array: ByteArray): Int {
        // An empty array has no status byte to read, so it is rejected as invalid.
        if (array.isEmpty()) throw createResponseInvalidException()
        val typeId = array[0x00.toInt()]
        if (typeId == 0x00.toByte()) {
            // If parseMemberNumber returns null, for example because too few bytes follow the
            // status, the response is treated as invalid.
            return parseMemberNumber(array, 1)
                ?: throw createResponseInvalidException()
        } else {
            // A nonzero status is reported through the same mapping as command 0x18 errors.
            throw parseGroupImgError(typeId)
        }
    }

    override fun getGroupFirstImgTime(
        device: OperationDevice,
        groupCreatedTime: Long
    ): Single<GroupImgFirstTimeData> {
        // The 9 bytes are the 0x02 subtype plus 8 bytes for the creation time.
        val buffWriter = ByteBuffer.allocate(9)
        buffWriter.put(0x02.toByte())
        buffWriter.put(groupCreatedTime.convert2ByteArray())
        return device.writeAndGetNotification(0x18.toByte(), buffWriter.array()) {
            when (val data = parseGroupImgData(it)) {
                is GroupImgFirstTimeData -> {
                    // Success
                    data
                }
                is GroupImgErrorData -> throw parseGroupImgError(data.status)
                else -> throw createResponseInvalidException()
            }
        }.doOnSuccess {
            logger.d("ImgUseCaseImp", "getGroupFirstImgTime success, cmd type = 0x18, result = $it")
        }
    }

    /**
     * The error number 10036 is shared with the unmapped-status case of parseGroupImgError, and
     * only the device code -1 tells the two apart.
     */
    private fun createResponseInvalidException(): GetImageInfoException {
        return GetImageInfoException(
            "Response invalid.", (-1).toByte(),
            10036
        )
    }

}
