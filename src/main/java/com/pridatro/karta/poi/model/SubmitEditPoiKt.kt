/*
 * Maps a SubmitEditPoi onto the network request models: one function builds the full suggestion
 * payload and one builds the address alone.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.repo.network.model.PoiUpdate
import com.pridatro.karta.poi.repo.network.model.SubmitSuggestPoi
import com.pridatro.karta.poi.repo.network.model.Ticket

/**
 * Identity, submitter and position fields stay at the top level, and every edited value goes into
 * Ticket.poiUpdate, with updateLat/updateLng becoming its lat/lng. poiName is not carried over.
 */
fun SubmitEditPoi.toSubmitSuggestPoi(): SubmitSuggestPoi = SubmitSuggestPoi(
        poiId = poiId,
        lat = lat,
        lng = lng,
        userLat = userLat,
        userLng = userLng,
        language = language,
        assetMetadata = assetMetadata,
        poiWifiScanResult = poiWifiScanResult,
        ticket = Ticket(
                poiUpdate = PoiUpdate(
                        name = name,
                        category = category,
                        photos = photos,
                        lat = updateLat,
                        lng = updateLng,
                        street = street,
                        block = block,
                        unit = unit,
                        postCode = postCode
                )
        ))

/**
 * Takes the position from lat/lng rather than updateLat/updateLng, together with the street,
 * block, unit and postcode fields.
 */
fun SubmitEditPoi.toAddress(): com.pridatro.karta.poi.repo.network.model.Address = com.pridatro.karta.poi.repo.network.model.Address(
        lat = lat,
        lng = lng,
        street = street,
        block = block,
        unit = unit,
        postCode = postCode
)
