/*
 * Parses a firmware-upgrade payload laid out as one signed length byte L, then L bytes of UTF-8
 * version text, then a 4-byte size N read by convert2Int, then N bytes of UTF-8 release notes.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.iot.utils.convert2Int
import kotlin.collections.copyOfRange

fun parseUpgradeFirmwareData(byteArray: ByteArray): UpgradeFirmwareData? {
    if (byteArray.isEmpty()) return null
    val firmwareVersionLength = byteArray[FIRMWARE_VERSION_INDEX].toInt()
    if (firmwareVersionLength < 0) return null
    // With L = 5 this is 10: the version sits in bytes 1 to 5 and the size in bytes 6 to 9.
    val releaseNotesIndex = FIRMWARE_VERSION_INDEX + 1 + firmwareVersionLength + 4
    if (byteArray.size < releaseNotesIndex) return null
    val firmwareVersion = byteArray.copyOfRange(FIRMWARE_VERSION_INDEX + 1, releaseNotesIndex - 4).toString(Charsets.UTF_8)
    val fileSizeIndex = FIRMWARE_VERSION_INDEX + 1 + firmwareVersionLength
    val fileSize = convert2Int(byteArray, fileSizeIndex)
    val fileSizeEndIndex = fileSizeIndex + 4
    // Returns null when N is negative or larger than the bytes left after the size field; any
    // bytes after the notes are ignored.
    if (fileSize < 0 || byteArray.size - fileSizeEndIndex < fileSize) return null
    val releaseNotes = byteArray.copyOfRange(fileSizeEndIndex , fileSizeEndIndex +  fileSize).toString(Charsets.UTF_8)
    return UpgradeFirmwareData(
            firmwareVersion = firmwareVersion,
            releaseNotes = releaseNotes
    )
}

private const val FIRMWARE_VERSION_INDEX = 0
