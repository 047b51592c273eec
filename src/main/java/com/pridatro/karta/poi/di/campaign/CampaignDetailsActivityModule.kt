/*
 * Builds the campaign details view for an activity. It first creates an image downloader whose
 * requests carry an Authorization header. It then creates the view itself, which receives the
 * activity, that downloader, the client name and the activity component.
 */
package com.pridatro.karta.poi.di.campaign

import com.bumptech.glide.load.model.LazyHeaders
import com.pridatro.karta.poi.api.AccessTokenProvider
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.component.imageloader.GlideImageDownloader
import com.pridatro.karta.poi.component.imageloader.ImageDownloader
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsView

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class CampaignDetailsActivityModule(private val baseActivity: BaseActivity) {

    /**
     * The token is read once, when this provider runs. LazyHeaders then holds that fixed value, so
     * a token refreshed later is not sent by this downloader.
     */
    @Provides
    fun provideLazyHeaders(
        tokenProvider: AccessTokenProvider,
    ): LazyHeaders = LazyHeaders.Builder().addHeader("Authorization", tokenProvider.get()).build()

    @Provides
    fun provideImageDownloader(headers: LazyHeaders): ImageDownloader = GlideImageDownloader(baseActivity, headers)

    /**
     * The component argument is CampaignDetailsActivityComponent itself, which Dagger binds
     * implicitly. The ClientTypeName String is not provided in this module, so it must come from
     * KartaPoiSdkDependency.
     */
    @Provides
    fun provideCampaignView(
        component: CampaignDetailsActivityComponent,
        imageDownloader: ImageDownloader,
        @Named("ClientTypeName") clientName: String
    ): CampaignDetailsView = CampaignDetailsView(baseActivity, imageDownloader, clientName, component)
}
