/*
 * Graph for HelpRevampView, fed by HelpDependency and HelpViewModule; it injects that module's
 * scoped builder, ViewModel and deeplink into the view.
 */
package com.pridatro.karta.poi.di.help

import com.pridatro.karta.poi.presentation.landing.help.HelpRevampView
import dagger.Component

@HelpViewScope
@Component(
    dependencies = [
        HelpDependency::class
    ],
    modules = [
        HelpViewModule::class
    ]
)
interface HelpViewComponent {
    fun inject(view: HelpRevampView)
}
