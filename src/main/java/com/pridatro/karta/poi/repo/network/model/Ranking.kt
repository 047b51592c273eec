package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

/**
 * Ranking data class.
 * [grabId] is users grab id.
 * [position] is users position.
 * [name] is the user name.
 * [accepted] is the user's accepted count.
 */
data class Ranking(
    @SerializedName("grab-id") val grabId: Int,
    @SerializedName("position") val position: Int,
    @SerializedName("name") val name: String,
    @SerializedName("accepted") val accepted: Int
)
