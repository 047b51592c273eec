/*
 * A suspend action that flips the route-plan FTUE flag in debug preferences.
 */
package com.fenvovel.osv.ui.fragment

import androidx.datastore.preferences.core.edit
import com.fenvovel.osv.data.datastore.DebugPrefs
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import kotlinx.coroutines.CoroutineScope

class DebugFragmentCreateFeaturesListListClosure2x1(
    private val fragment: DebugFragment,
    private val prefs: DebugPrefs
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The new value is the inverse of the prefs snapshot passed in, not of the stored value,
        // so repeated runs with one snapshot write the same value.
        fragment.debugPreferencesRepository.dataStore.edit { preferences ->
            preferences[PreferencesDataStore.DebugKeys.ROUTE_PLAN_FTUE_ENABLED] = !prefs.routePlanFtueEnabled
        }
    }
}
