/*
 * Converts a report about an existing POI into the network request model. The reason, comment and
 * photos are nested inside a Ticket's ReportProblem, and an address is attached only when some
 * corrected location or address field was supplied.
 */
package com.pridatro.karta.poi.model

import com.pridatro.karta.poi.repo.network.model.ReportProblem
import com.pridatro.karta.poi.repo.network.model.SubmitSuggestPoi
import com.pridatro.karta.poi.repo.network.model.Ticket

/**
 * The POI and user coordinates stay at the top level, while updateLat and updateLng become the
 * coordinates of the address inside the ticket.
 */
internal fun SubmitReportPoi.toSubmitSuggestPoi() = SubmitSuggestPoi(
    poiId = this.poiId,
    lat = this.lat,
    lng = this.lng,
    userLat = this.userLat,
    userLng = this.userLng,
    language = this.language,
    ticket = Ticket(
        reportProblem = ReportProblem(
            reason = this.reason,
            comment = this.comment,
            photos = this.photos,
            address = toAddress(
                lat = this.updateLat,
                lng = this.updateLng,
                street = this.street,
                block = this.block,
                unit = this.unit,
                postCode = this.postCode
            )
        )
    ),
    poiWifiScanResult = this.poiWifiScanResult,
    assetMetadata = this.assetMetadata
)

private fun toAddress(
    lat: Double? = null,
    lng: Double? = null,
    street: String? = null,
    block: String? = null,
    unit: String? = null,
    postCode: String? = null
): com.pridatro.karta.poi.repo.network.model.Address? {

    // Returns null when all six fields are null, so the ticket carries no address object. A single
    // non-null field, such as only postCode, still yields an Address with the other five left
    // null.
    return if (
        lat != null ||
        lng != null ||
        street != null ||
        block != null ||
        unit != null ||
        postCode != null
        ) {
        com.pridatro.karta.poi.repo.network.model.Address(
            lat = lat,
            lng = lng,
            street = street,
            block = block,
            unit = unit,
            postCode = postCode
        )
    } else null
}
