package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

/**
 * Prize data class.
 * [id] is prize id.
 * [name] is prize name.
 * [quantity] is prize quantity.
 * [imageId] is prize image id.
 * [consolationThreshold] is the prize consolation threshold.
 * [sequence] is prize sequence.
 */
data class Prize(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("image_id") val imageId: String,
    @SerializedName("consolation_threshold") val consolationThreshold: Int,
    @SerializedName("sequence") val sequence: Int
)
