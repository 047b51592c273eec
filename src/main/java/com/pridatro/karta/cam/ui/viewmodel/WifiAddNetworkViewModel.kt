/*
 * Backs a screen for adding a Wi-Fi network to a device. Data-bound fields hold the SSID and
 * password, and a security-type spinner sets whether the password field shows and its minimum
 * length. Save sends both to the device with configureWifi and closes the activity on success.
 * Cancel closes it directly, and forgetNetwork removes defaultSsid from the device, then closes
 * it.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.app.Application
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.databinding.ObservableField

import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.base.error.ErrorShow
import com.pridatro.karta.cam.ui.base.error.ErrorShowToastImpl
import com.pridatro.karta.cam.ui.base.fragment.bindLoading
import com.pridatro.karta.cam.ui.base.rx.RxViewModel
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.utils.configureWifi
import com.pridatro.karta.cam.ui.utils.finishActivity
import com.pridatro.karta.cam.ui.utils.forgetWifi

import io.reactivex.android.schedulers.AndroidSchedulers

class WifiAddNetworkViewModel(
    context: Application,
    private val deviceId: String,
    val defaultSsid: String = "",
    val needForget: Boolean,
    private val errorShow: ErrorShow = ErrorShowToastImpl(context)) : RxViewModel(context) {

    /**
     * Starts as GONE, the same state onItemSelected sets for position 0.
     */
    val passwordFieldVisibility: ObservableField<Int> = ObservableField(View.GONE)
    val passwordMinLength = ObservableField(0)
    /**
     * Pre-filled with defaultSsid, which is empty unless the caller passes one.
     */
    val ssid: ObservableField<String> = ObservableField(defaultSsid)
    val password: ObservableField<String> = ObservableField("")

    /**
     * Positions in this array are the ones onItemSelected compares with NONE and WEP, so its order
     * must match those constants.
     */
    private val securityArray: Array<String> = context.resources.getStringArray(R.array.security_list)
    val adapter: ArrayAdapter<String> = ArrayAdapter(context,
            android.R.layout.simple_spinner_dropdown_item, securityArray)
    val listener: AdapterView.OnItemSelectedListener

    init {
        // The closed spinner uses the dropdown-item layout given to the constructor, while the
        // open list uses the one-line layout set here.
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        this.listener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                passwordFieldVisibility.set(if (position == 0) View.GONE else View.VISIBLE)
                this@WifiAddNetworkViewModel.passwordMinLength.set(
                        when (position) {
                            NONE -> 0
                            WEP -> 1
                            else -> 8
                        })
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun cancel(view: View) {
        finishActivity(view)
    }

    fun save(view: View) {
        // wifiType is always 1 here, whatever the spinner shows. Errors reach the user through
        // the trailing lambda, so the subscribe error handler is left empty.
        configureWifi(deviceId = deviceId, wifiType = 1, ssid = ssid.get(), password = password.get()) {
            errorShow.showError(it)
        }
                .observeOn(AndroidSchedulers.mainThread())
                .bindLoading(view)
                .subscribe(
                        { finishActivity(view) },
                        { })
                .bind(this@WifiAddNetworkViewModel)
    }

    fun forgetNetwork(view: View) {
        forgetWifi(KartaCamManager,
                view,
                defaultSsid,
                deviceId,
                errorShow,
                { finishActivity(view) })
    }
}
