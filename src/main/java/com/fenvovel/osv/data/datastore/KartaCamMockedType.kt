package com.fenvovel.osv.data.datastore

/**
 * KartaCam device mocked for debugging, stored by [value] in the Preferences Data Store.
 *
 * @property value the stored name of the mocked type
 */
enum class KartaCamMockedType(val value: String) {
    NONE("NONE"), KC1("KC1"), KC2("KC2"), GROUP("GROUP");

    companion object {
        /**
         * Null and any unknown stored value map to [NONE].
         */
        fun getType(value: String?): KartaCamMockedType {
            // Matches the exact stored name and is case-sensitive, so "kc1" gives NONE.
            return values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
