/*
 * Dagger root component built from the SDK and auth-token modules; it injects a
 * BaseKartaCamManager and creates device components from a KartaCamDeviceModule.
 */
package com.pridatro.karta.cam.di

import com.pridatro.karta.cam.BaseKartaCamManager
import dagger.Component

@KartaCamSDKScope
@Component(modules = [KartaCamSDKModule::class, KartaCamAuthTokenModule::class])
interface KartaCamSDKComponent {

    fun inject(kartaCamManager: BaseKartaCamManager)

    fun provideKartaCamDeviceComponent(module: KartaCamDeviceModule): KartaCamDeviceComponent

}
