/*
 * Page position from JSON; total_count is nullable, with a Kotlin default of zero.
 */
package com.pridatro.karta.poi.repo.network.model

import com.google.gson.annotations.SerializedName

data class Pagination (
        @SerializedName("current_page")
        val currentPage: Int,
        @SerializedName("total_count")
        val totalCount: Int? = 0 ) {

}
