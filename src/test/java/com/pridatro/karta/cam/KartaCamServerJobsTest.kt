/*
 * Runs KartaCamManager's server calls against KartaCamServerStandIn, which setUp resets and loads
 * with token-1 and one device, then calls init against STG_SERVER. The token test expires token-1
 * so unbind fails with 401 and a TOKEN_EXPIRED_UNBIND value is published. refreshToken with a
 * newly registered token-2 then lets the same call succeed.
 */
package com.pridatro.karta.cam

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pridatro.karta.cam.network.KartaCamServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * The server jobs of the dashcam SDK, run from KartaCamManager against the server stand-in
 * (staging server type): unbind, and an expired token reaching observeTokenExpired until
 * refreshToken rebuilds the component with a new one.
 */
@RunWith(RobolectricTestRunner::class)
class KartaCamServerJobsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val deviceId = "GKS1234567801"

    @Before
    fun setUp() {
        KartaCamServerStandIn.start()
        KartaCamServerStandIn.reset()
        KartaCamServerStandIn.addToken("token-1")
        // The device's key is given already Base64-encoded.
        KartaCamServerStandIn.addDevice(deviceId, "AAECAwQFBgcICQoLDA0ODw==")
        KartaCamManager.init(app, "token-1", STG_SERVER, true)
    }

    @After
    fun tearDown() {
        KartaCamServerStandIn.reset()
    }

    @Test
    fun unbindMarksTheDeviceUnboundOnTheServer() {
        KartaCamManager.unbindDevice(deviceId).blockingAwait()

        // getValue throws if the server no longer lists the device, so the check also proves it
        // was kept.
        assertFalse(KartaCamServerStandIn.devices.getValue(deviceId).bound)
    }

    @Test
    fun expiredTokenIsPublishedAndRefreshTokenRebuildsTheComponent() {
        // The observer subscribes before the expiry, so it is present when the failure publishes.
        val expired = KartaCamManager.observeTokenExpired().test()
        KartaCamServerStandIn.expireToken("token-1")

        // blockingGet on a Completable returns the error instead of throwing it.
        val error = KartaCamManager.unbindDevice(deviceId).blockingGet()

        assertTrue(error is HttpException && error.code() == 401)
        expired.assertValue(TOKEN_EXPIRED_UNBIND)
        // The failed call leaves the device bound.
        assertTrue(KartaCamServerStandIn.devices.getValue(deviceId).bound)

        // The server must know token-2 before refreshToken switches to it, or the next unbind
        // would also be refused.
        KartaCamServerStandIn.addToken("token-2")
        KartaCamManager.refreshToken("token-2")
        KartaCamManager.unbindDevice(deviceId).blockingAwait()

        assertEquals("token-2", KartaCamManager.authToken)
        assertFalse(KartaCamServerStandIn.devices.getValue(deviceId).bound)
    }
}
