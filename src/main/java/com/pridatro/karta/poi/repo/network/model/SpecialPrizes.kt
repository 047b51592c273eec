/*
 * Gson model for one prize rule, with the amount as a Double and the contribution and quantity as
 * Long; prizeType is internal, so only this module can read it.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class SpecialPrizes (
  @SerializedName("prize_type") internal val prizeType: Int,
  @SerializedName("minimum_contribution") val minimumContribution: Long,
  @SerializedName("frequency") val frequency: Int,
  @SerializedName("prize_amount") val prizeAmount: Double,
  @SerializedName("quantity") val quantity: Long
)
