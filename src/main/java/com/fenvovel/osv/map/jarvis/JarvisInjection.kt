/*
 * Builds what the map and POI screens are made from: two view model factories that take their
 * parts as given, and the POI module's configuration. For the configuration, the location kit gets
 * two pieces. One is a network service that sends each request as a blocking GET, on the app's
 * OkHttp client, to the correction server named in the preferences. The other is an analytics
 * engine that forwards its events to Firebase, as the POI analytics kit does for the module's own
 * events.
 */
package com.fenvovel.osv.map.jarvis

import android.content.Context
import android.os.Bundle
import com.pridatro.karta.cam.model.CameraTypeData
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.api.KartaPOIConfiguration
import com.pridatro.karta.poi.bridge.analytics.KartaPOIAnalyticsKit
import com.pridatro.location.LocationKitFactory
import com.pridatro.location.analytics.AnalyticsEngine
import com.pridatro.location.config.LocationKitConfig
import com.pridatro.location.network.HttpResponse
import com.pridatro.location.network.NetworkService
import com.pridatro.location.network.Parse
import com.pridatro.location.network.Request
import com.pridatro.location.network.Retry
import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.kartacam.KartaCam
import com.fenvovel.osv.map.viewmodel.GridsLoader
import com.fenvovel.osv.map.viewmodel.jarvis.MapViewModelJarvisFactory
import com.fenvovel.osv.map.viewmodel.kartaCam.KartaCamViewModelFactory
import com.google.firebase.analytics.FirebaseAnalytics
import okhttp3.OkHttpClient
import java.io.IOException

/** The preference that holds the address of the Wi-Fi location correction server. */
const val KEY_LOCATION_CORRECTION_URL = "location_correction_url"

/**
 * Used when the preference under KEY_LOCATION_CORRECTION_URL holds no value; it ends in a slash,
 * which the path joining in send relies on.
 */
private const val DEFAULT_LOCATION_CORRECTION_URL = "http://127.0.0.1:18082/"

fun Injection.provideMapViewJarvisFactory(gridsLoader: GridsLoader, okHttpClient: OkHttpClient, markerOkHttpClient: OkHttpClient,
    locationLocalDataSource: LocationLocalDataSource, applicationPreferences: ApplicationPreferences): MapViewModelJarvisFactory =
    MapViewModelJarvisFactory(gridsLoader, okHttpClient, markerOkHttpClient, locationLocalDataSource, applicationPreferences)

fun Injection.provideKartaCamViewModelFactory(cameraTypeData: CameraTypeData, kartaCam: KartaCam, userRepository: UserRepository): KartaCamViewModelFactory =
    KartaCamViewModelFactory(cameraTypeData, kartaCam, userRepository)

/**
 * The POI module's configuration: the user's partner token, the KartaView client, the app's
 * analytics, and the location kit, made here with the app's HTTP client for its Wi-Fi correction.
 */
fun Injection.provideKartaPoiConfig(context: Context, userRepository: UserRepository): KartaPOIConfiguration {
    val appPrefs = provideApplicationPreferences(context)
    val analytics = FirebaseAnalytics.getInstance(context)
    // Read once, so a change of the preference reaches requests only after the configuration is
    // built again.
    val correctionUrl = appPrefs.getStringPreference(KEY_LOCATION_CORRECTION_URL) ?: DEFAULT_LOCATION_CORRECTION_URL
    val client = provideOkHttpClient(false, appPrefs)
    val networkService = object : NetworkService {
        override fun <R : Request> send(request: R, retryPolicy: Retry, parsePolicy: Parse, responseCallback: (HttpResponse) -> Unit) {
            // The request path loses one leading slash before it is joined to the base, so a base
            // ending in a slash and a path "/a/b" give base + "a/b", with no double slash.
            val call = okhttp3.Request.Builder().url(correctionUrl + request.url.removePrefix("/")).get().build()
            responseCallback(
                try {
                    // execute blocks the calling thread until the response arrives; use closes the
                    // response once its code, headers and body text are copied, and a response
                    // without a body gives a null body.
                    client.newCall(call).execute().use { HttpResponse(it.code, it.headers.toMultimap(), it.body?.string()) }
                } catch (e: IOException) {
                    // A network failure reaches the callback as a response with code -1 and the
                    // exception message as body, so the callback runs exactly once on either path.
                    HttpResponse(-1, emptyMap(), e.message)
                }
            )
        }
    }
    val analyticsEngine = object : AnalyticsEngine {
        override fun track(eventInfo: com.pridatro.location.analytics.EventInfo) {
            // Firebase event names may not contain dots, so "a.b" is logged as "a_b"; each payload
            // value is stored as its toString text.
            analytics.logEvent(eventInfo.name.replace('.', '_'), Bundle().apply {
                eventInfo.payloadParams?.forEach { (key, value) -> putString(key, value.toString()) }
            })
        }
    }
    return KartaPOIConfiguration(
        tokenProvider = object : AccessTokenProvider {
            // Read on each call, so a token stored after login is picked up; with no user or no
            // Jarvis details the provider returns an empty string.
            override fun get(): String = userRepository.getUserBlocking()?.jarvisDetails?.jarvisAccessToken ?: ""
        },
        clientType = ClientType.KV,
        kartaPOIAnalyticsKit = object : KartaPOIAnalyticsKit {
            override fun track(kartaPOIAnalyticsEvent: com.pridatro.karta.poi.bridge.analytics.AnalyticsEvent) {
                analytics.logEvent(kartaPOIAnalyticsEvent.name, Bundle().apply {
                    kartaPOIAnalyticsEvent.params?.forEach { (key, value) -> putString(key, value.toString()) }
                })
            }
        },
        restartDeeplink = "",
        locationKit = LocationKitFactory.getInstance(context.applicationContext, analyticsEngine, networkService, LocationKitConfig())
    )
}
