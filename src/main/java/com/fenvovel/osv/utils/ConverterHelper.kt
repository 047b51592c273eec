package com.fenvovel.osv.utils

import androidx.room.TypeConverter
import org.joda.time.DateTime

/**
 * Room type converters: a [DateTime] is stored as its epoch milliseconds.
 */
object ConverterHelper {

    /**
     * Null maps to null both ways, so nullable columns round-trip.
     */
    @JvmStatic
    @TypeConverter
    fun toDateTime(value: Long?): DateTime? = value?.let { DateTime(it) }

    @JvmStatic
    @TypeConverter
    fun toLong(value: DateTime?): Long? = value?.millis
}
