/*
 * Builds a BarcodeScannerViewModel from the stored application, device type and manager, whatever
 * class is requested. Because of the unchecked cast, requesting another ViewModel type fails only
 * where the result is used.
 */
package com.fenvovel.osv.kartacam.ui.model

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fenvovel.osv.kartacam.DeviceType
import com.fenvovel.osv.kartacam.KartaCamManager

class BarcodeScannerViewModelFactory(
        val application: Application,
        val deviceType: DeviceType,
        val kartaManager: KartaCamManager
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BarcodeScannerViewModel(
                application,
                deviceType,
                kartaManager
        ) as T
    }
}
