/*
 * Turns a raw camera-type payload into a CameraTypeData value: Single2W or Single4W for the two
 * single types, or a Group for master and slave types. For a Group, the payload's position bytes
 * are copied and four fixed 15-byte blocks are read as member IDs keyed by front, right, back and
 * left position. Blocks that are all 0x00 or all 0x30 are treated as empty slots and left out of
 * the map.
 */
package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition

private const val TYPE_INDEX = 0
private const val CURRENT_POSITION_INDEX = 1
private const val MASTER_POSITION_INDEX = 2
private const val ID0_INDEX = 3
/**
 * Member ID blocks follow each other: each starts where the previous one ends, 15 bytes later, and
 * the last one ends at TOTAL_LENGTH (48 + 15 = 63).
 */
private const val ID1_INDEX = 18
private const val ID2_INDEX = 33
private const val ID3_INDEX = 48
private const val ID_LENGTH = 15
private const val TOTAL_LENGTH = 63

const val SINGLE_2W: Byte = 0
const val SINGLE_4W: Byte = 1
const val GROUP_MASTER: Byte = 2
const val GROUP_SLAVE: Byte = 3

const val FRONT_POSITION: Byte = 0
const val RIGHT_POSITION: Byte = 1
const val BACK_POSITION: Byte = 2
const val LEFT_POSITION: Byte = 3

/**
 * Returns null for an empty array, an unknown type byte, or a group payload shorter than 63 bytes.
 * Bytes past index 62 are ignored.
 */
fun parseCameraTypeData(byteArray: ByteArray): CameraTypeData? {
    if (byteArray.isEmpty()) {
        return null
    }

    return when (val type = byteArray[TYPE_INDEX]) {
        SINGLE_2W -> Single2W
        SINGLE_4W -> Single4W
        GROUP_MASTER, GROUP_SLAVE -> {
            // Single types need only the type byte. Group types read up to index 62, so they need
            // the full length first.
            if (byteArray.size < TOTAL_LENGTH) {
                null
            } else {
                val currentPosition = byteArray[CURRENT_POSITION_INDEX]
                val masterPosition = byteArray[MASTER_POSITION_INDEX]
                val memberIds = HashMap<GroupPosition, String>()
                // Each range end is exclusive. For example, FRONT reads bytes 3..17, and LEFT
                // reads bytes 48..62. An empty slot adds no key, so the map can hold anywhere from
                // zero to four entries.
                byteArray.getMemberId(ID0_INDEX, ID1_INDEX)?.let {
                    memberIds[GroupPosition.FRONT] = it
                }
                byteArray.getMemberId(ID1_INDEX, ID2_INDEX)?.let {
                    memberIds[GroupPosition.RIGHT] = it
                }
                byteArray.getMemberId(ID2_INDEX, ID3_INDEX)?.let {
                    memberIds[GroupPosition.BACK] = it
                }
                byteArray.getMemberId(ID3_INDEX, TOTAL_LENGTH)?.let {
                    memberIds[GroupPosition.LEFT] = it
                }
                Group(currentPosition, masterPosition, memberIds)
            }
        }
        else -> null
    }
}

/**
 * Copies bytes [fromIndex, toIndex) and decodes them to a String, unless every byte is 0x00 or
 * every byte is 0x30. In either of those cases it returns null.
 */
fun ByteArray.getMemberId(fromIndex: Int, toIndex: Int): String? = copyOfRange(fromIndex, toIndex)
    .takeUnless { it.isAllByte(0x00) || it.isAllByte(0x30) }
    ?.let { String(it) }

/**
 * Returns true for an empty array, because all() holds vacuously.
 */
fun ByteArray.isAllByte(checkByte: Byte): Boolean = all { it == checkByte }
