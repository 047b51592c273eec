/*
 * Builds an Address that takes its street from the caller and maps houseNo to block.
 */
package com.pridatro.karta.poi.repo.network.model

fun ContributionAddress.toAddress(preferStreet: String?): Address =
    Address(
        street = preferStreet,
        block = houseNo,
        unit = unit,
        postCode = postCode
    )
