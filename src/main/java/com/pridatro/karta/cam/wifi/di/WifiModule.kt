/*
 * Dagger module that binds WifiOperatorProvider; being unscoped, it builds a fresh
 * WifiOperatorProviderImpl on every request.
 */
package com.pridatro.karta.cam.wifi.di

import com.pridatro.karta.cam.wifi.WifiOperatorProvider
import com.pridatro.karta.cam.wifi.WifiOperatorProviderImpl

import dagger.Module
import dagger.Provides

@Module
class WifiModule {

    @Provides
    fun provideWifiOperatorProvider(): WifiOperatorProvider = WifiOperatorProviderImpl()
}
