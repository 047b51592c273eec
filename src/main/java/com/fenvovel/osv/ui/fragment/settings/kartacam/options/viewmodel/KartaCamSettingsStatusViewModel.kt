/*
 * Fetches how many images the camera has recorded, once, when the view model is created. The init
 * block raises isLoading and queries the device in viewModelScope, then either stores the count or
 * logs the failure and signals error. Both paths clear isLoading.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamSettingsViewModelBase
import com.fenvovel.osv.utils.Log
import kotlinx.coroutines.launch

class KartaCamSettingsStatusViewModel(
    kartaCamManager: KartaCamManager
) : KartaCamSettingsViewModelBase(kartaCamManager) {

    companion object {
        val TAG = "KartaCamSettingsStatusViewModel"
    }

    /**
     * Null until the count request fails, then set to a new Any object.
     */
    private val mutableError = MutableLiveData<Any?>(null)

    val error: LiveData<Any?> = mutableError

    val recordedImages = mutableStateOf(0)

    init {
        isLoading.value = true
        viewModelScope.launch {
            val kartaDevice = kartaDevice
            // The range runs from timestamp 0 to the current time in milliseconds, so every image
            // stamped up to this call is counted.
            kartaDevice.getImageNumber(
                    startTimestame = 0.toLong(),
                    endTimestamp = System.currentTimeMillis(),
                    success = { info: Int ->
                        isLoading.value = false
                        recordedImages.value = info
                    },
                    error = { error: Throwable ->
                        isLoading.value = false
                        Log.d(TAG, "getImageNumber. Status: error. message: ${error.message}")
                        mutableError.postValue(Any())
                    })
        }
    }

}
