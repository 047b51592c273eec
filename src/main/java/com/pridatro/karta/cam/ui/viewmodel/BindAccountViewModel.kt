/*
 * Sends the entered account text to the device to bind it, with a loading indicator on the given
 * view. The result is only logged, with one debug message for success and one for failure.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.databinding.ObservableField

import com.pridatro.karta.cam.ui.base.fragment.bindLoading
import com.pridatro.karta.cam.ui.base.rx.bind

class BindAccountViewModel(application: Application, deviceId: String) : DeviceViewModel(application, deviceId) {
    val account = ObservableField("")

    fun bindAccount(view: View) {
        // When device is null the whole chain is skipped, so no loading indicator appears and
        // nothing is logged; a null account is sent as "".
        device?.bindAccount(account.get()?: "")
                ?.observeOn(mainThreadScheduler)
                ?.bindLoading(view)
                ?.subscribe({
                    logger.d("BindAccountViewModel", "bindAccount success")
                }) {
                    logger.d("BindAccountViewModel", "bindAccount failed $it")
                }?.bind(this)
    }
}
