/*
 * Grand prize tier parsed by Gson from snake_case keys; the prizes list is nullable and may be
 * absent.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class GrandPrizes(
    @SerializedName("prize_type")
    val prizeType: Long,
    @SerializedName("minimum_contribution")
    val minimumContribution: Long,
    @SerializedName("quantity")
    val quantity: Long,
    @SerializedName("prizes")
    val prizes: List<Prize>?
)
