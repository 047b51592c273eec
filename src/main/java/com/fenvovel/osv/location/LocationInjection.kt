package com.fenvovel.osv.location

import android.content.Context
import com.fenvovel.osv.common.Injection

@Volatile
private var locationService: LocationService? = null

/**
 * The one GPS source of the app, shared by the recorder, its GPS trail and the gap reports.
 */
fun Injection.provideLocationService(context: Context): LocationService =
    locationService ?: synchronized(Injection) {
        // Checked again inside the lock so that two threads never make two services. Only the
        // application context is kept, so the shared instance holds no screen.
        locationService ?: LocationService(context.applicationContext).also { locationService = it }
    }
