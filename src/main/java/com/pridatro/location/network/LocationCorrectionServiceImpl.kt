/*
 * Fetches a Wi-Fi based location correction from a relative GET endpoint and turns every outcome
 * into a LocationCorrectionResult instead of throwing. getCorrectedLocation suspends, and
 * triggerApiRequest builds the URL with getLocationCorrectionURL and sends it. The network
 * callback then resumes the suspended coroutine with either parsed data or an error. Each failure
 * path logs through the logger and reports to analytics, and failures without an HTTP status use
 * code -1.
 */
package com.pridatro.location.network

import com.google.gson.Gson
import com.pridatro.location.analytics.LocationKitAnalytics
import com.pridatro.location.logger.Logger
import com.pridatro.location.network.dto.LocationCorrectionError
import com.pridatro.location.network.dto.LocationCorrectionRequest
import com.pridatro.location.network.dto.LocationCorrectionResponse
import com.pridatro.location.network.dto.LocationCorrectionResult
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * networkService may be null, and that case is returned as an error result rather than thrown.
 */
class LocationCorrectionServiceImpl(
    private val networkService: NetworkService?,
    private val gson: Gson,
    private val logger: Logger,
    private val analytics: LocationKitAnalytics
) : LocationCorrectionService {

    private val TAG = LocationCorrectionServiceImpl::class.java.name

    /**
     * Every path builds the result with one of its two arguments set to null: the error comes
     * first and the response second.
     */
    override suspend fun getCorrectedLocation(request: LocationCorrectionRequest): LocationCorrectionResult {
        return try {
            // Suspends until the network callback calls resume; triggerApiRequest receives the
            // continuation and is responsible for resuming it on every path.
            suspendCancellableCoroutine { continuation ->
                triggerApiRequest(request, continuation)
            }
        } catch (e: CancellationException) {
            // Cancellation while waiting is not rethrown here; it is logged and turned into an
            // error result with code -1.
            logger.d(TAG, e.message ?: "Location correction API cancelled")
            analytics.sendWifiLocationCorrectionApiRequestFail("Location correction API cancelled")
            LocationCorrectionResult(
                LocationCorrectionError(
                    -1,
                    "Location correction API cancelled"
                ), null
            )
        } catch (e: Exception) {
            // Any other exception raised while building or sending the request also becomes an
            // error result with code -1.
            logger.d(TAG, e.message ?: "Location correction API failed")
            analytics.sendWifiLocationCorrectionApiRequestFail("Location correction API failed")
            LocationCorrectionResult(
                LocationCorrectionError(
                    -1,
                    "Location correction API failed"
                ), null
            )
        }
    }

    private fun triggerApiRequest(
        request: LocationCorrectionRequest,
        continuation: CancellableContinuation<LocationCorrectionResult>
    ) {
        networkService?.send(object : Request {

            // Built once when this object is created. Headers and body are empty, so every
            // parameter travels in the query string.
            override val url: String = getLocationCorrectionURL(request)

            override val method: HttpMethod = HttpMethod.get

            override val headers: Map<String, String> = emptyMap()

            override val body: Map<String, Any> = emptyMap()

        }, Retry.immediate(1), Parse.asRawString) {
            // With Parse.asRawString the body is taken as text. A 2xx status such as 204 goes to
            // JSON parsing, and anything else, such as 404, becomes an error carrying that status
            // and the body text.
            if (it.isSuccessful()) {
                val parsed = try {
                    // toString on a null body yields the text null rather than throwing.
                    gson.fromJson(it.body.toString(), LocationCorrectionResponse::class.java)
                } catch (e: Exception) {
                    logger.d(TAG, e.message ?: "Location correction API failed")
                    analytics.sendWifiLocationCorrectionApiRequestFail("Location correction API failed")
                    continuation.resume(
                        LocationCorrectionResult(
                            LocationCorrectionError(
                                -1,
                                "Location correction API failed"
                            ), null
                        )
                    )
                    // Leaves the callback so the success resume below is never reached, because
                    // resuming a continuation twice throws IllegalStateException.
                    return@send
                }
                analytics.sendWifiLocationCorrectionApiRequestOk()
                continuation.resume(
                    LocationCorrectionResult(
                        null,
                        parsed
                    )
                )
            } else {
                logger.d(TAG, "API call failed with response code: ${it.statusCode}")
                analytics.sendWifiLocationCorrectionApiRequestFail("API Response code: ${it.statusCode}")
                continuation.resume(
                    LocationCorrectionResult(
                        LocationCorrectionError(
                            it.statusCode,
                            it.body.toString()
                        ), null
                    )
                )
            }
        } ?: run {
            // Reached only when networkService is null, because send returns Unit, which is never
            // null. The continuation is still resumed so the caller does not stay suspended.
            logger.d(TAG, "Network Service is Null")
            analytics.sendWifiLocationCorrectionApiRequestFail("Network Service is Null")
            continuation.resume(
                LocationCorrectionResult(
                    LocationCorrectionError(
                        -1,
                        "Network Service is Null"
                    ), null
                )
            )
        }
    }

    /**
     * Values are concatenated as given; wifiInfo arrives already URL encoded by the caller and
     * reference is two numbers.
     */
    private fun getLocationCorrectionURL(request: LocationCorrectionRequest): String {

        // Each value is appended with its toString, so a null value becomes the text null. For
        // example, accuracy 25 adds accuracy=25 followed by an ampersand.
        return "api/passenger/v2/poi/rectify/wifi-coordinate?" +
            "reference=" + request.reference + "&" +
            "accuracy=" + request.accuracy + "&" +
            "wifi_info=" + request.wifiInfo + "&" +
            "location_accuracy_threshold=" + request.locationAccuracyThreshold + "&" +
            "location_comparison_distance=" + request.locationComparisonDistance + "&" +
            "google_call_stats=" + request.googleCallStats
    }
}
