/*
 * Builds GroupConnectionData from a two-byte payload. Byte 0 must equal 2, and byte 1 is a bitmask
 * with bit 0 for front, bit 1 for right, bit 2 for back and bit 3 for left. The upper four bits
 * are ignored.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.GroupPosition.BACK
import com.pridatro.karta.cam.device.GroupPosition.FRONT
import com.pridatro.karta.cam.device.GroupPosition.LEFT
import com.pridatro.karta.cam.device.GroupPosition.RIGHT
import kotlin.experimental.and

private const val TYPE_INDEX = 0
private const val VALUE_INDEX = 1

fun parseGroupConnectionData(array: ByteArray): GroupConnectionData? {
    // Arrays shorter than two bytes give null, as does any type byte other than 2.
    if (array.size <= VALUE_INDEX) {
        return null
    }
    if (array[TYPE_INDEX] != 2.toByte()) {
        return null
    }
    val connected = array[VALUE_INDEX]

    return GroupConnectionData(
            frontConnected = connected.getMemberConnection(FRONT),
            rightConnected = connected.getMemberConnection(RIGHT),
            backConnected = connected.getMemberConnection(BACK),
            leftConnected = connected.getMemberConnection(LEFT)
    )
}

/**
 * A position counts as connected when its mask bit is set. For example, 0b0000_0101 gives true for
 * FRONT and BACK, and false for RIGHT and LEFT.
 */
fun Byte.getMemberConnection(position: GroupPosition): Boolean {
    val checkByte = when (position) {
        FRONT -> FRONT_MASK
        RIGHT -> RIGHT_MASK
        BACK -> BACK_MASK
        LEFT -> LEFT_MASK
    }
    return this and checkByte == checkByte
}

private const val FRONT_MASK: Byte = 0b0000_0001
private const val RIGHT_MASK: Byte = 0b0000_0010
private const val BACK_MASK: Byte = 0b0000_0100
private const val LEFT_MASK: Byte = 0b0000_1000
