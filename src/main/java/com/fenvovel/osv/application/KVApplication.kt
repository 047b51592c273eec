package com.fenvovel.osv.application

import android.app.Application
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.kartacam.KartaCamManager
import com.pridatro.mapsdk.GrabMapConfiguration
import com.pridatro.mapsdk.GrabMapSDK
import timber.log.Timber

/**
 * The KartaView application: sets up logging, the server environment and the app preferences,
 * and holds the camera and score of the recording in progress.
 */
open class KVApplication : Application() {

    lateinit var appPrefs: ApplicationPreferences
        private set

    /**
     * The camera of the recording in progress, released when the recording screen is left.
     */
    var camera: AutoCloseable? = null

    /**
     * The score of the recording in progress, released when the recording screen is left.
     */
    var score: AutoCloseable? = null

    override fun onCreate() {
        super.onCreate()
        // The check keeps a tree already planted from being planted again, which would log every
        // line twice.
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
        // Environment goes first because the REST services take the base URL of the server read
        // here.
        Environment.init(this)
        appPrefs = Injection.provideApplicationPreferences(this)
        val userRepository = Injection.provideUserRepository(this)
        KartaCamManager.setup(this, userRepository)
        // The manager is set up before it starts listening to user changes.
        userRepository.addUserUpdatedListener(KartaCamManager)
        // The map engine must be set going before any map view is made.
        val mapToken = userRepository.getUserBlocking()?.jarvisDetails?.jarvisAccessToken ?: ""
        // With no user signed in, the map engine starts without a token.
        GrabMapSDK.getInstance(GrabMapConfiguration.Builder(this, mapToken).create())
    }

    fun releaseCamera() {
        // Closing and then clearing makes a second release call do nothing.
        camera?.close()
        camera = null
    }

    fun releaseScore() {
        score?.close()
        score = null
    }
}
