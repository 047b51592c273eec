/*
 * Provides HelpRevampView's collaborators for one activity: a HelpContentActivity builder bound to
 * that activity, the activity-held HelpViewModel, and a deeplink string chosen from the client
 * name.
 */
package com.pridatro.karta.poi.di.help

import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.poi.api.ClientType
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.landing.help.HelpViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class HelpViewModule(
    val activity: BaseActivity
) {

    @HelpViewScope
    @Provides
    fun provideHelpContentBuilder(): HelpContentActivity.Builder {
        return HelpContentActivity.Builder().context(activity)
    }

    @HelpViewScope
    @Provides
    fun provideViewModel(): HelpViewModel {
        // No factory is given here, so the owner's default factory creates HelpViewModel on the
        // first request, and later requests reuse it from the owner's store.
        return ViewModelProvider(
            owner = activity
        ).get(HelpViewModel::class.java)
    }

    @HelpViewScope
    @Provides
    @Named(DEEPLINK)
    fun provideDeeplink(@Named("ClientTypeName") clientName: String): String {
        return if (clientName == ClientType.PAX.path) {
            PAX_DEEPLINK
        } else if (clientName == ClientType.DAX.path) {
            DAX_DEEPLINK
        } else {
            KARTA_VIEW_DEEPLINK
        }
    }
}
