/*
 * Observes the selected nearby-place marker and updates the map once the bottom sheet's peek
 * height is known. A marker with a POI item opens the sheet for that item, hides the pin and aims
 * the camera at the item. No marker, or a marker without an item, hides the sheet, restores the
 * pin and clears the title. Padding is then recomputed and applied before any camera move.
 */
package com.pridatro.karta.poi.presentation.landing.place

import androidx.lifecycle.Observer
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.NearByPlaceMarker

internal class LandingPlaceViewBindEditPlaceClosure (
        private val landingView: LandingPlaceView,
        private val geoMap: GeoMap
) : Observer<NearByPlaceMarker?> {

    override fun onChanged(nearByPlaceMarker: NearByPlaceMarker?) {
        landingView.getPeekHeight { bottomSheetPeekHeight: Int ->
            var bottomSheetOffset: Int = bottomSheetPeekHeight
            // This stays true only when no POI item is shown, and it is passed to
            // generateMapPadding along with the offset.
            var hasSelectedPoiItem = true
            var focalPoint = GeoLatLng.empty
            // This let is not a safe call, so it also runs when the marker itself is null, which
            // sends that case to the else branch.
            nearByPlaceMarker?.poiItem.let {
                if (it != null) {
                    landingView.showSearchThisArea(visible = false, force = true)
                    // The !! holds because a non-null poiItem implies a non-null marker.
                    landingView.viewModel.onClickNearByPlaceMarker(nearByPlaceMarker!!)
                    landingView.viewModel.setPinVisibility(false)
                    landingView.poiItem = it
                    landingView.bottomSheetToggle()
                    focalPoint = it.geoLatLng
                    hasSelectedPoiItem = false
                } else {
                    landingView.bottomSheetHidden()
                    landingView.viewModel.deSelectNearByPlaceMarker()
                    landingView.viewModel.setPinVisibility(true)
                    landingView.viewModel.setToolbarTitle("", false)
                    landingView.checkMapStatus(geoMap)
                    // With the sheet hidden, the padding offset is zero instead of the peek
                    // height.
                    bottomSheetOffset = 0
                }
            }
            landingView.generateMapPadding(hasSelectedPoiItem, bottomSheetOffset) {
                geoMap.setPadding(it)
                // focalPoint keeps the empty value in the no-item case, so the camera moves only
                // to a selected item, at zoom 16.
                if (GeoLatLng.empty != focalPoint) {
                    geoMap.animateCamera(listOf(focalPoint), 16.0f)
                }
            }
        }
    }

}
