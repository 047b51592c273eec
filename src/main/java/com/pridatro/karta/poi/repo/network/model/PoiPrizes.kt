/*
 * Holds two Double incentive amounts, one for the no-picture case, plus a minimum_threshold read
 * as a whole Long.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class PoiPrizes(
        @SerializedName("incentive") val incentive: Double,
        @SerializedName("no_pic_incentive") val noPicIncentive: Double,
        @SerializedName("minimum_threshold") val minimumThreshold: Long
)
