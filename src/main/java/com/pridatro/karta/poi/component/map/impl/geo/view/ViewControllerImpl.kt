/*
 * Adds a map view that fills the provider's container, and later removes it.
 */
package com.pridatro.karta.poi.component.map.impl.geo.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import com.pridatro.karta.poi.component.map.geo.controller.view.ViewController
import com.pridatro.karta.poi.component.map.geo.controller.view.ViewProvider

internal class ViewControllerImpl(private val viewProvider: ViewProvider) : ViewController {

    /**
     * Holds the last added view. A second addMapView overwrites it, so removeMapView removes only
     * the latest one.
     */
    private lateinit var childView: View

    override fun addMapView(child: View) {
        this.childView = child
        viewProvider.get().addView(child, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    override fun removeMapView() {
        // Skips removal when no view was ever added, since reading an unset lateinit would throw.
        if (::childView.isInitialized) {
            val viewGroup = viewProvider.get()
            viewGroup.removeView(childView)
        }
    }
}
