/*
 * Back action: pops the top entry of the hosting activity's support fragment back stack.
 */
package com.fenvovel.osv.report.fragment.note

internal class GapJustificationNoteFragmentNoteScreenClosure2x2x1(private val fragment: GapJustificationNoteFragment) : () -> Unit {

  override fun invoke() {
    fragment.requireActivity().supportFragmentManager.popBackStack()
  }
}
