package com.pridatro.karta.cam.ui.base.vm

import androidx.databinding.ObservableField

/**
 * Where a screen writes its current error; the error bar layout shows errorMsg while it is not
 * empty.
 */
interface ErrorOutput {

    /**
     * Observable, so the bound layout updates whenever the message changes.
     */
    val errorMsg: ObservableField<String>

    fun setError(msg: String)

    fun clearError()
}
