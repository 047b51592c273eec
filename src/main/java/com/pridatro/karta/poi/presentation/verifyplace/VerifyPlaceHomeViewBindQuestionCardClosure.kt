/*
 * Enables the next button as soon as either answer option on the question card is chosen.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import android.widget.Button
import com.pridatro.karta.poi.component.view.verifyplace.QuestionCardView

class VerifyPlaceHomeViewBindQuestionCardClosure internal constructor(private val nextButton: Button) : QuestionCardView.QuestionCardViewListener {
  /**
   * The button is never disabled here.
   */
  override fun onOptionOneSelected() {
    nextButton.isEnabled = true
  }

  override fun onOptionTwoSelected() {
    nextButton.isEnabled = true
  }
}
