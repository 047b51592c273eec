/*
 * Sends the collapse-POI-detail analytics event for the given location, using the POI id or an
 * empty id when no POI item is set.
 */
package com.pridatro.karta.poi.presentation.editplace

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng

internal class EditPlaceMapViewBindEventOnCollapseClickClosure1x1(
    private val owner: EditPlaceMapViewBindEventClosure
) : (GeoLatLng) -> Unit {

    override operator fun invoke(location: GeoLatLng) {
        with(owner.view) {
            editPlaceScreenEventTracker.get().sendCollapsePoiDetail(location, poiItem?.id.orEmpty())
        }
    }
}
