/*
 * Parameterless action that only sends the fragment on to road drawing.
 */
package com.fenvovel.osv.report.fragment.note

internal class GapJustificationNoteFragmentNoteScreenClosure3x1x2x1(private val fragment: GapJustificationNoteFragment) : () -> Unit {

  override fun invoke() {
    fragment.goToRoadsDrawing()
  }
}
