/*
 * Builds the CreationExtras for the KartaCam settings view model by copying the fragment's default
 * extras and adding the KartaCamManager object and the preferences DataStore under the keys in
 * KartaCamViewModelKeys, which the factory in this package reads back.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

import com.fenvovel.osv.common.model.base.KVBaseFragment
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.kartacam.KartaCamManager

class KartaCamSettingsFragmentOnCreateInlinedGetViewModelClosure(
    private val baseFragment: KVBaseFragment,
    private val settingsFragment: KartaCamSettingsFragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Copying the defaults keeps whatever the fragment already supplies, so only the two
        // entries below are added.
        val extras = MutableCreationExtras(baseFragment.defaultViewModelCreationExtras)
        extras.set(KartaCamViewModelKeys.kartaCamManagerExtraKey, KartaCamManager)
        // requireContext throws when the fragment has no context, so invoke must run only while
        // the fragment is attached.
        extras.set(
            KartaCamViewModelKeys.datastoreExtraKey,
            PreferencesDataStore.getDataStore(settingsFragment.requireContext().applicationContext)
        )
        return extras
    }
}
