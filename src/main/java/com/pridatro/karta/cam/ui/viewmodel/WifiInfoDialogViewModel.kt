/*
 * Backs the dialog for one network: it holds the typed password and its visibility, derives the
 * minimum password length from the capabilities string, and sends connect or forget requests for
 * deviceId. The success callback is shared by three paths: cancel calls it directly, connect calls
 * it when configureWifi succeeds, and forgetNetwork passes forgetWifi a lambda that calls it.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.content.Context
import android.view.View
import android.widget.CompoundButton

import androidx.databinding.ObservableField

import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.ui.base.error.ErrorShow
import com.pridatro.karta.cam.ui.base.error.ErrorShowToastImpl
import com.pridatro.karta.cam.ui.base.fragment.bindLoading
import com.pridatro.karta.cam.ui.base.rx.RxSimpleViewModel
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.utils.configureWifi
import com.pridatro.karta.cam.ui.utils.forgetWifi
import com.pridatro.karta.cam.ui.utils.isEncryptedWifi

class WifiInfoDialogViewModel(
    val context: Context,
    val ssid: String,
    capabilities: String,
    val needForget: Boolean,
    private val deviceId: String,
    var success:() -> Unit,
    private val errorShow: ErrorShow = ErrorShowToastImpl(context)
) : RxSimpleViewModel() {

    val passwordVisible = ObservableField(false)
    val password = ObservableField<String>()
    val isEncryptedWifi = isEncryptedWifi(capabilities)
    /**
     * Example: when isEncryptedWifi is true, "[WPA2-PSK]" contains "WPA" and gives 8, while an
     * encrypted string without "WPA" gives 1. An unencrypted network gives 0, and the match is
     * case-sensitive.
     */
    val passwordMinLength = isEncryptedWifi.let {
        if (it) {
            if (capabilities.contains("WPA")) {
                // Minimum WPA password length is 8.
                8
            } else {
                // TODO: Here needed to check the length of wep?
                1
            }
        } else {
            // For open network, the password need to set as empty.
            0
        }
    }

    /**
     * Checked-change listener that copies the toggle state into passwordVisible.
     */
    val listener = { _: CompoundButton, show: Boolean ->
        passwordVisible.set(show)
    }

    val isHiddenNetwork = ObservableField(false)

    fun connect(view: View) {

        // A null hidden flag counts as not hidden and sends type 0; the password goes out as held,
        // which is null if nothing was ever set.
        configureWifi(
            deviceId = deviceId,
            wifiType = if (isHiddenNetwork.get() == true) 1 else 0,
            ssid = ssid,
            password = password.get()
        ) {
            errorShow.showError(it)
        }.bindLoading(view).subscribe({
            success()
        }, {
            // TODO: handle error.
        }).bind(this)
    }

    /**
     * Cancel runs the same callback as a successful connect, so the caller can't tell the two
     * apart.
     */
    fun cancel() = success()

    fun forgetNetwork(view: View) {
        forgetWifi(KartaCamManager, view, ssid, deviceId, errorShow, {
            success()
        })
    }

}
