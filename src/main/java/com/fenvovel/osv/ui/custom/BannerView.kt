package com.fenvovel.osv.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * A warning banner over the recording controls: one line of text, hidden until a message is
 * shown.
 */
class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The banner is built as a single centred line; longer messages do not wrap.
     */
    init {
        gravity = Gravity.CENTER
        maxLines = 1
    }

    /**
     * The text is set before the banner becomes visible, so it never shows stale text.
     */
    fun show(@StringRes messageResId: Int) {
        setText(messageResId)
        visibility = View.VISIBLE
    }

    fun show(message: String) {
        text = message
        visibility = View.VISIBLE
    }

    /**
     * The banner's text view: the banner itself.
     */
    val textView: TextView
        get() = this

    /**
     * GONE also frees the banner's space in the layout, unlike INVISIBLE.
     */
    fun hide() {
        visibility = View.GONE
    }
}
