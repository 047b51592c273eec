/*
 * Parses a group state response into a MemberStateData map keyed by position. It requires a type
 * byte of 2 or 3, followed by records that each begin with a position byte. The first record for a
 * position is a fixed 6-byte block. A later record for the same position is an expand block: a
 * 2-byte length, then that many bytes, which are applied to the stored state. An unknown position
 * or a cut-off record makes the whole result null.
 */
@file:JvmName("GroupStateDataKt")

package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.parsePosition
import com.pridatro.karta.iot.utils.convert2UShort

private const val TYPE_INDEX: Int = 0
private const val POSITION0_INDEX: Int = TYPE_INDEX + 1

private const val EXPAND_LENGTH_SIZE: Int = 2
private const val EXPAND_DATA_SIZE: Int = 4
private const val EXPAND_ERROR_CODE_OFFSET: Int = 0
private const val EXPAND_ERROR_CODE_SIZE: Int = 4

private const val BATTERY_OFFSET: Int = 0
private const val NETWORK_TYPE_OFFSET: Int = 1
private const val GPS_OFFSET: Int = 2
private const val FREE_STORAGE_OFFSET: Int = 3
private const val CHARGER_OFFSET: Int = 5
private const val TOTAL_OFFSET: Int = 6

fun parseGroupStateData(byteArray: ByteArray): GroupStateData? {

    val size = byteArray.size

    if (size == 0) {
        return null
    }

    // Only type bytes 2 and 3 continue; any other value returns null.
    if (byteArray[TYPE_INDEX] == 2.toByte()
        || byteArray[TYPE_INDEX] == 3.toByte()
    ) {
    } else {
        return null
    }

    val map = HashMap<GroupPosition, MemberStateData>()
    var index = POSITION0_INDEX
    while (index < byteArray.size) {
        val position = parsePosition(byteArray[index])
            ?: return null
        index++

        var memberStateData = map[position]
        if (memberStateData != null) { // expand data
            if (byteArray.size < index + EXPAND_LENGTH_SIZE) {
                return null
            }
            // The length is an unsigned 16-bit value, so it ranges from 0 to 65535 and never goes
            // negative.
            val expandDataSize = convert2UShort(
                byteArray,
                index
            ).toInt() and 0xFFFF
            index += EXPAND_LENGTH_SIZE
            memberStateData = parseExpandMemberStateData(
                byteArray,
                index,
                expandDataSize,
                memberStateData
            ) ?: return null
            // The whole declared length is skipped even though only the first 4 bytes are read.
            // With a length of 8, the next record still starts right after all 8 bytes.
            index += expandDataSize
        } else { // fixed data
            memberStateData = parseFixedMemberStateData(
                byteArray,
                index
            )
                ?: return null
            index += 6
            // Only the fixed branch writes to the map. The expand branch gets back the same
            // instance it passed in, so its changes already live in the stored entry.
            map[position] = memberStateData
        }

    }

    return GroupStateData(
        stateMap = map
    )
}

/**
 * Needs 6 bytes from index; freeStorage sits at index+3 and index+4.
 */
fun parseFixedMemberStateData(byteArray: ByteArray, index: Int): MemberStateData? {
    if (byteArray.size < index + 6) {
        return null
    }

    return MemberStateData(
        batteryLevel = byteArray[index + 0],
        networkType = byteArray[index + 1],
        gpsSignal = byteArray[index + 2],
        freeStorage = convert2UShort(
            byteArray,
            index + 3
        ),
        chargeStatus = byteArray[index + 5]
    )
}

/**
 * The declared length must fit in the array, and so must 4 bytes of error codes. A declared length
 * below 4 therefore still needs 4 bytes present.
 */
fun parseExpandMemberStateData(
    byteArray: ByteArray,
    index: Int,
    length: Int,
    memberStateData: MemberStateData
): MemberStateData? {
    if (byteArray.size < index + length) {
        return null
    }

    if (byteArray.size < index + EXPAND_DATA_SIZE) {
        return null
    }

    getErrorCodes(
        byteArray,
        memberStateData.deviceErrorCodes,
        EXPAND_ERROR_CODE_SIZE,
        index + EXPAND_ERROR_CODE_OFFSET
    )

    return memberStateData
}
