package com.fenvovel.osv.data.datastore

/**
 * Server the app talks to, chosen in the debug screen and stored by [value] in the Preferences
 * Data Store.
 *
 * @property value the stored name of the server type
 * @property baseUrl base URL of the app's REST services on that server
 */
enum class ServerType(val value: String, val baseUrl: String) {
    PRODUCTION("PRODUCTION", "http://127.0.0.1:18080/"),
    STAGING("STAGING", "http://127.0.0.1:18081/");

    companion object {
        /**
         * Null and any unknown stored value map to [PRODUCTION].
         */
        fun getType(value: String?): ServerType {
            // Matches the exact, case-sensitive name. An unset key (null) selects PRODUCTION.
            return values().firstOrNull { it.value == value } ?: PRODUCTION
        }
    }
}
