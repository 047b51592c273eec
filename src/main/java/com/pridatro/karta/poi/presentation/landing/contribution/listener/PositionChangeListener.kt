package com.pridatro.karta.poi.presentation.landing.contribution.listener

/**
 * A callback that can receive a change in adapter position via the [onPositionChange] method.
 * @see PagerSnapOnScrollListener for how to attach this listener to a recyclerview.
 */
interface PositionChangeListener {
    /**
     * Called after the adapter position of the snap view on a [RecyclerView] has changed.
     * @param position Position index of the changed view.
     */
    fun onPositionChange(position: Int)
}
