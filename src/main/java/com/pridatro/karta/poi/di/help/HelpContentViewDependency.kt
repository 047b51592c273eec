/*
 * Bindings that the help content view's component needs from its parent;
 * HelpContentActivityComponent supplies them by extending this interface.
 */
package com.pridatro.karta.poi.di.help

import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.repo.CrowdsourcingRepo

interface HelpContentViewDependency {
    fun logger(): Logger

    fun crowdsourcingRepo(): CrowdsourcingRepo
}
