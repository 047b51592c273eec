/*
 * Wraps one SDK Marker behind the GeoMarker interface, forwarding most properties to it and
 * converting between GeoLatLng and the SDK position type through the util extensions. Removal goes
 * through GrabMapMarkerActionAdapter, so the adapter's id lookup stays in step with what is on the
 * map.
 */
package com.pridatro.karta.poi.component.map.impl.grab.component.marker

import android.graphics.Bitmap

import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker
import com.pridatro.karta.poi.component.map.geo.component.marker.IconFactoryProvider
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.map.impl.grab.util.toGeoLatLng
import com.pridatro.karta.poi.component.map.impl.grab.util.toLatLng
import com.pridatro.mapsdk.annotations.Marker

class GeoGrabMapMarker internal constructor(private val marker: Marker,
                                            private val iconFactory: IconFactoryProvider,
                                            private val markerActionAdapter: GrabMapMarkerActionAdapter) : GeoMarker {
    /**
     * Delegating to the adapter removes the on-map marker and its lookup entry together.
     */
    override fun remove() {
        markerActionAdapter.removeMarker(marker)
    }

    override var title: String = marker.title
    override var position: GeoLatLng
        get() = marker.position.toGeoLatLng()
        set(value) {
            marker.position = value.toLatLng()
        }
    override var snippet: String
        get() = marker.snippet
        set(value) {
            marker.snippet = value
        }
    override var rotation: Float
        get() = marker.iconRotateDegree
        set(value) {
            marker.iconRotateDegree = value
        }
    override var visible: Boolean
        get() = marker.visibility
        set(value) {
            marker.visibility = value
        }
    /**
     * Setting truncates the value and then narrows it to Short: 2.9f stores 2, and 40000f wraps to
     * -25536.
     */
    override var zIndex: Float
        get() = marker.zIndex.toFloat()
        set(value) {
            marker.setZIndex(value.toInt().toShort())
        }
    /**
     * Read once at construction, so it matches the key the adapter stores this wrapper under.
     */
    override val id: Long = marker.id
    override var icon: Bitmap?
        get() = marker.icon?.bitmap
        set(value) {
            // A null bitmap is ignored, and the current icon stays in place.
            if (value != null) {
                marker.icon = iconFactory.fromBitmap(value)
            }
        }

    override fun setAnchor(anchor: Pair<Float, Float>) {
        marker.setAnchorCoord(anchor.first, anchor.second)
    }
}
