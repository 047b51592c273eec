/*
 * Supplies UploadWorker and UploadAllWorker with a PoiSubmissionUseCase assembled from a module
 * and an SDK dependency object. The Builder must receive both inputs before build succeeds, and
 * they are the component's only state. The use case takes nine arguments, three of them sub-graphs
 * (campaignUseCase, assetsUseCase, poiSubmissionEventTracker) built by the private methods. No
 * result is cached, so the two inject methods, and repeated calls to either, each trigger a full
 * new resolution.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker;
import com.pridatro.karta.poi.component.worker.UploadAllWorker;
import com.pridatro.karta.poi.component.worker.UploadAllWorker_MembersInjector;
import com.pridatro.karta.poi.component.worker.UploadWorker;
import com.pridatro.karta.poi.component.worker.UploadWorker_MembersInjector;
import com.pridatro.karta.poi.usecase.CampaignUseCase;
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase;
import com.pridatro.karta.poi.usecase.upload.PoiSubmissionUseCase;

import dagger.internal.Preconditions;

public final class DaggerUploadWorkerComponent implements UploadWorkerComponent {
  private final UploadWorkerModule uploadWorkerModule;

  /**
   * Source of the DAOs, Gson, repositories, logger, tracker and analytics. Each getter result
   * passes a null check, and a null aborts the inject with a NullPointerException.
   */
  private final KartaPoiSdkDependency kartaPoiSdkDependency;

  private DaggerUploadWorkerComponent(UploadWorkerModule uploadWorkerModuleParam,
      KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    this.uploadWorkerModule = uploadWorkerModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Needs the geo-collection repo and logger. The logger is fetched again in assetsUseCase, so one
   * resolution asks for it twice.
   */
  private CampaignUseCase campaignUseCase() {
    return UploadWorkerModule_ProvideCampaignUseCaseFactory.provideCampaignUseCase(uploadWorkerModule, Preconditions.checkNotNull(kartaPoiSdkDependency.provideGeoCollectionRepo(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  private AssetsUseCase assetsUseCase() {
    return UploadWorkerModule_AssetsUseCaseFactory.assetsUseCase(uploadWorkerModule, Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.provideQEMTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The tracker wraps only the analytics object from the dependency.
   */
  private PoiSubmissionEventTracker poiSubmissionEventTracker() {
    return UploadWorkerModule_ProvidePoiSubmissionEventTrackerFactory.providePoiSubmissionEventTracker(uploadWorkerModule, Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  private PoiSubmissionUseCase poiSubmissionUseCase() {
    // Arguments resolve left to right: DAOs and Gson first, then the campaign sub-graph, then the
    // repos, assets, tracker and QEM tracker. The QEM tracker is requested twice per resolution,
    // once inside assetsUseCase and once as the final argument.
    return UploadWorkerModule_ProvideSubmissionQueueFactory.provideSubmissionQueue(uploadWorkerModule, Preconditions.checkNotNull(kartaPoiSdkDependency.providePlaceDao(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.providePlaceAssetsDao(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.provideGson(), "Cannot return null from a non-@Nullable component method"), campaignUseCase(), Preconditions.checkNotNull(kartaPoiSdkDependency.provideCrowdsourcingRepo(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.provideFileRepo(), "Cannot return null from a non-@Nullable component method"), assetsUseCase(), poiSubmissionEventTracker(), Preconditions.checkNotNull(kartaPoiSdkDependency.provideQEMTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(UploadWorker worker) {
    injectUploadWorker(worker);
  }

  @Override
  public void inject(UploadAllWorker worker) {
    injectUploadAllWorker(worker);
  }

  /**
   * Both injector methods build their own PoiSubmissionUseCase, so the two workers never receive
   * the same instance from this class.
   */
  private UploadWorker injectUploadWorker(UploadWorker instance) {
    UploadWorker_MembersInjector.injectSubmissionUseCase(instance, poiSubmissionUseCase());
    return instance;
  }

  private UploadAllWorker injectUploadAllWorker(UploadAllWorker instance) {
    UploadAllWorker_MembersInjector.injectSubmissionUseCase(instance, poiSubmissionUseCase());
    return instance;
  }

  public static final class Builder {
    private UploadWorkerModule uploadWorkerModule;

    private KartaPoiSdkDependency kartaPoiSdkDependency;

    private Builder() {
    }

    public Builder uploadWorkerModule(UploadWorkerModule uploadWorkerModule) {
      this.uploadWorkerModule = Preconditions.checkNotNull(uploadWorkerModule);
      return this;
    }

    public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
      return this;
    }

    /**
     * build throws IllegalStateException for whichever input is still unset, checking the module
     * before the dependency.
     */
    public UploadWorkerComponent build() {
      Preconditions.checkBuilderRequirement(uploadWorkerModule, UploadWorkerModule.class);
      Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
      return new DaggerUploadWorkerComponent(uploadWorkerModule, kartaPoiSdkDependency);
    }
  }
}
