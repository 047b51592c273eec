/*
 * Provides a progress bar with a fixed drawable that fills itself from 0 to 100 over a given time.
 * startAnimation() drives the progress property through an ObjectAnimator, and each step passes
 * through setProgress(). That method notifies the listener when the value reaches 100.
 * completeProgress() cancels the animation and sets 100 itself, and pause, resume and cancel act
 * on the current animator.
 */
package com.pridatro.karta.poi.component.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.pridatro.karta.poi.R

class LinearAnimatingProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private var animator: ObjectAnimator? = null

    private var progressCompletedListener: IProgressCompletedListener?  = null

    init {
        progressDrawable =
            ContextCompat.getDrawable(context, R.drawable.linear_animating_progress_bar_bg)
    }

    /**
     * The listener fires each time 100 is set, whether by the animator or by completeProgress().
     * So calling completeProgress() after the animation has finished reports completion again.
     */
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        if (progress == MAX_VALUE) {
            progressCompletedListener?.onProgressComplete()
        }
    }

    /**
     * Each call starts a new animator from 0. timeOut is its duration in milliseconds.
     */
    fun startAnimation(timeOut: Long) {
        animator = ObjectAnimator.ofInt(
            this, "progress", 0,
            MAX_VALUE
        )
        animator?.let {
            it.duration = timeOut
            it.start()
        }
    }

    fun cancelProgress() {
        animator?.cancel()
    }

    fun setOnProgressCompletedListener(listener: IProgressCompletedListener){
        progressCompletedListener = listener
    }

    /**
     * The animator is cancelled first, so it cannot set a lower value after the jump to 100.
     */
    fun completeProgress() {
        cancelProgress()
        progress = MAX_VALUE
    }

    fun pauseProgress(){
        animator?.pause()
    }

    fun resumeProgress(){
        animator?.resume()
    }

    companion object {
        private const val MAX_VALUE = 100
    }

    interface IProgressCompletedListener {
        fun onProgressComplete()
    }
}
