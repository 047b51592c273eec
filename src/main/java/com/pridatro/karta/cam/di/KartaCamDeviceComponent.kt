/*
 * Dagger subcomponent in the device scope that combines the device and Wi-Fi modules to inject
 * KartaCamDeviceImp.
 */
package com.pridatro.karta.cam.di

import com.pridatro.karta.cam.device.KartaCamDeviceImp
import com.pridatro.karta.cam.wifi.di.WifiModule

import dagger.Subcomponent

@KartaCamDeviceScope
@Subcomponent(
    modules = [KartaCamDeviceModule::class,
        WifiModule::class]
)
interface KartaCamDeviceComponent {
    fun inject(kartaCamDevice: KartaCamDeviceImp)
}
