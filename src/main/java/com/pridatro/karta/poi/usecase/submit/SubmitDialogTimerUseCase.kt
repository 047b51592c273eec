/*
 * Starts a submit dialog timer and stops it with a success flag.
 */
package com.pridatro.karta.poi.usecase.submit

interface SubmitDialogTimerUseCase {

    var listener:SubmitDialogTimerListener?

    fun trigger()
    fun stop(success: Boolean)
}
