package com.fenvovel.osv.jarvis.login.network

import com.google.gson.annotations.SerializedName

/**
 * Request body for the JARVIS login endpoint, holding the OAuth provider and its token.
 */
data class JarvisLoginRequest constructor(@SerializedName("oauth_provider")
                                          val provider: String,
                                          @SerializedName("oauth_token")
                                          val token: String)
