/*
 * Tooltip popup built from the popup_tooltip layout, with a fixed default bubble color applied at
 * creation. setupView inflates the layout into this view and caches its text view for setText.
 */
package com.pridatro.karta.poi.component.view.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pridatro.karta.poi.R

class PopUpTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PopUpView(context, attrs, defStyleAttr) {

    private lateinit var popUpMessageText: TextView

    init {
        setColor(ContextCompat.getColor(context, DEFAULT_BUBBLE_COLOR))
    }

    override fun setupView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_tooltip, this, true)
        popUpMessageText = view.findViewById(R.id.popup_text)
        return view
    }

    override fun setText(text: String) {
        // Needs setupView to have run first, otherwise the lateinit text view throws.
        popUpMessageText.text = text
        postInvalidate()
    }

    companion object {
        private val DEFAULT_BUBBLE_COLOR = R.color.color_136FD8
    }

}
