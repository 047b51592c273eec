package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

/**
 * Response data class for pre signed url api.
 * [presignedURL] is the pre signed url.
 */
data class PreSignedResponse(@SerializedName("presigned_URL")val presignedURL: String)
