/*
 * Sends each home-page action as one event in the GEO_KARTAPOI_HOMEPAGE category through the
 * injected Analytic. Most calls carry only the action name, while the submission and leaderboard
 * loads add attributes.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.analytics.eventbuilder.EventBuilder

class HomeRevampScreenEventTrackerImpl(private val analytics: Analytic) : HomeRevampScreenEventTracker {

    override fun sendDefault() {
        val builder = EventBuilder("GEO_KARTAPOI_HOMEPAGE", "DEFAULT")
        analytics.track(builder.build())
    }

    /**
     * An override cannot declare its own defaults, so omitted arguments take the interface values.
     * For example, sendSubmissionStatusLoad(count = 3) puts Accepted, 3 and Add new places.
     */
    override fun sendSubmissionStatusLoad(status: String, count: Int, category: String) {
        val builder = EventBuilder("GEO_KARTAPOI_HOMEPAGE", "SUBMISSION_STATUS_LOAD")
        builder.put("MY_EDITS_STATUS", status)
        builder.put("MY_EDITS_STATUS_COUNT", count)
        builder.put("MY_EDITS_CATEGORY", category)
        analytics.track(builder.build())
    }

    /**
     * The rank is put under two keys, LEADERBOARD_VALUE and USER_RANK. With rank 5, both keys read
     * 5 and LEADERBOARD_STATUS defaults to Rank.
     */
    override fun sendLeaderBoardStatusLoad(status: String, rank: Int) {
        val builder = EventBuilder("GEO_KARTAPOI_HOMEPAGE", "LEADERBOARD_STATUS_LOAD")
        builder.put("LEADERBOARD_STATUS", status)
        builder.put("LEADERBOARD_VALUE", rank)
        builder.put("USER_RANK", rank)
        analytics.track(builder.build())
    }

    override fun sendPoiCrowdsourcingFlow() {
        val builder = EventBuilder("GEO_KARTAPOI_HOMEPAGE", "GEO_POI_CROWDSOURCING_FLOW")
        analytics.track(builder.build())
    }

    override fun sendPoiVerificationFlow() {
        val builder = EventBuilder("GEO_KARTAPOI_HOMEPAGE", "GEO_POI_VERIFICATION_FLOW")
        analytics.track(builder.build())
    }

    override fun sendPoiUpdateFlow() {
        val builder = EventBuilder("GEO_KARTAPOI_HOMEPAGE", "GEO_POI_UPDATE_FLOW")
        analytics.track(builder.build())
    }

    override fun sendHelp() {
        val builder = EventBuilder("GEO_KARTAPOI_HOMEPAGE", "HELP")
        analytics.track(builder.build())
    }

    override fun sendBack() {
        val builder = EventBuilder("GEO_KARTAPOI_HOMEPAGE", "BACK")
        analytics.track(builder.build())
    }
}
