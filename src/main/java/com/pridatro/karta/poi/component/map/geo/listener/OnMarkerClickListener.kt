/*
 * Callback that receives the clicked GeoMarker and returns a Boolean result.
 */
package com.pridatro.karta.poi.component.map.geo.listener

import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker

public interface OnMarkerClickListener {

    public fun onMarkerClick(marker: GeoMarker): Boolean
}
