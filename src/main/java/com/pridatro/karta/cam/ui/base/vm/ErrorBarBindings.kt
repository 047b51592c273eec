@file:JvmName("ErrorBarBindingsKt")

package com.pridatro.karta.cam.ui.base.vm

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Shows the view when visible is true, otherwise removes it from the layout.
 */
@BindingAdapter("booleanVisibility")
fun setBooleanVisibility(view: View, visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no space in the layout.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Lets a single-line text scroll when it does not fit; the text scrolls only while selected.
 */
@BindingAdapter("marqueeEnabled")
fun setMarqueeEnabled(textView: TextView, enabled: Boolean) {
    textView.isSingleLine = true
    textView.ellipsize = TextUtils.TruncateAt.MARQUEE
    // -1 repeats the marquee without limit.
    textView.marqueeRepeatLimit = -1
    // A marquee needs single-line, and it runs only while the view is selected, so this flag
    // starts and stops the scrolling.
    textView.isSelected = enabled
}
