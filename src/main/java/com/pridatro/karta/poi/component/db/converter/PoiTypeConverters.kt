/*
 * Converts the poiType column between its stored text and the PoiType enums for Room. Reading asks
 * each enum family's name lookup in turn, and writing stores the constant's name.
 */
package com.pridatro.karta.poi.component.db.converter

import androidx.room.TypeConverter
import com.pridatro.karta.poi.component.db.model.AddPoiType
import com.pridatro.karta.poi.component.db.model.EditPoiType
import com.pridatro.karta.poi.component.db.model.PoiType
import com.pridatro.karta.poi.component.db.model.VerifyPoiType

class PoiTypeConverters {
    @TypeConverter
    fun toPoiType(value: String): PoiType? {
        // Lookups run in the order edit, add, verify, and the first match wins. Text that matches
        // no constant gives null instead of throwing.
        return EditPoiType.getPoiType(value)
            ?: AddPoiType.getPoiType(value)
            ?: VerifyPoiType.getPoiType(value)
    }

    @TypeConverter
    fun fromPoiType(value: PoiType): String {
        return value.getName()
    }
}
