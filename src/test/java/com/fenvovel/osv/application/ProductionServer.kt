package com.fenvovel.osv.application

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import kotlinx.coroutines.runBlocking

/**
 * Chooses the production server (the app server stand-in's production port), as on a fresh
 * install: the Preferences Data Store and [Environment] outlive a test class in the test JVM, so a
 * server type stored by an earlier test is cleared first.
 */
fun useProductionServer(context: Context) {
    // The stored choice is removed, not overwritten, so the server type falls back to whatever
    // applies when none is stored.
    runBlocking { PreferencesDataStore.getDataStore(context).edit { it.remove(PreferencesDataStore.DebugKeys.SERVER_TYPE) } }
    // This must come after the removal: Environment takes the server type when it is initialised,
    // so calling it first would keep the earlier choice.
    Environment.init(context)
}
