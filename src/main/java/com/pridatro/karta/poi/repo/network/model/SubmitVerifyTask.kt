/*
 * Wraps an Output so it serializes as one "output" JSON object.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class SubmitVerifyTask(
    @SerializedName("output")
    val output: Output
)
