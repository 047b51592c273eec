/*
 * Drives a recording on KartaCamRecorderManager with task map matching enabled, feeding simulated
 * GPS positions through the location shadow. The recorder gets a task's polygon and one road, and
 * a coverage listener collects the matched updates. The test drives positions along that road
 * between start and stop. It then polls the coverage and sequence stores until stop has written
 * the covered length and the distance, and checks the task and campaign ids on the saved sequence.
 */
package com.fenvovel.osv.recorder

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.application.KVApplication
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.sequence.model.LocalSequence
import com.fenvovel.osv.location.AccuracyQualityChecker
import com.fenvovel.osv.location.LocationService
import com.fenvovel.osv.obd.manager.ObdManager
import com.fenvovel.osv.obd.provideCoverageLocalDataSource
import com.fenvovel.osv.recorder.coverage.CoverageUpdateListener
import com.fenvovel.osv.recorder.gpsTrail.GpsTrailHelper
import com.fenvovel.osv.recorder.score.ComplexRoadSegment
import com.fenvovel.osv.recorder.score.RenderingUpdate
import com.fenvovel.osv.recorder.shutter.KartaCamShutterManager
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Positions fed through the location shadow while recording a task are
 * matched on the task's road, the covered part of the road is reported to the coverage map and
 * kept, and stopping keeps the sequence with its task and distance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KVApplication::class)
class RecordingCoverageTest {

    private val app = ApplicationProvider.getApplicationContext<KVApplication>()

    /**
     * Assigned inside the test and released in tearDown, so each test leaves no recorder running.
     */
    private lateinit var recorder: KartaCamRecorderManager

    @After
    fun tearDown() {
        recorder.release()
    }

    /**
     * Polls up to 200 times, about 4 s, idling the main looper each pass; on timeout it returns
     * and lets the next assertion fail.
     */
    private fun idle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Bearing 90° is east, the direction of travel along the road; time is in milliseconds.
     */
    private fun location(lat: Double, lon: Double, time: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lon
        accuracy = 5f
        bearing = 90f
        this.time = time
        // The location shadow drops a position that comes sooner after the last one, by this
        // clock, than the interval the listener asked for (as a GPS fix carries it).
        elapsedRealtimeNanos = time * 1_000_000
    }

    @Test
    fun drivingAlongTheTaskRoadCoversItAndStopKeepsTheSequence() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Turns on task map matching, without which positions are not matched against the task's
        // roads.
        Injection.provideApplicationPreferences(app).saveBooleanPreference("taskMapMatchingEnabled", true)
        val database = Injection.provideKVDatabase(app)
        // Not the app's shared one: that one listens to the location manager of the first test's app.
        val locationService = LocationService(app)
        val coverageLocalDataSource = Injection.provideCoverageLocalDataSource(database.coverageDao(), database.segmentDao())
        val sequenceLocalDataSource = Injection.provideSequenceLocalDataSource(app, Injection.provideScoreLocalDataSource(app), Injection.provideLocationLocalDataSource(app))
        recorder = KartaCamRecorderManager.getInstance(app, Injection.provideUserRepository(app), sequenceLocalDataSource,
            coverageLocalDataSource, Injection.provideTaskLocalDataSource(database.taskDao()),
            KartaCamShutterManager(locationService, ObdManager(), false, null, null, AccuracyQualityChecker()), GpsTrailHelper(locationService))

        // One road of the task, along latitude 1.305 from longitude 103.851 to 103.855 (about 445 m).
        val road = (0..4).map { listOf(103.851 + it * 0.001, 1.305) }
        // The corners outline latitude 1.30–1.31 and longitude 103.85–103.86, an area that
        // contains the whole road.
        val polygon = listOf(location(1.30, 103.85, 0), location(1.30, 103.86, 0), location(1.31, 103.86, 0), location(1.31, 103.85, 0))
        // The task id "grid-1" and campaign 7 passed here are the ones later expected on the
        // started and saved sequence.
        recorder.initMatchingData("grid-1", 7, polygon, listOf(road))
        val matched = mutableListOf<RenderingUpdate>()
        recorder.setCoverageListener(object : CoverageUpdateListener {
            override fun onUnmatchedRoadUpdate(coverageUpdate: ComplexRoadSegment) {}

            override fun onMatchedRoadUpdate(renderingUpdate: RenderingUpdate) {
                matched.add(renderingUpdate)
            }
        })

        var started: LocalSequence? = null
        recorder.start("trip-1") { started = it }
        // start reports the new sequence through its callback, so the test waits for it before
        // feeding positions.
        idle { started != null }
        assertEquals("grid-1", started!!.localDetails.taskId)

        // Drive east along the road, a position every ~11 m.
        (0..30).forEach { step ->
            shadowOf(locationManager).simulateLocation(location(1.30501, 103.8512 + step * 0.0001, 1000L * step))
            // Idling after each position lets the recorder handle it before the next one arrives.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("positions on the road are matched", matched.any { it.matchedLocation != null })
        // The second part of the pair holds the covered road's geometry, and its 5 points must
        // match the road's 5 points.
        val covered = recorder.taskSegmentGenerator!!.currentRoadCoverage()
        assertNotNull(covered)
        assertEquals("the road being driven on is covered", road.size, covered!!.second.geometry.size)

        var stopped = false
        recorder.stop { stopped = true }
        // Waits for stop's callback before reading the stores, because stop writes the coverage
        // and the distance.
        idle { stopped }
        var coverageLength = 0.0
        idle {
            // Reads the total covered length for grid-1 on the IO scheduler and treats a missing
            // result as 0.
            coverageLength = coverageLocalDataSource.getCoverage("grid-1").subscribeOn(Schedulers.io()).blockingGet()?.sumOf { it.length } ?: 0.0
            coverageLength > 0.0
        }
        assertTrue("stop keeps the road coverage: $coverageLength", coverageLength > 0.0)
        var sequenceDistance = 0.0
        idle {
            sequenceDistance = sequenceLocalDataSource.getSequence("trip-1").subscribeOn(Schedulers.io()).blockingGet()?.details?.distance ?: 0.0
            // 250 m is below the roughly 333 m driven, which leaves room for how the distance is
            // measured while still requiring most of the drive.
            sequenceDistance > 250.0
        }
        val sequence = sequenceLocalDataSource.getSequence("trip-1").subscribeOn(Schedulers.io()).blockingGet()!!
        assertEquals("grid-1", sequence.localDetails.taskId)
        assertEquals(7, sequence.localDetails.campaignId)
        assertTrue("the sequence keeps the distance driven: $sequenceDistance", sequenceDistance > 250.0)
    }
}
