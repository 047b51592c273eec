/*
 * Resolves map style URLs, letting an optional URL passed to the constructor override the default
 * style, while the satellite style never changes. The client name affects the result only when no
 * override was given.
 */
package com.pridatro.karta.poi.component.map.impl.grab.setting

import com.pridatro.karta.poi.api.ClientType

class GrabMapStyleProviderImpl(
    private val experimentGrabMapStyleURL: String?
) : GrabMapStyleProvider {

    override fun getDefaultStyle(clientName: String): String {
        // A non-null override wins even for KartaView clients; otherwise KartaView names get CDN
        // and every other name gets the production default.
        return experimentGrabMapStyleURL ?: if (ClientType.isKartaView(clientName)) CDN else DEFAULT_GEO_GRABMAPS_STYLE_URL_PROD
    }

    override fun getSatelliteStyle(): String {
        return SATELLITE_GEO_GRABMAPS_STYLE_URL_PROD
    }

    companion object {
        private const val DEFAULT_GEO_GRABMAPS_STYLE_URL_PROD = "https://api.provider.example/map-tiles/v1/styles/mono-internal.json"
        private const val DEFAULT_GEO_GRABMAPS_STYLE_URL_STG = "https://api.staging-provider.example/map-tiles/v1/styles/mono-internal.json"
        private const val SATELLITE_GEO_GRABMAPS_STYLE_URL_PROD = "https://api.provider.example/map-tiles/v1/styles/satellite-v1.json"
        private const val SATELLITE_GEO_GRABMAPS_STYLE_URL_STG = "https://api.staging-provider.example/map-tiles/v1/styles/satellite-v1.json"
        private const val CDN = "https://cdn.staging-provider.example/v1/styles/mono.json"
    }
}
