/*
 * Bindings the help view component takes from outside: a logger, plus the ClientTypeName-qualified
 * client name that HelpViewModule uses to pick a deeplink.
 */
package com.pridatro.karta.poi.di.help

import com.pridatro.karta.poi.bridge.log.Logger
import javax.inject.Named

interface HelpDependency {
    fun provideLogger(): Logger

    @Named("ClientTypeName")
    fun clientName(): String
}
