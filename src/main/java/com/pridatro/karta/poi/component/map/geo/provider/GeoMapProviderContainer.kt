/*
 * Supplies the hosting FrameLayout lazily, the display options and an optional map-loaded
 * callback.
 */
package com.pridatro.karta.poi.component.map.geo.provider

import android.widget.FrameLayout

interface GeoMapProviderContainer {
    val viewProvider: () -> FrameLayout
    val mapConfig: GeoMapContainerConfig
    val mapLoadedListener: (() -> Unit)?
}
