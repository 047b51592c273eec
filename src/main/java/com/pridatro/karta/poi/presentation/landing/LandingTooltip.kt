/*
 * Tooltip operations for the place landing; the missing-place tooltip takes x and y positions.
 */
package com.pridatro.karta.poi.presentation.landing

interface LandingTooltip {

	fun loadLandingPlaceTooltips(onAllTooltipCompletedListener: () -> Unit)

	fun dismissMissingPlaceTooltip()

	fun loadMissingPlaceTooltip(x: Float, y: Float)
}
