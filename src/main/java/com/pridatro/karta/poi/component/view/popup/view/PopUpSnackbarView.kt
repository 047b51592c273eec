/*
 * Snackbar-style popup inflated from popup_snackbar, whose close button removes it at once.
 * setAlert switches between the alert and plain looks by toggling that button and the bubble
 * color. In alert mode it also sets the text size and margins, using dimensions read once at
 * construction.
 */
package com.pridatro.karta.poi.component.view.popup.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pridatro.karta.poi.R

class PopUpSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PopUpView(context, attrs, defStyleAttr) {

    private lateinit var popUpMessageText: TextView
    /**
     * getDimension keeps fractional pixels for setTextSize; the two offsets below are truncated to
     * whole pixel ints for layout params.
     */
    private val textSizeM = context.resources.getDimension(R.dimen.text_size_m)
    private val popUpTextMargin = context.resources.getDimensionPixelOffset(R.dimen.popup_text_margin)
    private val zero = context.resources.getDimensionPixelOffset(R.dimen.grid_0)

    override fun setupView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_snackbar, this, true)
        popUpMessageText = view.findViewById(R.id.popup_text)
        view.findViewById<View>(R.id.popup_close_btn).setOnClickListener {
            removeNow()
        }
        return view
    }

    override fun setText(text: String) {
        popUpMessageText.text = text
        postInvalidate()
    }

    fun setAlert(alert: Boolean) {
        val closeButton = this.findViewById<View>(R.id.popup_close_btn)
        closeButton.visibility = if (alert) VISIBLE else GONE
        val popUpTextView = this.findViewById<TextView>(R.id.popup_text)
        // A false value changes only the button visibility and the color; the text size, width and
        // margins set by an earlier true call stay in place.
        if (alert) {
            popUpTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeM)
            val layoutParam = popUpTextView.layoutParams
            if (layoutParam is ConstraintLayout.LayoutParams) {
                // In a ConstraintLayout a width of 0 means match constraints, which holds when
                // grid_0 resolves to 0.
                layoutParam.width = zero
                layoutParam.setMargins(
                    popUpTextMargin,
                    popUpTextMargin,
                    popUpTextMargin,
                    popUpTextMargin
                )
            }
            // Reassigning the params makes the view request a new layout, so the new width and
            // margins take effect.
            popUpTextView.layoutParams = layoutParam
        }
        setColor(ContextCompat.getColor(context, if (alert) DEFAULT_ALERT_BUBBLE_COLOR else DEFAULT_BUBBLE_COLOR))
    }

    companion object {
        private var DEFAULT_ALERT_BUBBLE_COLOR = R.color.color_F55538
    }
}
