/*
 * Forwards the edit-place bottom sheet's clicks to the view's event tracker, tagging each event
 * with the current POI id, or an empty string when no POI is set. Update, report, expand and
 * collapse events first ask the view for the map centre and send only inside that callback. Camera
 * and gallery events send their input value at once.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.presentation.editplace.EditPlaceBottomSheetViewListener

class SearchPoiMapViewBindEventClosure(private val view: SearchPoiMapView, private val geoMap: GeoMap) : EditPlaceBottomSheetViewListener {
    override fun onUpdateInformationClick() {
        // The tracker's get() is called inside the callback, so the event goes out once the centre
        // location arrives, not at click time.
        view.getCenterMapGeoLatLng(geoMap) {
            view.editPlaceScreenEventTracker.get().sendUpdateInformation(it, view.poiItem?.id.orEmpty())
        }
    }

    override fun onSubmissionClick() {
    }

    override fun onReportProblemClick() {
       view.getCenterMapGeoLatLng(geoMap) {
           view.editPlaceScreenEventTracker.get().sendReportProblem(it, view.poiItem?.id.orEmpty())
       }
    }

    override fun onExpandClick() {
        view.getCenterMapGeoLatLng(geoMap) {
            view.editPlaceScreenEventTracker.get().sendExpandPoiDetail(it, view.poiItem?.id.orEmpty())
        }
    }

    override fun onCollapseClick() {
        view.getCenterMapGeoLatLng(geoMap) {
            view.editPlaceScreenEventTracker.get().sendCollapsePoiDetail(it, view.poiItem?.id.orEmpty())
        }
    }

    override fun onCameraClick(inputValue: String) {
        view.editPlaceScreenEventTracker.get().sendPhoto(inputValue,view.poiItem?.id.orEmpty())
    }

    override fun onGalleryClick(inputValue: String) {
        view.editPlaceScreenEventTracker.get().sendGallery(inputValue,view.poiItem?.id.orEmpty())
    }
}
