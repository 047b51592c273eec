/*
 * Shows a styled text view over an anchor. show measures the text, places it beside the anchor by
 * translation inside the builder's container and adds it there, and hide removes it. The held view
 * is both the shown state and what hide removes.
 */
package com.fenvovel.osv.common.tooltip

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

/**
 * A tooltip pointing at an anchor view, drawn as a text view added on top of the anchor's
 * container.
 */
class KVTooltip private constructor(private val builder: Builder) {

    private var view: TextView? = null

    val isShown: Boolean
        get() = view != null

    /**
     * Shows the tooltip beside the anchor, on the side set by the builder's gravity.
     */
    fun show(animate: Boolean) {
        // A second show while one is up does nothing.
        if (view != null) return
        val container = builder.container
        val anchor = builder.anchor
        val textView = TextView(container.context, null, 0, builder.style).apply {
            if (builder.messageResId != 0) setText(builder.messageResId)
        }
        // Measuring with no limits gives the text's natural size, which is needed before adding it
        // in order to compute the offsets.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = when (builder.gravity) {
            Gravity.START, Gravity.LEFT -> anchor.left - textView.measuredWidth
            Gravity.END, Gravity.RIGHT -> anchor.right
            else -> anchor.left
        }
        val y = when (builder.gravity) {
            // For example, anchor top 100 and text height 40 put the tooltip at y 60, just above
            // the anchor.
            Gravity.TOP -> anchor.top - textView.measuredHeight
            Gravity.BOTTOM -> anchor.bottom
            else -> anchor.top + (anchor.height - textView.measuredHeight) / 2
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.translationX = x.coerceAtLeast(0).toFloat()
        // Negative positions are clamped to 0; for example, anchor top 20 with text height 40
        // gives y -20, so the tooltip is drawn at 0 over the anchor.
        textView.translationY = y.coerceAtLeast(0).toFloat()
        if (animate) {
            textView.alpha = 0f
            textView.animate().alpha(1f).start()
        }
        container.addView(textView, params)
        view = textView
    }

    fun hide() {
        view?.let { builder.container.removeView(it) }
        view = null
    }

    class Builder(internal val anchor: View, internal val container: ViewGroup, @StyleRes internal val style: Int) {
        internal var messageResId: Int = 0
        internal var gravity: Int = Gravity.TOP

        fun setMessage(@StringRes messageResId: Int) = apply { this.messageResId = messageResId }

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        fun build(): KVTooltip = KVTooltip(this)
    }
}
