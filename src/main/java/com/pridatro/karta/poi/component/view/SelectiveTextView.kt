/*
 * Keeps separate text colors and typefaces for a selected and a deselected state, read from
 * SelectiveTextView styled attributes. init resolves the selected color and both fonts, and leaves
 * null for any attribute that is absent. setSelectedText switches between the two states. Because
 * the deselected color is never read from attributes, it is captured from the view on the first
 * call.
 */
package com.pridatro.karta.poi.component.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.pridatro.karta.poi.R

class SelectiveTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_COLOR = 0
        private const val DEFAULT_FONT = 0
    }

    private var selectedTypeface: Typeface? = null
    private var deselectedTypeface: Typeface? = null

    private var selectedColor: Int? = null
    /**
     * Stays null until the first setSelectedText call, which stores the text color at that moment.
     * Call it before changing the color elsewhere, or that changed color becomes the deselected
     * one.
     */
    private var deselectedColor: Int? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SelectiveTextView)

        // hasValue is checked so that a missing attribute gives null instead of DEFAULT_COLOR. 0
        // is a real color int (fully transparent).
        selectedColor = if (typedArray.hasValue(R.styleable.SelectiveTextView_textColorSelected)) typedArray.getColor(
            R.styleable.SelectiveTextView_textColorSelected,
            DEFAULT_COLOR
        ) else null

        val selectedFontFamily =
            typedArray.getResourceId(
                R.styleable.SelectiveTextView_fontFamilySelected,
                DEFAULT_FONT
            )
        // getResourceId returns 0 when the attribute is absent. 0 means no font, so the typeface
        // stays null.
        selectedTypeface = if (selectedFontFamily != 0) ResourcesCompat.getFont(
            context,
            selectedFontFamily
        ) else null

        val deSelectedFontFamily =
            typedArray.getResourceId(
                R.styleable.SelectiveTextView_fontFamilyDeselected,
                DEFAULT_FONT
            )
        deselectedTypeface = if (deSelectedFontFamily != 0) ResourcesCompat.getFont(
            context,
            deSelectedFontFamily
        ) else null

        typedArray.recycle()
    }

    /**
     * Applies the selected or deselected text color and typeface
     */
    fun setSelectedText(selected: Boolean) {
        val currentDeselectedColor = deselectedColor ?: currentTextColor
        deselectedColor = currentDeselectedColor
        // selectedColor is null when the attribute is missing,
        // so the currentTextColor fallback is used.
        setTextColor(if (selected) selectedColor ?: currentTextColor else currentDeselectedColor)
        (if (selected) selectedTypeface else deselectedTypeface)?.let {
            typeface = it
        }
    }
}
