package com.fenvovel.osv.jarvis.login.network

import com.google.gson.annotations.SerializedName

/**
 * Data class containing the access token and the refresh token, used as request body while calling the logout and refresh token endpoints.
 */
data class JarvisRequestBody constructor(@SerializedName("access_token") val accessToken: String,
                                         @SerializedName("refresh_token") val refreshToken: String)
