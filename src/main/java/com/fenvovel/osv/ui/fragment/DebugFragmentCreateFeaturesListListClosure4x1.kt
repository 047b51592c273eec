/*
 * Suspend callback that stores the inverse of a captured DebugPrefs snapshot's mount type value in
 * the fragment's debug data store.
 */
package com.fenvovel.osv.ui.fragment

import androidx.datastore.preferences.core.edit

import com.fenvovel.osv.data.datastore.DebugPrefs
import com.fenvovel.osv.data.datastore.PreferencesDataStore

import kotlinx.coroutines.CoroutineScope

// Flips the "mount type enabled" debug flag in the debug data store.
internal class DebugFragmentCreateFeaturesListListClosure4x1(
    private val fragment: DebugFragment,
    private val preferences: DebugPrefs
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // edit suspends until the change is written; a snapshot of true writes false on every
        // call, whatever the key currently holds.
        fragment.debugPreferencesRepository.dataStore.edit { prefs ->
            prefs[PreferencesDataStore.DebugKeys.MOUNT_TYPE_ENABLED] = !preferences.mountTypeEnabled
        }
    }
}
