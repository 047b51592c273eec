package com.fenvovel.osv.data.datastore

/**
 * Gap justification versions used in application
 *
 * @property version numeric value of the gap justification version
 */
enum class GapJustification(val version: Int) {
    FIREBASE(0), V1(1), V2(2);

    companion object {
        /**
         * Null and any unknown number, such as 3, map to FIREBASE, the same as 0.
         */
        fun getVersion(version: Int?): GapJustification {
            return when (version) {
                V1.version -> {
                    V1
                }
                V2.version -> {
                    V2
                }
                else -> {
                    FIREBASE
                }
            }
        }
    }
}
