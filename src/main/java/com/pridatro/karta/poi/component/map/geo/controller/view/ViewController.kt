package com.pridatro.karta.poi.component.map.geo.controller.view

import android.view.View

// ViewController adds and removes the map view.
interface ViewController {

    /**
     * Places the given map view in the hosting layout.
     */
    fun addMapView(child: View)

    fun removeMapView()
}
