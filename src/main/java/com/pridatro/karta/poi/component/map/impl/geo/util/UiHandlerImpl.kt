/*
 * Runs blocks on the main thread through the main looper.
 */
package com.pridatro.karta.poi.component.map.impl.geo.util

import android.os.Handler
import android.os.Looper

internal class UiHandlerImpl : UiHandler {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onUi(body: () -> Unit) {
        // On the main thread, body runs at once. Otherwise it is posted and runs after this method
        // returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            body()
        } else {
            handler.post { body() }
        }
    }
}
