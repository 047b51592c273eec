/*
 * Verification types. The converter tries them last, after the edit and add types, so a name
 * shared with an earlier family would resolve to that earlier family.
 */
package com.pridatro.karta.poi.component.db.model

enum class VerifyPoiType: PoiType {
    VERIFY_POI,
    REPORT_VERIFY_POI;

    override fun getName(): String {
        return name
    }

    companion object {
        /**
         * Exact, case-sensitive scan. Returns null when no constant matches.
         */
        fun getPoiType(name: String): VerifyPoiType? {
            for (value in values()) {
                if (value.name == name) {
                    return value
                }
            }
            return null
        }
    }
}
