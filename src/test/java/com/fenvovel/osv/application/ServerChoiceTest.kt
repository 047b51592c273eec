/*
 * Checks that the stored debug server type decides where the app's requests land. Two AppServer
 * instances listen on the ports of the production and staging base URLs and record what they
 * receive. Each test starts from production, and the stored value is restored afterwards.
 * Environment.init has to run after the store is changed for the new choice to take effect.
 */
package com.fenvovel.osv.application

import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.datastore.DebugPreferencesRepository
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.server.AppServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI

/**
 * The debug server type setting decides which server the app's requests go to.
 */
@RunWith(RobolectricTestRunner::class)
class ServerChoiceTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Each local server listens on the port of its server type's base URL, so requests sent to
     * that type reach it.
     */
    private val production = AppServer(URI(ServerType.PRODUCTION.baseUrl).port)
    private val staging = AppServer(URI(ServerType.STAGING.baseUrl).port)

    /**
     * Null when no server type was stored, in which case tearDown removes the key instead of
     * writing it back.
     */
    private var storedBefore: String? = null

    @Before
    fun setUp() {
        production.start()
        staging.start()
        // This is read before useProductionServer clears the setting.
        storedBefore = runBlocking { PreferencesDataStore.getDataStore(context).data.first()[PreferencesDataStore.DebugKeys.SERVER_TYPE] }
        useProductionServer(context)
    }

    @After
    fun tearDown() {
        production.stop()
        staging.stop()
        // The stored server type and the environment read from it are put back as they were.
        runBlocking {
            PreferencesDataStore.getDataStore(context).edit { preferences ->
                storedBefore?.let { preferences[PreferencesDataStore.DebugKeys.SERVER_TYPE] = it }
                    ?: preferences.remove(PreferencesDataStore.DebugKeys.SERVER_TYPE)
            }
        }
        Environment.init(context)
    }

    private fun signInAndFetchTasks() {
        // Each call blocks until its reply arrives, so one call records one POST and one GET, as
        // the assertions below expect.
        Injection.provideJarvisLoginRepository(context).login("partner", "oauth-token-1").blockingGet()
        Injection.provideTasksApi(true, Injection.provideApplicationPreferences(context)).getAssignedTasks().blockingGet()
    }

    @Test
    fun requestsGoToTheServerChosenInTheDebugSettings() {
        signInAndFetchTasks()
        // The list compares order too, so the login must be recorded before the tasks request.
        assertEquals(listOf("POST /id/service/v1/login", "GET /tasks/v1/assigned"), production.requests)
        assertTrue(staging.requests.isEmpty())

        runBlocking {
            PreferencesDataStore.getDataStore(context).edit { it[PreferencesDataStore.DebugKeys.SERVER_TYPE] = ServerType.STAGING.value }
            // The debug screen reads the setting back through its repository.
            assertEquals(ServerType.STAGING, DebugPreferencesRepository(PreferencesDataStore.getDataStore(context)).debugPreferencesFlow.first().serverType)
        }
        // The server type is read at start; changing it restarts the app.
        Environment.init(context)
        signInAndFetchTasks()

        // Still two, so nothing more went to production after the switch.
        assertEquals(2, production.requests.size)
        assertEquals(listOf("POST /id/service/v1/login", "GET /tasks/v1/assigned"), staging.requests)
    }

    @Test
    fun unknownStoredServerTypeFallsBackToProduction() {
        runBlocking {
            // This value matches no ServerType.
            PreferencesDataStore.getDataStore(context).edit { it[PreferencesDataStore.DebugKeys.SERVER_TYPE] = "NO_SUCH_SERVER" }
        }
        // The stored value is parsed here, so the fallback shows in getServer below.
        Environment.init(context)

        assertEquals(ServerType.PRODUCTION, Environment.getServer().serverType)
    }
}
