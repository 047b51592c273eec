/*
 * Draws a scanner viewfinder that adds rounded L-shaped markers at the corners of the framing
 * rect, on top of whatever the base ViewfinderView draws. The constructor reads colors, widths and
 * lengths from the KartaViewFinder styleable attributes. Each onDraw copies the current framing
 * rect into a reused RectF and draws two lines per corner with one shared Paint.
 */
package com.pridatro.karta.cam.qrscan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.pridatro.karta.cam.qrscan.R
import com.journeyapps.barcodescanner.ViewfinderView

class KartaViewFinder(context: Context?, attrs: AttributeSet?) : ViewfinderView(context, attrs) {

    /**
     * Built lazily on first draw, after init has filled the corner color and width; an eager
     * initializer would run before init and capture the zero defaults.
     */
    private val strokePaint by lazy {
        Paint().apply {
            strokeCap = Paint.Cap.ROUND
            color = cornerStrokeColor
            strokeWidth = cornerStrokeWidth
            style = Paint.Style.STROKE
        }
    }
    /**
     * Stays 0 when the attribute is missing: color 0 is fully transparent and a stroke width of 0
     * draws a hairline.
     */
    private var cornerStrokeColor: Int = 0
    private var cornerStrokeWidth: Float = 0f
    private var cornerStrokeLength: Float = 0f
    private var strokeColor: Int = 0
    private var strokeWidth: Float = 0f
    private var strokeLength: Float = 0f
    private val frame = RectF()

    init {
        // With a null context nothing is read and every value keeps its zero default.
        context?.obtainStyledAttributes(attrs, R.styleable.KartaViewFinder)?.run {
            cornerStrokeColor =
                getColor(R.styleable.KartaViewFinder_karta_finder_corner_stroke_color, 0)
            cornerStrokeWidth =
                getDimension(R.styleable.KartaViewFinder_karta_finder_corner_stroke_width, 0f)
            cornerStrokeLength =
                getDimension(R.styleable.KartaViewFinder_karta_finder_corner_stroke_length, 0f)
            strokeColor = getColor(R.styleable.KartaViewFinder_karta_finder_stroke_color, 0)
            strokeWidth = getDimension(R.styleable.KartaViewFinder_karta_finder_stroke_width, 0f)
            strokeLength = getDimension(R.styleable.KartaViewFinder_karta_finder_stroke_length, 0f)
            recycle()
        }
    }


    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // When no framing rect exists yet, only the base drawing appears.
        framingRect?.run {
            // Copied into the preallocated RectF so each frame reuses one object and works in
            // float coordinates.
            frame.set(this)
            // Draw an L-shaped marker at each corner of the framing rect
            frame.left.let { left ->
                frame.top.let { top ->
                    canvas.drawLine(left, top, left + cornerStrokeLength, top, strokePaint)
                    // With left 100, top 200 and length 40, the two lines run to (140,200) and
                    // (100,240), meeting at the corner.
                    canvas.drawLine(left, top, left, top + cornerStrokeLength, strokePaint)
                }
            }
            frame.right.let { right ->
                frame.top.let { top ->
                    canvas.drawLine(right - cornerStrokeLength, top, right, top, strokePaint)
                    canvas.drawLine(right, top, right, top + cornerStrokeLength, strokePaint)
                }
            }
            frame.left.let { left ->
                frame.bottom.let { bottom ->
                    canvas.drawLine(left, bottom, left + cornerStrokeLength, bottom, strokePaint)
                    canvas.drawLine(left, bottom - cornerStrokeLength, left, bottom, strokePaint)
                }
            }
            frame.right.let { right ->
                frame.bottom.let { bottom ->
                    canvas.drawLine(right, bottom, right - cornerStrokeLength, bottom, strokePaint)
                    canvas.drawLine(right, bottom - cornerStrokeLength, right, bottom, strokePaint)
                }
            }
        }
    }

}
