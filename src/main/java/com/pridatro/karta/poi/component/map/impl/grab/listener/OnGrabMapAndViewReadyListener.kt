/*
 * Sets up the map SDK and the map view, then passes the ready map to a callback that the caller
 * supplies. initialiseMap stores that callback, clears any earlier ready state and builds the
 * view. The same instance is handed to the container as the view's ready callback. When onMapReady
 * arrives, it records the map and fires the stored callback, so initialiseMap must run first for
 * the callback to be reached.
 */
package com.pridatro.karta.poi.component.map.impl.grab.listener

import android.content.Context
import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.component.map.impl.grab.container.GrabMapContainer
import com.pridatro.mapsdk.GrabMapConfiguration
import com.pridatro.mapsdk.GrabMapSDK
import com.pridatro.mapsdk.maps.GrabMap
import com.pridatro.mapsdk.maps.GrabMapOptions
import com.pridatro.mapsdk.maps.OnMapReadyCallback
import com.pridatro.mapsdk.scribe.AbsGrabMapScribe

internal class OnGrabMapAndViewReadyListener(
    private val absGrabMapScribe: AbsGrabMapScribe,
    private val clientName: String
) : OnMapReadyCallback, OnMapAndViewReadyListener {

    private var isMapReady = false
    private var map: GrabMap? = null
    private var toBeNotified: ((GrabMap) -> Unit)? = null

    override fun onMapReady(grabMap: GrabMap) {
        map = grabMap
        isMapReady = true
        fireCallbackIfReady()
    }

    override fun initialiseMap(
        mapContainer: GrabMapContainer,
        grabMapOptions: GrabMapOptions,
        mapReadyListener: (GrabMap) -> Unit
    ) {
        // The callback is stored before the view is created, so it is already in place when
        // onMapReady arrives.
        toBeNotified = mapReadyListener
        isMapReady = false
        map = null
        preparingView(mapContainer, grabMapOptions)
    }

    /**
     * KartaView clients use an empty token; other clients use the container's map credentials.
     * The SDK is then set up with the application context and the map view is created.
     */
    private fun preparingView(
        mapContainer: GrabMapContainer,
        grabMapOptions: GrabMapOptions
    ) {
        val token =
            if (ClientType.isKartaView(clientName)) {
                ""
            } else {
                mapContainer.mapCredentials.get()
            }
        initGrabMap(token, mapContainer.activity.applicationContext)
        mapContainer.createMap(grabMapOptions, this)
    }

    private fun fireCallbackIfReady() {
        // This is called only from onMapReady after map has been set, so the non-null assertion
        // holds there. If no callback is stored, the ready map is simply kept. The callback is
        // never cleared, so every later onMapReady call fires it again.
        toBeNotified?.invoke(map!!)
    }

    /**
     * Initialises the SDK on first use; afterwards only the access token is updated.
     */
    private fun initGrabMap(token: String, context: Context) {
        if (GrabMapSDK.isInitialized()) {
            GrabMapSDK.setAccessToken(token)
        } else {
            val grabMapConfiguration = GrabMapConfiguration.Builder(
                context,
                token
            )
                .setGrabMapScribe(absGrabMapScribe)
                .create()
            GrabMapSDK.getInstance(grabMapConfiguration)
        }
    }
}
