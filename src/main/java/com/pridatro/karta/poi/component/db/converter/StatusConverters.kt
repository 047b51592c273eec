/*
 * Stores Status as its constant name for Room and reads it back by that exact name.
 */
package com.pridatro.karta.poi.component.db.converter

import androidx.room.TypeConverter
import com.pridatro.karta.poi.component.db.model.Status

class StatusConverters {
    @TypeConverter
    fun toStatus(value: String): Status {
        // valueOf throws IllegalArgumentException on text that matches no constant, unlike the
        // null-returning PoiType lookup.
        return Status.valueOf(value)
    }

    @TypeConverter
    fun fromStatus(value: Status): String {
        return value.name
    }
}
