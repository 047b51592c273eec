/*
 * Draws nearby points of interest on the map while the nearby toggle is on. It clears the previous
 * nearby markers, adds one marker per item, and records each created marker in the view's map
 * under the item id. It then adjusts the camera and reports the layer to the tracker. With the
 * heat map enabled, the camera zooms to 11 around the response location only while the bottom
 * sheet is showing. Otherwise it fits all item locations when the response asks for a zoom.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import com.pridatro.karta.poi.component.map.geo.component.marker.model.GeoMarkerOptions
import com.pridatro.karta.poi.model.NearByMarkersResponse
import com.pridatro.karta.poi.model.NearByPlaceMarker

internal class LandingPlaceViewBindNearByPlaceMarkerClosure(
    private val view: LandingPlaceView,
    private val nearByPlaceMarker: Bitmap?
) : Observer<NearByMarkersResponse> {

    override fun onChanged(it: NearByMarkersResponse) {
        val poiItemList = it.poiMarkers
        // Only an explicit false stops processing, so a null toggle value lets the update through.
        if (view.viewModel.nearByPlaceToggle.value == false) return
        // An empty list shows the toast and keeps going, so old markers are still cleared and
        // nothing is added.
        if (poiItemList.isEmpty()) {
            view.showEmptyNearByPoiListToast()
        }
        view.removeNearByPlaceMarker()
        poiItemList.forEach { poiItem ->
            view.geoMap.get().addMarker(
                    GeoMarkerOptions(
                        title = poiItem.name ?: "",
                        snippet = poiItem.address?.street ?: "",
                        latLng = poiItem.geoLatLng,
                        icon = nearByPlaceMarker,
                        zIndex = 0f
                    )
                ) {
                    // The entry is stored in the add callback, so it exists only once the map
                    // hands back the marker; a repeated id overwrites the earlier entry.
                    view.nearByPlaceMarkers[poiItem.id] =
                        NearByPlaceMarker(
                            marker = it,
                            poiItem = poiItem
                        )
                }
        }
        val shouldZoom = it.shouldZoom
        if (view.experimentalVariables.isHeatMapEnabled) {
            if (view.bottomSheetDialog.isShowing) {
                view.geoMap.get().zoomCamera(11f, true, it.location)
                view.viewModel.setRecenterVisibility(true)
            }
        } else {
            if (shouldZoom)
                view.geoMap.get()
                    .animateCamera(locations = poiItemList.map { item -> item.geoLatLng })
        }
        // The tracker is called only when the response carries a UUID.
        it.poiUUID?.let { poiUUID ->
            view.homeScreenEventTracker.get()
                .sendNearByPlaces(
                    isLayerActive = true,
                    poiUUID = poiUUID,
                    isSatelliteLayerActive = view.viewModel.isSatelliteLayerActive(),
                    isHeatMapLayerActive = view.viewModel.isHeatMapLayerActive(),
                    isNearByPOILayerActive = view.viewModel.isNearByLayerActive()
                )
        }
    }
}
