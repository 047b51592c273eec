/*
 * Supplies the creation extras for the Wi-Fi settings view model. It copies the base fragment's
 * default extras and adds the KartaCamManager object and the system WifiManager under the keys the
 * factory reads.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import android.content.Context
import android.net.wifi.WifiManager

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

import com.fenvovel.osv.common.model.base.KVBaseFragment
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.ui.fragment.settings.kartacam.KartaCamViewModelKeys

class KartaCamSettingsWifiFragmentOnCreateInlinedGetViewModelClosure(private val baseFragment: KVBaseFragment, private val wifiFragment: KartaCamSettingsWifiFragment) : Function0<CreationExtras> {
    /**
     * requireContext throws unless the fragment is attached, and the service comes from the
     * application context.
     */
    override fun invoke(): CreationExtras = baseFragment.defaultViewModelCreationExtras.let { initialExtras ->
        MutableCreationExtras(initialExtras).apply {
            set(KartaCamViewModelKeys.kartaCamManagerExtraKey, KartaCamManager)
            set(KartaCamViewModelKeys.wifiManagerExtraKey, wifiFragment.requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
        }
    }
}
