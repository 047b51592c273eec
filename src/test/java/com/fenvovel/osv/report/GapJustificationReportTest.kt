/*
 * Runs gap reports against a local AppServer on the production URL's port, after signing in a
 * partner and marking the active network as having internet. The v2 path goes through a
 * GapJustificationNetworkHandler built from the injected API, use case, error handler and user
 * repository. The stored report is then read back through GapJustificationViewModel. The v1 path
 * goes through GapJustificationViewModelDeprecated, which is given its own LocationService fed a
 * simulated GPS fix. Asynchronous calls are awaited by idle, which drains the main looper until a
 * flag set by a callback, or a LiveData value, shows the work has finished.
 */
package com.fenvovel.osv.report

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.application.useProductionServer
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.location.LocationService
import com.fenvovel.osv.obd.provideGapJustificationNetworkHandler
import com.fenvovel.osv.report.model.GapJustificationType
import com.fenvovel.osv.report.network.GapJustificationNetworkHandler
import com.fenvovel.osv.report.viewmodel.GapJustificationViewModel
import com.fenvovel.osv.report.viewmodel.GapJustificationViewModelDeprecated
import com.fenvovel.osv.server.AppServer
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URI

/**
 * A gap is reported with v2 (type, note and the selected roads, for the
 * task) and with v1 (the unsafe reason, where the user stands); the server stand-in keeps both and
 * v2's reports come back for the map.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("DEPRECATION")
class GapJustificationReportTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The server binds the port taken from the production base URL, so requests the app sends to
     * production reach it once useProductionServer has chosen that server.
     */
    private val server = AppServer(URI(ServerType.PRODUCTION.baseUrl).port)

    @Before
    fun setUp() {
        server.start()
        // The server choice and the Preferences Data Store outlive a test class: choose production.
        useProductionServer(context)
        // grid-1 must exist on the server before any report about it is sent.
        server.putTask(JsonParser.parseString(TASK).asJsonObject)
        // blockingGet waits for the sign-in to finish, so each test starts with a signed-in
        // partner in the user repository that the handlers are given.
        Injection.provideJarvisLoginRepository(context).login("partner", "oauth-token-1").blockingGet()
        // The phone is online.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Capabilities holding only NET_CAPABILITY_INTERNET are set for the active network; the
        // no-internet test replaces them with an empty set.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Drains the main looper, then checks done, for up to 200 rounds with a 20 ms sleep between
     * them, about 4 s. It gives up without failing, so a call that never finishes shows up as the
     * next assertion failing.
     */
    private fun idle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Builds a new handler on each call from the injected use case, error handler and user
     * repository, so the submit and the later read go through separate instances.
     */
    private fun networkHandler(): GapJustificationNetworkHandler = Injection.provideGapJustificationNetworkHandler(
        Injection.provideGapJustificationUseCase(Injection.provideGapJustificationApi(true, Injection.provideApplicationPreferences(context))),
        Injection.provideGenericJarvisApiErrorHandler(context),
        Injection.provideUserRepository(context))

    @Test
    fun gapReportedWithV2IsKeptAndComesBackForTheMap() {
        // One road of two [longitude, latitude] points, both inside grid-1's bounds in TASK; the
        // same nested list must come back as roadCoordinates.
        val roads = listOf(listOf(listOf(103.851, 1.301), listOf(103.859, 1.309)))
        var submitted = false
        // The failure callback throws an AssertionError carrying the received error; the success
        // callback only sets the flag that idle waits on.
        networkHandler().submitGapJustification(context, "grid-1", GapJustificationType.UNSAFE.type, roads, "Muddy road",
            { submitted = true }, { throw AssertionError(it) })
        idle { submitted }

        // Reads what the server stored under grid-1: exactly one report, with the note and type
        // code that were sent.
        val kept = server.getGapJustifications("grid-1")
        assertEquals(1, kept.size)
        assertEquals("Muddy road", kept[0]["note"].asString)
        assertEquals(GapJustificationType.UNSAFE.type, kept[0]["type"].asInt)

        // A fresh handler reads the reports back as the map would, and idle waits until the
        // LiveData holds a non-empty list.
        val viewModel = GapJustificationViewModel(networkHandler())
        viewModel.getGapJustification(context, "grid-1")
        idle { viewModel.gapJustification.value?.isNotEmpty() == true }
        val shown = viewModel.gapJustification.value!!
        assertEquals(1, shown.size)
        assertEquals(roads, shown[0].roadCoordinates)
    }

    @Test
    fun v2ReportWithoutInternetTellsTheCallerAndSendsNothing() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Replacing the capabilities with an empty set leaves the active network without internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        var error: Throwable? = null
        // No idling follows, so the assertions expect the error callback to have run by the time
        // submitGapJustification returns.
        networkHandler().submitGapJustification(context, "grid-1", GapJustificationType.GATED.type, emptyList(), null, {}, { error = it })

        assertEquals(GapJustificationNetworkHandler.NO_INTERNET_ERROR, error?.message)
        // No report is held for grid-1, so nothing reached the server.
        assertTrue(server.getGapJustifications("grid-1").isEmpty())
    }

    @Test
    fun gapReportedWithV1IsKeptWhereTheUserStands() {
        // The fine location permission and an enabled GPS provider are both set before the service
        // starts.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Not the app's shared one: that one listens to the location manager of the first test's app.
        val locationService = LocationService(context)
        locationService.start()
        // The fix at 1.305, 103.855 lies inside grid-1's bounds; the looper idle that follows
        // delivers it to the listening service before the view model is built.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 1.305
            longitude = 103.855
            accuracy = 5f
        })
        shadowOf(Looper.getMainLooper()).idle()

        // The deprecated view model is handed this test's LocationService directly, together with
        // its own use case over the deprecated API.
        val viewModel = GapJustificationViewModelDeprecated(
            Injection.provideGapJustificationUseCaseDeprecated(Injection.provideGapJustificationApiDeprecated(Injection.provideApplicationPreferences(context))),
            Injection.provideGenericJarvisApiErrorHandler(context), locationService, Injection.provideUserRepository(context))
        var submitted = false
        viewModel.submitGapJustification(GapJustificationType.UNSAFE.type, context, "Danger zone", { submitted = true }, { throw AssertionError("not sent") })
        idle { submitted }

        // v1 reports are read from the server's incidents rather than from grid-1's gap reports.
        val incidents = server.getIncidents()
        assertEquals(1, incidents.size)
        assertEquals("Danger zone", incidents[0]["note"].asString)
        assertEquals(GapJustificationType.UNSAFE.type, incidents[0]["type"].asInt)
    }

    private companion object {
        /**
         * grid-1 as the server keeps it: the bounds run from 1.30 to 1.31 latitude and from 103.85
         * to 103.86 longitude, and coordinates is a closed ring whose first and last points match.
         */
        const val TASK = """{"id":"grid-1","title":"Grid 1","status":2,"neLat":1.31,"neLon":103.86,"swLat":1.30,"swLon":103.85,
            "currency":"SGD","amount":12.5,"campaignId":7,"ukm":5.0,"autoTargetUkm":2.0,"minCoverage":80,
            "roadCoverage":[[[103.851,1.301],[103.859,1.309]]],
            "coordinates":[[[103.85,1.30],[103.86,1.30],[103.86,1.31],[103.85,1.31],[103.85,1.30]]]}"""
    }
}
