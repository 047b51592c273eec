/*
 * Holds typed CreationExtras keys for view-model dependencies. Each key is a separate anonymous
 * object, so an entry is found only through the same key instance that was used to store it, and
 * the type parameter fixes the value type.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam

import android.net.wifi.WifiManager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewmodel.CreationExtras

import com.fenvovel.osv.kartacam.KartaCamManager

object KartaCamViewModelKeys {
    val kartaCamManagerExtraKey: CreationExtras.Key<KartaCamManager> =
        object : CreationExtras.Key<KartaCamManager> {}
    val wifiManagerExtraKey: CreationExtras.Key<WifiManager> =
        object : CreationExtras.Key<WifiManager> {}
    val datastoreExtraKey: CreationExtras.Key<DataStore<Preferences>> =
        object : CreationExtras.Key<DataStore<Preferences>> {}
}
