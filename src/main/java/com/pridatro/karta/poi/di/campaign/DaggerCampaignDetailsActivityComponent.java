/*
 * Assembles the dependency graph for CampaignDetailsActivity from a CampaignDetailsActivityModule
 * and a KartaPoiSdkDependency, both of which Builder requires. The constructor runs initialize
 * once, and initialize chains the providers. The token provider feeds the lazy-headers factory,
 * which feeds the image-downloader factory. Those, plus the client name and the component itself,
 * feed the campaign-view factory. inject hands the activity a lazy view built from that chain,
 * while the four accessor methods read straight from the SDK dependency with null checks.
 */
package com.pridatro.karta.poi.di.campaign;

import com.bumptech.glide.load.model.LazyHeaders;
import com.pridatro.karta.poi.api.AccessTokenProvider;
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables;
import com.pridatro.karta.poi.bridge.log.Logger;
import com.pridatro.karta.poi.component.imageloader.ImageDownloader;
import com.pridatro.karta.poi.component.location.LocationKitManager;
import com.pridatro.karta.poi.di.KartaPoiSdkDependency;
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsActivity;
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsActivity_MembersInjector;
import com.pridatro.karta.poi.presentation.campaign.CampaignDetailsView;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCampaignDetailsActivityComponent implements CampaignDetailsActivityComponent {
  /**
   * Returns this component itself through InstanceFactory, so the campaign view factory receives
   * the graph that created it.
   */
  private Provider<CampaignDetailsActivityComponent> campaignDetailsActivityComponentProvider;

  private Provider<LazyHeaders> provideLazyHeadersProvider;

  private Provider<ImageDownloader> provideImageDownloaderProvider;

  private Provider<String> provideClientNameProvider;

  private Provider<CampaignDetailsView> provideCampaignViewProvider;

  private Provider<AccessTokenProvider> tokenProvider;

  /**
   * Kept as a field because the four accessor methods read from it after construction, whereas the
   * module is needed only inside initialize.
   */
  private final KartaPoiSdkDependency kartaPoiSdkDependency;

  private DaggerCampaignDetailsActivityComponent(CampaignDetailsActivityModule campaignDetailsActivityModuleParam,
      KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    initialize(campaignDetailsActivityModuleParam, kartaPoiSdkDependencyParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CampaignDetailsActivityModule campaignDetailsActivityModuleParam,
      final KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    // The raw Provider cast is needed because InstanceFactory.create(this) is typed on the
    // concrete class, and generics do not let that be assigned to a Provider of the interface
    // type.
    this.campaignDetailsActivityComponentProvider = (Provider) InstanceFactory.create(this);
    // Order matters here. Each later provider takes an earlier one as input, so the headers
    // provider must exist before the downloader provider, and both before the view provider.
    this.provideLazyHeadersProvider = CampaignDetailsActivityModule_ProvideLazyHeadersFactory.create(campaignDetailsActivityModuleParam, tokenProvider = new KartaPoiSdkDependencyTokenProvider(kartaPoiSdkDependencyParam));
    this.provideImageDownloaderProvider = CampaignDetailsActivityModule_ProvideImageDownloaderFactory.create(campaignDetailsActivityModuleParam, provideLazyHeadersProvider);
    this.provideClientNameProvider = new KartaPoiSdkDependencyClientNameProvider(kartaPoiSdkDependencyParam);
    this.provideCampaignViewProvider = CampaignDetailsActivityModule_ProvideCampaignViewFactory.create(campaignDetailsActivityModuleParam, campaignDetailsActivityComponentProvider, provideImageDownloaderProvider, provideClientNameProvider);
  }

  @Override
  public GeoCollectionRepo geoCollectionRepo() {
    // Each accessor checks the SDK dependency's return value on every call, so a null surfaces as
    // NullPointerException at the point of access rather than later.
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideGeoCollectionRepo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationKitManager locationKitManager() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLocationKitManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Logger logger() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ExperimentalVariables experimentalVariables() {
    return Preconditions.checkNotNull(kartaPoiSdkDependency.provideExperimentalVariables(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(CampaignDetailsActivity activity) {
    injectCampaignDetailsActivity(activity);
  }

  private CampaignDetailsActivity injectCampaignDetailsActivity(CampaignDetailsActivity instance) {
    // DoubleCheck.lazy wraps the view provider so the view is created on the activity's first
    // get() and the same instance is returned after that. No view is built during inject itself.
    CampaignDetailsActivity_MembersInjector.injectDetailsView(instance, DoubleCheck.lazy(provideCampaignViewProvider));
    return instance;
  }

  /**
   * Both setters reject null at once, and build throws if either was never set, so a component
   * cannot exist without its module and SDK dependency.
   */
  public static final class Builder {
    private CampaignDetailsActivityModule campaignDetailsActivityModule;

    private KartaPoiSdkDependency kartaPoiSdkDependency;

    private Builder() {
    }

    public Builder campaignDetailsActivityModule(
        CampaignDetailsActivityModule campaignDetailsActivityModule) {
      this.campaignDetailsActivityModule = Preconditions.checkNotNull(campaignDetailsActivityModule);
      return this;
    }

    public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
      return this;
    }

    public CampaignDetailsActivityComponent build() {
      Preconditions.checkBuilderRequirement(campaignDetailsActivityModule, CampaignDetailsActivityModule.class);
      Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
      return new DaggerCampaignDetailsActivityComponent(campaignDetailsActivityModule, kartaPoiSdkDependency);
    }
  }

  /**
   * Adapts provideClientName into a Provider so the view factory can ask for it when needed. Each
   * get() calls the SDK dependency again and throws on null.
   */
  private static class KartaPoiSdkDependencyClientNameProvider implements Provider<String> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    KartaPoiSdkDependencyClientNameProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.provideClientName(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same pattern applies to the access token provider, which the lazy-headers factory
   * consumes.
   */
  private static class KartaPoiSdkDependencyTokenProvider implements Provider<AccessTokenProvider> {
    private final KartaPoiSdkDependency kartaPoiSdkDependency;

    KartaPoiSdkDependencyTokenProvider(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = kartaPoiSdkDependency;
    }

    @Override
    public AccessTokenProvider get() {
      return Preconditions.checkNotNull(kartaPoiSdkDependency.tokenProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
