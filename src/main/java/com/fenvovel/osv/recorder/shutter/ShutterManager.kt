/*
 * Subscribes to location updates only while recording. Every position goes to the GPS metadata
 * callback and accurate ones to the chosen shutter logic. A distance returned by that logic
 * becomes a take-frame call to the listener. Subclasses can swap the logic through
 * getShutterLogic, which is consulted again for each accepted position.
 */
package com.fenvovel.osv.recorder.shutter

import android.location.Location
import com.fenvovel.osv.location.AccuracyQualityChecker
import com.fenvovel.osv.location.LocationService
import com.fenvovel.osv.obd.manager.ObdManager
import com.fenvovel.osv.recorder.metadata.callback.MetadataGpsCallback
import com.fenvovel.osv.recorder.metadata.callback.MetadataObdCallback
import com.fenvovel.osv.recorder.shutter.shutterlogic.GpsShutterLogic
import com.fenvovel.osv.recorder.shutter.shutterlogic.ShutterLogic
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Takes frames while recording: each GPS position of acceptable accuracy is handed to the shutter
 * logic in use, which says when a frame is due.
 */
open class ShutterManager(
    private val locationService: LocationService,
    private val obdManager: ObdManager,
    private val isBenchmarkLogicEnabled: Boolean,
    private val metadataObdCallback: MetadataObdCallback?,
    private val metadataGpsCallback: MetadataGpsCallback?,
    private val accuracyQualityChecker: AccuracyQualityChecker
) : Shutter {

    private val gpsLogic: ShutterLogic = GpsShutterLogic()

    /**
     * The logic frames are taken with.
     */
    protected var currentLogic: ShutterLogic = gpsLogic
        private set

    private var listener: Shutter.TakeFrameListener? = null

    private var locationDisposable: Disposable = Disposables.empty()

    override fun setTakeFrameListener(listener: Shutter.TakeFrameListener?) {
        this.listener = listener
    }

    /**
     * Any earlier subscription is disposed first, so repeated true calls never stack subscriptions
     * and false just stops listening. The reset makes the first accepted position take a frame.
     */
    override fun onRecordingStateChanged(isRecording: Boolean) {
        gpsLogic.setFunctional(isRecording)
        locationDisposable.dispose()
        if (isRecording) {
            currentLogic = getShutterLogic(gpsLogic)
            currentLogic.reset()
            locationService.start()
            locationDisposable = locationService.getLocationUpdates().subscribe { onLocation(it) }
        }
    }

    /**
     * @return the logic to take frames with, given the [appropriate] one.
     */
    open fun getShutterLogic(appropriate: ShutterLogic): ShutterLogic = appropriate

    private fun onLocation(location: Location) {
        metadataGpsCallback?.onGpsLog(location)
        if (!accuracyQualityChecker.isAcceptable(location)) {
            return
        }
        // If the chosen logic changed since the last position, the new one is reset so it starts
        // from this position rather than a stale anchor.
        val logic = getShutterLogic(currentLogic)
        if (logic !== currentLogic) {
            logic.reset()
            currentLogic = logic
        }
        logic.onLocationChanged(location)?.let { distance ->
            listener?.onTakeFrame(location, distance)
        }
    }

    /**
     * A later onRecordingStateChanged(true) subscribes again, but frames reach nobody until a
     * listener is set.
     */
    override fun release() {
        locationDisposable.dispose()
        listener = null
    }
}
