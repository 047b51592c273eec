/*
 * Adapts the spring-based AnimatePopUseCase to PopUpAnimation: enter scales up and exit scales
 * down. The receiver lambda is passed on as a plain (View) -> Unit listener.
 */
package com.pridatro.karta.poi.component.view.popup.animation

import android.view.View

class SpringAnimation : PopUpAnimation {
    override fun animateEnter(view: View, onAnimationEndListener: View.() -> Unit) {
        AnimatePopUseCase.scaleUp(
            view = view,
            onAnimationEndListener = onAnimationEndListener,
        )
    }

    override fun animateExit(view: View, onAnimationEndListener: View.() -> Unit) {
        AnimatePopUseCase.scaleDown(
            view = view,
            onAnimationEndListener = onAnimationEndListener,
        )
    }
}
