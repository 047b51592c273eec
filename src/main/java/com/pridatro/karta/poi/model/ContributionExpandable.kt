package com.pridatro.karta.poi.model

/**
 * A contribution status page: the message shown while it is empty, the status code and the
 * contributions loaded for it.
 */
data class ContributionExpandable(
    val emptyMessage: String,
    val status: Int,
    var contribution: Contribution
)
