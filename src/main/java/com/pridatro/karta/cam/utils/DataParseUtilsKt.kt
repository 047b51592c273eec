/*
 * Decodes little-endian integers and length-prefixed strings from raw byte arrays, and encodes a
 * Long back into little-endian bytes. Each converter masks every byte to 0..255 using the Byte
 * extensions at the bottom, shifts it by eight bits per position and ORs the pieces together. The
 * unsigned variants reinterpret the signed results.
 */
@file:JvmName("DataParseUtilsKt")

package com.pridatro.karta.cam.utils

import java.nio.ByteBuffer

// Reads a string whose byte length is stored at lengthIndex and whose bytes follow it.
fun retrieveString(byteArray: ByteArray, lengthIndex: Int): String? {
    val remainArraySize = byteArray.size - lengthIndex
    // An index at or past the end leaves no length byte to read, so null is returned instead of
    // throwing.
    if (remainArraySize <= 0) {
        return null
    }
    // The length byte is signed, so a prefix above 127 reads as negative and fails the check
    // below, giving null.
    val nameLength: Int = byteArray[lengthIndex].toInt()
    // The size check ensures bytes lengthIndex+1 through lengthIndex+nameLength exist. For
    // example, [3,'a','b','c'] at index 0 has size 4 > 3 and yields "abc". A zero length returns
    // null.
    if (nameLength > 0 && byteArray.size > lengthIndex + nameLength) {
        // Bytes are decoded with the platform default charset.
        return String(byteArray.copyOfRange(lengthIndex + 1, lengthIndex + 1 + nameLength))
    }
    return null
}

fun convert2Short(byteArray: ByteArray, fromIndex: Int = 0): Short {
    if (byteArray.size >= fromIndex + 2) {
        // [0x34, 0x12] gives 0x1234: the high byte moves up 8 bits, and the low byte is masked so
        // its sign cannot fill the upper bits.
        val data = (byteArray[fromIndex + 1].leftShift(1) or byteArray[fromIndex].unsignedInt())
        return data.toShort()
    }
    throw ArrayIndexOutOfBoundsException("need at least 2 bytes")
}

fun convert2Int(byteArray: ByteArray, fromIndex: Int = 0): Int {
    if (byteArray.size >= fromIndex + 4) {
        // [0x78, 0x56, 0x34, 0x12] gives 0x12345678. A top byte of 0x80 or more sets bit 31 and
        // yields a negative Int.
        val data = (byteArray[fromIndex + 3].leftShift(3) or byteArray[fromIndex + 2].leftShift(2) or
                byteArray[fromIndex + 1].leftShift(1)) or byteArray[fromIndex].unsignedInt()
        return data
    }
    throw ArrayIndexOutOfBoundsException("need at least 4 bytes")
}

fun convert2Long(byteArray: ByteArray, fromIndex: Int = 0): Long {
    if (byteArray.size >= fromIndex + 8) {
        // Long shifts are needed because positions 4 to 7 shift by 32 to 56 bits, past the width
        // of an Int.
        val data = (byteArray[fromIndex + 7].leftShiftLong(7) or byteArray[fromIndex + 6].leftShiftLong(6) or
                byteArray[fromIndex + 5].leftShiftLong(5) or byteArray[fromIndex + 4].leftShiftLong(4) or
                byteArray[fromIndex + 3].leftShiftLong(3) or byteArray[fromIndex + 2].leftShiftLong(2) or
                byteArray[fromIndex + 1].leftShiftLong(1)) or byteArray[fromIndex].unsignedLong()
        return data
    }
    throw ArrayIndexOutOfBoundsException("need at least 8 bytes")
}

fun convert2UShort(byteArray: ByteArray, fromIndex: Int = 0): UShort {
    // The 16 bits stay the same, so [0xFF, 0xFF] reads as -1 as a Short but as 65535 here.
    return convert2Short(byteArray, fromIndex).toUShort()
}

fun convert2UInt(byteArray: ByteArray, fromIndex: Int = 0): UInt {
    return convert2Int(byteArray, fromIndex).toUInt()
}

// Returns the long's bytes in little-endian order.
fun convert2ByteArray(long: Long): ByteArray {
    val byteBuffer = ByteBuffer.allocate(Long.SIZE_BYTES)
    // ByteBuffer writes big-endian by default, so reversing gives the order convert2Long reads
    // back. For example, 1L becomes [1,0,0,0,0,0,0,0].
    byteBuffer.putLong(0, long)
    return byteBuffer.array().reversedArray()
}

/**
 * leftShift is a byte position, not a bit count. For example, 0x80 at position 1 becomes 0x8000
 * instead of a sign-extended value.
 */
fun Byte.leftShift(leftShift: Int) = (this.toInt() and 0xFF) shl (leftShift * 8)

fun Byte.leftShiftLong(leftShift: Int) = (this.toLong() and 0xFFL) shl (leftShift * 8)

fun Byte.unsignedInt() = this.toInt() and 0xFF

fun Byte.unsignedLong() = this.toLong() and 0xFFL
