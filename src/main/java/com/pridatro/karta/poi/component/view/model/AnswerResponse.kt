/*
 * Collects the corrections gathered from the answers and turns them into a VerifyPoi request.
 */
package com.pridatro.karta.poi.component.view.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.Address
import com.pridatro.karta.poi.model.Category
import com.pridatro.karta.poi.model.VerifyPoi

data class AnswerResponse(
        var category: Category? = null,
        var address: Address? = null,
        var geoLatLng: GeoLatLng? = null,
        var name: String? = null
) {

    fun toVerifyPoi(): VerifyPoi {
        // Only the category's key is sent, so a null category gives a null businessType.
        return VerifyPoi(address = address, businessType = category?.key, latLng = geoLatLng, localizedName = name)
    }

}
