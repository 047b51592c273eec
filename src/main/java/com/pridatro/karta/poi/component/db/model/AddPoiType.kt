/*
 * Holds the single add-POI type. Its lookup returns null for unknown names, which lets the
 * converter fall through to the next family.
 */
package com.pridatro.karta.poi.component.db.model

enum class AddPoiType: PoiType {
    ADD_POI;

    override fun getName(): String {
        return name
    }

    companion object {
        /**
         * Scans the constants for an exact, case-sensitive name match.
         */
        fun getPoiType(name: String): AddPoiType? {
            for (value in values()) {
                if (value.name == name) {
                    return value
                }
            }
            return null
        }
    }
}
