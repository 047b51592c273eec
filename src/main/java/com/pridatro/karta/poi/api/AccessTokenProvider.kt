package com.pridatro.karta.poi.api

/**
 * The contract to return an access token
 */
interface AccessTokenProvider {
    /**
     * Called by the SDK whenever it needs a token.
     */
    fun get(): String
}
