/*
 * Drives the debug screen inside the app's main activity, reads the results back from the
 * preferences DataStore, and checks which activity the back press starts. The DataStore writes
 * finish later than the taps, so each check polls with AppScreens.idleUntil until the stored value
 * appears rather than reading once. The last step calls System.exit, so a SecurityManager is
 * installed only around the back press to turn that exit into an exception. tearDown removes the
 * stored toggle and calls useProductionServer, so the next test does not begin with this test's
 * choices.
 */
package com.fenvovel.osv.ui.fragment

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.application.AppScreens
import com.fenvovel.osv.R
import com.fenvovel.osv.activity.SplashActivity
import com.fenvovel.osv.application.useProductionServer
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.data.datastore.ServerType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.Permission

/**
 * The debug screen, opened from the main screen's drawer, stores its toggles and the server
 * picked on its variants screen, and restarts the app through the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class DebugScreensTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val dataStore = PreferencesDataStore.getDataStore(context)

    /**
     * Reads the first value the DataStore flow emits, blocking the test thread, and gives null
     * while the key has not been written yet.
     */
    private fun <T> stored(key: Preferences.Key<T>): T? = runBlocking { dataStore.data.first()[key] }

    @After
    fun tearDown() {
        // The screen is finished before the stored values are reset.
        AppScreens.finish()
        runBlocking {
            dataStore.edit {
                it.remove(PreferencesDataStore.DebugKeys.MOUNT_TYPE_ENABLED)
            }
        }
        useProductionServer(context)
    }

    @Test
    fun debugScreenStoresItsSettingsAndAServerChangeRestartsTheApp() {
        val activity = AppScreens.start()
        // Fires the drawer menu item with the debug fragment's id, as a tap on the drawer would,
        // and the screen then loads on later looper turns.
        activity.binding.navigationView.menu.performIdentifierAction(R.id.debugFragment, 0)
        // Waits until the mount type label shows, so the following tap finds its row.
        AppScreens.idleUntil { context.getString(R.string.mount_type) in AppScreens.texts(activity) }

        AppScreens.tap(activity, context.getString(R.string.mount_type))
        // The toggle reaches storage only after the tap, so this polls until the key reads true.
        AppScreens.idleUntil { stored(PreferencesDataStore.DebugKeys.MOUNT_TYPE_ENABLED) == true }

        AppScreens.tap(activity, context.getString(R.string.server_type))
        AppScreens.idleUntil { ServerType.STAGING.name in AppScreens.texts(activity) }
        // The server type row must have moved navigation to the variants screen.
        assertEquals(R.id.debugVariantsFragment, AppScreens.navController(activity).currentDestination!!.id)
        AppScreens.tap(activity, ServerType.STAGING.name)
        // The screen shows the enum name but stores ServerType.STAGING.value, so the check
        // compares against value.
        AppScreens.idleUntil { stored(PreferencesDataStore.DebugKeys.SERVER_TYPE) == ServerType.STAGING.value }

        // Back restarts the app from the launcher and ends the process; the test JVM is kept alive.
        System.setSecurityManager(object : SecurityManager() {
            // An empty permission check lets every other check pass, so only the exit is refused.
            override fun checkPermission(perm: Permission) {}
            // The exit in the restart path becomes a SecurityException instead of ending the JVM.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            // runCatching absorbs that exception so the restart can still be checked.
            runCatching { activity.onBackPressedDispatcher.onBackPressed() }
        } finally {
            // The manager is removed even if the back press fails, so later tests run without it.
            System.setSecurityManager(null)
        }
        // The restart shows as SplashActivity being the next activity the screen started.
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
