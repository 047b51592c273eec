/*
 * Converts between little-endian byte arrays and Kotlin integer types. The readers build a value
 * lowest byte first, masking each byte to 0..255 with unsignedInt or unsignedLong before shifting
 * it into place, so no sign bits spread into the result. The writers reverse a big-endian
 * ByteBuffer, which gives bytes the readers read back unchanged. The tryObtain and
 * checkLengthAndParse helpers return null instead of reading when a flag is false or the array is
 * too short.
 */
@file:JvmName("DataParseUtilsKt")

package com.pridatro.karta.iot.utils

import java.nio.ByteBuffer

/**
 * Reads two bytes at fromIndex, low byte first: [0x34, 0x12] gives 0x1234, and [0xFF, 0xFF] gives
 * -1 after toShort narrows the Int.
 */
fun ByteArray.convert2Short(fromIndex: Int = 0): Short {
    if (this.size < fromIndex + 2) {
        throw ArrayIndexOutOfBoundsException("need at least 2 bytes")
    } else {
        return (this[fromIndex].unsignedInt() or (this[fromIndex + 1].leftShift(1))).toShort()
    }
}

/**
 * Byte k is shifted left by 8*k bits, so [0x78, 0x56, 0x34, 0x12] gives 0x12345678; a last byte of
 * 0x80 or more sets the sign bit.
 */
fun ByteArray.convert2Int(fromIndex: Int = 0): Int {
    if (this.size < fromIndex + 4) {
        throw ArrayIndexOutOfBoundsException("need at least 4 bytes")
    } else {
        return this[fromIndex].unsignedInt() or
            (this[fromIndex + 1].leftShift(1)) or
            (this[fromIndex + 2].leftShift(2)) or
            (this[fromIndex + 3].leftShift(3))
    }
}

fun Byte.leftShift(shiftCount: Int) =
    this.unsignedInt() shl (shiftCount * 8)

/**
 * A Long is needed because an Int shift count is taken mod 32, so an Int shifted by 56 would in
 * fact move only 24 bits.
 */
private fun Byte.leftShiftLong(shiftCount: Int) =
    this.unsignedLong() shl (shiftCount * 8)

private fun Byte.unsignedLong() =
    this.toLong() and 0xFF.toLong()

fun Byte.unsignedInt() =
    this.toInt() and 0xFF

/**
 * The same 16 bits read as unsigned, so [0xFF, 0xFF] gives 65535.
 */
fun ByteArray.convert2UShort(fromIndex: Int = 0): UShort =
    convert2Short(fromIndex).toUShort()

fun ByteArray.convert2Long(fromIndex: Int = 0): Long {
    if (this.size < fromIndex + 8) {
        throw ArrayIndexOutOfBoundsException("need at least 8 bytes")
    } else {
        return this[fromIndex].unsignedLong() or
            (this[fromIndex + 1].leftShiftLong(1)) or
            (this[fromIndex + 2].leftShiftLong(2)) or
            (this[fromIndex + 3].leftShiftLong(3)) or
            (this[fromIndex + 4].leftShiftLong(4)) or
            (this[fromIndex + 5].leftShiftLong(5)) or
            (this[fromIndex + 6].leftShiftLong(6)) or
            (this[fromIndex + 7].leftShiftLong(7))
    }
}

fun ByteArray.convert2UInt(fromIndex: Int = 0) =
    convert2Int(fromIndex).toUInt()

/**
 * The byte at lengthIndex is the count and the text follows it: [3, 'a', 'b', 'c'] with
 * lengthIndex 0 gives "abc". The result is null if the index is past the end, the count is not
 * positive, or fewer than count bytes follow.
 */
fun retrieveString(byteArray: ByteArray, lengthIndex: Int): String? {
    if (byteArray.size <= lengthIndex) return null
    val length = byteArray[lengthIndex]
    // The count byte is signed, so only 1..127 can pass; a count byte of 0x80 or more reads as
    // negative.
    if (length > 0 && byteArray.size > lengthIndex + length) {
        return String(byteArray.copyOfRange(lengthIndex + 1, lengthIndex + length + 1))
    }
    return null
}

/**
 * Reversing the big-endian buffer gives little-endian order: 0x01020304 becomes [4, 3, 2, 1].
 */
fun convert2ByteArray(i: Int): ByteArray {
    val buffer = ByteBuffer.allocate(4)
    buffer.putInt(0, i)
    return buffer.array().reversedArray()
}

fun convert2ByteArray(l: Long): ByteArray {
    val buffer = ByteBuffer.allocate(8)
    buffer.putLong(0, l)
    return buffer.array().reversedArray()
}

fun convert2ByteArray(s: Short): ByteArray {
    val buffer = ByteBuffer.allocate(2)
    buffer.putShort(0, s)
    return buffer.array().reversedArray()
}

/**
 * parseHandler is not called at all when the array is shorter than requireLength.
 */
fun <T> ByteArray.checkLengthAndParse(requireLength: Int, parseHandler: () -> T?): T? =
    if (this.size < requireLength) {
        null
    } else {
        parseHandler()
    }

/**
 * An empty array also passes all() and gives an empty string; otherwise the whole array is
 * decoded, zero bytes included.
 */
fun ByteArray.getShowStr() =
    if (this.all { it.toInt() == 0 }) "" else String(this)

fun ByteArray.tryObtainByte(versionMeets: Boolean, byteIndex: Int): Byte? =
    if (versionMeets && this.size > byteIndex) {
        this[byteIndex]
    } else {
        null
    }

fun ByteArray.tryObtainUByte(versionMeets: Boolean, byteIndex: Int): UByte? =
    if (versionMeets && this.size > byteIndex) {
        this[byteIndex].toUByte()
    } else {
        null
    }

/**
 * Only the flag is checked here: with versionMeets true and fewer than four bytes from intIndex,
 * convert2Int throws.
 */
fun ByteArray.tryObtainInt(versionMeets: Boolean, intIndex: Int): Int? =
    if (versionMeets) {
        this.convert2Int(intIndex)
    } else {
        null
    }

// The same conversions called with the array as the first argument.
@JvmName("convert2ShortOf")
fun convert2Short(byteArray: ByteArray, fromIndex: Int = 0): Short = byteArray.convert2Short(fromIndex)

/**
 * The JvmName keeps this apart from the extension, which compiles to the same static (byte[], int)
 * signature.
 */
@JvmName("convert2IntOf")
fun convert2Int(byteArray: ByteArray, fromIndex: Int = 0): Int = byteArray.convert2Int(fromIndex)

@JvmName("convert2LongOf")
fun convert2Long(byteArray: ByteArray, fromIndex: Int = 0): Long = byteArray.convert2Long(fromIndex)

@JvmName("convert2UShortOf")
fun convert2UShort(byteArray: ByteArray, fromIndex: Int = 0): UShort = byteArray.convert2UShort(fromIndex)

@JvmName("convert2UIntOf")
fun convert2UInt(byteArray: ByteArray, fromIndex: Int = 0): UInt = byteArray.convert2UInt(fromIndex)

@JvmName("tryObtainByteOf")
fun tryObtainByte(byteArray: ByteArray, versionMeets: Boolean, byteIndex: Int): Byte? =
    byteArray.tryObtainByte(versionMeets, byteIndex)

@JvmName("tryObtainUByteOf")
fun tryObtainUByte(byteArray: ByteArray, versionMeets: Boolean, byteIndex: Int): UByte? =
    byteArray.tryObtainUByte(versionMeets, byteIndex)

@JvmName("tryObtainIntOf")
fun tryObtainInt(byteArray: ByteArray, versionMeets: Boolean, intIndex: Int): Int? =
    byteArray.tryObtainInt(versionMeets, intIndex)

// Little-endian bytes of the value, called on the value.
@JvmName("convert2ByteArrayLong")
fun Long.convert2ByteArray(): ByteArray = convert2ByteArray(this)

@JvmName("convert2ByteArrayInt")
fun Int.convert2ByteArray(): ByteArray = convert2ByteArray(this)

@JvmName("convert2ByteArrayShort")
fun Short.convert2ByteArray(): ByteArray = convert2ByteArray(this)
