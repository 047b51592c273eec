/*
 * Validates the shared APN form and sends it to the device. The outcome is reported as a success
 * flag plus a message resource, and the screen clears it once it has been shown.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvovel.osv.R
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamSettingsViewModelBase
import com.fenvovel.osv.utils.Log
import kotlinx.coroutines.launch

class KartaCamSettingsApnViewModel(kartaCamManager: KartaCamManager) : KartaCamSettingsViewModelBase(kartaCamManager) {

    val accessPointData = ApnSettingsData()

    private val mutableIsSuccess = MutableLiveData<Pair<Boolean, Int>?>(null)
    val isSuccess: LiveData<Pair<Boolean, Int>?> = mutableIsSuccess

    fun configureApn() {
        // Name, mcc and mnc are required; username and password may be left blank and are then
        // sent as null.
        if (accessPointData.name.value.isNotEmpty() &&
            accessPointData.mcc.value.isNotEmpty() &&
            accessPointData.mnc.value.isNotEmpty()
        ) {
            // Set before the launch; each of the two callbacks below clears it again.
            isLoading.value = true
            viewModelScope.launch {
                kartaDevice.configureApn(
                    accessPointData.name.value, accessPointData.mcc.value,
                    accessPointData.mnc.value, accessPointData.username.value.ifEmpty { null },
                    accessPointData.password.value.ifEmpty { null },
                    {
                        isLoading.value = false
                        mutableIsSuccess.postValue(true to R.string.success_apn_configure)
                    },
                    {
                        isLoading.value = false
                        // On failure the user sees a generic message, while the device's error
                        // text goes only to the debug log.
                        mutableIsSuccess.postValue(false to R.string.something_went_wrong)
                        Log.d(TAG, "configureApn. status: error. Message: ${it.message}")
                    },
                )
            }
        } else {
            // A validation failure is reported without contacting the device or touching
            // isLoading.
            mutableIsSuccess.value = false to R.string.required_fill_error_message
        }
    }

    /**
     * Resets the result to null so that a message already handled is not shown again.
     */
    fun handleOkState() {
        mutableIsSuccess.value = null
    }

    private companion object {
        val TAG: String = "KartaCamSettingsApnViewModel"
    }
}
