/*
 * Loads the camera's imagery settings once, when the view model is created, and exposes them as
 * Compose state. The init block raises the base class's isLoading flag and asks the device for its
 * settings in viewModelScope. On success it builds a KCamImagerySettings, turning the resolution
 * code into megapixels through getResolution. On failure it logs the message and reports through
 * error.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.cam.model.SettingInfoData
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamSettingsViewModelBase
import com.fenvovel.osv.utils.Log
import kotlinx.coroutines.launch

class KartaCamSettingsImageryViewModel(kartaCamManager: KartaCamManager) : KartaCamSettingsViewModelBase(kartaCamManager) {

    private companion object {
        const val TAG = "KartaCamSettingsImageryViewModel"
        private const val MP_2 = 2
        private const val MP_5 = 5
        private const val MP_8 = 8
        private const val MP_12 = 12
    }

    /**
     * Holds null until the settings request fails, then true; callers observe it through the
     * read-only error.
     */
    private val mutableError = MutableLiveData<Any?>(null)

    val error: LiveData<Any?> = mutableError

    /**
     * Starts as a default KCamImagerySettings and is replaced as a whole once the device answers,
     * so Compose readers recompose.
     */
    val data = mutableStateOf(KCamImagerySettings())

    init {
        isLoading.value = true
        viewModelScope.launch {
            val kartaDevice = kartaDevice
            kartaDevice.getSettingsData(
                    { settings: SettingInfoData ->
                        data.value = KCamImagerySettings(
                                imageCaptureTimelapsInS = settings.takePhotoInterval,
                                imagCaptureDistanceInM = settings.takePhotoDistance.toInt(),
                                imageQuality = settings.imageQuality,
                                resolution = getResolution(settings.imageResolution)
                        )
                        isLoading.value = false
                    },
                    { error: Throwable ->
                        Log.d(TAG, "getSettingsData. Status: error. Message: ${error.message}")
                        // postValue queues the change onto the main thread, so observers of error
                        // see it after this callback returns.
                        mutableError.postValue(true)
                    }
            )
        }

    }

    /** Maps the camera's resolution code to megapixels, 0 for an unknown code. */
    fun getResolution(value: Byte): Int {
        // For example, a code of 2 returns MP_8, which is 8.
        return when (value) {
            0.toByte() -> MP_2
            1.toByte() -> MP_5
            2.toByte() -> MP_8
            3.toByte() -> MP_12
            else -> 0
        }
    }

}
