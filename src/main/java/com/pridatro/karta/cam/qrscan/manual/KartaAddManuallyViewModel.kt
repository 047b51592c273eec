/*
 * Holds the manually typed device id and starts a connection for it on confirm. Clicks are ignored
 * while isConnecting is true. The error from a failed attempt is kept and passed into the next
 * connect call, and each subscription is bound to this view model's lifetime.
 */
package com.pridatro.karta.cam.qrscan.manual

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.pridatro.karta.cam.qrscan.utils.connect
import com.pridatro.karta.cam.ui.base.rx.RxViewModel
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.base.vm.ErrorOutput
import java.util.Locale

class KartaAddManuallyViewModel(
    application: Application, val deviceType: Int,
    private val errorOutput: ErrorOutput
) : RxViewModel(application) {
    val deviceId = ObservableField<String>()
    val isConnecting = ObservableBoolean(false)
    private var lastConnectError: Throwable? = null

    fun onConfirmClick(view: View) {
        if (isConnecting.get()) return
        // A null id does nothing. Upper-casing with Locale.ROOT keeps the result independent of
        // the device language.
        deviceId.get()?.run {
            connect(this.uppercase(Locale.ROOT), view, getApplication<Application>(), isConnecting, errorOutput, lastConnectError)
                .subscribe({}, {
                    lastConnectError = it
                })
                .bind(this@KartaAddManuallyViewModel)
        }
    }

    fun onClearClick() {
        deviceId.set("")
    }
}
