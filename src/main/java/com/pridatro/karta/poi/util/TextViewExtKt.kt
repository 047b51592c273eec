/*
 * Sets a title plus the mandatory-field marker string as text, colouring only the marker.
 */
@file:JvmName("TextViewExtKt")

package com.pridatro.karta.poi.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pridatro.karta.poi.R

/**
 * Append asterisk to conditional mandatory fields
 *
 * @param title text title
 */
fun TextView.setMandatoryField(title: String) {
    val condition = context.getString(R.string.mandatory_field)
    val color = ContextCompat.getColor(context, R.color.color_F4735D)
    val preText = "$title$condition"
    val spannable = SpannableString(preText)
    // For title "Name" and a one-character marker, the span covers index 4 to 5; exclusive flags
    // keep text inserted at either edge uncoloured.
    spannable.setSpan(ForegroundColorSpan(color), title.length, preText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannable, TextView.BufferType.SPANNABLE)
}
