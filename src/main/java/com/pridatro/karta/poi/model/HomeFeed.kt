package com.pridatro.karta.poi.model

/**
 * What the home screen shows: the number of accepted contributions and the user's ranking position.
 */
data class HomeFeed(val contributions: Int, val userRanking: Int) {
    companion object {
        /**
         * Zero contributions and zero ranking, shared as one instance.
         */
        val empty = HomeFeed(0, 0)
    }
}
