/*
 * Popup bubble that shows one text from the popup_marker layout. On creation it gets a default
 * color, the spring scale animation and a drop shadow on the bubble paint. setupView inflates the
 * layout and caches the text view, which setText then writes to.
 */
package com.pridatro.karta.poi.component.view.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.component.view.popup.animation.SpringAnimation

class PopUpMarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PopUpView(context, attrs, defStyleAttr) {

    private lateinit var popUpMessageText: TextView

    init {
        setColor(ContextCompat.getColor(context, DEFAULT_BUBBLE_COLOR))
        setPopUpAnimation(SpringAnimation())
        setShadow()
    }

    private fun setShadow() {
        // The shadow has a radius of 16 px and is offset 8 px downward with no sideways shift;
        // postInvalidate requests a redraw so the shadow shows.
        bubblePaint.setShadowLayer(
            SHADOW_RADIUS,
            DERIVATIVE_X,
            DERIVATIVE_Y,
            ContextCompat.getColor(context, DEFAULT_SHADOW_COLOR)
        )
        postInvalidate()
    }

    override fun setupView(): View {
        // With attachToRoot true, inflate returns this view itself, so the lookup below searches
        // the whole popup.
        val view = LayoutInflater.from(context).inflate(R.layout.popup_marker, this, true)
        popUpMessageText = view.findViewById(R.id.popup_text)
        return view
    }

    override fun setText(text: String) {
        // Throws UninitializedPropertyAccessException unless setupView already ran.
        popUpMessageText.text = text
        postInvalidate()
    }

    companion object {
        private val DEFAULT_BUBBLE_COLOR = R.color.color_FFFFFF
        private val DEFAULT_SHADOW_COLOR = R.color.color_0C1A1A1A
        private const val SHADOW_RADIUS = 16F
        private const val DERIVATIVE_X = 0F
        private const val DERIVATIVE_Y = 8F
    }
}
