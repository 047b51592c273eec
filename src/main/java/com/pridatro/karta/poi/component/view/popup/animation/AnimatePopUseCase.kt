/*
 * Scales a view in or out in two phases: a fixed 200 ms ViewCompat tween to the target scale, then
 * X and Y spring animations that start from that scale toward the Spring model's finalPosition.
 * scaleUp and scaleDown only pick the direction and the spring preset, and execute does all the
 * work.
 */
package com.pridatro.karta.poi.component.view.popup.animation

import android.view.View
import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.pridatro.karta.poi.component.view.model.Spring

const val INITIAL_SCALE = 0.0f

const val END_SCALE = 1.0f


object AnimatePopUseCase {
    private const val SCALE_ANIMATION_DURATION = 200L

    fun scaleUp(
        view: View,
        onAnimationEndListener: ((View) -> Unit)? = null
    ) {
        execute(
            view = view,
            onAnimationEndListener = onAnimationEndListener,
        )
    }

    fun scaleDown(
        view: View,
        onAnimationEndListener: ((View) -> Unit)? = null
    ) {
        execute(
            view = view,
            startScaleValue = END_SCALE,
            endScaleValue = INITIAL_SCALE,
            spring = Spring.springInData,
            onAnimationEndListener = onAnimationEndListener,
        )
    }

    private fun execute(
        view: View,
        startScaleValue: Float = INITIAL_SCALE,
        endScaleValue: Float = END_SCALE,
        spring: Spring = Spring.springOutData,
        onAnimationEndListener: ((View) -> Unit)? = null,
    ) {
        // Setting the start scale first makes the tween always begin from a known value, for
        // example 0 to 1 for scaleUp, whatever scale the view had before.
        view.apply {
            scaleX = startScaleValue
            scaleY = startScaleValue
        }
        val springForceAnim = SpringForce(spring.finalPosition).apply {
            dampingRatio = spring.dampingRatio
            stiffness = spring.stiffness
        }
        val scaleXAnim = SpringAnimation(view, SpringAnimation.SCALE_X).apply {
            this.spring = springForceAnim
            // Only the X spring reports its end, so the callback fires once per run; the lambda
            // ignores the canceled flag, so a canceled spring calls it too.
            addEndListener { _, _, _, _ -> onAnimationEndListener?.invoke(view) }
        }
        val scaleYAnim = SpringAnimation(view, SpringAnimation.SCALE_Y).apply {
            this.spring = springForceAnim
        }
        // Once the plain scale finishes, the spring animations take over
        ViewCompat.animate(view).scaleX(endScaleValue).scaleY(endScaleValue)
            .setDuration(SCALE_ANIMATION_DURATION)
            .withEndAction {
                scaleXAnim.start()
                scaleYAnim.start()
            }
    }
}
