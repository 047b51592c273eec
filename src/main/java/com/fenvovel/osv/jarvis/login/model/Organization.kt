package com.fenvovel.osv.jarvis.login.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data class that holds information about an organization that the user can be part of.
 */
@Parcelize
data class Organization @JvmOverloads constructor(@Expose @SerializedName("name") val name: String,
                                                  @Expose @SerializedName("code") val code: String) : Parcelable
