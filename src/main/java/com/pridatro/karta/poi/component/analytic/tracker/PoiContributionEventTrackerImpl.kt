/*
 * Sends contributions-screen analytics events through the injected Analytic, all tagged
 * GEO_POI_CROWDSOURCING_MY_CONTRIBUTIONS. Every method except sendBack adds the category under
 * MY_EDITS_CATEGORY, lowercased with the device's default locale. Callers may therefore pass
 * display text in any case. Nothing is stored between calls.
 */
package com.pridatro.karta.poi.component.analytic.tracker

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.analytics.eventbuilder.EventBuilder
import java.util.Locale

class PoiContributionEventTrackerImpl constructor(
    private val analytics: Analytic
) : PoiContributionEventTracker {

    /**
     * Category labels written in display case. If passed to these methods they are reported
     * lowercased; for example, "Add new places" becomes "add new places".
     */
    companion object {
        const val VERIFY_PLACES: String = "Verify places"
        const val ADD_NEW_PLACES: String = "Add new places"
        const val SUGGEST_EDIT_PLACES: String = "Suggest edits"
    }


    override fun sendDefault(category: String) {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_MY_CONTRIBUTIONS",
            "DEFAULT"
        )
        eventBuilder.put("MY_EDITS_CATEGORY", category.lowercase(Locale.getDefault()))
        analytics.track(eventBuilder.build())
    }

    /**
     * status is lowercased the same way as category, while count is sent unchanged. For example,
     * status "Pending" with count 3 gives MY_EDITS_STATUS "pending" and MY_EDITS_STATUS_COUNT 3.
     */
    override fun sendSubmissionStatusLoad(status: String, count: Int, category: String) {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_MY_CONTRIBUTIONS",
            "SUBMISSION_STATUS_LOAD"
        )
        with(eventBuilder) {
            put("MY_EDITS_CATEGORY", category.lowercase(Locale.getDefault()))
            put("MY_EDITS_STATUS", status.lowercase(Locale.getDefault()))
            put("MY_EDITS_STATUS_COUNT", count)
        }
        analytics.track(eventBuilder.build())
    }

    override fun sendCategory(category: String) {
        val eventBuilder = EventBuilder(
                "GEO_POI_CROWDSOURCING_MY_CONTRIBUTIONS",
                "CATEGORY"
        )
        eventBuilder.put("MY_EDITS_CATEGORY", category.lowercase(Locale.getDefault()))
        analytics.track(eventBuilder.build())
    }

    override fun sendPendingSubmitAll(category: String) {
        val eventBuilder = EventBuilder(
                "GEO_POI_CROWDSOURCING_MY_CONTRIBUTIONS",
                "PENDING_SUBMIT_ALL"
        )
        eventBuilder.put("MY_EDITS_CATEGORY", category.lowercase(Locale.getDefault()))
        analytics.track(eventBuilder.build())
    }

    override fun sendBack() {
        val eventBuilder = EventBuilder(
            "GEO_POI_CROWDSOURCING_MY_CONTRIBUTIONS",
            "BACK"
        )
        analytics.track(eventBuilder.build())
    }

}
