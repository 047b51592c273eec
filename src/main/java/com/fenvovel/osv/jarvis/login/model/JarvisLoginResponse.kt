package com.fenvovel.osv.jarvis.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class encapsulating the JARVIS login response.
 */
data class JarvisLoginResponse @JvmOverloads constructor(@Expose @SerializedName("accessToken") val accessToken: String,
                                                         @Expose @SerializedName("refreshToken") val refreshToken: String,
                                                         @Expose @SerializedName("userInfo") val userInfo: JarvisUserInfo)
