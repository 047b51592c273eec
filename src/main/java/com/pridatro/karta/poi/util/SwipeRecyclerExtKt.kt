@file:JvmName("SwipeRecyclerExtKt")

package com.pridatro.karta.poi.util

import androidx.recyclerview.widget.RecyclerView

/**
 * Applies Single scroll direction enforcer
 * Make binder swipe methods will work properly to ignore Scrolling/Swiping at same time
 */
fun RecyclerView.enforceSingleScrollDirection() {
    // One instance serves as both touch and scroll listener so both callbacks share the same
    // state.
    val enforcer = SingleScrollDirectionEnforcer()
    addOnItemTouchListener(enforcer)
    addOnScrollListener(enforcer)
}
