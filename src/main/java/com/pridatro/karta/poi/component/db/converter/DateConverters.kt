package com.pridatro.karta.poi.component.db.converter

import androidx.room.TypeConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates are stored as UTC text in SQLite's CURRENT_TIMESTAMP form, which the tables use as their
 * column default.
 */
class DateConverters {
    /**
     * A string that is not in this exact format makes parse throw ParseException rather than
     * return the Date(0) fallback.
     */
    @TypeConverter
    fun toDate(value: String): Date = format().parse(value) ?: Date(0)

    @TypeConverter
    fun fromDate(value: Date): String = format().format(value)

    // SimpleDateFormat is not thread-safe, so each conversion gets its own.
    private fun format() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
        // Fixed UTC with US digits: Date(0) is always stored as "1970-01-01 00:00:00". The fixed
        // width makes text order the same as time order, which every "order by changeDate" depends
        // on.
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
