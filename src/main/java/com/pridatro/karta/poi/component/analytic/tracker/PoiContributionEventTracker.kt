/*
 * Declares the contributions screen's analytics events: back, default, category, submit-all and
 * status-load.
 */
package com.pridatro.karta.poi.component.analytic.tracker

interface PoiContributionEventTracker {
    fun sendBack()
    fun sendDefault(category: String)
    fun sendCategory(category: String)
    fun sendPendingSubmitAll(category: String)
    fun sendSubmissionStatusLoad(status: String, count: Int, category: String)
}
