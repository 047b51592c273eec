/*
 * Reacts to a chosen mocked-device variant. On the IO dispatcher it stores the KartaCamMockedType
 * value in debug preferences, then resets the mocked device to that type. Because edit suspends
 * until the write completes, the reset always sees the stored value. The result is cleared without
 * waiting.
 */
package com.fenvovel.osv.ui.fragment

import android.os.Bundle
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.clearFragmentResult
import androidx.lifecycle.lifecycleScope
import com.fenvovel.osv.data.datastore.KartaCamMockedType
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.kartacam.KartaCamManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DebugFragmentCreateFeaturesListListClosure1x1(
    private val fragment: DebugFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val selectedVariant = bundle.getString("selectedVariant")
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // A null variant ends the coroutine, so neither the write nor the reset happens.
            val value = selectedVariant ?: return@launch
            fragment.debugPreferencesRepository.dataStore.edit { preferences ->
                preferences[PreferencesDataStore.DebugKeys.KARTACAM_MOCKED_DEVICE] =
                    KartaCamMockedType.valueOf(value).value
            }
            // An unknown name has already thrown during the edit, so this line runs only for a
            // valid type.
            KartaCamManager.resetMockedDevice(KartaCamMockedType.valueOf(value))
        }
        fragment.clearFragmentResult("requestKey")
    }
}
