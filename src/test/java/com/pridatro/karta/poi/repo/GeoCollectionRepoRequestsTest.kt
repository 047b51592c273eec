/*
 * Builds a GeoCollectionRepoImpl by hand from the Dagger Retrofit component and points all three
 * ApiConstants base URLs at a local PoiServer that accepts "token-1". The token provider reads the
 * mutable token field on every call, so a test can change the credential before making a request.
 * The original base URLs are captured when the instance is built, before setUp overwrites them,
 * and tearDown puts them back. Analytics events from the QEM tracker are collected in events,
 * where the tests can check what the repository reported.
 */
package com.pridatro.karta.poi.repo

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.bridge.analytics.AnalyticsEvent
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.QEMTrackerImpl
import com.pridatro.karta.poi.component.db.DatabaseProvider
import com.pridatro.karta.poi.component.log.LocalLoggerImpl
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.di.provider.DaggerRetrofitClientProviderComponent
import com.pridatro.karta.poi.di.provider.RetrofitClientProviderDependencies
import com.pridatro.karta.poi.repo.network.ApiConstants
import com.pridatro.karta.poi.repo.network.ApiResponse
import com.pridatro.karta.poi.repo.network.api.BaseApi
import com.pridatro.karta.poi.repo.network.api.GeoCollectionApi
import com.pridatro.karta.poi.repo.network.api.GrabViewApi
import com.pridatro.karta.poi.server.PoiServer
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The module's requests carry the host's access token, and a 401 answer reaches the
 * repository's error path (ApiResponse.Fail with the code, reported to the QEM tracker).
 */
@RunWith(RobolectricTestRunner::class)
class GeoCollectionRepoRequestsTest {

    /**
     * Only this token is accepted; the expired one used below is answered with 401.
     */
    private val server = PoiServer().acceptToken("token-1")
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Read each time a request is authorized, so assigning it before the repository call changes
     * the header sent.
     */
    private var token = "token-1"

    private val hosts = listOf(ApiConstants.baseURLInternal, ApiConstants.basePOIURL, ApiConstants.baseURLGrabView)

    @Before
    fun setUp() {
        // Started first, because the base URLs below come from server.baseUrl().
        server.start()
        ApiConstants.baseURLInternal = server.baseUrl()
        ApiConstants.basePOIURL = server.baseUrl()
        ApiConstants.baseURLGrabView = server.baseUrl()
    }

    @After
    fun tearDown() {
        server.stop()
        ApiConstants.baseURLInternal = hosts[0]
        ApiConstants.basePOIURL = hosts[1]
        ApiConstants.baseURLGrabView = hosts[2]
    }

    private fun repo(client: ClientType): GeoCollectionRepoImpl {
        // The dependencies supply the token provider, a plain Gson, a local logger and the
        // client's path as the client name.
        val retrofit = DaggerRetrofitClientProviderComponent.factory().build(object : RetrofitClientProviderDependencies {
            override fun networkCredentials() = object : AccessTokenProvider {
                override fun get() = token
            }
            override fun gson() = Gson()
            override fun logger(): Logger = LocalLoggerImpl()
            override fun provideClientName() = client.path
        }).retrofit()
        // The Lazy wrappers create each Retrofit service only on first use.
        val baseApi = BaseApi(client.path, Lazy { retrofit.create(GrabViewApi::class.java) }, Lazy { retrofit.create(GeoCollectionApi::class.java) })
        val placeDao = DatabaseProvider.get(ApplicationProvider.getApplicationContext()).placeDao()
        // The tracker's Analytic appends every event to events.
        return GeoCollectionRepoImpl(baseApi, placeDao, client.path, QEMTrackerImpl(object : Analytic {
            override fun track(analyticsEvent: AnalyticsEvent) {
                events.add(analyticsEvent)
            }
        }))
    }

    @Test
    fun requestsCarryTheAccessToken() = runBlocking(Dispatchers.IO) {
        val resolved = repo(ClientType.DAX).resolveLocation(GeoLatLng(1.3, 103.8)).first()
        assertEquals(server.cityId, resolved.cityId)
        // single() also asserts that resolving made exactly one request.
        val request = server.requests.single()
        assertEquals("token-1", request.authorization)
        assertEquals("geo-tools-collection-v2/v2/driver/poi-collectors/resolveloc", request.path)
    }

    @Test
    fun kartaViewClientUsesItsOwnService() = runBlocking(Dispatchers.IO) {
        // The KV client resolves against a different path on the same server.
        repo(ClientType.KV).resolveLocation(GeoLatLng(1.3, 103.8)).first()
        assertEquals("karta/crowdsourcing/v1/poi/resolveloc", server.requests.single().path)
    }

    @Test
    fun unauthorizedAnswerReachesTheErrorPath() = runBlocking(Dispatchers.IO) {
        // Set before repo() is called; the provider reads it at request time either way.
        token = "expired"
        val result = repo(ClientType.DAX).getCampaignV2(GeoLatLng(1.3, 103.8)).first()
        assertTrue(result is ApiResponse.Fail)
        assertEquals(401, (result as ApiResponse.Fail).errorCode)
        // single() fails unless exactly one event with this name was tracked.
        val tracked = events.single { it.name == "geo.kartapoi.check_campaign.call" }
        assertEquals(401, tracked.params?.get("status_code"))
    }
}
