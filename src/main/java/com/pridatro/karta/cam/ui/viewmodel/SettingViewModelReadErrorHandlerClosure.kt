/*
 * Timer consumer for read retries: when the one-second delay fires, it emits the same step again
 * into the subject.
 */
package com.pridatro.karta.cam.ui.viewmodel

import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

internal class SettingViewModelReadErrorHandlerClosure(
        private val subject: BehaviorSubject<Int>,
        private val currentRead: Int
) : Consumer<Long> {
    override fun accept(t: Long?) {
        subject.onNext(currentRead)
    }
}
