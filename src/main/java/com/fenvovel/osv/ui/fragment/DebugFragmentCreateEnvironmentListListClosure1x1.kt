/*
 * Reacts to a fragment result that holds a chosen server variant name. A coroutine in the
 * fragment's lifecycle scope writes the matching ServerType value into the debug preferences and
 * sets the fragment's serverChanged flag. The result is cleared right away, without waiting for
 * that write.
 */
package com.fenvovel.osv.ui.fragment

import android.os.Bundle
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.clearFragmentResult
import androidx.lifecycle.lifecycleScope
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.data.datastore.ServerType
import kotlinx.coroutines.launch

class DebugFragmentCreateEnvironmentListListClosure1x1(
    private val fragment: DebugFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val selectedVariant = bundle.getString("selectedVariant")
        fragment.lifecycleScope.launch {
            // A missing "selectedVariant" entry gives null, so nothing is written and
            // serverChanged stays unchanged.
            selectedVariant?.let { value ->
                fragment.debugPreferencesRepository.dataStore.edit { preferences ->
                    // only flag a server change when the stored type actually differs
                    if (preferences[PreferencesDataStore.DebugKeys.SERVER_TYPE] != ServerType.valueOf(value).value) {
                        preferences[PreferencesDataStore.DebugKeys.SERVER_TYPE] = ServerType.valueOf(value).value
                        // valueOf throws when the name matches no constant, so an unknown name
                        // fails inside the coroutine before reaching here.
                        fragment.serverChanged = true
                    }
                }
            }
        }
        fragment.clearFragmentResult("requestKey")
    }
}
