package com.pridatro.karta.poi.util

import android.view.View

/**
 * Get View's x and y offsets to typical Cartesian system
 * used with MotionEvent.getRawX/Y().
 */
fun View.getLocationOnScreenXY() = IntArray(2).run {
    // Fills the two-slot array with x at index 0 and y at index 1, then returns them as a pair.
    getLocationOnScreen(this)
    get(0) to get(1)
}
