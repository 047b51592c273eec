/*
 * Shows a map marker info bubble with a title and a subtitle, and fits its width to the text.
 * setupView inflates the bubble layout into this view and caps the title, subtitle and container
 * at the screen width minus the grid_12 dimension. onMeasure measures normally first. When the
 * parent does not fix the width and the subtitle wraps, it measures again at the width of the
 * widest subtitle line. setBubbleText only sets the strings; the next layout pass applies the
 * width rule.
 */
package com.pridatro.karta.poi.component.view

import android.content.Context
import android.graphics.Point
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridatro.karta.poi.R
import kotlin.math.ceil
import kotlin.math.max

class NearbyPlaceMarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var bubbleTitle: TextView? = null
    private var bubbleSubTitle: TextView? = null
    private var infoView: ConstraintLayout? = null

    init {
        setupView()
    }

    private fun setupView() {
        // With attachToRoot set to true, inflate returns this view itself, so the lookups below
        // search the children just added.
        val view = LayoutInflater.from(context).inflate(R.layout.nearby_marker_info, this, true)
        bubbleTitle = view.findViewById(R.id.marker_info_title)
        bubbleSubTitle = view.findViewById(R.id.marker_info_sub_title)
        infoView = view.findViewById(R.id.marker_info)

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val screenWidth = size.x

        // The same cap goes on all three views. For example, a 1080 px screen with a 96 px grid_12
        // gives a cap of 984 px for each.
        val maxWidth = screenWidth - view.resources.getDimensionPixelOffset(R.dimen.grid_12)
        bubbleTitle?.maxWidth = maxWidth
        bubbleSubTitle?.maxWidth = maxWidth
        infoView?.maxWidth = maxWidth
    }

    fun setBubbleText(title: String, subTitle: String) {
        bubbleTitle?.text = title
        // Trimming stops leading or trailing whitespace and line breaks from adding lines or width
        // that onMeasure would count.
        bubbleSubTitle?.text = subTitle.trim()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This pass has to run first, because the subtitle Layout and measuredWidth read below
        // come from it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With an EXACTLY width the parent has fixed the size, so the view is not shrunk.
        if (widthMode != MeasureSpec.EXACTLY) {
            val tvSubTitle = bubbleSubTitle
            if (tvSubTitle != null) {
                val layout: Layout = tvSubTitle.layout
                val lines = layout.lineCount
                // Calculate max width for multiple line text
                if (lines > 1) {
                    var maxWidth = 0F
                    for (i in 0 until lines) {
                        // Wrapped text can leave slack on the right. For example, lines of 610.4
                        // and 540.0 px give 611 after ceil, so a 984 px bubble is measured again
                        // at AT_MOST 611.
                        maxWidth = max(maxWidth, layout.getLineWidth(i))
                    }
                    val textWidth = ceil(maxWidth).toInt()
                    // Shrink the view to the widest line when it is narrower than the measured width
                    if (textWidth < measuredWidth) {
                        // The second pass replaces the measured size from the first pass and keeps
                        // the original height spec.
                        super.onMeasure(MeasureSpec.makeMeasureSpec(textWidth, MeasureSpec.AT_MOST), heightMeasureSpec)
                    }
                }
            }
        }

    }
}
