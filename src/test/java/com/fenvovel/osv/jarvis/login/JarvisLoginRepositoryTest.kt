/*
 * Runs the Jarvis login repository against a local AppServer listening on the production base
 * URL's port, after useProductionServer points the app at that environment. setUp starts the
 * server and deletes any stored user, so each test starts signed out, and tearDown stops the
 * server. Results are judged by the user repository's stored user and by the server's request log.
 */
package com.fenvovel.osv.jarvis.login

import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.application.useProductionServer
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.server.AppServer
import com.fenvovel.osv.utils.isPartner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.net.URI

/**
 * The partner sign-in exchanges the OAuth token for Jarvis tokens from the
 * sign-in stand-in and keeps the user; a refused sign-in ends in the server's error and keeps
 * nobody signed in.
 */
@RunWith(RobolectricTestRunner::class)
class JarvisLoginRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The port is taken from ServerType.PRODUCTION.baseUrl, so the app's production requests reach
     * this in-process server.
     */
    private val server = AppServer(URI(ServerType.PRODUCTION.baseUrl).port)

    @Before
    fun setUp() {
        server.start()
        useProductionServer(context)
        // Removes a user left by an earlier test, so the null checks below reflect only this
        // test's calls.
        Injection.provideUserRepository(context).deleteUser()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun partnerSignInKeepsTheUser() {
        val user = Injection.provideJarvisLoginRepository(context).login("partner", "oauth-token-1").blockingGet()

        val stored = Injection.provideUserRepository(context).getUserBlocking()!!
        assertEquals(user, stored)
        assertTrue(isPartner(Injection.provideUserRepository(context)))
        assertTrue(stored.jarvisDetails!!.jarvisAccessToken.isNotEmpty())
    }

    @Test
    fun refusedSignInKeepsNobodySignedIn() {
        // An empty OAuth token is the refused case; runCatching keeps the thrown error instead of
        // failing the test.
        val error = runCatching { Injection.provideJarvisLoginRepository(context).login("partner", "").blockingGet() }.exceptionOrNull()

        // The HttpException is accepted either as the thrown error itself or as its cause, and its
        // status must be 401.
        assertEquals(401, ((error as RuntimeException).cause ?: error).let { (it as HttpException).code() })
        assertNull(Injection.provideUserRepository(context).getUserBlocking())
    }

    @Test
    fun signOutRemovesTheUser() {
        Injection.provideJarvisLoginRepository(context).login("partner", "oauth-token-1").blockingGet()

        Injection.provideJarvisLoginRepository(context).logout().blockingAwait()

        assertNull(Injection.provideUserRepository(context).getUserBlocking())
        // Only the last logged request is checked, so the logout POST must be the final request
        // the repository sends.
        assertEquals("POST /id/service/v1/logout", server.requests.last())
    }
}
