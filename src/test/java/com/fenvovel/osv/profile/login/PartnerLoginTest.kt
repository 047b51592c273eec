package com.fenvovel.osv.profile.login

import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.R
import com.fenvovel.osv.application.AppScreens
import com.fenvovel.osv.application.useProductionServer
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.server.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.URI

/**
 * Job 1, from the app's start with nobody signed in: the login screen shows, the partner button
 * signs in with the token the sign-in stand-in issues, the user is saved and the task map shows,
 * also at the next start; a failed sign-in shows its error and keeps the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerLoginTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val server = AppServer(URI(ServerType.PRODUCTION.baseUrl).port)

    @Before
    fun setUp() {
        server.start()
        useProductionServer(context)
        Injection.provideUserRepository(context).deleteUser()
    }

    @After
    fun tearDown() {
        server.stop()
        AppScreens.finish()
        Injection.provideUserRepository(context).deleteUser()
    }

    @Test
    fun partnerSignsInAndTheMapShows() {
        val activity = AppScreens.start()
        assertEquals(R.id.loginFragment, AppScreens.navController(activity).currentDestination!!.id)

        AppScreens.tap(activity, context.getString(R.string.login_partner))
        AppScreens.idleUntil { AppScreens.navController(activity).currentDestination?.id == R.id.mapFragmentJarvis }

        assertEquals("POST /id/service/v1/login", server.requests.first())
        assertTrue(Injection.provideUserRepository(context).getUserBlocking()!!.jarvisDetails!!.jarvisAccessToken.isNotEmpty())
        AppScreens.finish()
        assertEquals(R.id.mapFragmentJarvis, AppScreens.navController(AppScreens.start()).currentDestination!!.id)
    }

    @Test
    fun failedSignInShowsTheError() {
        server.stop()
        val activity = AppScreens.start()

        AppScreens.tap(activity, context.getString(R.string.login_partner))
        AppScreens.idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Failed to connect"))
        assertNull(Injection.provideUserRepository(context).getUserBlocking())
        assertEquals(R.id.loginFragment, AppScreens.navController(activity).currentDestination!!.id)
    }
}
