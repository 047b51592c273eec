/*
 * Declares the home-page analytics calls. The submission and leaderboard calls default their
 * status and category strings to companion constants, so callers can pass only a count or a rank.
 */
package com.pridatro.karta.poi.component.analytic.tracker

interface HomeRevampScreenEventTracker {
    fun sendDefault()

    fun sendSubmissionStatusLoad(status: String = ACCEPTED, count: Int, category: String = ADD_NEW_PLACES)

    fun sendLeaderBoardStatusLoad(status: String = RANK, rank: Int)

    fun sendPoiCrowdsourcingFlow()

    fun sendPoiVerificationFlow()

    fun sendHelp()

    fun sendPoiUpdateFlow()

    fun sendBack()

    /**
     * These constants are private, so they reach callers only as default argument values.
     */
    companion object {
        private const val ACCEPTED = "Accepted"

        private const val ADD_NEW_PLACES = "Add new places"

        private const val RANK = "Rank"
    }
}
