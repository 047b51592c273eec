/*
 * Wires an UploadVerifyPlaceWorker with a VerifyPlaceSubmissionUseCase built from a module and an
 * SDK dependency object. The Builder collects both inputs and will not build until each is set,
 * and the component keeps them as its only state. On inject, the graph is assembled bottom-up:
 * assetsUseCase feeds placeAssetUseCase, which feeds verifyPlaceSubmissionUseCase. Nothing is
 * cached here, so every inject call asks the module and the dependency afresh.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.component.worker.UploadVerifyPlaceWorker;
import com.pridatro.karta.poi.component.worker.UploadVerifyPlaceWorker_MembersInjector;
import com.pridatro.karta.poi.usecase.PlaceAssetUseCase;
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase;
import com.pridatro.karta.poi.usecase.upload.VerifyPlaceSubmissionUseCase;

import dagger.internal.Preconditions;

public final class DaggerUploadVerifyPlaceWorkerComponent implements UploadVerifyPlaceWorkerComponent {
  private final UploadVerifyPlaceWorkerModule uploadVerifyPlaceWorkerModule;

  private final KartaPoiSdkDependency kartaPoiSdkDependency;

  private DaggerUploadVerifyPlaceWorkerComponent(
      UploadVerifyPlaceWorkerModule uploadVerifyPlaceWorkerModuleParam,
      KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    this.uploadVerifyPlaceWorkerModule = uploadVerifyPlaceWorkerModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Needs only the logger and the QEM tracker, and becomes the last argument of placeAssetUseCase.
   */
  private AssetsUseCase assetsUseCase() {
    return UploadVerifyPlaceWorkerModule_AssetsUseCaseFactory.assetsUseCase(uploadVerifyPlaceWorkerModule, Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.provideQEMTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  private PlaceAssetUseCase placeAssetUseCase() {
    // Arguments are evaluated left to right. If both providePlaceDao and provideFileRepo return
    // null, the failure names providePlaceDao's check and assetsUseCase is never built.
    return UploadVerifyPlaceWorkerModule_ProvidePlaceAssetUseCaseFactory.providePlaceAssetUseCase(uploadVerifyPlaceWorkerModule, Preconditions.checkNotNull(kartaPoiSdkDependency.providePlaceDao(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.providePlaceAssetsDao(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.provideGson(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.provideCrowdsourcingRepo(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.provideFileRepo(), "Cannot return null from a non-@Nullable component method"), assetsUseCase());
  }

  private VerifyPlaceSubmissionUseCase verifyPlaceSubmissionUseCase() {
    // provideGson and provideCrowdsourcingRepo are called here and again inside placeAssetUseCase,
    // so one inject calls each of those getters twice.
    return UploadVerifyPlaceWorkerModule_ProvideSubmissionFactory.provideSubmission(uploadVerifyPlaceWorkerModule, placeAssetUseCase(), Preconditions.checkNotNull(kartaPoiSdkDependency.provideGson(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.provideCrowdsourcingRepo(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(UploadVerifyPlaceWorker worker) {
    injectUploadVerifyPlaceWorker(worker);
  }

  /**
   * Stores a freshly assembled use case into the worker through its members injector.
   */
  private UploadVerifyPlaceWorker injectUploadVerifyPlaceWorker(UploadVerifyPlaceWorker instance) {
    UploadVerifyPlaceWorker_MembersInjector.injectUseCase(instance, verifyPlaceSubmissionUseCase());
    return instance;
  }

  public static final class Builder {
    private UploadVerifyPlaceWorkerModule uploadVerifyPlaceWorkerModule;

    private KartaPoiSdkDependency kartaPoiSdkDependency;

    private Builder() {
    }

    public Builder uploadVerifyPlaceWorkerModule(
        UploadVerifyPlaceWorkerModule uploadVerifyPlaceWorkerModule) {
      this.uploadVerifyPlaceWorkerModule = Preconditions.checkNotNull(uploadVerifyPlaceWorkerModule);
      return this;
    }

    public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the unset class, so a missing
     * input fails here rather than later inside inject.
     */
    public UploadVerifyPlaceWorkerComponent build() {
      Preconditions.checkBuilderRequirement(uploadVerifyPlaceWorkerModule, UploadVerifyPlaceWorkerModule.class);
      Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
      return new DaggerUploadVerifyPlaceWorkerComponent(uploadVerifyPlaceWorkerModule, kartaPoiSdkDependency);
    }
  }
}
