/*
 * Photo list with reason values; as arrays, equals and hashCode compare them by reference, not by
 * content.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class PhotoUpdate(@SerializedName("photos")
                       val photos: Array<String>,
                       @SerializedName("reason")
                       val reason: Array<Int?>) {

}
