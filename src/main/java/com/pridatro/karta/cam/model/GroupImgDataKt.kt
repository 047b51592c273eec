/*
 * Turns a group image response into one of the GroupImgData subclasses. Any nonzero status byte
 * gives GroupImgErrorData; a success status lets the type byte at index 1 pick the range, number
 * or first-time parser. Each parser walks up to four fixed-size member entries from index 2. For
 * each entry it calls a helper that stores the decoded value in a shared HashMap under the
 * GroupPosition read from the entry's first byte. A helper returns false on a cut-off entry or an
 * unknown position, and that makes the whole parse return null.
 */
@file:JvmName("GroupImgDataKt")

package com.pridatro.karta.cam.model

import com.pridatro.karta.cam.device.GroupPosition
import com.pridatro.karta.cam.device.parsePosition
import com.pridatro.karta.iot.utils.convert2Int
import com.pridatro.karta.iot.utils.convert2Long

typealias GroupImgResultError = Byte

/**
 * Only GROUP_IMG_SUCCESS (0) leads on to type parsing; every other status value is returned as-is
 * inside GroupImgErrorData.
 */
const val GROUP_IMG_SUCCESS: GroupImgResultError = 0
const val GROUP_IMG_2W: GroupImgResultError = 1
const val GROUP_IMG_4W: GroupImgResultError = 2
const val GROUP_IMG_SLAVE: GroupImgResultError = 3
const val GROUP_IMG_NOT_READY: GroupImgResultError = 4
const val GROUP_IMG_OTHER_ERROR: GroupImgResultError = 5

/**
 * Group image response layout:
 * byte 0   result status (GROUP_IMG_*)
 * byte 1   group type (GROUP_TYPE_*)
 * byte 2.. up to four member entries, each starting with a position byte:
 *   range:      position + 8-byte start utc time + 8-byte end utc time
 *   number:     position + 4-byte image number
 *   first time: position + 8-byte first image utc time
 */

internal const val GROUP_TYPE_RANGE: Byte = 0
internal const val GROUP_TYPE_NUMBER: Byte = 1
internal const val GROUP_TYPE_FIRST_TIME_AFTER_GROUP: Byte = 2

const val GROUP_IMG_RESULT_INDEX: Int = 0

private const val TYPE_INDEX: Int = 1
private const val INFO_INDEX: Int = 2
private const val POSITION_LENGTH: Int = 1
private const val START_UTC_LENGTH: Int = 8
private const val END_UTC_LENGTH: Int = 8
/**
 * An entry is 1 + 8 + 8 = 17 bytes, so entries start at 2, 19, 36 and 53, and four members need 70
 * bytes.
 */
const val GROUP_IMG_RANGE_LENGTH: Int = POSITION_LENGTH + START_UTC_LENGTH + END_UTC_LENGTH // 17

private const val NUMBER_UTC_LENGTH = 4
/**
 * An entry is 1 + 4 = 5 bytes, so entries start at 2, 7, 12 and 17, and four members need 22
 * bytes.
 */
const val GROUP_IMG_NUMBER_LENGTH: Int = POSITION_LENGTH + NUMBER_UTC_LENGTH // 5

private const val FIRST_IMAGE_TIME_LENGTH: Int = 8
/**
 * An entry is 1 + 8 = 9 bytes, so entries start at 2, 11, 20 and 29, and four members need 38
 * bytes.
 */
const val GROUP_IMG_FIRST_TIME_LENGTH: Int = POSITION_LENGTH + FIRST_IMAGE_TIME_LENGTH // 9

/**
 * Returns null for empty input, a success byte with no type byte, an unknown type, or a failed
 * type parser. A nonzero status is returned whatever the array length.
 */
fun parseGroupImgData(byteArray: ByteArray): GroupImgData? {
    if (byteArray.isEmpty()) {
        return null
    }

    if (byteArray[GROUP_IMG_RESULT_INDEX] != GROUP_IMG_SUCCESS) {
        return GroupImgErrorData(status = byteArray[GROUP_IMG_RESULT_INDEX])
    }

    if (byteArray.size <= TYPE_INDEX) {
        return null
    }

    return when (byteArray[TYPE_INDEX]) {
        GROUP_TYPE_RANGE -> {
            parseGroupImgRangeData(
                byteArray
            )
        }
        GROUP_TYPE_NUMBER -> {
            parseGroupImgNumberData(
                byteArray
            )
        }
        GROUP_TYPE_FIRST_TIME_AFTER_GROUP -> {
            parseGroupImgFirstTime(
                byteArray
            )
        }
        else -> {
            null
        }
    }
}

private fun parseGroupImgRangeData(byteArray: ByteArray): GroupImgRangeData? {
    val map = hashMapOf<GroupPosition, ImgRangeData>()

    var nextPosition = INFO_INDEX

    if (!parseAndCacheMemberRange(
            byteArray,
            nextPosition,
            cacheMap = map
        )
    ) return null
    // The offset moves by a full entry even when the helper stored nothing, because a skipped
    // entry means the array has already ended.
    nextPosition += GROUP_IMG_RANGE_LENGTH

    if (!parseAndCacheMemberRange(
            byteArray,
            nextPosition,
            cacheMap = map
        )
    ) return null
    nextPosition += GROUP_IMG_RANGE_LENGTH

    if (!parseAndCacheMemberRange(
            byteArray,
            nextPosition,
            cacheMap = map
        )
    ) return null
    nextPosition += GROUP_IMG_RANGE_LENGTH

    if (!parseAndCacheMemberRange(
            byteArray,
            nextPosition,
            cacheMap = map
        )
    ) return null

    return GroupImgRangeData(
        rangeMap = map
    )
}


/**
 * Returns true without storing when the entry would start at or past the end, so responses with
 * fewer than four members parse. For example, a 19-byte array fills position 2 and then ends
 * exactly at 19. A 25-byte array fails at 19 because 25 < 36.
 */
fun parseAndCacheMemberRange(
    byteArray: ByteArray,
    startIndex: Int,
    cacheMap: HashMap<GroupPosition, ImgRangeData>
): Boolean {
    if (byteArray.size <= startIndex) {
        return true
    }

    if (byteArray.size < GROUP_IMG_RANGE_LENGTH + startIndex) {
        return false
    }
    // A position byte that parsePosition cannot map rejects the entry rather than skipping it.
    val groupPosition = parsePosition(byteArray[startIndex])
        ?: return false
    var currentNextPosition = startIndex
    currentNextPosition++

    val imgRangeData = ImgRangeData(
        startUtcTime = convert2Long(
            byteArray,
            currentNextPosition
        ),
        endUtcTime = convert2Long(
            byteArray,
            currentNextPosition + START_UTC_LENGTH
        )
    )

    // If two entries carry the same position, the later one overwrites the earlier.
    cacheMap[groupPosition] = imgRangeData
    return true
}

private fun parseGroupImgNumberData(byteArray: ByteArray): GroupImgNumberData? {
    val map = HashMap<GroupPosition, Int>()

    var nextPosition = INFO_INDEX
    if (!parseAndCacheMemberNumber(
            byteArray,
            nextPosition,
            cacheMap = map
        )
    ) return null
    nextPosition += GROUP_IMG_NUMBER_LENGTH

    if (!parseAndCacheMemberNumber(
            byteArray,
            nextPosition,
            cacheMap = map
        )
    ) return null
    nextPosition += GROUP_IMG_NUMBER_LENGTH

    if (!parseAndCacheMemberNumber(
            byteArray,
            nextPosition,
            cacheMap = map
        )
    ) return null
    nextPosition += GROUP_IMG_NUMBER_LENGTH

    if (!parseAndCacheMemberNumber(
            byteArray,
            nextPosition,
            cacheMap = map
        )
    ) return null

    return GroupImgNumberData(
        numberMap = map
    )
}

/**
 * cacheMap may be null, which lets a caller check an entry's length and position without storing
 * it; the 4-byte number is read right after the position byte.
 */
fun parseAndCacheMemberNumber(
    byteArray: ByteArray,
    startIndex: Int,
    cacheMap: HashMap<GroupPosition, Int>? = null
): Boolean {

    if (byteArray.size <= startIndex) {
        return true
    }

    if (byteArray.size < GROUP_IMG_NUMBER_LENGTH + startIndex) {
        return false
    }
    val groupPosition = parsePosition(byteArray[startIndex])
        ?: return false

    cacheMap?.set(
        groupPosition,
        convert2Int(
            byteArray,
            startIndex + POSITION_LENGTH
        )
    )
    return true
}

/**
 * Unlike the caching helper, this ignores the position byte and returns null when the array ends
 * at startIndex, where the helper would report success.
 */
fun parseMemberNumber(byteArray: ByteArray, startIndex: Int): Int? {
    if (byteArray.size < startIndex + GROUP_IMG_NUMBER_LENGTH) {
        return null
    }
    return convert2Int(byteArray, startIndex + POSITION_LENGTH)
}


/**
 * Same four-entry walk as the range parser, but with 9-byte entries; a two-byte success response
 * yields an empty map.
 */
private fun parseGroupImgFirstTime(byteArray: ByteArray): GroupImgFirstTimeData? {
    val map = HashMap<GroupPosition, Long>()

    var nextPosition = INFO_INDEX
    if (!parseAndCacheMemberFirstTime(
            byteArray,
            nextPosition,
            cacheMap = map
        )
    ) return null
    nextPosition += GROUP_IMG_FIRST_TIME_LENGTH

    if (!parseAndCacheMemberFirstTime(
            byteArray,
            nextPosition,
            cacheMap = map
        )
    ) return null
    nextPosition += GROUP_IMG_FIRST_TIME_LENGTH

    if (!parseAndCacheMemberFirstTime(
            byteArray,
            nextPosition,
            cacheMap = map
        )
    ) return null
    nextPosition += GROUP_IMG_FIRST_TIME_LENGTH

    if (!parseAndCacheMemberFirstTime(
            byteArray,
            nextPosition,
            cacheMap = map
        )
    ) return null

    return GroupImgFirstTimeData(
        firstTimeMap = map
    )
}

private fun parseAndCacheMemberFirstTime(
    byteArray: ByteArray,
    startIndex: Int,
    cacheMap: HashMap<GroupPosition, Long>
): Boolean {
    if (byteArray.size <= startIndex) {
        return true
    }

    if (byteArray.size < GROUP_IMG_FIRST_TIME_LENGTH + startIndex) {
        return false
    }
    val groupPosition = parsePosition(byteArray[startIndex])
        ?: return false

    // The 8-byte time starts right after the position byte, at startIndex + 1.
    cacheMap[groupPosition] = convert2Long(
        byteArray,
        startIndex + POSITION_LENGTH
    )
    return true
}
