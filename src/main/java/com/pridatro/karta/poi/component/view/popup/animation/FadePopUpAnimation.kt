/*
 * Fades a popup in from fully transparent, or out to transparent from its current alpha, over
 * fadeDuration milliseconds (400 by default), then calls endAction with the view as receiver.
 */
package com.pridatro.karta.poi.component.view.popup.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class FadePopUpAnimation(
    private val fadeDuration: Long = 400L
) : PopUpAnimation {
    override fun animateEnter(view: View, endAction: View.() -> Unit) {
        view.alpha = 0f
        view.animate()
            .alpha(1f)
            .setDuration(fadeDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    endAction.invoke(view)
                }
            })
    }

    override fun animateExit(view: View, endAction: View.() -> Unit) {
        view.animate()
            .alpha(0f)
            .setDuration(fadeDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    endAction.invoke(view)
                }
            })
    }
}
