/*
 * Converts between epoch seconds and local Calendar values and turns a chosen day into start and
 * end bounds in epoch seconds. The start is that day's local 00:00:00 and the end is its 23:59:59
 * or, for the reference day, the reference moment. The Calendar property extensions below make
 * those field edits read as assignments.
 */
package com.pridatro.karta.cam.ui.utils

import java.util.Calendar

/**
 * The receiver is in seconds and is scaled by 1000 before being set as milliseconds.
 */
internal fun Long.timeStamp2LocalTime(): Calendar {
    return Calendar.getInstance().also { it.timeInMillis = this * MILLI_SECOND }
}

internal fun localStartTime2UtcTime(milliTimeStamp: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = milliTimeStamp
    calendar.hour = 0
    calendar.minute = 0
    calendar.second = 0
    // Milliseconds are left as they were, but the integer division drops them, so 10:15:30.250
    // gives that day's 00:00:00 in whole seconds.
    return calendar.timeInMillis / MILLI_SECOND
}

internal fun localEndTime2UtcTime(
    milliTimeStamp: Long,
    latestCalendar: Calendar = Calendar.getInstance()
): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = milliTimeStamp

    // Compares year, month and day, so only the same date in the same year matches.
    return if (calendar.isSameYear(latestCalendar) && calendar.isSameDay(latestCalendar)) {
        latestCalendar.timeInMillis / MILLI_SECOND
    } else {
        calendar.run {
            hour = 23
            minute = 59
            second = 59
            timeInMillis / MILLI_SECOND
        }
    }
}

internal fun Calendar.isSameYear(calendar2: Calendar): Boolean {
    return this.year == calendar2.year
}

internal fun Calendar.isSameDay(calendar2: Calendar): Boolean {
    return this.month == calendar2.month && this.dayOfMonth == calendar2.dayOfMonth
}

internal val Calendar.year get() = get(Calendar.YEAR)
internal var Calendar.month
    get() = get(Calendar.MONTH)
    set(value) = set(Calendar.MONTH, value)

internal var Calendar.dayOfMonth
    get() = get(Calendar.DAY_OF_MONTH)
    set(value) = set(Calendar.DAY_OF_MONTH, value)
internal var Calendar.hour
    get() = get(Calendar.HOUR_OF_DAY)
    set(value) = set(Calendar.HOUR_OF_DAY, value)

internal var Calendar.minute
    get() = get(Calendar.MINUTE)
    set(value) = set(Calendar.MINUTE, value)

internal var Calendar.second
    get() = get(Calendar.SECOND)
    set(value) = set(Calendar.SECOND, value)

private const val MILLI_SECOND = 1000
