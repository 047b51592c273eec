package com.fenvovel.osv.obd

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.fenvovel.osv.R
import com.fenvovel.osv.application.KVApplication
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.common.OnBackPressed
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.databinding.ActivityRecordingBinding
import com.fenvovel.osv.kartacam.DeviceType
import com.fenvovel.osv.location.AccuracyQualityChecker
import com.fenvovel.osv.location.provideLocationService
import com.fenvovel.osv.map.recording.MapFragmentRecordingKartaCam
import com.fenvovel.osv.obd.manager.ObdManager
import com.fenvovel.osv.recorder.KartaCamRecorderManager
import com.fenvovel.osv.recorder.Recorder
import com.fenvovel.osv.recorder.gpsTrail.GpsTrailHelper
import com.fenvovel.osv.recorder.shutter.KartaCamShutterManager
import com.fenvovel.osv.tasks.fragments.TaskDetailsCommonFragment
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.CameraControlsKartaCam360Fragment
import com.fenvovel.osv.ui.fragment.RoutePlanFtueFragment
import com.fenvovel.osv.ui.fragment.camera.controls.kartacam.CameraControlsKartaCamFragment
import com.fenvovel.osv.utils.Log
import com.fenvovel.osv.utils.getDataStore
import kotlinx.coroutines.launch

/**
 * The recording screen of a task with a dashcam: the coverage map of the task, the dashcam's
 * recording controls over it, and the screens opened from them (dashcam settings, gap reports).
 *
 * Opened by the task details ([TaskDetailsCommonFragment.goToRecordingScreen]) with the extras
 * [TaskDetailsCommonFragment.KEY_RECORDING_DEVICE_TYPE] (the [DeviceType] name, dashcam 1 when
 * absent) and [TaskDetailsCommonFragment.KEY_RECORDING_TASK_ID].
 */
class RecordingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRecordingBinding

    private var recorder: Recorder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses go through onRecordingBackPressed instead of closing the screen directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onRecordingBackPressed()
            }
        })
        // Only on a fresh start: after recreation the fragment manager restores the map and
        // controls, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            val deviceType = DeviceType.getDeviceType(intent.getStringExtra(TaskDetailsCommonFragment.KEY_RECORDING_DEVICE_TYPE) ?: DeviceType.KARTA_CAM_1.name)
            // May be null when the extra is absent; it is passed to the map as is.
            val taskId = intent.getStringExtra(TaskDetailsCommonFragment.KEY_RECORDING_TASK_ID)
            Log.d(TAG, "onCreate. Device type: $deviceType. Task id: $taskId")
            val controls = if (deviceType == DeviceType.KARTA_CAM_360) {
                CameraControlsKartaCam360Fragment.newInstance()
            } else {
                CameraControlsKartaCamFragment.newInstance(deviceType)
            }
            // commitNow puts the map and controls in place before onCreate returns. The tags are
            // what onRecordingBackPressed uses to find them later.
            supportFragmentManager.beginTransaction()
                .add(R.id.layout_activity_recording_map_container, MapFragmentRecordingKartaCam.newInstance(deviceType, taskId), MAP_TAG)
                .add(R.id.layout_activity_recording_camera_container, controls, CONTROLS_TAG)
                .commitNow()
            // Inside the fresh-start branch, so recreation does not add the overlay twice.
            showRoutePlanFtue()
        }
    }

    /**
     * The route plan's first-run overlay over the task's recording, while its debug switch is on,
     * until it is dismissed on its last page.
     */
    private fun showRoutePlanFtue() {
        // The data store reads run in a coroutine tied to this activity. The debug switch defaults
        // to off and the first-run flag defaults to on; both must be true.
        lifecycleScope.launch {
            if (getDataStore(this@RecordingActivity, PreferencesDataStore.DebugKeys.ROUTE_PLAN_FTUE_ENABLED, false) &&
                getDataStore(this@RecordingActivity, PreferencesDataStore.RoutePlanKeys.FTUE, true)) {
                // On the back stack, so a back press removes the overlay through popBackStack.
                supportFragmentManager.beginTransaction()
                    .add(R.id.layout_activity_recording_extra, RoutePlanFtueFragment.newInstance())
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    /**
     * The recorder of this screen's recordings, built the first time it is asked for when
     * [createIfMissing]; the dashcam takes the images, the phone keeps the positions.
     */
    fun getRecorder(createIfMissing: Boolean): Recorder? {
        // Built at most once per activity instance; with createIfMissing false, callers get null
        // until it exists.
        if (recorder == null && createIfMissing) {
            val app = application as KVApplication
            val database = Injection.provideKVDatabase(this)
            val locationService = Injection.provideLocationService(this)
            // The shutter gets a new ObdManager, which never reports a connection, so speed comes
            // from GPS.
            recorder = KartaCamRecorderManager.getInstance(
                app,
                Injection.provideUserRepository(this),
                Injection.provideSequenceLocalDataSource(this, Injection.provideScoreLocalDataSource(this), Injection.provideLocationLocalDataSource(this)),
                Injection.provideCoverageLocalDataSource(database.coverageDao(), database.segmentDao()),
                Injection.provideTaskLocalDataSource(database.taskDao()),
                KartaCamShutterManager(locationService, ObdManager(), false, null, null, AccuracyQualityChecker()),
                GpsTrailHelper(locationService))
        }
        return recorder
    }

    /**
     * Leaves the recording screen, e.g. when the dashcam is not connected or the partner session
     * expired and the user must sign in again.
     */
    fun closeRecordingForPartnerLogin() {
        Log.d(TAG, "closeRecordingForPartnerLogin")
        // Only finishes this activity; no sign-in screen is opened here.
        finish()
    }

    /**
     * The screen on top gets the back press first: a report or settings screen, then the controls.
     * A screen that does not consume it is closed; with none left the recording screen closes.
     */
    private fun onRecordingBackPressed() {
        // The extra container is checked first, so an overlay there gets the press before the
        // recording container.
        val top = supportFragmentManager.findFragmentById(R.id.layout_activity_recording_extra)
            ?: supportFragmentManager.findFragmentById(R.id.layout_activity_recording_container)
        if (top is OnBackPressed && top.handleBackPressed()) {
            return
        }
        // Back stack entries, such as the first-run overlay, are popped before the controls see
        // the press.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        // Found by the tag given in onCreate. If the controls do not consume the press, the screen
        // finishes.
        val controls = supportFragmentManager.findFragmentByTag(CONTROLS_TAG)
        if (controls is OnBackPressed && controls.handleBackPressed()) {
            return
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released only when the screen closes for good, not when it is recreated.
        if (isFinishing) {
            (recorder as? KartaCamRecorderManager)?.releaseInternally()
            recorder?.release()
            recorder = null
        }
    }

    companion object {
        private const val TAG = "RecordingActivity"
        /**
         * Renaming these tags breaks the lookups in onRecordingBackPressed for fragments restored
         * after recreation.
         */
        private const val CONTROLS_TAG = "CameraControlsKartaCam"
        private const val MAP_TAG = "MapFragmentRecordingKartaCam"
    }
}
