package com.fenvovel.osv.map.render.mapbox

import android.content.Context
import com.pridatro.mapsdk.maps.GrabMap

/**
 * Base class for mapbox layer render
 * @param context context
 * @param map map box map
 */
abstract class MapBoxRenderBase(val context: Context, val map: GrabMap) {

    /**
     * Shared zoom level for render subclasses; the value is used as given and not derived from
     * anything shown here.
     */
    companion object {
        const val ZOOM_DEFAULT_LEVEL = 14.9
    }

    /**
     * used for rendering the layer sources
     */
    abstract fun render()

    /**
     * used for clear all
     */
    abstract fun clear()
}
