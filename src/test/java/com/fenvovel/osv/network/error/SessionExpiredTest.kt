/*
 * Checks what a signed-in partner sees when the server has ended the session. After login, setUp
 * expires the access tokens and revokes the refresh tokens on the AppServer. A pan on the started
 * map then sends the area's tasks request, which gets a 401, and the refresh that follows also
 * fails. The test waits for the session-expired dialog, checks that both requests were made and
 * that the user was removed, and then confirms the dialog.
 */
package com.fenvovel.osv.network.error

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.R
import com.fenvovel.osv.application.AppScreens
import com.fenvovel.osv.application.useProductionServer
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.datastore.ServerType
import com.fenvovel.osv.map.jarvis.MapFragmentJarvis
import com.fenvovel.osv.server.AppServer
import com.pridatro.mapsdk.camera.CameraUpdateFactory
import com.pridatro.mapsdk.geometry.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI

/**
 * From the app's start with a signed-in partner whose session ended on the server: the
 * map's tasks call gets a 401, the token refresh fails, the session-expired dialog shows with the
 * user signed out, and confirming it leaves the map for the screen shown while nobody is signed in.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiredTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Listens on the production base URL's port so that the app, switched by useProductionServer,
     * reaches this server.
     */
    private val server = AppServer(URI(ServerType.PRODUCTION.baseUrl).port)

    @Before
    fun setUp() {
        server.start()
        useProductionServer(context)
        Injection.provideJarvisLoginRepository(context).login("partner", "oauth-token-1").blockingGet()
        // Both tokens are made invalid after the login, so the user is saved locally while the
        // server rejects every call and every refresh.
        server.expireAccessTokens()
        server.revokeRefreshTokens()
    }

    @After
    fun tearDown() {
        server.stop()
        AppScreens.finish()
        // Deletes the saved user in case the test stops before the app signs the user out, so
        // later tests start with nobody signed in.
        Injection.provideUserRepository(context).deleteUser()
    }

    @Test
    fun failedRefreshShowsTheDialogAndConfirmingSignsOut() {
        val activity = AppScreens.start()
        val host = activity.supportFragmentManager.findFragmentById(R.id.content_frame_large)!!
        // The cast is nullable because the primary navigation fragment may not be the map yet; the
        // wait ends only when the map's style has loaded.
        AppScreens.idleUntil { (host.childFragmentManager.primaryNavigationFragment as MapFragmentJarvis<*, *>?)?.grabMap?.style != null }
        val fragment = host.childFragmentManager.primaryNavigationFragment as MapFragmentJarvis<*, *>
        // Zoom 14 over this point lets a pan trigger the area's tasks request.
        fragment.grabMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(1.305, 103.86), 14.0))
        // The user pans the map, which loads the area's tasks.
        drag(fragment.getMapView())

        val title = context.getString(R.string.session_expired_title)
        AppScreens.idleUntil { title in AppScreens.texts(activity) }
        // The dialog must follow both the rejected area request and the refresh attempt, not
        // appear on its own.
        assertTrue(server.requests.containsAll(listOf("GET /tasks/v1/area", "POST /id/service/v1/refresh")))
        // The user is already removed while the dialog is still showing, before OK is tapped.
        assertNull(Injection.provideUserRepository(context).getUserBlocking())

        AppScreens.tap(activity, context.getString(R.string.ok_label))
        assertEquals(R.id.preLoginFragment, AppScreens.navController(activity).currentDestination!!.id)
        // An empty back stack means Back cannot return to the map of the expired session.
        assertNull(AppScreens.navController(activity).previousBackStackEntry)
    }

    /**
     * Keeps the touch at the view's vertical middle, so only x changes during a drag.
     */
    private fun touch(view: View, action: Int, x: Float, downTime: Long) =
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, view.height / 2f, 0))

    /**
     * Moves 40 px right in two steps from the centre, which the map takes as a pan that loads the
     * area.
     */
    private fun drag(view: View) {
        val down = SystemClock.uptimeMillis()
        val x = view.width / 2f
        touch(view, MotionEvent.ACTION_DOWN, x, down)
        touch(view, MotionEvent.ACTION_MOVE, x + 20, down)
        touch(view, MotionEvent.ACTION_MOVE, x + 40, down)
        touch(view, MotionEvent.ACTION_UP, x + 40, down)
        AppScreens.idle()
    }
}
