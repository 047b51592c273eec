/*
 * Puts a clear icon in the end compound-drawable slot of an AppCompat edit text. A text watcher
 * adds or removes the icon as the text changes between empty and non-empty. The touch handler
 * treats a release over the icon's area as a request to empty the field.
 */
package com.pridatro.karta.poi.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * A text field with a clear button at its end, shown while the field holds text; tapping the
 * button empties the field.
 */
class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Bounds are set once from the intrinsic size, because setCompoundDrawablesRelative draws with
     * the bounds it is given. The same width sizes the touch area.
     */
    private val clearDrawable: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateClearButton()
        })
        // Called once here because text set from XML attributes arrives in the super constructor,
        // before the watcher exists.
        updateClearButton()
    }

    private fun updateClearButton() {
        // Keeps the start, top and bottom drawables and replaces only the end one, at index 2.
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(
            drawables[0], drawables[1],
            if (text.isNullOrEmpty()) null else clearDrawable,
            drawables[3]
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val clear = compoundDrawablesRelative[2]
        // In right-to-left layout the end slot sits on the left, so the hit area is measured from
        // x = 0. For example, paddingEnd 8 and icon width 48 give x ≤ 56; in left-to-right with
        // width 400 the area is x ≥ 344.
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        if (clear != null && event.action == MotionEvent.ACTION_UP &&
            (if (rtl) event.x <= paddingEnd + clear.bounds.width()
            else event.x >= width - paddingEnd - clear.bounds.width())) {
            // Emptying the text fires the watcher, which hides the icon. Returning true keeps the
            // superclass from handling this release.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
