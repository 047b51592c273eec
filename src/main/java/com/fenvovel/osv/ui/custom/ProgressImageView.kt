/*
 * Draws the image first, then a progress arc over it that runs clockwise from twelve o'clock. The
 * arc's stroke is 3dp wide, and setting progress triggers a redraw.
 */
package com.fenvovel.osv.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image with a progress arc drawn around it, e.g. a profile picture with the level progress.
 */
class ProgressImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The stroke width in pixels; for example, 3dp at density 3 gives 9px.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH_DP * resources.displayMetrics.density
    }

    /**
     * Reused on every draw instead of allocating a new rectangle in onDraw.
     */
    private val bounds = RectF()

    /**
     * Progress from 0 to 100.
     */
    var progress: Int = 0
        set(value) {
            // Values are clamped to 0..100, so 150 becomes 100.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by half the stroke keeps the whole stroke inside the view.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        // The sweep is progress × 3.6 degrees, so 25 gives 90 degrees, from the top to three
        // o'clock.
        canvas.drawArc(bounds, START_ANGLE, progress * FULL_CIRCLE / 100f, false, paint)
    }

    private companion object {
        const val STROKE_WIDTH_DP = 3
        const val START_ANGLE = -90f
        const val FULL_CIRCLE = 360f
    }
}
