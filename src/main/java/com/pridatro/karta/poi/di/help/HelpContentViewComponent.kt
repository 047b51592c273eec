/*
 * Second-level graph for HelpContentView: it takes the logger and repository from
 * HelpContentViewDependency, builds the use case and ViewModel in HelpContentViewModule, and
 * injects them into the view.
 */
package com.pridatro.karta.poi.di.help

import com.pridatro.karta.poi.presentation.help.HelpContentView
import dagger.Component

@HelpContentViewScope
@Component(
    dependencies = [
        HelpContentViewDependency::class
    ],
    modules = [
        HelpContentViewModule::class
    ]
)
interface HelpContentViewComponent {
    fun inject(helpContentView: HelpContentView)
}
