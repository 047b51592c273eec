/*
 * Extension helpers for null-safe coordinate validation and for conversion from an Android
 * Location, which also carries over its accuracy.
 */
package com.pridatro.karta.poi.component.map.geo.model

import android.location.Location
import com.pridatro.karta.poi.component.map.geo.util.areValidGeoCoordinates

public fun GeoLatLng?.isValid(): Boolean {
    if (this == null) return false
    return areValidGeoCoordinates(latitude, longitude)
}

public fun Location.toGeoLatLng(): GeoLatLng = GeoLatLng(latitude, longitude, accuracy)
