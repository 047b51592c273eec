/*
 * Skip action for the gap justification note screen: logs an analytics event, then sends the
 * fragment on to road drawing.
 */
package com.fenvovel.osv.report.fragment.note

import com.google.firebase.analytics.FirebaseAnalytics

internal class GapJustificationNoteFragmentNoteScreenClosure2x1x1(private val fragment: GapJustificationNoteFragment) : () -> Unit {

  override fun invoke() {
    FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("gap_justification_skip", null)
    fragment.goToRoadsDrawing()
  }
}
