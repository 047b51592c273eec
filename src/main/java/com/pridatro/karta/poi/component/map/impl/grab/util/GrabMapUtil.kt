package com.pridatro.karta.poi.component.map.impl.grab.util

import com.pridatro.karta.poi.component.map.geo.component.marker.model.GeoMarkerOptions
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.map.geo.component.marker.IconFactoryProvider
import com.pridatro.mapsdk.annotations.MarkerOptions
import com.pridatro.mapsdk.geometry.LatLng
import com.pridatro.mapsdk.maps.GrabMap

/**
 * Conversions between the module's map models and the map engine's, and engine callback helpers.
 */

fun GeoLatLng.toLatLng(): LatLng = LatLng(latitude, longitude)

/**
 * The inverse of toLatLng, so a round trip keeps latitude and longitude.
 */
fun LatLng.toGeoLatLng(): GeoLatLng = GeoLatLng(latitude, longitude)

/**
 * A marker without an icon keeps the engine's default icon.
 */
fun GeoMarkerOptions.toGrabMapMarkerOptions(iconFactory: IconFactoryProvider): MarkerOptions =
    MarkerOptions()
        .position(latLng.toLatLng())
        .title(title)
        .snippet(snippet)
        .iconRotateDegree(rotation)
        .anchorCoord(anchors.first, anchors.second)
        .visibility(visible)
        .zIndex(zIndex.toInt().toShort())
        .apply { this@toGrabMapMarkerOptions.icon?.let { icon(iconFactory.fromBitmap(it)) } }

/**
 * Runs [onFinished] when the camera animation ends, whether it finished or was cancelled.
 */
fun onMapAnimationFinish(onFinished: () -> Unit): GrabMap.CancelableCallback =
    object : GrabMap.CancelableCallback {
        // Cancelling must call back too, or a caller waiting for the camera to stop would never be
        // told.
        override fun onCancel() = onFinished()

        override fun onFinish() = onFinished()
    }

/** [toLatLng] called as a plain function. */
@JvmName("latLngOf")
fun toLatLng(location: GeoLatLng): LatLng = location.toLatLng()

/** [toGeoLatLng] called as a plain function. */
@JvmName("geoLatLngOf")
fun toGeoLatLng(latLng: LatLng): GeoLatLng = latLng.toGeoLatLng()
