/*
 * Slides the missing-place dialog up or down by animating its bottom margin when the observed
 * visibility flag changes. The constructor's bottomMargin is the hidden resting margin and
 * bottomMargin + height is the shown one. A change runs only when the current margin matches the
 * opposite end. Showing also sends a tracking event for the selected missing place, if one exists.
 */
package com.pridatro.karta.poi.presentation.landing.place

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.pridatro.karta.poi.usecase.SlideAnimationUseCase

internal class LandingPlaceViewBindMissingPlaceDialogClosure(
    private val landingPlaceView: LandingPlaceView,
    private val missingPlaceDialog: LinearLayout,
    private val bottomMargin: Int,
    private val height: Int
) : Observer<Boolean> {

    override fun onChanged(isVisible: Boolean) {
        // The current margin falls back to 0 when the params carry no margins. This is also the
        // base that every animation step offsets from.
        val params = this.missingPlaceDialog.layoutParams as? ViewGroup.MarginLayoutParams
        val bMargin = params?.bottomMargin ?: 0
        // Only slide when the dialog is fully hidden or fully shown
        if (isVisible && (bottomMargin == bMargin)) {
            // The work is posted to the view's message queue, so it runs after the current pass
            // rather than inside the observer call.
            missingPlaceDialog.post {
                missingPlaceDialog.visibility = View.VISIBLE
                val missingPlaceData =
                    landingPlaceView.viewModel.selectedMissingPlaceMarker.value

                if (missingPlaceData != null) {
                    landingPlaceView.homeScreenEventTracker.get().sendMissingPlace(
                        missingPlaceData.marker.position,
                        missingPlaceData.marker.snippet,
                        landingPlaceView.viewModel.isSatelliteLayerActive(),
                        landingPlaceView.viewModel.isHeatMapLayerActive(),
                        landingPlaceView.viewModel.isNearByLayerActive()
                    )
                }

                // Each step sets the margin to base + it. With bottomMargin 16 and height 200, a
                // step value of 200 gives 216, which is the margin the hide branch expects.
                SlideAnimationUseCase.slideUp(height) {
                    val params = missingPlaceDialog.layoutParams
                    if (params is FrameLayout.LayoutParams) {
                        params.bottomMargin = bMargin + it
                    }
                    missingPlaceDialog.layoutParams = params
                }
            }
        } else if (!isVisible && (bottomMargin + height == bMargin)) {
            missingPlaceDialog.post {
                SlideAnimationUseCase.slideDown(height) {
                    val params = missingPlaceDialog.layoutParams
                    if (params is FrameLayout.LayoutParams) {
                        // The margin is base − (height − it). From 216 with height 200, a value of
                        // 200 keeps 216 and a value of 0 gives 16, the hidden resting margin.
                        params.bottomMargin = bMargin - (height - it)
                    }
                    missingPlaceDialog.layoutParams = params
                    // The dialog stays visible until the step value reaches 0, then becomes GONE.
                    missingPlaceDialog.visibility = if (it > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }
}
