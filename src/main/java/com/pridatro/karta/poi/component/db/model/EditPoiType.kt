/*
 * Types for changes to an existing POI or its photos. Rows store the constant name, so renaming a
 * constant stops saved rows from being read back.
 */
package com.pridatro.karta.poi.component.db.model

enum class EditPoiType: PoiType {
    EDIT_POI,
    UPLOAD_POI_PHOTO,
    REPORT_POI,
    REPORT_POI_PHOTO;

    override fun getName(): String {
        return name
    }

    companion object {
        /**
         * Exact, case-sensitive match. Returns null where valueOf would throw.
         */
        fun getPoiType(name: String): EditPoiType? {
            for (value in values()) {
                if (value.name == name) {
                    return value
                }
            }
            return null
        }
    }
}
