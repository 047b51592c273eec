package com.fenvovel.osv.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The KartaView Preferences Data Store and the keys stored in it.
 */
object PreferencesDataStore {

    /**
     * Renaming this opens a new, empty store, and every saved preference is lost.
     */
    private const val DATA_STORE_NAME = "kartaview_preferences"

    /**
     * The delegate keeps one DataStore per process, because two active DataStores on one file are
     * not allowed. Reach it only through getDataStore.
     */
    private val Context.kartaViewDataStore: DataStore<Preferences> by preferencesDataStore(name = DATA_STORE_NAME)

    /**
     * @return the single Preferences Data Store of the app.
     */
    fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.kartaViewDataStore

    /**
     * Developer settings. The mocked device and server type are stored by name, as
     * [com.fenvovel.osv.kartacam.KartaCamManager] reads them.
     */
    object DebugKeys {
        /**
         * These key strings are the stored names, so changing one drops its saved value.
         */
        val KARTACAM_MOCKED_DEVICE = stringPreferencesKey("kartaCamMockedType")
        val SERVER_TYPE = stringPreferencesKey("serverType")
        val ROUTE_PLAN_FTUE_ENABLED = booleanPreferencesKey("routePlanFtueEnabled")
        val GAP_FTUE_ALWAYS_ENABLE = booleanPreferencesKey("gapFtueAlwaysEnable")
        val MOUNT_TYPE_ENABLED = booleanPreferencesKey("mountTypeEnabled")
    }

    /**
     * The last connected KartaCam.
     */
    object KartaCamKeys {
        val DEVICE_ID = stringPreferencesKey("lastKartaCamDeviceId")
        val DEVICE_TYPE = stringPreferencesKey("lastKartaCamDeviceType")
    }

    object RoutePlanKeys {
        val FTUE = booleanPreferencesKey("routePlanFtue")
    }

    object GapJustificationKeys {
        val FTUE_ENABLED = booleanPreferencesKey("gapJustificationFtueEnabled")
    }
}
