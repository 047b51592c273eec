/*
 * Holds a user's corrected address and map position, and copies both into an AnswerResponse only
 * for a NO answer, clearing both fields for any other answer.
 */
package com.pridatro.karta.poi.component.view.model

import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.model.Address

class AddressAnswer(var address: Address = Address(),
                    var geoLatLng: GeoLatLng = GeoLatLng.empty) : Answer {

    /**
     * YES is always valid. NO is valid only when address.isNullOrBlank() is false. NONE is never
     * valid.
     */
    override fun isValid(answerType: AnswerType) = answerType == AnswerType.YES || (answerType == AnswerType.NO && !address.isNullOrBlank())

    override fun load(answerType: AnswerType, answerResponse: AnswerResponse) {
        if (answerType == AnswerType.NO) {
            answerResponse.address = address
            answerResponse.geoLatLng = geoLatLng
        } else {
            answerResponse.address = null
            answerResponse.geoLatLng = null
        }
    }
}
