/*
 * Converts a SubmitEditPoiPhoto into the SubmitSuggestPoi network payload and puts the photo
 * change inside a Ticket.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.repo.network.model.PhotoUpdate
import com.pridatro.karta.poi.repo.network.model.SubmitSuggestPoi
import com.pridatro.karta.poi.repo.network.model.Ticket

/**
 * poiName is not passed on. reason is widened from Array<Int> to Array<Int?> by map and
 * toTypedArray, which build a new array.
 */
fun SubmitEditPoiPhoto.toSubmitSuggestPoi(): SubmitSuggestPoi = SubmitSuggestPoi(
        poiId = poiId,
        lat = lat,
        lng = lng,
        userLat = userLat,
        userLng = userLng,
        language = language,
        ticket = Ticket(
                photoUpdate = when (photos) {
                    // photoUpdate is built only when photos and reason are both non-null. For
                    // example, photos set with reason null leaves the ticket with a null
                    // photoUpdate.
                    null -> null
                    else -> when (reason) {
                        null -> null
                        else -> PhotoUpdate(
                                photos = photos,
                                reason = reason.map { it as Int? }.toTypedArray()
                        )
                    }
                }
        )
)
