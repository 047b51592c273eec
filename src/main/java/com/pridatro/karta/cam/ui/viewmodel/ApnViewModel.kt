/*
 * Backs an APN settings form with five bound string fields and saves them to the camera. At
 * construction the fields are filled from the cached APN state, if there is one. They are then
 * refreshed from a live query to the connected device, which can overwrite what the cache
 * supplied. save first checks the connection and the SIM state, then builds and validates an
 * ApnConfigurationData. It sends that to the device, closes the activity on success and shows a
 * toast-style error otherwise.
 */
package com.pridatro.karta.cam.ui.viewmodel

import android.app.Application
import android.view.View

import androidx.databinding.ObservableField

import com.pridatro.karta.cam.KartaCamManager
import com.pridatro.karta.cam.model.ApnConfigurationData
import com.pridatro.karta.cam.model.ApnStateData
import com.pridatro.karta.cam.model.NoApnState
import com.pridatro.karta.cam.model.WithApnState
import com.pridatro.karta.cam.ui.R
import com.pridatro.karta.cam.ui.base.error.ErrorShow
import com.pridatro.karta.cam.ui.base.error.ErrorShowToastImpl
import com.pridatro.karta.cam.ui.base.error.getCommandExceptionMsgId
import com.pridatro.karta.cam.ui.base.fragment.bindLoading
import com.pridatro.karta.cam.ui.base.rx.RxSimpleViewModel
import com.pridatro.karta.cam.ui.base.rx.bind
import com.pridatro.karta.cam.ui.utils.SubSettingPageCache
import com.pridatro.karta.cam.ui.utils.SubSettingPageCacheImpl
import com.pridatro.karta.cam.ui.utils.checkConnectDevice
import com.pridatro.karta.cam.ui.utils.finishActivity
import com.pridatro.karta.cam.ui.utils.getApnInfo

import io.reactivex.android.schedulers.AndroidSchedulers

class ApnViewModel(private val application: Application, private val deviceId: String,
                   private val kartaCamManager: KartaCamManager = KartaCamManager,
                   private val errorShow: ErrorShow = ErrorShowToastImpl(application),
                   private val subSettingPageCache: SubSettingPageCache = SubSettingPageCacheImpl)
    : RxSimpleViewModel() {

    /**
     * Each field stays empty unless a WithApnState is loaded, because other states leave them
     * untouched.
     */
    val name = ObservableField("")
    val mcc = ObservableField("")
    val mnc = ObservableField("")
    val userName = ObservableField("")
    val password = ObservableField("")

    init {
        // The cached state fills the form right away, before the device answers.
        subSettingPageCache.apnStateData?.let {
            updateApnState(it)
        }
        // No request is made when no connected device is found; a fetched NoApnState with status 2
        // shows the SIM error, and the fields are still updated.
        checkConnectDevice(kartaCamManager, deviceId)?.let { device ->
            getApnInfo(device, onSuccess = { apnState ->
                apnState.checkSimCard()
                updateApnState(apnState)
            })
        }
    }

    fun save(view: View) {
        // On a missing connection the lambda shows the error and save stops before building
        // anything.
        val kartaCamDevice = checkConnectDevice(kartaCamManager, deviceId) {
            errorShow.showError(it)
        } ?: return

        // Only the cached state is checked, so when the cache holds none the SIM check is skipped.
        subSettingPageCache.apnStateData?.let {
            if (!it.checkSimCard()) {
                return
            }
        }

        // Fields that are null are sent as empty strings.
        val apn = ApnConfigurationData(
                apn = name.get() ?: "",
                mcc = mcc.get() ?: "",
                mnc = mnc.get() ?: "",
                userName = userName.get() ?: "",
                password = password.get() ?: ""
        )

        if (!apn.isValid()) {
            errorShow.showError(R.string.error_apn_not_valid)
            return
        }

        // The loading indicator is bound to the view, results are handled on the main thread, and
        // the subscription is registered with this view model through bind.
        kartaCamDevice.configureApn(apn)
                .bindLoading(view)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ finishActivity(view) }) {
                    // R.string.error_apn_configure is passed to getCommandExceptionMsgId, which
                    // chooses the message id that is shown.
                    errorShow.showError(it.getCommandExceptionMsgId(R.string.error_apn_configure))
                }.bind(this)
    }

    /**
     * Only a WithApnState changes the fields.
     */
    private fun updateApnState(apnState: ApnStateData) {
        if (apnState is WithApnState) {
            apnState.configurationData.let {
                name.set(it.apn)
                mcc.set(it.mcc)
                mnc.set(it.mnc)
                // A null userName or password clears the field to an empty string.
                userName.set(if (it.userName == null) "" else it.userName)
                password.set(if (it.password == null) "" else it.password)
           }
        }
    }

    /**
     * Returns false and shows the no-SIM error only for a NoApnState whose status byte is 2; every
     * other state passes.
     */
    private fun ApnStateData.checkSimCard(): Boolean {
        if (this is NoApnState && status == 2.toByte()) {
            errorShow.showError(R.string.error_apn_no_sim_card)
            return false
        }
        return true
    }
}
