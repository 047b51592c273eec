/*
 * Shows errors as short toasts; a resource id is resolved to text and passed to the string
 * overload.
 */
package com.pridatro.karta.cam.ui.base.error

import android.content.Context
import android.os.Looper
import android.widget.Toast

internal class ErrorShowToastImpl(
    private val context: Context
) : ErrorShow {

    override fun showError(msgId: Int) {
        val msg = context.getString(msgId)
        showError(msg)
    }

    override fun showError(msg: String) {
        // Calls from any thread other than the main thread return silently rather than being
        // posted to it, so a background caller gets no toast.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            return
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
