/*
 * Contract for popup enter and exit animations that report completion through endAction.
 */
package com.pridatro.karta.poi.component.view.popup.animation

import android.view.View

interface PopUpAnimation {
    fun animateEnter(view: View, endAction: View.() -> Unit)
    fun animateExit(view: View, endAction: View.() -> Unit)
}
