package com.fenvovel.osv.data.datastore

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.fenvovel.osv.data.datastore.PreferencesDataStore.DebugKeys
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Repository for retrieving and mapping the debug preferences of the KartaView Preferences Data Store.
 *
 */
class DebugPreferencesRepository(val dataStore: DataStore<Preferences>) {
    /*
                     Map from the Preferences to the model with default values, representing the currently set parameters.
                    */
    val debugPreferencesFlow: Flow<DebugPrefs> = dataStore.data
            .catch {
                // A read failure falls back to empty preferences, so the flow emits defaults
                // instead of ending. Any other exception is rethrown to the collector.
                if (it is IOException) {
                    Log.e(TAG, "Error reading debug preferences.", it)
                    emit(emptyPreferences())
                } else {
                    throw it
                }
            }
            .map { preference -> mapDebugPreferences(preference) }

    companion object {
        /**
         * Tag of the current class/object.
         */
        val TAG = "DebugPreferencesRepository"
    }

    /**
     * Map the currently set [Preferences] to a data model representing the device preferences using its [DebugPrefs].
     *
     * @param preferences the [Preferences] entry as stored in the Preferences Data Store.
     * @return the [DebugPrefs] data model.
     */
    private fun mapDebugPreferences(preferences: Preferences): DebugPrefs {
        // The default instance supplies the fallback for each missing boolean key. The enum fields
        // resolve an absent key through getType with null.
        return DebugPrefs().let {
            DebugPrefs(
                kartaCamMockedType = KartaCamMockedType.getType(preferences[DebugKeys.KARTACAM_MOCKED_DEVICE]),
                serverType = ServerType.getType(preferences[DebugKeys.SERVER_TYPE]),
                routePlanFtueEnabled = preferences[DebugKeys.ROUTE_PLAN_FTUE_ENABLED] ?: it.routePlanFtueEnabled,
                gapJustificationFtueEnabled = preferences[DebugKeys.GAP_FTUE_ALWAYS_ENABLE] ?: it.gapJustificationFtueEnabled,
                mountTypeEnabled = preferences[DebugKeys.MOUNT_TYPE_ENABLED] ?: it.mountTypeEnabled,
            )
        }
    }
}
