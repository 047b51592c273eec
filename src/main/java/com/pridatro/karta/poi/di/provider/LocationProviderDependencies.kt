package com.pridatro.karta.poi.di.provider

import android.content.Context
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.location.LocationKit

/**
 * Dependency Injection Dependency Component for Location Provider
 *
 */
interface LocationProviderDependencies {

    fun context() : Context

    fun locationKit() : LocationKit

    fun logManager() : Logger

}
