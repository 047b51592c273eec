package com.fenvovel.osv.jarvis.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data class that stores all the information about the JARVIS user.
 */
data class JarvisUserInfo @JvmOverloads constructor(@Expose @SerializedName("userId") val userId: String,
                                                    @Expose @SerializedName("userEmail") val userEmail: String,
                                                    @Expose @SerializedName("orgName") val orgName: String,
                                                    @Expose @SerializedName("orgCode") val orgCode: String,
                                                    @Expose @SerializedName("username") val fullName: String,
                                                    @Expose @SerializedName("kvUserId") val kvUserId: String,
                                                    @Expose @SerializedName("organizations") val organizations: List<Organization>)
