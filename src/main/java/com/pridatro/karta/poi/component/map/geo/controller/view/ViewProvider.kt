package com.pridatro.karta.poi.component.map.geo.controller.view

import android.view.ViewGroup

// ViewProvider provides the view group that hosts the map.
interface ViewProvider {

    /**
     * The view group that hosts the map.
     */
    fun get(): ViewGroup
}
