/*
 * Defines the read-only address fields shared by address models, all nullable.
 */
package com.pridatro.karta.poi.repo.network.model

interface BaseAddress {
    val lat: Double?
    val lng: Double?
    val street: String?
    val block: String?
    val unit: String?
    val postCode: String?
}
