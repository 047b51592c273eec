/*
 * Decodes the current campaign and turns its integer has_* flags into booleans through the
 * is...Present helpers. Callers use these helpers to decide whether the matching prize block
 * applies.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

/**
 * The three prize objects are nullable whatever their flag says, so callers check both the flag
 * and the object.
 */
data class CampaignResponseV2(
    val id: Int,
    val name: String,
    @SerializedName("country_id") val countryID: Long,
    @SerializedName("city_id") val cityID: Long,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("end_time") val endTime: String,
    val platform: String,
    @SerializedName("has_rewards") val hasRewards: Int,
    @SerializedName("has_poi_prizes") val hasPoiPrizes: Int,
    @SerializedName("has_grand_prizes") val hasGrandPrizes: Int,
    @SerializedName("has_special_prizes") val hasSpecialPrizes: Int,
    @SerializedName("iso_currency") val isoCurrency: String,
    @SerializedName("currency_symbol") val currencySymbol: String,
    @SerializedName("poi_prizes") val poiPrizes: PoiPrizes?,
    @SerializedName("grand_prizes") val grandPrizes: GrandPrizes?,
    @SerializedName("special_prizes") val specialPrizes: SpecialPrizes?,
) {
    /**
     * Only exactly 1 counts as present; 0, 2, or a missing key that Gson leaves at 0 all give
     * false.
     */
    fun isGrandPrizesPresent(): Boolean {
        return hasGrandPrizes == 1
    }

    fun isSpecialPrizesPresent(): Boolean {
        return hasSpecialPrizes == 1
    }

    fun isPayPerPoiPrizesPresent(): Boolean {
        return hasPoiPrizes == 1
    }

    /**
     * hasRewards has no matching prize object in this class and is read on its own.
     */
    fun isRewardsPresent(): Boolean {
        return hasRewards == 1
    }
}
