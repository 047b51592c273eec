/*
 * Records where each touch gesture starts and how far its tracked pointer has moved. When the
 * RecyclerView's scroll state goes from idle to dragging, it stops the scroll if the gesture ran
 * mostly across the layout's single scrolling axis. The touch side only watches events, and the
 * scroll side reads the dx and dy it saved, so one instance must be added to the same RecyclerView
 * as both item touch listener and scroll listener.
 */
package com.pridatro.karta.poi.util

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Lets a RecyclerView scroll along one axis per gesture: once a drag starts along one axis, the
 * other axis is held still until the scroll settles.
 */
class SingleScrollDirectionEnforcer : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    /**
     * The last state seen by onScrollStateChanged. While it is dragging, ACTION_MOVE leaves dx and
     * dy as they were when the drag began.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Stays -1 until the first ACTION_DOWN. An id the event doesn't know gives a negative pointer
     * index, and the move branch then skips.
     */
    private var scrollPointerId = -1
    /**
     * Pixels are rounded by adding 0.5 before truncating, so 10.6 becomes 11.
     */
    private var initialTouchX = 0
    private var initialTouchY = 0
    /**
     * A start at (100, 100) and a move to (104, 130) give dx 4 and dy 30.
     */
    private var dx = 0
    private var dy = 0

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scrollPointerId = e.getPointerId(0)
                initialTouchX = (e.x + 0.5f).toInt()
                initialTouchY = (e.y + 0.5f).toInt()
            }
            // The finger that landed last becomes the tracked pointer, and the start point moves
            // to where it landed.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                scrollPointerId = e.getPointerId(actionIndex)
                initialTouchX = (e.getX(actionIndex) + 0.5f).toInt()
                initialTouchY = (e.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(scrollPointerId)
                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    val x = (e.getX(index) + 0.5f).toInt()
                    val y = (e.getY(index) + 0.5f).toInt()
                    dx = x - initialTouchX
                    dy = y - initialTouchY
                }
            }
        }
        // Returning false leaves every event to the RecyclerView.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = scrollState
        scrollState = newState
        // Only a drag that starts from rest is checked. A drag that begins while the list is
        // settling is left alone.
        if (oldState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager ?: return
            val canScrollHorizontally = layoutManager.canScrollHorizontally()
            val canScrollVertically = layoutManager.canScrollVertically()
            // A drag that could go either way keeps only its main axis.
            if (canScrollHorizontally != canScrollVertically) {
                // A horizontal-only list given dx 4 and dy 30 stops the scroll. Equal sizes let
                // the scroll go on.
                if (canScrollHorizontally && abs(dy) > abs(dx) || canScrollVertically && abs(dx) > abs(dy)) {
                    recyclerView.stopScroll()
                }
            }
        }
    }
}
