/*
 * When the first animation ends, this plays the slide-in animation on the count text and raises
 * the shown number by one.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import android.view.animation.Animation
import android.widget.TextView

class VerifyPlaceHomeViewBindContributionCountAnimationClosure internal constructor(private val countText: TextView,
                                         private val slideInAnimation: Animation) : Animation.AnimationListener {

  override fun onAnimationRepeat(animation: Animation?) {
  }

  override fun onAnimationEnd(animation: Animation?) {
    countText.startAnimation(slideInAnimation)
    // The text must be a plain integer string; for example "4" becomes "5".
    countText.text = (Integer.valueOf(countText.text as String) + 1).toString()
  }

  override fun onAnimationStart(animation: Animation?) {
  }
}
