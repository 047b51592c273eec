/*
 * Encodes and decodes image-query payloads. The first byte picks the form: either a start and end
 * time range or a single image count. parseImgData maps that tag to ImgRangeData or ImgNumberData.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.iot.utils.convert2ByteArray
import com.pridatro.karta.iot.utils.convert2Int
import com.pridatro.karta.iot.utils.convert2Long
import java.nio.ByteBuffer

sealed class ImgData

const val TYPE_RANGE: Byte = 0x00
const val TYPE_NUMBER: Byte = 0x01

private const val TYPE_INDEX = 0
private const val TYPE_LENGTH = 1

private const val START_TIME_INDEX = TYPE_INDEX + TYPE_LENGTH
private const val START_TIME_LENGTH = 8

private const val END_TIME_INDEX = START_TIME_INDEX + START_TIME_LENGTH
private const val END_TIME_LENGTH = 8

private const val TIME_TOTAL_LENGTH = TYPE_LENGTH + START_TIME_LENGTH + END_TIME_LENGTH

private const val NUMBER_INDEX = TYPE_INDEX + TYPE_LENGTH
private const val NUMBER_LENGTH = 4
private const val NUMBER_TOTAL_LENGTH = TYPE_LENGTH + NUMBER_LENGTH

fun parseImgData(byteArray: ByteArray): ImgData? {
    // An empty array has no tag byte, so it yields null.
    if (byteArray.isEmpty()) {
        return null
    }

    return when (byteArray[TYPE_INDEX]) {
        TYPE_RANGE -> {
            // Needs 17 bytes: the tag at 0, the start time at 1–8 and the end time at 9–16.
            if (byteArray.size >= TIME_TOTAL_LENGTH) {
                ImgRangeData(
                    byteArray.convert2Long(START_TIME_INDEX),
                    byteArray.convert2Long(END_TIME_INDEX),
                )
            } else {
                null
            }
        }

        TYPE_NUMBER -> {
            // Needs 5 bytes: the tag at 0 and a 4-byte count at 1–4.
            if (byteArray.size >= NUMBER_TOTAL_LENGTH) {
                ImgNumberData(byteArray.convert2Int(NUMBER_INDEX))
            } else {
                null
            }
        }

        else -> {
            // An unknown tag gives null rather than an error.
            null
        }
    }
}

fun createImgNumberPayload(startUtcTime: Long, endUtcTime: Long): ByteArray {
    // The 17-byte buffer follows the range layout. put throws BufferOverflowException if the two
    // converted times take more than 16 bytes, and array() returns all 17 bytes.
    return ByteBuffer.allocate(TIME_TOTAL_LENGTH).run {
        put(TYPE_NUMBER)
        put(startUtcTime.convert2ByteArray())
        put(endUtcTime.convert2ByteArray())
        array()
    }
}
