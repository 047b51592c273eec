/*
 * Feedback payload for a task; taskId has no SerializedName, so Gson uses the property name itself
 * as its key.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class Feedback(
    val taskId: String,
    @SerializedName("images")
    val images: List<String>,

    @SerializedName("reason_code")
    val reasonCode: Int,

    @SerializedName("name")
    val name: Map<String, String>,

    @SerializedName("remarks")
    val remarks: String
)
