/*
 * A Flow that, on each collect, collects the upstream Preferences flow through a
 * PreferencesMapCollector, so consumers receive KartaCamPrefs instead of raw Preferences.
 */
package com.fenvovel.osv.kartacam

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class PreferencesMapFlow(private val upstream: Flow<Preferences>) : Flow<KartaCamManager.KartaCamPrefs> {
    override suspend fun collect(collector: FlowCollector<KartaCamManager.KartaCamPrefs>) {
        upstream.collect(PreferencesMapCollector(collector))
    }
}
