/*
 * Adds KartaCam shutter logic on top of the base shutter manager. A recording-state change first
 * turns the KartaCam logic on or off, then passes to the base handler. When a shutter logic is
 * chosen, the KartaCam logic replaces the offered one only if it ranks better. The base manager
 * then makes the final choice.
 */
package com.fenvovel.osv.recorder.shutter

import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.location.AccuracyQualityChecker
import com.fenvovel.osv.location.LocationService
import com.fenvovel.osv.obd.manager.ObdManager
import com.fenvovel.osv.recorder.metadata.callback.MetadataGpsCallback
import com.fenvovel.osv.recorder.metadata.callback.MetadataObdCallback
import com.fenvovel.osv.recorder.shutter.shutterlogic.KartaCamShuterLogic
import com.fenvovel.osv.recorder.shutter.shutterlogic.ShutterLogic

class KartaCamShutterManager(locationService: LocationService, obdManager: ObdManager, isBenchmarkLogicEnabled: Boolean, metadataObdCallback: MetadataObdCallback?, metadataGpsCallback: MetadataGpsCallback?, accuracyQualityChecker: AccuracyQualityChecker) :
    ShutterManager(
        locationService, obdManager, isBenchmarkLogicEnabled, metadataObdCallback,
        metadataGpsCallback,
        accuracyQualityChecker
    ) {

    /**
     * The available logic implementation for the [KartaCamShutterManager].
     */
    private val kartaCamLogic: ShutterLogic = KartaCamShuterLogic()

    override fun onRecordingStateChanged(isRecording: Boolean) {
        // The logic works only while recording and while KartaCam recording is available. Stopping
        // the recording always turns it off.
        kartaCamLogic.setFunctional(isRecording && KartaCamManager.isKartaCamRecordingAvailable())
        // This runs after setFunctional, so the base handler already sees the updated flag.
        super.onRecordingStateChanged(isRecording)
    }

    override fun getShutterLogic(appropriate: ShutterLogic): ShutterLogic {
        // Uses the KartaCam logic when it ranks better than the offered logic. The base manager
        // still gets the final decision.
        return super.getShutterLogic(if (kartaCamLogic.betterThan(appropriate)) kartaCamLogic else appropriate)
    }
}
