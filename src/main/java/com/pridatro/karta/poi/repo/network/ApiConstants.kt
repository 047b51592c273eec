/*
 * Keeps the network host roots and derives per-client URLs: baseURL picks the view host for
 * clients that ClientType reports as KartaView and the internal host otherwise, and
 * baseCampaignImageURL extends that root with the campaign photo path.
 */
package com.pridatro.karta.poi.repo.network

import com.pridatro.karta.poi.api.ClientType

/**
 * Constants for use in the network layers
 */
object ApiConstants {
    private const val BASE_URL = "https://api.prod.example/"
    private const val STG_BASE_URL = "https://api.stg.example/"
    private const val BASE_POI_URL = "https://p.prod.example/"
    private const val STG_BASE_POI_URL = "https://p.stg.example/"
    private const val BASE_URL_GRAB_VIEW = "https://api.view.prod.example/"
    private const val STG_BASE_URL_GRAB_VIEW = "https://api.view.stg.example/"
    private const val CAMPAIGN_IMAGE_URL = "geo-tools-collection-v2/v2/%s/poi-collectors/campaigns/photos/"

    /**
     * As vars, these can be reassigned within the module; baseURL reads them on each call, so a
     * change affects later calls.
     */
    internal var baseURLInternal: String = BASE_URL
    internal var basePOIURL: String = BASE_POI_URL
    internal var baseURLGrabView: String = BASE_URL_GRAB_VIEW
    internal fun baseURL(clientName: String): String {
        return if (ClientType.isKartaView(clientName)) baseURLGrabView
        else baseURLInternal
    }
    /**
     * The client name is substituted into the path's single %s placeholder before the path is
     * appended to the chosen root.
     */
    internal fun baseCampaignImageURL(clientName: String): String = baseURL(clientName) + String.format(CAMPAIGN_IMAGE_URL, clientName)
}
