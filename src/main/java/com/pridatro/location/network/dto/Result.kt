/*
 * Holds the latitude and longitude of a correction response, each independently nullable.
 */
package com.pridatro.location.network.dto

data class Result(
    val latitude: Double?,
    val longitude: Double?
)
