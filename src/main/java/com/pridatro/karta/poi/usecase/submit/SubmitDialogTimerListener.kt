/*
 * Callback through which a submit dialog timer reports its final status.
 */
package com.pridatro.karta.poi.usecase.submit

interface SubmitDialogTimerListener {
    fun onSubmitDialogTimerFinished(status: SubmitDialogTimerStatus)
}
