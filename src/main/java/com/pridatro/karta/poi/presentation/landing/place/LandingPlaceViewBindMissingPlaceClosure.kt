/*
 * Switches the landing screen into or out of missing-place mode each time the observed toggle
 * changes. Both branches act on the pin position, the toolbar title, the view model and the map.
 * Turning the mode on collapses the button, shows the "on" icon and reports the pin position as
 * the missing-place location. It also installs a marker click handler that resolves clicks through
 * the view's missing-place marker map. Turning the mode off undoes the visible state and moves the
 * camera back to the pin.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker
import com.pridatro.karta.poi.component.map.geo.listener.OnMarkerClickListener
import com.pridatro.karta.poi.component.view.FloatingActionButtonExpandable

internal class LandingPlaceViewBindMissingPlaceClosure(
    private val landingPlaceView: LandingPlaceView,
    private val geoMap: GeoMap,
    private val fabMissingPlace: FloatingActionButtonExpandable,
    private val fabMissingPlaceIcon: ImageView
    ) : Observer<Boolean> {

    override fun onChanged(toggle: Boolean) {
        // The pin position is read once, before branching, so both branches use the same
        // coordinates.
        val latLng = landingPlaceView.getPinLatLng(geoMap)

        if (toggle) {
            fabMissingPlace.collapse()
            fabMissingPlaceIcon.setImageResource(R.drawable.ic_missing_place_on)
            landingPlaceView.viewModel.setToolbarTitle(landingPlaceView.missingPlaceTitle)
            landingPlaceView.viewModel.onMissingPlaceMarker(latLng)

            // The handler returns true for every marker, so the map's default click behaviour is
            // always consumed. Clicks on markers that are not in missingPlaceMarkers do nothing.
            geoMap.setOnMarkerClickListener(object : OnMarkerClickListener {
                override fun onMarkerClick(marker: GeoMarker): Boolean {
                    val missingPlaceMarker =
                        landingPlaceView.missingPlaceMarkers.get(marker)
                    if (marker != null && missingPlaceMarker != null) {
                        landingPlaceView.landingTooltip.dismissMissingPlaceTooltip()
                        landingPlaceView.viewModel.onClickMissingPlaceMarker(missingPlaceMarker)
                    }
                    return true
                }
            })

        } else {
            fabMissingPlace.expand()
            fabMissingPlaceIcon.setImageResource(R.drawable.ic_missing_place_off)
            // Markers are removed first, then the title is reset, the pin location is reported
            // again, the selection is cleared and the camera animates to the pin at zoom 16.
            landingPlaceView.removeMissingPlaceMarker()
            landingPlaceView.viewModel.setToolbarTitle(landingPlaceView.loading, false)
            landingPlaceView.viewModel.onPinLocationChange(latLng)
            landingPlaceView.viewModel.deSelectMissingPlaceMarker(true)
            geoMap.animateCamera(listOf(latLng), 16f)
        }
    }
}
