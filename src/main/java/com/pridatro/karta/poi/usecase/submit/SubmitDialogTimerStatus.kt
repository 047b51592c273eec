/*
 * Outcomes a submit dialog timer can report: success, failure, or still running.
 */
package com.pridatro.karta.poi.usecase.submit

enum class SubmitDialogTimerStatus {
    SUCCEEDED,
    FAILED,
    STILL_RUNNING
}
