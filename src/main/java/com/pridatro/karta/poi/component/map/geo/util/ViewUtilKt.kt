/*
 * Android view helpers that read the action bar height in pixels from the theme and show or hide
 * the soft keyboard through InputMethodManager.
 */
package com.pridatro.karta.poi.component.map.geo.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.widget.EditText
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.R

fun Resources.getActionBarHeight(context: Context): Int {
    val value = TypedValue()
    // Passing resolveRefs as true follows theme references to the final dimension; a null theme or
    // a missing attribute falls back to the default_actionbar_height resource.
    if (context.theme?.resolveAttribute(R.attr.actionBarSize, value, true) == true) {
        return TypedValue.complexToDimensionPixelSize(value.data, displayMetrics)
    }
    return getDimensionPixelSize(com.pridatro.karta.poi.R.dimen.default_actionbar_height)
}

public fun Activity.hideKeyboard() {
    val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view there is no window token, so nothing is hidden.
    currentFocus?.let { view ->
        im.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

public fun EditText.hideKeyboard() {
    val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    im.hideSoftInputFromWindow(windowToken, 0)
}

public fun EditText.showKeyboard() {
    val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    im.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
