package com.pridatro.location

import android.os.Looper
import com.pridatro.location.analytics.AnalyticsEngine
import com.pridatro.location.analytics.EventInfo
import com.pridatro.location.network.HttpResponse
import com.pridatro.location.network.NetworkService
import com.pridatro.location.network.Parse
import com.pridatro.location.network.Request
import com.pridatro.location.network.Retry
import okhttp3.OkHttpClient
import okhttp3.Request as OkRequest
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** The host's analytics engine as the tests see it: the events it was handed, in order. */
class RecordingAnalyticsEngine : AnalyticsEngine {
    /**
     * Events may be added from the kit's background threads while the test thread reads.
     */
    val events: MutableList<EventInfo> = CopyOnWriteArrayList()
    override fun track(eventInfo: EventInfo) {
        events.add(eventInfo)
    }
    fun names() = events.map { it.name }
}

/** The host's network service for the tests: the kit's relative URL joined to baseUrl, sent with OkHttp. */
class OkHttpNetworkService(private val baseUrl: String) : NetworkService {
    private val client = OkHttpClient()
    override fun <R : Request> send(request: R, retryPolicy: Retry, parsePolicy: Parse, responseCallback: (HttpResponse) -> Unit) {
        val response = try {
            // execute() is synchronous, so the callback runs on the thread that called send, after
            // the response.
            client.newCall(OkRequest.Builder().url(baseUrl + request.url).get().build()).execute().use {
                HttpResponse(it.code, it.headers.toMultimap(), it.body?.string())
            }
        } catch (e: java.io.IOException) {
            // An I/O failure becomes a response with code -1 and the message as its body, not an
            // exception.
            HttpResponse(-1, emptyMap(), e.message)
        }
        responseCallback(response)
    }
}

/** LocationKitFactory keeps one kit per process; each test starts as a new process would. */
fun resetLocationKit() {
    // Clears the private static "instance" field; renaming that field breaks every test that calls
    // this.
    LocationKitFactory::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/** Runs the main looper until [done] holds, letting background threads work in between. */
fun idleUntil(timeoutMillis: Long = 20_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        // Runs what is queued on the main looper; the sleep lets background threads post more.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    // One last pass after the timeout, so a result posted during the final sleep still counts.
    shadowOf(Looper.getMainLooper()).idle()
    return done()
}
