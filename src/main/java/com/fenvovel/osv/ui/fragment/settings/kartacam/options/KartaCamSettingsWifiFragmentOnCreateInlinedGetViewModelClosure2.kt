/*
 * Supplies a view-model factory that builds KartaCamSettingsWifiViewModel from the two extras set
 * by the matching extras closure.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.fenvovel.osv.ui.fragment.settings.kartacam.KartaCamViewModelKeys
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.KartaCamSettingsWifiViewModel

class KartaCamSettingsWifiFragmentOnCreateInlinedGetViewModelClosure2 : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // checkNotNull throws IllegalStateException if either extra is absent. Every requested
        // class gets this view model, cast to T.
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            KartaCamSettingsWifiViewModel(
                kartaCamManager = checkNotNull(extras[KartaCamViewModelKeys.kartaCamManagerExtraKey]),
                wifiManager = checkNotNull(extras[KartaCamViewModelKeys.wifiManagerExtraKey])
            ) as T
    }
}
