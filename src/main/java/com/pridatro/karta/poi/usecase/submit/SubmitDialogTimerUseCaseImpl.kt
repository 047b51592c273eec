/*
 * Waits a fixed delay, three seconds by default, on an Android CountDownTimer and then passes the
 * listener whatever status is recorded. Calling stop records the outcome and reports it at once.
 */
package com.pridatro.karta.poi.usecase.submit

import android.os.CountDownTimer

class SubmitDialogTimerUseCaseImpl(duration: Long = DURATION) : SubmitDialogTimerUseCase {

    companion object {
        private const val DURATION = 3000L
    }

    override var listener: SubmitDialogTimerListener? = null

    private var status = SubmitDialogTimerStatus.STILL_RUNNING
    private val timer: CountDownTimer = object : CountDownTimer(duration, duration) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            listener?.onSubmitDialogTimerFinished(status)
        }
    }

    override fun trigger() {
        timer.start()
    }

    override fun stop(success: Boolean) {
        status = when (success) {
            true -> SubmitDialogTimerStatus.SUCCEEDED
            false -> SubmitDialogTimerStatus.FAILED
        }
        // Reports immediately with the new status, then cancel keeps the countdown from reporting
        // a second time.
        timer.onFinish()
        timer.cancel()
    }

}
