/*
 * Builds a horizontal progress bar from equally weighted LinearAnimatingProgressBar segments and
 * animates them one after another. The noOfSegments attribute sets the number of segments, which
 * are created in init. Attaching to a window starts the segment at currentProgressBarPosition.
 * Each completion callback reports that index to the listener and then either starts the next
 * segment or reports that all segments are done. skip, pause, resume and cancel all act on the
 * current segment. They index the list directly, so they require at least one segment.
 */
package com.pridatro.karta.poi.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.pridatro.karta.poi.R

class SegmentedProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LinearAnimatingProgressBar.IProgressCompletedListener {

    companion object {
        /**
         * Passed to every startAnimation call, once per segment.
         */
        private const val ANIMATION_TIMEOUT_MILLIS = 10000L
        /**
         * The segments split this weight sum. With 4 segments, each gets a weight of 25.
         */
        private const val TOTAL_WEIGHT_SUM = 100F
    }

    private val segmentedProgressBarList = mutableListOf<LinearAnimatingProgressBar>()
    /**
     * Only moves forward, one step per completion, and is never reset. Re-attaching restarts the
     * segment it points to, not the first one.
     */
    private var currentProgressBarPosition = 0
    private var segmentedProgressListener: ISegmentedProgressListener? = null

    init {
        weightSum = TOTAL_WEIGHT_SUM
        orientation = HORIZONTAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentedProgressBar, 0, 0)
        // A missing attribute gives 0 segments. 100F / 0 is Infinity, but repeat(0) adds nothing,
        // so the list stays empty.
        val noOfSegments = typedArray.getInteger(R.styleable.SegmentedProgressBar_noOfSegments, 0)
        addSegmentedProgressBar(noOfSegments)
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With zero segments the list is empty, so there is no segment to animate.
        segmentedProgressBarList.getOrNull(currentProgressBarPosition)?.startAnimation(ANIMATION_TIMEOUT_MILLIS)
    }

    private fun addSegmentedProgressBar(noOfSegments: Int) {
        val segmentSum = TOTAL_WEIGHT_SUM / noOfSegments
        repeat(noOfSegments) {
            val progressBar = createSegmentProgressBar(segmentSum, it)
            segmentedProgressBarList.add(progressBar)
            addView(progressBar)
        }
    }

    private fun createSegmentProgressBar(segmentSum: Float, position: Int): LinearAnimatingProgressBar {
        val progressBar = LinearAnimatingProgressBar(context)
        val segmentMargin = context.resources.getDimensionPixelOffset(R.dimen.grid_2)
        // A width of 0 with a weight lets LinearLayout size each segment from its share. For
        // example, 3 segments get 33.33 each.
        val progressLayoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, segmentSum)
        // Only segments after the first get a left margin, so the gaps fall between segments and
        // not before the first.
        if (position != 0) {
            progressLayoutParams.setMargins(segmentMargin, 0, 0, 0)
        }
        progressBar.layoutParams = progressLayoutParams
        progressBar.setOnProgressCompletedListener(this)
        return progressBar
    }

    override fun onProgressComplete() {
        segmentedProgressListener?.onProgressCompletedForSegment(currentProgressBarPosition)

        // The listener gets the finished index before the increment. With 3 segments, completing
        // index 2 gives 3 >= 3, so only onAllSegmentCompleted follows.
        if (currentProgressBarPosition + 1 >= segmentedProgressBarList.size) {
            segmentedProgressListener?.onAllSegmentCompleted()
        } else {
            segmentedProgressBarList[++currentProgressBarPosition].startAnimation(ANIMATION_TIMEOUT_MILLIS)
        }
    }

    fun skipCurrentSegment() {
        segmentedProgressBarList[currentProgressBarPosition].completeProgress()
    }

    fun pause() {
        segmentedProgressBarList[currentProgressBarPosition].pauseProgress()
    }

    fun resume() {
        segmentedProgressBarList[currentProgressBarPosition].resumeProgress()
    }

    fun cancel() {
        segmentedProgressBarList[currentProgressBarPosition].cancelProgress()
    }

    interface ISegmentedProgressListener {
        fun onProgressCompletedForSegment(segment: Int)
        fun onAllSegmentCompleted()
    }

    fun setOnSegmentedProgressListener(listener: ISegmentedProgressListener) {
        this.segmentedProgressListener = listener
    }
}
