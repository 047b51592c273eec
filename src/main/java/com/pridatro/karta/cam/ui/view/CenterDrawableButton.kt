/*
 * Shifts the button's drawing so a left compound drawable, its padding and the text are centred as
 * one block across the button width.
 */
package com.pridatro.karta.cam.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

class CenterDrawableButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatButton(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        compoundDrawables.takeIf { it.isNotEmpty() }?.let { drawables ->
            drawables[0]?.let { drawable ->
                val w = paint.measureText(text.toString()) + drawable.intrinsicWidth + compoundDrawablePadding
                // Example: width 200, text 80, drawable 24, padding 8 gives w 112 and x 44, so the
                // canvas moves 44 pixels right.
                val x = (width - w) / 2
                canvas.translate(x, 0f)
            }
        }
        super.onDraw(canvas)
    }
}
