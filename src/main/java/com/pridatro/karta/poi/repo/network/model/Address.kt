/*
 * Holds a Gson-decoded address that fulfils the BaseAddress contract.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so partial JSON or partial construction is accepted; the JSON key
 * postcode maps to postCode.
 */
data class Address(
    @SerializedName("lat")
    override val lat: Double? = null,
    @SerializedName("lng")
    override val lng: Double? = null,
    @SerializedName("street")
    override val street: String? = null,
    @SerializedName("block")
    override val block: String? = null,
    @SerializedName("unit")
    override val unit: String? = null,
    @SerializedName("postcode")
    override val postCode: String? = null
) : BaseAddress
