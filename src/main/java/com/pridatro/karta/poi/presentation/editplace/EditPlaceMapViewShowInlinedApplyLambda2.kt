package com.pridatro.karta.poi.presentation.editplace

import android.view.View

import com.pridatro.karta.poi.component.map.geo.GeoMap

// Updates the map padding whenever the given offset changes.
internal class EditPlaceMapViewShowInlinedApplyLambda2(
    private val receiver: GeoMap,
    private val view: View,
    private val mapView: EditPlaceMapView
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        // The offset is passed to getMapPadding on every change, so the padding follows the latest
        // offset rather than a value captured once.
        receiver.setPadding(mapView.getMapPadding(it))
    }
}
