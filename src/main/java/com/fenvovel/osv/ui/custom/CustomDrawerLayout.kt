package com.fenvovel.osv.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The main screen's drawer layout; the drawer can be locked so that swipes go to the content
 * (the map) instead of opening it.
 */
class CustomDrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    DrawerLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A locked, closed drawer never takes the touch from the content.
        if (getDrawerLockMode(android.view.Gravity.START) == LOCK_MODE_LOCKED_CLOSED) {
            return false
        }
        // Every other lock mode falls back to the drawer's own interception of edge swipes and
        // drags.
        return super.onInterceptTouchEvent(ev)
    }
}
