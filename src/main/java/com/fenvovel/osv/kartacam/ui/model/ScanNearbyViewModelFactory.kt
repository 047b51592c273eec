/*
 * Builds a ScanNearbyViewModel from the stored application and manager whatever class is
 * requested, so each create call returns a new scan view model.
 */
package com.fenvovel.osv.kartacam.ui.model

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fenvovel.osv.kartacam.KartaCamManager

class ScanNearbyViewModelFactory(
    val application: Application,
    val kartaCamManager: KartaCamManager
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ScanNearbyViewModel(application, kartaCamManager) as T
}
