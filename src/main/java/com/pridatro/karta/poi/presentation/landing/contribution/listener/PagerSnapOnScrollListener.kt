/*
 * Tracks the adapter position of the view a PagerSnapHelper would snap to, and calls the optional
 * PositionChangeListener only when that position differs from the last one reported. Both scroll
 * callbacks lead to maybeNotifySnapPositionChange, which compares against the stored snapPosition
 * field. onScrolled checks only under NOTIFY_ON_SCROLL, while onScrollStateChanged checks on every
 * state change.
 */
package com.pridatro.karta.poi.presentation.landing.contribution.listener

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

internal class PagerSnapOnScrollListener constructor(
    private val snapHelper: PagerSnapHelper,
    private var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    private var positionChangeListener: PositionChangeListener? = null
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at -1, the same value as RecyclerView.NO_POSITION, so a first lookup that finds no
     * snap view or no layout manager is not reported.
     */
    private var snapPosition: Int = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        newState: Int
    ) {
        maybeNotifySnapPositionChange(recyclerView)
    }

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val snapPosition: Int = getSnapPosition(recyclerView)
        val snapPositionChanged: Boolean = this.snapPosition != snapPosition
        if (snapPositionChanged) {
            positionChangeListener?.onPositionChange(snapPosition)
            // Stored whether or not a listener is attached, so a listener set later is told only
            // about the next change.
            this.snapPosition = snapPosition
        }
    }

    private fun getSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager: RecyclerView.LayoutManager = recyclerView.layoutManager
            ?: return androidx.recyclerview.widget.RecyclerView.NO_POSITION
        val snapView: View = snapHelper.findSnapView(layoutManager)
            ?: return androidx.recyclerview.widget.RecyclerView.NO_POSITION
        // Without a layout manager or a snap view, the result is NO_POSITION, and that is reported
        // as a change like any other.
        return layoutManager.getPosition(snapView)
    }

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }
}
