/*
 * Sets the bottom sheet's collapsed height after the home container is laid out, once the
 * reference view's position is known.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pridatro.karta.poi.R

class VerifyPlaceHomeViewBindBottomSheetInlinedApplyLambda1 internal constructor(
        private val bottomSheetBehavior: BottomSheetBehavior<*>,
        private val homeView: VerifyPlaceHomeView
) : ViewTreeObserver.OnGlobalLayoutListener {

  override fun onGlobalLayout() {

    // Unregistering first makes this run once; otherwise every later layout pass would reset the
    // peek height.
    homeView.container?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    // The collapsed sheet reaches down to the bottom of the reference view
    val view = homeView.container?.findViewById<View>(R.id.view_bottom_reference)
    bottomSheetBehavior.peekHeight = view?.bottom ?: 0

  }
}
