/*
 * Converts an address response into an Address, taking the street from the caller and not from the
 * response.
 */
@file:JvmName("VerifyPoiResponseKt")

package com.pridatro.karta.poi.repo.network.model

fun AddressResponse.toAddress(preferStreet: String?): Address {
    return Address(
        street = preferStreet,
        block = houseNumber,
        unit = unitLevel,
        postCode = postalCode
    )
}
