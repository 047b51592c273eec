package com.fenvovel.osv.recorder.gpsTrail

import android.location.Location

/**
 * Receives the GPS trail of the running recording each time it grows.
 */
interface ListenerRecordingGpsTrail {
    /**
     * gpsTrail is a copy of the whole trail so far, oldest first.
     */
    fun onGpsTrailChanged(gpsTrail: List<Location>)
}
