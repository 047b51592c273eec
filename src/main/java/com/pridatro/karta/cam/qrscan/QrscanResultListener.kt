/*
 * Callback that hands the text of a successful result to its receiver, together with the view
 * involved.
 */
package com.pridatro.karta.cam.qrscan

import android.view.View

interface QrscanResultListener {
    fun onSuccess(view: View, text: String)
}
