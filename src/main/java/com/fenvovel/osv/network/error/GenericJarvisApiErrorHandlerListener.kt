package com.fenvovel.osv.network.error

/**
 * Outcome of a failed Jarvis API call, as [GenericJarvisApiErrorHandler] decides it.
 */
interface GenericJarvisApiErrorHandlerListener {
    /**
     * The token was refreshed: the call can be made again.
     */
    fun onRefreshTokenSuccess()

    /**
     * The call failed for another reason than an expired token.
     */
    fun onError()

    /**
     * The session expired and the token could not be refreshed: the user was signed out.
     */
    fun reLogin()
}
