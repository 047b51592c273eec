package com.pridatro.karta.cam.ui.base.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/**
 * The error bar's state. An empty message hides the bar.
 */
class ErrorBarViewModel : ViewModel(), ErrorOutput {

    /**
     * Starts empty, so the bar begins hidden.
     */
    override val errorMsg = ObservableField("")

    override fun setError(msg: String) {
        errorMsg.set(msg)
    }

    override fun clearError() {
        // Sets empty instead of null, so the field always holds a string.
        errorMsg.set("")
    }
}
