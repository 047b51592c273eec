package com.fenvovel.osv.profile.login

import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.R
import com.fenvovel.osv.activity.MainActivity
import com.fenvovel.osv.application.AppScreens
import com.fenvovel.osv.application.useProductionServer
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.server.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.URI

/**
 * From the app's start with nobody signed in: the screen before the login screen shows and
 * "Login now" opens the login screen; the partner button signs in with the token the sign-in
 * stand-in issues, the user is saved and the task map shows, also at the next start; the
 * OpenStreetMap, Google and Facebook buttons sign in the same way with their providers' tokens; a
 * failed sign-in shows its error and keeps the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerLoginTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val server = AppServer(URI(ServerType.PRODUCTION.baseUrl).port)

    @Before
    fun setUp() {
        server.start()
        useProductionServer(context)
        // Clears any user left over, so the app starts on the screen shown while nobody is signed
        // in.
        Injection.provideUserRepository(context).deleteUser()
    }

    @After
    fun tearDown() {
        server.stop()
        AppScreens.finish()
        Injection.provideUserRepository(context).deleteUser()
    }

    /** Starts the app with nobody signed in and opens the login screen from the screen before it. */
    private fun openLoginScreen(): MainActivity {
        val activity = AppScreens.start()
        assertEquals(R.id.preLoginFragment, AppScreens.navController(activity).currentDestination!!.id)
        AppScreens.tap(activity, "Login now")
        assertEquals(R.id.loginFragment, AppScreens.navController(activity).currentDestination!!.id)
        return activity
    }

    @Test
    fun loginNowOpensTheLoginScreen() {
        val activity = openLoginScreen()

        val texts = AppScreens.texts(activity)
        // Each of the four sign-in buttons must show its label.
        listOf(R.string.login_osm, R.string.login_google, R.string.login_facebook, R.string.login_partner)
            .forEach { assertTrue(context.getString(it) in texts) }
    }

    @Test
    fun partnerSignsInAndTheMapShows() {
        val activity = openLoginScreen()

        AppScreens.tap(activity, context.getString(R.string.login_partner))
        AppScreens.idleUntil { AppScreens.navController(activity).currentDestination?.id == R.id.mapFragmentJarvis }

        // The first request the server received is the login.
        assertEquals("POST /id/service/v1/login", server.requests.first())
        assertTrue(Injection.provideUserRepository(context).getUserBlocking()!!.jarvisDetails!!.jarvisAccessToken.isNotEmpty())
        // Finishing and starting again shows that the saved user takes the app straight to the
        // task map.
        AppScreens.finish()
        assertEquals(R.id.mapFragmentJarvis, AppScreens.navController(AppScreens.start()).currentDestination!!.id)
    }

    @Test
    fun osmGoogleAndFacebookSignIn() {
        // Each provider is tried in turn on a fresh start. The user is deleted after each, so the
        // next start shows the screen before the login screen again.
        listOf(R.string.login_osm, R.string.login_google, R.string.login_facebook).forEach { button ->
            val activity = openLoginScreen()
            AppScreens.tap(activity, context.getString(button))
            AppScreens.idleUntil { AppScreens.navController(activity).currentDestination?.id == R.id.mapFragmentJarvis }
            assertNotNull(Injection.provideUserRepository(context).getUserBlocking()!!.jarvisDetails)
            AppScreens.finish()
            Injection.provideUserRepository(context).deleteUser()
        }
        // One login request per button, since all three providers go through the same login call.
        assertEquals(3, server.requests.count { it == "POST /id/service/v1/login" })
    }

    @Test
    fun failedSignInShowsTheError() {
        // With the server stopped before the tap, the sign-in fails to connect.
        server.stop()
        val activity = openLoginScreen()

        AppScreens.tap(activity, context.getString(R.string.login_partner))
        AppScreens.idleUntil { ShadowToast.getTextOfLatestToast() != null }

        // The toast text is the assertion's message, so a failure shows what the toast said.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Failed to connect"))
        assertNull(Injection.provideUserRepository(context).getUserBlocking())
        // After the failure the login screen stays.
        assertEquals(R.id.loginFragment, AppScreens.navController(activity).currentDestination!!.id)
    }
}
