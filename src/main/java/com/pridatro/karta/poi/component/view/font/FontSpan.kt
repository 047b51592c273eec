package com.pridatro.karta.poi.component.view.font

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Applies a given Typeface to a span, emulating bold or italic that the new face lacks but the
 * current paint style asks for.
 */
class FontSpan(private val newType: Typeface) : TypefaceSpan(null as? String) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        // A paint with no typeface set has the default, plain style.
        val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
        // Styles of the old typeface that the new one lacks are emulated
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            // Negative skew slants glyphs right, standing in for a missing italic face.
            paint.textSkewX = -0.25f
        }

        paint.typeface = tf
    }
}
