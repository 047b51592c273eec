/*
 * PreferencesMapFlow uses this class as its upstream collector, so each snapshot is forwarded in
 * order and emit suspends until the downstream collector returns.
 */
package com.fenvovel.osv.kartacam

import androidx.datastore.preferences.core.Preferences
import com.fenvovel.osv.data.datastore.KartaCamMockedType
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import kotlinx.coroutines.flow.FlowCollector

// maps each preferences snapshot to KartaCamPrefs and passes it downstream
internal class PreferencesMapCollector(
    private val collector: FlowCollector<KartaCamManager.KartaCamPrefs>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Either key may be absent: a missing device id stays null, and for a missing mocked key
        // KartaCamMockedType.getType receives null.
        val prefs = KartaCamManager.KartaCamPrefs(
            KartaCamMockedType.getType(value[PreferencesDataStore.DebugKeys.KARTACAM_MOCKED_DEVICE]),
            value[PreferencesDataStore.KartaCamKeys.DEVICE_ID]
        )
        collector.emit(prefs)
    }
}
