/*
 * Reads length-prefixed strings out of protocol byte arrays, and rejects strings made only of NUL
 * characters.
 */
package com.pridatro.karta.cam.utils

fun ByteArray.getVariableLengthString(lengthIndex: Int): String? {
    if (lengthIndex < 0) {
        return null
    }
    val stringStartIndex = lengthIndex + 1
    if (this.size < stringStartIndex) {
        return null
    }
    // The length byte is signed, so values above 127 read as negative and give null. For example,
    // [3, 65, 66, 67] with index 0 copies bytes 1 to 3, which gives "ABC".
    val stringLength = this[lengthIndex].toInt()
    if (stringLength <= 0) {
        return null
    }
    val stringEndIndex = stringLength + stringStartIndex
    if (this.size < stringEndIndex) {
        return null
    }
    val contentBytes = this.copyOfRange(stringStartIndex, stringEndIndex)
    // Decodes with the platform default charset.
    return String(contentBytes)
}

fun String.checkString(): String? {
    return if (this.filter { it != '\u0000' }.any()) {
        this
    } else {
        null
    }
}
