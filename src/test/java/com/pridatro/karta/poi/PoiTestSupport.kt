package com.pridatro.karta.poi

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.api.KartaPOIConfiguration
import com.pridatro.karta.poi.bridge.analytics.AnalyticsEvent
import com.pridatro.karta.poi.bridge.analytics.KartaPOIAnalyticsKit
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.repo.network.ApiConstants
import com.pridatro.karta.poi.server.PoiServer
import com.pridatro.location.LocationKitFactory
import com.pridatro.location.resetLocationKit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The POI module as the app runs it: the POI server stand-in holds the data, the module's hosts
 * point at it, location is on, and KartaPOI is started from a host screen with the configuration
 * the app builds (JarvisInjection.provideKartaPoiConfig: KV client, the user's token, the location
 * kit; [client] DAX or PAX for the parts the KV client leaves out). [close] puts back what it
 * changed.
 */
class PoiRun(client: ClientType = ClientType.KV, experiments: ExperimentalVariables.Builder.() -> Unit = {}) {

    val app: Application = ApplicationProvider.getApplicationContext()
    val server = PoiServer().acceptToken(TOKEN).start()
    // Read before the init blocks overwrite the three hosts, so close can put the real ones back.
    private val hosts = listOf(ApiConstants.baseURLInternal, ApiConstants.basePOIURL, ApiConstants.baseURLGrabView)
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val controllers = mutableListOf<ActivityController<*>>()

    val configuration: KartaPOIConfiguration

    init {
        ApiConstants.baseURLInternal = server.baseUrl()
        ApiConstants.basePOIURL = server.baseUrl()
        ApiConstants.baseURLGrabView = server.baseUrl()
        // Reset before the configuration below takes its kit from LocationKitFactory, and reset
        // again in close.
        resetLocationKit()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        shadowOf(locationManager).setLocationEnabled(true)
        // The map engine counts every drawn frame with a frame callback that posts itself again;
        // frames are drawn only as the clock moves on, so idling the main looper ends.
        ShadowChoreographer.setPaused(true)
        // The frame delay equals the step until() idles by, so each step draws about one frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME_MILLIS))
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        configuration = KartaPOIConfiguration(
            tokenProvider = object : AccessTokenProvider {
                override fun get() = TOKEN
            },
            clientType = client,
            kartaPOIAnalyticsKit = object : KartaPOIAnalyticsKit {
                override fun track(kartaPOIAnalyticsEvent: AnalyticsEvent) = Unit
            },
            experimentalVariables = ExperimentalVariables.Builder().apply(experiments).build(),
            restartDeeplink = "",
            locationKit = LocationKitFactory.getInstance(app)
        )
    }

    init {
        // At process start ML Kit's provider (manifest) sets up MlKitContext: Robolectric creates
        // no providers, and the context lives on from one test to the next.
        MlKitContext.initializeIfNeeded(app)
    }

    /** The app's screen that holds the POI button. */
    val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The POI button: KartaPOI.start from the host; returns the intent of the screen it opens. */
    fun startPoi(): Intent {
        KartaPOI.getInstance(configuration).start(host)
        // Takes whatever start queued for a result, so it is not left for a later lookup.
        generateSequence { shadowOf(host).nextStartedActivityForResult }.lastOrNull()
        return shadowOf(host).nextStartedActivity
    }

    /** Opens the screen [intent] names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T {
        // The intent must name a component; an implicit intent throws here.
        val cls = Class.forName(intent.component!!.className) as Class<T>
        // What earlier screens started is taken: what the new screen starts is looked at next.
        generateSequence { shadowOf(host).nextStartedActivityForResult }.lastOrNull()
        generateSequence { shadowOf(host).nextStartedActivity }.lastOrNull()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        // Kept so close can pause, stop and destroy every opened screen.
        controllers.add(controller)
        idle()
        return controller.get()
    }

    /** The screen [from] started last for a result, once it did. */
    fun forResult(from: Activity): Intent {
        var last: Intent? = null
        // The newest comes out first.
        until { generateSequence { shadowOf(from).nextStartedActivityForResult }.toList().firstOrNull()?.intent?.also { last = it } != null }
        return last!!
    }

    /** The screen [from] started last. */
    fun next(from: Activity): Intent? =
        generateSequence { shadowOf(from).nextStartedActivity }.toList().firstOrNull()

    /** The user answers the screen [from] started for a result last, as the started screen would. */
    fun answer(from: Activity, data: Intent?, resultCode: Int = Activity.RESULT_OK): Intent {
        val request = forResult(from)
        // The result is delivered against the very intent that was started, so the screen can
        // match its request.
        shadowOf(from).receiveResult(request, resultCode, data)
        idle()
        return request
    }

    /** A photo the user took or keeps in the gallery: a small JPEG file. */
    fun photo(name: String): android.net.Uri {
        val file = java.io.File(app.cacheDir, name)
        // A 64 by 48 bitmap in one colour, saved as JPEG at quality 90.
        val bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(android.graphics.Color.rgb(200, 120, 40))
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        return android.net.Uri.fromFile(file)
    }

    /** Runs WorkManager's workers for real, at once, in this process. */
    fun workManager() = androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(
        app, androidx.work.Configuration.Builder().setExecutor(androidx.work.testing.SynchronousExecutor()).build()
    )

    /** The device reports this position. */
    fun position(lat: Double, lng: Double) = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { provider ->
        shadowOf(locationManager).simulateLocation(Location(provider).apply {
            latitude = lat; longitude = lng; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    // The condition never holds, so this always returns false after about [millis] of real time
    // plus one last frame.
    fun idle(millis: Long = 50) = until(millis) { false }

    /** The states of the work queued under a worker's class name. */
    fun states(worker: Class<*>) = WorkManager.getInstance(app).getWorkInfosByTag(worker.name).get().map { it.state }

    /** Runs the main looper, a frame at a time, until [done] holds, letting background threads work in between. */
    fun until(timeoutMillis: Long = 20_000, done: () -> Boolean): Boolean {
        // The timeout counts wall-clock time, while the looper clock moves 16 ms per step. With
        // the 20 s default and at least 10 ms of sleep per step, that is at most about 2000 steps,
        // or about 32 s of looper time.
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS))
            if (done()) return true
            // The sleep lets background threads post their results before the next step.
            Thread.sleep(10)
        }
        // One more frame after the timeout, so work posted during the last sleep is seen before
        // the final check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS))
        return done()
    }

    /** A place of another user, stored as the server would hold it after poi/collect. */
    fun place(name: String, lat: Double, lng: Double, category: String = "food") {
        server.places.add(com.google.gson.JsonObject().apply {
            // Ids start at poi-100 and stay unique while places are only added.
            addProperty("id", "poi-${server.places.size + 100}")
            addProperty("poi_name", name); addProperty("lat", lat); addProperty("lng", lng)
            addProperty("category", category); addProperty("street", "Main Street")
            addProperty("user", "someone-else"); addProperty("status", 2); addProperty("created_time", "2026-01-01T00:00:00Z")
        })
    }

    fun close() {
        // Newest screen first. runCatching keeps one failing teardown from stopping the restoring
        // below.
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        ApiConstants.baseURLInternal = hosts[0]
        ApiConstants.basePOIURL = hosts[1]
        ApiConstants.baseURLGrabView = hosts[2]
        // Cleared so the next getInstance builds a new instance from its own configuration.
        KartaPOI.instance = null
        resetLocationKit()
        // Unpaused so later tests get the normal frame behaviour.
        ShadowChoreographer.setPaused(false)
    }

    companion object {
        const val TOKEN = "token-poi"
        private const val FRAME_MILLIS = 16L
    }
}

/** Texts of the views under [root], in order, to look at the screen. */
fun texts(root: View): List<String> = when (root) {
    is TextView -> if (root.isShown) listOf(root.text.toString()) else emptyList()
    is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Only TextViews that are shown count, hidden ones are skipped.
 */
fun Activity.texts(): List<String> = texts(window.decorView)

/** The views under [root] with [id]. */
fun all(root: View, id: Int): List<View> = listOfNotNull(root.takeIf { it.id == id }) +
    ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), id) } } ?: emptyList())

/** The map engine's view under [root]. */
fun mapView(root: View): com.pridatro.mapsdk.maps.MapView? = root as? com.pridatro.mapsdk.maps.MapView
    ?: (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { mapView(g.getChildAt(it)) } }

/** The user taps the map under [root] where it shows [lat], [lng]. */
fun PoiRun.tapMap(root: View, lat: Double, lng: Double) {
    val map = mapView(root)!!
    var point: android.graphics.PointF? = null
    // The callback runs on the main looper, so the point is only set once until() steps it.
    map.getMapAsync { point = it.projection.toScreenLocation(com.pridatro.mapsdk.geometry.LatLng(lat, lng)) }
    until { point != null }
    val t = SystemClock.uptimeMillis()
    // Down and up at the same point, 50 ms apart, make a tap rather than a drag.
    map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, point!!.x, point!!.y, 0))
    map.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, point!!.x, point!!.y, 0))
    idle(500)
}

/** Clicks the item of [list] that shows [text]. */
fun clickItem(list: androidx.recyclerview.widget.RecyclerView, text: String) {
    // Lays the list out tall enough to hold all its items.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    // Items below 4000 px are not laid out, so they cannot be matched.
    list.layout(list.left, list.top, list.left + 480, list.top + 4000)
    // Throws NoSuchElementException when no laid-out item shows [text].
    val holder = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    holder.performClick()
}
