/*
 * Bundles map UI options into one immutable value. By default it shows attribution, hides the
 * logo, enables texture mode and my-location, keeps the zoom preference between 2.0 and 19.0, and
 * turns off rotate, tilt and compass.
 */
package com.pridatro.karta.poi.component.map.impl.grab.setting

import android.view.Gravity

data class GrabMapUiSettings(
    val isAttributionEnabled: Boolean = true,
    val isGrabLogoEnabled: Boolean = false,
    val logoGravity: Int = Gravity.BOTTOM,
    val attributionGravity: Int = Gravity.BOTTOM,
    val useTextureMode: Boolean = true,
    val logoScale: Float = 1.0f,
    val maxZoomLevelPreference: Double = 19.0,
    val minZoomLevelPreference: Double = 2.0,
    val isRotateGesturesEnabled: Boolean = false,
    val isTiltGesturesEnabled: Boolean = false,
    val isCompassEnabled: Boolean = false,
    val isMyLocationEnabled: Boolean = true,
    val disableAllGestures: Boolean = false
)
