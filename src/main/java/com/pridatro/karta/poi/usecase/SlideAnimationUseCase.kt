package com.pridatro.karta.poi.usecase

import android.animation.ValueAnimator

/**
 * Drives a slide by handing each animation step's offset to the caller.
 */
object SlideAnimationUseCase {

    private const val SLIDE_DURATION = 250L

    /** Offsets go from 0 up to [height]. */
    fun slideUp(height: Int, onUpdate: (Int) -> Unit) = slide(0, height, onUpdate)

    /** Offsets go from [height] down to 0. */
    fun slideDown(height: Int, onUpdate: (Int) -> Unit) = slide(height, 0, onUpdate)

    /**
     * ValueAnimator has to start on a thread with a Looper, normally the main thread.
     */
    private fun slide(from: Int, to: Int, onUpdate: (Int) -> Unit) {
        ValueAnimator.ofInt(from, to).apply {
            duration = SLIDE_DURATION
            // ofInt makes animatedValue an Int, so the cast holds.
            addUpdateListener { onUpdate(it.animatedValue as Int) }
            start()
        }
    }
}
