/*
 * Holds state names for analytics events. Most are screen identifiers under the
 * GEO_POI_CROWDSOURCING_ and GEO_KARTAPOI_ prefixes. Three are lower-case states for onboarding,
 * fraud and POI submission.
 */
package com.pridatro.karta.poi.component.analytic.eventbuilder

object State {
    const val ONBOARD = "onboard"
    const val GEO_POI_CROWDSOURCING_HOMEPAGE = "GEO_POI_CROWDSOURCING_HOMEPAGE"
    const val GEO_POI_CROWDSOURCING_SUBMISSION = "GEO_POI_CROWDSOURCING_SUBMISSION"
    const val GEO_POI_CROWDSOURCING_SEARCH = "GEO_POI_CROWDSOURCING_SEARCH"
    const val GEO_POI_CROWDSOURCING_LEADERBOARD = "GEO_POI_CROWDSOURCING_LEADERBOARD"
    const val GEO_KARTAPOI_REPORT_PROBLEM = "GEO_KARTAPOI_REPORT_PROBLEM"
    const val GEO_KARTAPOI_UPDATE_INFORMATION = "GEO_KARTAPOI_UPDATE_INFORMATION"
    const val GEO_POI_CROWDSOURCING_MY_CONTRIBUTIONS = "GEO_POI_CROWDSOURCING_MY_CONTRIBUTIONS"
    const val GEO_KARTAPOI_HOMEPAGE = "GEO_KARTAPOI_HOMEPAGE"
    const val GEO_KARTAPOI_POI_DETAIL = "GEO_KARTAPOI_POI_DETAIL"
    const val GEO_KARTAPOI_EDIT_SEARCH = "GEO_KARTAPOI_EDIT_SEARCH"
    /**
     * FRAUD and POI_SUBMISSION use lower-case values like ONBOARD, unlike the screen states above.
     */
    const val FRAUD = "fraud"
    const val POI_SUBMISSION = "poi_submission"

}
