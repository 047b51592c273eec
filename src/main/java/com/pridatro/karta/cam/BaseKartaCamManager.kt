/*
 * Field-injects an auth token, logger, API client and camera managers from a Dagger component.
 * initComponent must run first: it stores the SDK module, and refreshTokenModule then pairs it
 * with a token module. Later token changes go through refreshTokenModule again.
 */
package com.pridatro.karta.cam

import android.app.Application
import com.pridatro.karta.cam.di.DaggerKartaCamSDKComponent
import com.pridatro.karta.cam.di.KartaCamAuthTokenModule
import com.pridatro.karta.cam.di.KartaCamSDKComponent
import com.pridatro.karta.cam.di.KartaCamSDKModule
import com.pridatro.karta.cam.manager.KartaCamV1Manager
import com.pridatro.karta.cam.manager.KartaCamV2Manager
import com.pridatro.karta.cam.manager.KartaDashCamManager
import com.pridatro.karta.cam.network.api.KartaCamApi
import com.pridatro.karta.cam.utils.Logger
import javax.inject.Inject

open class BaseKartaCamManager {

    /**
     * Kept so each rebuild reuses the same module; calling refreshTokenModule before initComponent
     * throws because it is still unset.
     */
    private lateinit var sdkModule : KartaCamSDKModule

    /**
     * Supplied by the token module, so it holds whichever token was passed to the latest rebuild.
     */
    @Inject lateinit var authToken : String
    @Inject internal lateinit var logger : Logger
    @Inject internal lateinit var api : KartaCamApi
    @Inject internal lateinit var v1Manager : KartaCamV1Manager
    @Inject internal lateinit var v2Manager : KartaCamV2Manager
    @Inject internal lateinit var dashCamManager: KartaDashCamManager

    internal lateinit var sdkComponent : KartaCamSDKComponent

    protected fun initComponent(application : Application, authToken: String, serverType : Int, isDebug : Boolean) {
        sdkModule = KartaCamSDKModule(application, serverType,isDebug)
        refreshTokenModule(authToken)
        sdkComponent.inject(this)
    }

    // Rebuilds the component with the new token and re-injects this manager
    protected fun refreshTokenModule(refreshToken : String){
        sdkComponent = DaggerKartaCamSDKComponent.builder()
            .kartaCamAuthTokenModule(KartaCamAuthTokenModule(refreshToken))
            .kartaCamSDKModule(sdkModule)
            .build()
        sdkComponent.inject(this)
    }

    fun isLoggerInitialized() : Boolean {
        // Checks the lateinit flag instead of reading the field, since reading logger before
        // injection throws.
        return this::logger.isInitialized
    }

}
