/*
 * Sends the leaderboard DEFAULT event through the injected Analytic. The event is tagged
 * GEO_POI_CROWDSOURCING_LEADERBOARD and carries the caller's rank.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.analytics.eventbuilder.EventBuilder

class LeaderBoardEventTrackerImpl constructor(
    private val analytics: Analytic
) : LeaderBoardEventTracker {

    override fun sendDefault(userRank: Int) {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_LEADERBOARD",
            "DEFAULT"
        )
        // userRank is sent unchanged, with no range check; zero or negative values go through as
        // given.
        eventBuilder.put("USER_RANK", userRank)
        analytics.track(eventBuilder.build())
    }

}
