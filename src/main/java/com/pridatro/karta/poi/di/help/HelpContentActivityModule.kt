/*
 * Provides the HelpContentView for one help content activity, tying together the activity, its
 * help content and the enclosing component.
 */
package com.pridatro.karta.poi.di.help

import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.help.HelpContentView
import dagger.Module
import dagger.Provides

@Module
class HelpContentActivityModule(
    val activity: HelpContentActivity
) {

    @HelpScope
    @Provides
    fun provideHelpContentView(parent: HelpContentActivityComponent): HelpContentView {
        return HelpContentView(
            baseActivity = activity,
            content = activity.helpContent().content,
            helpContentViewDependency = parent
        )
    }
}
