/*
 * Supplies the CampaignDetailsView as a Dagger Factory by resolving three inputs: the activity
 * component, an ImageDownloader and a client name string. It passes them to the module's
 * provideCampaignView. get() resolves them again on each call, and the static method rejects a
 * null view.
 */
package com.pridatro.karta.poi.di.campaign;

import com.pridatro.karta.poi.component.imageloader.ImageDownloader;
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CampaignDetailsActivityModule_ProvideCampaignViewFactory implements Factory<CampaignDetailsView> {
  private final CampaignDetailsActivityModule module;

  /**
   * The component itself is an input, so the view can be handed the graph that created it. In
   * DaggerCampaignDetailsActivityComponent this provider returns that same component instance.
   */
  private final Provider<CampaignDetailsActivityComponent> componentProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  /**
   * A plain String binding. In the component shown, it is the client name taken from
   * KartaPoiSdkDependency, and a null name fails there before it reaches this factory.
   */
  private final Provider<String> clientNameProvider;

  public CampaignDetailsActivityModule_ProvideCampaignViewFactory(
      CampaignDetailsActivityModule module,
      Provider<CampaignDetailsActivityComponent> componentProvider,
      Provider<ImageDownloader> imageDownloaderProvider, Provider<String> clientNameProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.clientNameProvider = clientNameProvider;
  }

  @Override
  public CampaignDetailsView get() {
    return provideCampaignView(module, componentProvider.get(), imageDownloaderProvider.get(), clientNameProvider.get());
  }

  public static CampaignDetailsActivityModule_ProvideCampaignViewFactory create(
      CampaignDetailsActivityModule module,
      Provider<CampaignDetailsActivityComponent> componentProvider,
      Provider<ImageDownloader> imageDownloaderProvider, Provider<String> clientNameProvider) {
    return new CampaignDetailsActivityModule_ProvideCampaignViewFactory(module, componentProvider, imageDownloaderProvider, clientNameProvider);
  }

  public static CampaignDetailsView provideCampaignView(CampaignDetailsActivityModule instance,
      CampaignDetailsActivityComponent component, ImageDownloader imageDownloader,
      String clientName) {
    return Preconditions.checkNotNull(instance.provideCampaignView(component, imageDownloader, clientName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
