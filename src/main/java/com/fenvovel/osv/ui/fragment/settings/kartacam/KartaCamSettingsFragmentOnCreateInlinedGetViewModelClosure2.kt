/*
 * Supplies a factory that builds KartaCamSettingsViewModel from the manager and DataStore found in
 * the creation extras. The requested modelClass is never checked, so every request gets this view
 * model.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.fenvovel.osv.ui.fragment.settings.kartacam.viewmodel.KartaCamSettingsViewModel

class KartaCamSettingsFragmentOnCreateInlinedGetViewModelClosure2 : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Builds the view model from the dependencies placed in the creation extras
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // checkNotNull throws IllegalStateException when the extras lack this entry, as
                // happens if they were not built by the extras function in this package.
                val manager = checkNotNull(extras[KartaCamViewModelKeys.kartaCamManagerExtraKey])
                val store = checkNotNull(extras[KartaCamViewModelKeys.datastoreExtraKey])
                return KartaCamSettingsViewModel(manager, store) as T
            }
        }
    }
}
