/*
 * Declares the contract for submitting photos for an existing POI from the user's position, which
 * yields a UUID for the submission.
 */
package com.pridatro.karta.poi.usecase

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.PhotoSubmission
import com.pridatro.karta.poi.model.PoiItem
import java.util.UUID

interface SubmitPoiPhotoUseCase {
    suspend fun submitPoiPhoto(
        userLatLng: GeoLatLng,
        poiItem: PoiItem,
        assets: List<PhotoSubmission>
    ): UUID
}
