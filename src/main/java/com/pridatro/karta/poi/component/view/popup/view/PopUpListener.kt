/*
 * Popup display, hide and removal callbacks; the view argument is nullable.
 */
package com.pridatro.karta.poi.component.view.popup.view

import android.view.View

interface PopUpListener {
    fun onDisplay(popUpView: View?)
    fun onHide(popUpView: View?)
    fun onRemove(popUpView: View?)
}
