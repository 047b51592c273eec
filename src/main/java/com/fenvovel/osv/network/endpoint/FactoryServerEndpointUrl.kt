package com.fenvovel.osv.network.endpoint

import com.fenvovel.osv.application.Environment

/**
 * The URLs of the app's services on the current server ([Environment]).
 *
 * @param isPartner partner users get the partner map style
 */
class FactoryServerEndpointUrl(private val isPartner: Boolean) {

    /**
     * Read from [Environment] on each access, so a server switch takes effect without a new
     * instance. The style paths are appended directly, so baseUrl must end with a slash.
     */
    val baseUrl: String
        get() = Environment.getServer().baseUrl

    /**
     * Style of the map engine for the user.
     */
    val grabMapsStyle: String
        get() = baseUrl + if (isPartner) "maps/v1/style/partner.json" else "maps/v1/style/default.json"
}
