/*
 * Builds a MapView inside the activity, hands it to the view controller and forwards activity
 * lifecycle events to it. Lifecycle events that arrive before createMap has built the view are
 * queued as commands. They are replayed in arrival order once the view exists, and later events
 * run at once. Map load failures are only logged.
 */
package com.pridatro.karta.poi.component.map.impl.grab.container

import android.app.Activity
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycleController
import com.pridatro.karta.poi.component.map.geo.controller.view.ViewController
import com.pridatro.mapsdk.maps.GrabMapOptions
import com.pridatro.mapsdk.maps.MapView
import com.pridatro.mapsdk.maps.OnMapReadyCallback

class GrabMapViewContainerImpl(
    override var activity: Activity,
    override var mapCredentials: AccessTokenProvider,
    private val viewController: ViewController,
    private val logger: Logger
) : GrabMapContainer, MapView.OnDidFailLoadingMapListener {
    private var mapView: MapView? = null
    /**
     * True only after createMap has finished setting up mapView, so mapView is non-null whenever
     * this is true.
     */
    private var isInitialized = false

    /**
     * Lifecycle commands waiting for a MapView, kept in arrival order.
     */
    private var pendingCommands = listOf<(MapView) -> Unit>()

    /**
     * Each lifecycle hook goes through waitMapView, so an onStart before createMap is deferred,
     * not lost.
     */
    override fun registerMapLifeCycle(mapLifecycleController: MapLifecycleController) {
        with(mapLifecycleController) {
            registerOnStart { waitMapView { it.onStart() } }
            registerOnResume { waitMapView { it.onResume() } }
            registerOnPause { waitMapView { it.onPause() } }
            registerOnStop { waitMapView { it.onStop() } }
            registerOnDestroy { waitMapView { it.onDestroy() } }
            registerOnLowMemory { waitMapView { it.onLowMemory() } }
        }
    }

    override fun createMap(grabMapOptions: GrabMapOptions, callback: OnMapReadyCallback) {
        // Reset first so commands arriving while the view is rebuilt are queued instead of going
        // to the previous view.
        isInitialized = false
        mapView = MapView(activity, grabMapOptions).apply {
            // No saved state is passed, so each view starts fresh.
            onCreate(null)
            getMapAsync(callback)
            viewController.addMapView(this)
            addOnDidFailLoadingMapListener(this@GrabMapViewContainerImpl)
            // Replays the queue on the new view; for example, a queued onStart then onResume reach
            // it in that order.
            if (pendingCommands.isNotEmpty()) {
                pendingCommands.forEach {
                    it(this)
                }
            }
            // Emptied so the same commands are not replayed on a later createMap.
            pendingCommands = listOf()
            isInitialized = true
        }
    }

    private fun waitMapView(thenDo: (MapView) -> Unit) {
        if (isInitialized) {
            thenDo(mapView!!)
        } else {
            // The += builds a new list with thenDo appended, keeping the order.
            pendingCommands += thenDo
        }
    }

    override fun onDidFailLoadingMap(errorMessage: String?) {
        logger.d(TAG, "Grab Map loading failed - $errorMessage")
    }

    companion object {
        private const val TAG = "GrabMapViewContainerImpl"
    }

}
