package com.pridatro.karta.poi.model

/**
 * One page of contributions: the items grouped by the day's timestamp.
 */
data class Contribution(
    val currentPage: Int = 0,
    val totalCount: Int = 0,
    val contributionDetails: Map<Long, List<ContributionItemDetail>> = emptyMap()
)
