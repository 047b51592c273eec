/*
 * Declares a way to run a block on the UI thread.
 */
package com.pridatro.karta.poi.component.map.impl.geo.util

internal interface UiHandler {
    fun onUi(body: () -> Unit)
}
