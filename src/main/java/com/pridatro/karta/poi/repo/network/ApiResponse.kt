package com.pridatro.karta.poi.repo.network

/**
 * Response from the API for the interactions with the server
 */
sealed class ApiResponse<out T> {
    /**
     * Successful response from the server
     */
    data class Success<T : Any>(val data: T): ApiResponse<T>()
    /**
     * Failed response, with an optional error code and message
     */
    data class Fail(val errorCode: Int? = null, val errorMessage: String? = null) : ApiResponse<Nothing>()
}
