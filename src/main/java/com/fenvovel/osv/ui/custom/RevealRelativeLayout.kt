/*
 * Shows the layout with a circular reveal from a point, and hides it instantly.
 */
package com.fenvovel.osv.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.RelativeLayout
import kotlin.math.hypot

/**
 * A layout shown and hidden with a circular reveal from a point.
 */
class RevealRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The end radius is the diagonal, which covers the layout from any point inside it; 300 by 400
     * pixels gives 500.
     */
    fun reveal(centerX: Int, centerY: Int) {
        visibility = View.VISIBLE
        // A detached view cannot run the reveal, so then the layout just appears.
        if (isAttachedToWindow) {
            ViewAnimationUtils.createCircularReveal(this, centerX, centerY, 0f, hypot(width.toFloat(), height.toFloat())).start()
        }
    }

    fun hide() {
        visibility = View.GONE
    }
}
