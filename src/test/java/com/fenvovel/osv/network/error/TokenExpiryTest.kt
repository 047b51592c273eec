/*
 * Checks how GenericJarvisApiErrorHandler reacts to a failed assigned-tasks call. fetchTasks
 * subscribes to the use case, and on error it hands the error to the handler with a listener that
 * records which callback ran. A refresh success makes the same call again, so an expired token
 * ends with tasks. A revoked refresh ends in reLogin with the user deleted, and a stopped server
 * ends in onError with the user kept. setUp seeds one task and reassigns it to the partner once
 * the login gives the user id.
 */
package com.fenvovel.osv.network.error

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.application.useProductionServer
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.server.AppServer
import com.fenvovel.osv.tasks.model.AssignedTasksResult
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI

/**
 * A tasks call answered 401 refreshes the Jarvis token and is made again; when the refresh
 * fails too, the user is signed out (the screens then show the session-expired dialog).
 */
@RunWith(RobolectricTestRunner::class)
class TokenExpiryTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Listens on the production base URL's port, which the app calls once useProductionServer has
     * run.
     */
    private val server = AppServer(URI(ServerType.PRODUCTION.baseUrl).port)

    @Before
    fun setUp() {
        server.start()
        useProductionServer(context)
        // The task is seeded before the login; it can only be assigned once the login has produced
        // the user id.
        server.putTask(JsonParser.parseString(TASK).asJsonObject)
        Injection.provideJarvisLoginRepository(context).login("partner", "oauth-token-1").blockingGet()
        val userId = Injection.provideUserRepository(context).getUserBlocking()!!.id
        server.getTask("grid-1")!!.let {
            // The id is stored as a JSON number, so the server returns grid-1 among the user's
            // assigned tasks.
            it.addProperty("assignedUserId", userId.toLong())
            server.putTask(it)
        }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Defines call() locally so that a successful refresh can resubscribe the same use case; the
     * returned Outcome shows which path the error took.
     */
    private fun fetchTasks(): Outcome {
        val useCase = Injection.provideFetchAssignedTasksUseCase(Injection.provideTasksApi(true, Injection.provideApplicationPreferences(context)))
        val outcome = Outcome()
        fun call() {
            useCase.fetchAssignedTasks().subscribe({ outcome.tasks = it }, { error ->
                Injection.provideGenericJarvisApiErrorHandler(context).onError(error, object : GenericJarvisApiErrorHandlerListener {
                    override fun onRefreshTokenSuccess() {
                        outcome.refreshed = true
                        // The call is made again with the refreshed token; the wait loop below
                        // stops only when that retry brings tasks or a final error.
                        call()
                    }

                    override fun onError() {
                        outcome.failed = true
                    }

                    override fun reLogin() {
                        outcome.reLogin = true
                    }
                })
            })
        }
        call()
        // Polls up to 200 times, about 4 s, idling the main looper so callbacks arrive; refreshed
        // alone does not end the wait.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (outcome.tasks != null || outcome.failed || outcome.reLogin) return outcome
            Thread.sleep(20)
        }
        return outcome
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallMadeAgain() {
        val oldToken = Injection.provideUserRepository(context).getUserBlocking()!!.jarvisDetails!!.jarvisAccessToken
        // Only the access token is expired, so the refresh still works and the retry succeeds.
        server.expireAccessTokens()

        val outcome = fetchTasks()

        assertTrue(outcome.refreshed)
        assertEquals(listOf("grid-1"), outcome.tasks!!.assignedToMeTasks.map { it.id })
        // The saved token must be the new one from the refresh, not the one from before.
        assertNotEquals(oldToken, Injection.provideUserRepository(context).getUserBlocking()!!.jarvisDetails!!.jarvisAccessToken)
    }

    @Test
    fun failedRefreshSignsOut() {
        server.expireAccessTokens()
        // With the refresh token revoked, the handler cannot recover and must ask for a new login.
        server.revokeRefreshTokens()

        val outcome = fetchTasks()

        assertTrue(outcome.reLogin)
        assertNull(Injection.provideUserRepository(context).getUserBlocking())
    }

    @Test
    fun otherErrorsAreReportedAsErrors() {
        // A stopped server gives a connection error rather than a 401, so no refresh is tried and
        // the user stays signed in.
        server.stop()

        val outcome = fetchTasks()

        assertTrue(outcome.failed)
        assertNotNull(Injection.provideUserRepository(context).getUserBlocking())
    }

    /**
     * Collects the callbacks' results for the assertions; each field stays at its default when its
     * path never ran.
     */
    private class Outcome {
        var tasks: AssignedTasksResult? = null
        var refreshed = false
        var failed = false
        var reLogin = false
    }

    private companion object {
        /**
         * No assignedUserId here; setUp adds it after the login because the user id is not known
         * before then.
         */
        const val TASK = """{"id":"grid-1","title":"Grid 1","status":2,"neLat":1.31,"neLon":103.86,"swLat":1.30,"swLon":103.85,
            "currency":"SGD","amount":12.5,"campaignId":7,"coordinates":[[[103.85,1.30],[103.86,1.30],[103.86,1.31],[103.85,1.31],[103.85,1.30]]]}"""
    }
}
