/*
 * Dagger module that builds the SDK's object graph from the Application, server type and debug
 * flag passed to its constructor. Each binding is scoped with KartaCamSDKScope, so a component
 * holds one instance of each. The three camera managers are built the same way from an auth token,
 * the KartaCamApi, the IO scheduler and the Logger. The API's environment and the logger's debug
 * mode are both fixed when this module is constructed.
 */
package com.pridatro.karta.cam.di

import android.app.Application
import com.pridatro.karta.cam.manager.KartaCamV1Manager
import com.pridatro.karta.cam.manager.KartaCamV2Manager
import com.pridatro.karta.cam.manager.KartaDashCamManager
import com.pridatro.karta.cam.network.KartaCamApiService
import com.pridatro.karta.cam.network.ServiceType
import com.pridatro.karta.cam.network.api.KartaCamApi
import com.pridatro.karta.cam.utils.LogUtils
import com.pridatro.karta.cam.utils.Logger
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

@Module
internal class KartaCamSDKModule(
    private val application: Application,
    private val serverType: Int,
    private val isDebug: Boolean
) {
    @KartaCamSDKScope
    @Provides
    fun provideApplication(): Application = application

    /**
     * Bare Int and Boolean are bound here, so any unqualified Int or Boolean injected in this
     * component resolves to these values.
     */
    @KartaCamSDKScope
    @Provides
    fun provideServerType(): Int = serverType

    @KartaCamSDKScope
    @Provides
    fun provideIsDebug(): Boolean = isDebug

    @KartaCamSDKScope
    @Provides
    fun provideLogger(): Logger {
        // LogUtils is a shared object, so setDebug changes it for every user. The qualified this
        // is needed because inside apply the receiver is LogUtils, not the module.
        return LogUtils.apply { setDebug(this@KartaCamSDKModule.isDebug) }
    }

    @KartaCamSDKScope
    @Provides
    fun provideKartaCamV1Manager(
        authToken: String,
        api: KartaCamApi,
        scheduler: Scheduler,
        logger: Logger
    ): KartaCamV1Manager = KartaCamV1Manager(authToken, api, scheduler, logger)

    @KartaCamSDKScope
    @Provides
    fun provideKartaCamV2Manager(
        authToken: String,
        api: KartaCamApi,
        scheduler: Scheduler,
        logger: Logger
    ): KartaCamV2Manager = KartaCamV2Manager(authToken, api, scheduler, logger)

    @KartaCamSDKScope
    @Provides
    fun provideKartaDashCamManager(
        authToken: String,
        api: KartaCamApi,
        scheduler: Scheduler,
        logger: Logger
    ): KartaDashCamManager = KartaDashCamManager(authToken, api, scheduler, logger)

    @KartaCamSDKScope
    @Provides
    fun provideSchedulerIo(): Scheduler = Schedulers.io()

    @KartaCamSDKScope
    @Provides
    fun provideKartaCamApi(): KartaCamApi {
        // Only 0 selects staging; any other value, such as 1 or -1, selects production.
        return KartaCamApiService.create(if(serverType == 0) ServiceType.STG_TYPE else ServiceType.PRD_TYPE)
    }
}
