package com.fenvovel.osv.recorder

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.R
import com.fenvovel.osv.application.KVApplication
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.kartacam.DeviceType
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.NoDevice
import com.fenvovel.osv.obd.RecordingActivity
import com.fenvovel.osv.tasks.fragments.TaskDetailsCommonFragment
import com.pridatro.mapsdk.monitor.SmoothMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The recording screen, opened for a task as the task details open it: recording needs
 * the dashcam connected; without it the screen tells so and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KVApplication::class)
class RecordingScreenTest {

    /**
     * A single instance per process, so the manager's set-up below must run against this object.
     */
    private val app = ApplicationProvider.getApplicationContext<KVApplication>()
    private var scenario: ActivityScenario<RecordingActivity>? = null
    private val smoothMonitor get() = SmoothMonitor.getInstance(null)
    /**
     * Remembered so that tearDown gives the monitor back the state it had before this test.
     */
    private var smoothMonitorWasOpen = false

    @Before
    fun setUp() {
        // Undone before set-up, so that the set-up below applies to this test's app.
        resetManager()
        KartaCamManager.setup(app, Injection.provideUserRepository(app))
        // The map's frame-rate monitor asks for every next frame, which keeps the main looper busy
        // for ever: it is closed during the test.
        smoothMonitorWasOpen = SmoothMonitor::class.java.getDeclaredField("isOpen").apply { isAccessible = true }.getBoolean(smoothMonitor)
        smoothMonitor.setOpen(false)
    }

    @After
    fun tearDown() {
        // If closing the screen fails, the manager reset and the monitor restore below still run.
        runCatching { scenario?.close() }
        resetManager()
        smoothMonitor.setOpen(smoothMonitorWasOpen)
    }

    /**
     * The manager is a process-wide object: its set-up and a forced mocked camera of an earlier test
     * are undone, so that it is set up for this test's app.
     */
    private fun resetManager() {
        listOf("isSetup", "isInitialized", "forceUseMockedDevice").forEach { name ->
            KartaCamManager::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(KartaCamManager, false)
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        // The 20-second bound is checked before each round, so a condition that never holds fails
        // with "Timed out" instead of hanging.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            // Moves the paused main looper's clock 50 ms ahead, so delayed tasks run; the sleep
            // gives background threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun withoutTheCameraTheRecordingScreenWarnsAndCloses() {
        // No camera: the manager holds none (not initialized, it drops what it held).
        KartaCamManager.clear().blockingAwait()
        // The cleared device is awaited, because the screen would otherwise see the earlier one.
        idleUntil { KartaCamManager.getConnectedDevice() is NoDevice }

        // Built from the class name and extras the task details use, so the screen reads it as if
        // opened from there.
        val intent = Intent().setClassName(app, TaskDetailsCommonFragment.RECORDING_ACTIVITY)
            .putExtra(TaskDetailsCommonFragment.KEY_RECORDING_DEVICE_TYPE, DeviceType.KARTA_CAM_1.name)
            .putExtra(TaskDetailsCommonFragment.KEY_RECORDING_TASK_ID, "grid-1")
        scenario = ActivityScenario.launch(intent)
        // The screen closes itself, so the test waits for DESTROYED rather than closing it.
        idleUntil { scenario!!.state == Lifecycle.State.DESTROYED }

        assertEquals(app.getString(R.string.kartacam_not_connected_description), ShadowToast.getTextOfLatestToast())
    }
}
