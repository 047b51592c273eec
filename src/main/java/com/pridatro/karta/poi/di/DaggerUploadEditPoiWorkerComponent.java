/*
 * Supplies the four upload workers from an UploadEditPoiWorkerModule plus a KartaPoiSdkDependency.
 * Each inject call assembles an EditPoiSubmissionUseCase and writes it into the worker. That use
 * case is built from the place and asset DAOs, Gson, the Crowdsourcing and File repositories, an
 * AssetsUseCase and two analytics trackers. The component caches nothing, so module methods run
 * again on every injection, while SDK-level objects are whatever the dependency returns.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker;
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker;
import com.pridatro.karta.poi.component.worker.UploadAllEditWorker;
import com.pridatro.karta.poi.component.worker.UploadAllEditWorker_MembersInjector;
import com.pridatro.karta.poi.component.worker.UploadEditPoiWorker;
import com.pridatro.karta.poi.component.worker.UploadEditPoiWorker_MembersInjector;
import com.pridatro.karta.poi.component.worker.UploadPhotoWorker;
import com.pridatro.karta.poi.component.worker.UploadPhotoWorker_MembersInjector;
import com.pridatro.karta.poi.component.worker.UploadReportPoiWorker;
import com.pridatro.karta.poi.component.worker.UploadReportPoiWorker_MembersInjector;
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase;
import com.pridatro.karta.poi.usecase.upload.EditPoiSubmissionUseCase;

import dagger.internal.Preconditions;

public final class DaggerUploadEditPoiWorkerComponent implements UploadEditPoiWorkerComponent {
  private final UploadEditPoiWorkerModule uploadEditPoiWorkerModule;

  private final KartaPoiSdkDependency kartaPoiSdkDependency;

  private DaggerUploadEditPoiWorkerComponent(
      UploadEditPoiWorkerModule uploadEditPoiWorkerModuleParam,
      KartaPoiSdkDependency kartaPoiSdkDependencyParam) {
    this.kartaPoiSdkDependency = kartaPoiSdkDependencyParam;
    this.uploadEditPoiWorkerModule = uploadEditPoiWorkerModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AssetsUseCase assetsUseCase() {
    // Goes through UploadEditPoiWorkerModule's own factory, not AssetsWorkerModule's. A null
    // Logger or QEMTracker throws before the module method is called.
    return UploadEditPoiWorkerModule_AssetsUseCaseFactory.assetsUseCase(uploadEditPoiWorkerModule, Preconditions.checkNotNull(kartaPoiSdkDependency.provideLogger(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.provideQEMTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  private ReportProblemEventTracker reportProblemEventTracker() {
    // Both trackers are built from the Analytic the dependency returns, and each call asks the
    // module again.
    return UploadEditPoiWorkerModule_ProvideReportProblemEventTrackerFactory.provideReportProblemEventTracker(uploadEditPoiWorkerModule, Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  private PoiUpdateInformationEventTracker poiUpdateInformationEventTracker() {
    return UploadEditPoiWorkerModule_ProvidePoiUpdateInformationEventTrackerFactory.providePoiUpdateInformationEventTracker(uploadEditPoiWorkerModule, Preconditions.checkNotNull(kartaPoiSdkDependency.provideAnalytics(), "Cannot return null from a non-@Nullable component method"));
  }

  private EditPoiSubmissionUseCase editPoiSubmissionUseCase() {
    // Java evaluates these arguments left to right. The five dependency values are null-checked
    // first, so a null one throws before AssetsUseCase or either tracker is built. One call here
    // makes three nested module calls plus the outer one.
    return UploadEditPoiWorkerModule_ProvideEditPoiSubmissionUseCaseFactory.provideEditPoiSubmissionUseCase(uploadEditPoiWorkerModule, Preconditions.checkNotNull(kartaPoiSdkDependency.providePlaceDao(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.providePlaceAssetsDao(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.provideGson(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.provideCrowdsourcingRepo(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(kartaPoiSdkDependency.provideFileRepo(), "Cannot return null from a non-@Nullable component method"), assetsUseCase(), reportProblemEventTracker(), poiUpdateInformationEventTracker());
  }

  @Override
  public void inject(UploadEditPoiWorker worker) {
    injectUploadEditPoiWorker(worker);
  }

  @Override
  public void inject(UploadPhotoWorker worker) {
    injectUploadPhotoWorker(worker);
  }

  @Override
  public void inject(UploadReportPoiWorker worker) {
    injectUploadReportPoiWorker(worker);
  }

  @Override
  public void inject(UploadAllEditWorker worker) {
    injectUploadAllEditWorker(worker);
  }

  private UploadEditPoiWorker injectUploadEditPoiWorker(UploadEditPoiWorker instance) {
    UploadEditPoiWorker_MembersInjector.injectEditPoiSubmissionUseCase(instance, editPoiSubmissionUseCase());
    return instance;
  }

  private UploadPhotoWorker injectUploadPhotoWorker(UploadPhotoWorker instance) {
    UploadPhotoWorker_MembersInjector.injectEditPoiSubmissionUseCase(instance, editPoiSubmissionUseCase());
    return instance;
  }

  private UploadReportPoiWorker injectUploadReportPoiWorker(UploadReportPoiWorker instance) {
    UploadReportPoiWorker_MembersInjector.injectEditPoiSubmissionUseCase(instance, editPoiSubmissionUseCase());
    return instance;
  }

  private UploadAllEditWorker injectUploadAllEditWorker(UploadAllEditWorker instance) {
    // UploadAllEditWorker's injector method is named injectEditSubmissionUseCase, unlike the other
    // three, but it receives the same use case type.
    UploadAllEditWorker_MembersInjector.injectEditSubmissionUseCase(instance, editPoiSubmissionUseCase());
    return instance;
  }

  public static final class Builder {
    private UploadEditPoiWorkerModule uploadEditPoiWorkerModule;

    private KartaPoiSdkDependency kartaPoiSdkDependency;

    private Builder() {
    }

    public Builder uploadEditPoiWorkerModule(UploadEditPoiWorkerModule uploadEditPoiWorkerModule) {
      this.uploadEditPoiWorkerModule = Preconditions.checkNotNull(uploadEditPoiWorkerModule);
      return this;
    }

    public Builder kartaPoiSdkDependency(KartaPoiSdkDependency kartaPoiSdkDependency) {
      this.kartaPoiSdkDependency = Preconditions.checkNotNull(kartaPoiSdkDependency);
      return this;
    }

    public UploadEditPoiWorkerComponent build() {
      // The module requirement is checked first, then the dependency. Whichever is unset throws
      // IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(uploadEditPoiWorkerModule, UploadEditPoiWorkerModule.class);
      Preconditions.checkBuilderRequirement(kartaPoiSdkDependency, KartaPoiSdkDependency.class);
      return new DaggerUploadEditPoiWorkerComponent(uploadEditPoiWorkerModule, kartaPoiSdkDependency);
    }
  }
}
