/*
 * Gson model that holds the original_poi and poi objects plus feedback, each nullable and
 * defaulting to null.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class ContributionDetail(
    @SerializedName("original_poi") val oriPoi: ContributionPoi? = null,
    @SerializedName("poi") val poi: ContributionPoi? = null,
    @SerializedName("feedback") val feedback: ContributionFeedback? = null
)
