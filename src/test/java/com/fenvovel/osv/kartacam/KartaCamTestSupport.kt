package com.fenvovel.osv.kartacam

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Looper
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.data.user.datasource.UserRepository
import com.fenvovel.osv.data.user.model.JarvisDetails
import com.fenvovel.osv.data.user.model.User
import com.pridatro.karta.cam.network.KartaCamServerStandIn
import com.pridatro.karta.iot.DashcamPeerStandIn
import com.pridatro.karta.iot.KartaIot
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Sets up what the app's dashcam flows meet on a phone: a signed-in partner with a Jarvis token,
 * the staging server (the SDK's server stand-in, which knows the camera and the token), Bluetooth
 * on with its permissions, and the stand-in dashcam (a KartaCam 2) advertising nearby.
 */
internal class KartaCamTestSupport(private val app: Application) {

    val serial = "GKS1234567801"
    private val staticKey = ByteArray(16) { (it * 5 + 1).toByte() }
    // Each test gets a camera at an address of its own, so no Bluetooth state of an earlier test
    // is met again.
    private val address = "00:11:22:33:%02X:%02X".format(nextAddress / 256, nextAddress++ % 256)
    // KartaIot keeps the adapter it met first in this process (an object's field); the test
    // turns that one on and the peer answers its scans.
    val adapter = KartaIot::class.java.getDeclaredField("bluetoothAdapter")
        .apply { isAccessible = true }.get(KartaIot) as BluetoothAdapter
    /**
     * The peer gets the same key that is registered, base64, with the server, and it answers the
     * scans of KartaIot's adapter.
     */
    val peer = DashcamPeerStandIn(serial, address, staticKey, byteArrayOf(1), cameraId = 62, adapter = adapter)

    /**
     * Permissions, the BLE feature and the adapter come first; KartaCamManager.setup() is last,
     * after everything it reads.
     */
    fun setUp(mockedType: String? = null) {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(adapter).setEnabled(true)
        KartaCamServerStandIn.start()
        // reset() drops the tokens and devices that earlier tests added, then this test's token
        // and camera are added.
        KartaCamServerStandIn.reset()
        KartaCamServerStandIn.addToken(TOKEN)
        registerCamera()
        // Both device maps are cleared, so no device object of an earlier test is found again.
        com.pridatro.karta.cam.KartaCamManager.deviceMap.clear()
        KartaIot.deviceMap.clear()
        val userRepository = UserRepository.getInstance(app)
        userRepository.saveUser(User("1", "partner", JarvisDetails("j1", "partner", TOKEN, "refresh", "org", "org-code")))
        runBlocking {
            PreferencesDataStore.getDataStore(app).edit { preferences ->
                preferences[stringPreferencesKey("serverType")] = "STAGING"
                // With no mocked type the key is removed, so an earlier test's mock does not carry
                // over.
                mockedType?.let { preferences[stringPreferencesKey("kartaCamMockedType")] = it }
                    ?: preferences.remove(stringPreferencesKey("kartaCamMockedType"))
            }
        }
        KartaCamManager.setup(app, userRepository)
    }

    /**
     * Tells the server stand-in the camera and its static key.
     */
    fun registerCamera() {
        // NO_WRAP keeps line breaks out of the encoded key.
        KartaCamServerStandIn.addDevice(serial, Base64.encodeToString(staticKey, Base64.NO_WRAP))
    }

    fun tearDown() {
        resetKartaCamManager()
        peer.shutdown()
        KartaCamServerStandIn.reset()
        // serverType goes, so later tests start with the default server.
        runBlocking { PreferencesDataStore.getDataStore(app).edit { it.remove(stringPreferencesKey("serverType")) } }
    }

    /**
     * Runs the main looper until [done] holds, as the app would between frames.
     */
    fun idleUntil(timeoutMillis: Long = 20_000, done: () -> Boolean) {
        // The timeout is in wall-clock time. Each round moves the main looper 50 ms and sleeps 20
        // ms for background threads; done is checked first, so nothing idles when it already
        // holds.
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    companion object {
        const val TOKEN = "jarvis-token-1"
        /**
         * Per process, and raised by each new support object; JUnit builds one for every test.
         */
        private var nextAddress = 1
    }
}

/**
 * The dashcam manager is a process-wide object: it is set up again for each test's app (as the
 * app's start does), with no camera.
 */
internal fun resetKartaCamManager() {
    // A BehaviorSubject replays its current value at once. Skipping that value by identity makes
    // the wait below end only on the swap that clear() starts.
    val told = kartaCamDevices().value
    // clear() completes before its swap to no camera lands in the background: it is waited for,
    // so that it does not land in the next test's set-up.
    if (runBlocking { runCatching { KartaCamManager.clear().blockingAwait() } }.isSuccess) {
        // If the swap does not land within 20 s, blockingFirst throws; a clear() that failed is
        // not waited for.
        kartaCamDevices().filter { it !== told && it is NoDevice }.timeout(20, TimeUnit.SECONDS).blockingFirst()
    }
    // Reset so that the next setUp() and initializeIfRequired() run in full again.
    listOf("isSetup", "isInitialized", "forceUseMockedDevice").forEach { name ->
        KartaCamManager::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(KartaCamManager, false)
    }
}

/** The devices the dashcam manager tells its observers of, as each swap of it lands. */
internal fun kartaCamDevices() = KartaCamManager::class.java.getDeclaredField("connectedDeviceSubject")
    .apply { isAccessible = true }.get(KartaCamManager) as BehaviorSubject<*>
