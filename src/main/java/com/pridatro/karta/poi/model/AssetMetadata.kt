package com.pridatro.karta.poi.model

import com.google.gson.annotations.SerializedName

/**
 * The key under which an uploaded asset (photo) is stored on the server.
 */
data class AssetMetadata(@SerializedName("key") val assetKey: String)
