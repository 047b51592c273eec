package com.pridatro.karta.poi.component.map.geo.controller.container

import android.app.Activity
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycleController

/**
 * Map container, provides the activity and registers the lifecycle controller of the map component.
 */
interface MapContainer {

    /**
     * The activity that hosts the map component.
     */
    var activity: Activity

    /**
     * Hands the controller to the container, which forwards its lifecycle events to the map.
     */
    fun registerMapLifeCycle(mapLifecycleController: MapLifecycleController)
}
