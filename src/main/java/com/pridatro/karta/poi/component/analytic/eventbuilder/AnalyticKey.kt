/*
 * Shared analytics constants: an onboarding key and numeric no/yes action codes.
 */
package com.pridatro.karta.poi.component.analytic.eventbuilder

object AnalyticKey {
    const val ON_BOARDING = "onboarding"
    const val ACTION_NO = 0
    const val ACTION_YES = 1
}
