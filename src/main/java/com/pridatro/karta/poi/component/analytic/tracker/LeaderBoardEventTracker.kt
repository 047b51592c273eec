/*
 * Declares the leaderboard screen's single analytics event, which carries a rank.
 */
package com.pridatro.karta.poi.component.analytic.tracker

interface LeaderBoardEventTracker {
    fun sendDefault(userRank: Int)
}
