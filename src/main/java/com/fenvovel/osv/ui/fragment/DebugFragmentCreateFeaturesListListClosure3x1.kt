/*
 * Suspend callback that stores the inverse of a captured DebugPrefs snapshot's gap FTUE value in
 * the fragment's debug data store.
 */
package com.fenvovel.osv.ui.fragment

import androidx.datastore.preferences.core.edit

import com.fenvovel.osv.data.datastore.DebugPrefs
import com.fenvovel.osv.data.datastore.PreferencesDataStore

import kotlinx.coroutines.CoroutineScope

// Flips the "gap FTUE always enabled" debug flag in the debug data store.
internal class DebugFragmentCreateFeaturesListListClosure3x1(
    private val fragment: DebugFragment,
    private val preferences: DebugPrefs
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Negates the snapshot, not the key's stored value, so two calls with one snapshot both
        // write the same value.
        fragment.debugPreferencesRepository.dataStore.edit { prefs ->
            prefs[PreferencesDataStore.DebugKeys.GAP_FTUE_ALWAYS_ENABLE] = !preferences.gapJustificationFtueEnabled
        }
    }
}
