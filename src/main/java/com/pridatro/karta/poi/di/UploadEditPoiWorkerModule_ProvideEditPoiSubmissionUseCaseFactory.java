/*
 * Assembles EditPoiSubmissionUseCase through UploadEditPoiWorkerModule from eight collaborators:
 * two DAOs, Gson, the crowdsourcing and file repositories, an AssetsUseCase and two event
 * trackers. The constructor and create only store Providers, and nothing is resolved until get()
 * runs. get() pulls one value from each provider and passes them to the static
 * provideEditPoiSubmissionUseCase, which can also be called directly with ready objects, skipping
 * the Providers. No instance is kept here, so the module and the providers handed in decide
 * whether each get() yields a new use case or a shared one.
 */
package com.pridatro.karta.poi.di;

import com.google.gson.Gson;
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker;
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker;
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao;
import com.pridatro.karta.poi.component.db.dao.PlaceDao;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.FileRepo;
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase;
import com.pridatro.karta.poi.usecase.upload.EditPoiSubmissionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadEditPoiWorkerModule_ProvideEditPoiSubmissionUseCaseFactory implements Factory<EditPoiSubmissionUseCase> {
  private final UploadEditPoiWorkerModule module;

  private final Provider<PlaceDao> placeDaoProvider;

  private final Provider<PlaceAssetsDao> placeAssetsDaoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CrowdsourcingRepo> crowdsourcingRepoProvider;

  private final Provider<FileRepo> fileRepoProvider;

  private final Provider<AssetsUseCase> assetsUseCaseProvider;

  private final Provider<ReportProblemEventTracker> reportProblemEventTrackerProvider;

  private final Provider<PoiUpdateInformationEventTracker> poiUpdateInformationEventTrackerProvider;

  /**
   * Stores the Providers without asking any for a value, so a broken dependency surfaces only when
   * get() is called.
   */
  public UploadEditPoiWorkerModule_ProvideEditPoiSubmissionUseCaseFactory(
      UploadEditPoiWorkerModule module, Provider<PlaceDao> placeDaoProvider,
      Provider<PlaceAssetsDao> placeAssetsDaoProvider, Provider<Gson> gsonProvider,
      Provider<CrowdsourcingRepo> crowdsourcingRepoProvider, Provider<FileRepo> fileRepoProvider,
      Provider<AssetsUseCase> assetsUseCaseProvider,
      Provider<ReportProblemEventTracker> reportProblemEventTrackerProvider,
      Provider<PoiUpdateInformationEventTracker> poiUpdateInformationEventTrackerProvider) {
    this.module = module;
    this.placeDaoProvider = placeDaoProvider;
    this.placeAssetsDaoProvider = placeAssetsDaoProvider;
    this.gsonProvider = gsonProvider;
    this.crowdsourcingRepoProvider = crowdsourcingRepoProvider;
    this.fileRepoProvider = fileRepoProvider;
    this.assetsUseCaseProvider = assetsUseCaseProvider;
    this.reportProblemEventTrackerProvider = reportProblemEventTrackerProvider;
    this.poiUpdateInformationEventTrackerProvider = poiUpdateInformationEventTrackerProvider;
  }

  @Override
  public EditPoiSubmissionUseCase get() {
    // Providers are queried left to right, placeDao first and the update information tracker last;
    // an exception from any one stops the chain before the module method runs, and the values
    // already fetched are discarded.
    return provideEditPoiSubmissionUseCase(module, placeDaoProvider.get(), placeAssetsDaoProvider.get(), gsonProvider.get(), crowdsourcingRepoProvider.get(), fileRepoProvider.get(), assetsUseCaseProvider.get(), reportProblemEventTrackerProvider.get(), poiUpdateInformationEventTrackerProvider.get());
  }

  /**
   * Gives the same result as the constructor, offered as a static entry point that takes the
   * identical nine arguments.
   */
  public static UploadEditPoiWorkerModule_ProvideEditPoiSubmissionUseCaseFactory create(
      UploadEditPoiWorkerModule module, Provider<PlaceDao> placeDaoProvider,
      Provider<PlaceAssetsDao> placeAssetsDaoProvider, Provider<Gson> gsonProvider,
      Provider<CrowdsourcingRepo> crowdsourcingRepoProvider, Provider<FileRepo> fileRepoProvider,
      Provider<AssetsUseCase> assetsUseCaseProvider,
      Provider<ReportProblemEventTracker> reportProblemEventTrackerProvider,
      Provider<PoiUpdateInformationEventTracker> poiUpdateInformationEventTrackerProvider) {
    return new UploadEditPoiWorkerModule_ProvideEditPoiSubmissionUseCaseFactory(module, placeDaoProvider, placeAssetsDaoProvider, gsonProvider, crowdsourcingRepoProvider, fileRepoProvider, assetsUseCaseProvider, reportProblemEventTrackerProvider, poiUpdateInformationEventTrackerProvider);
  }

  public static EditPoiSubmissionUseCase provideEditPoiSubmissionUseCase(
      UploadEditPoiWorkerModule instance, PlaceDao placeDao, PlaceAssetsDao placeAssetsDao,
      Gson gson, CrowdsourcingRepo crowdsourcingRepo, FileRepo fileRepo, AssetsUseCase assetsUseCase,
      ReportProblemEventTracker reportProblemEventTracker,
      PoiUpdateInformationEventTracker poiUpdateInformationEventTracker) {
    // The module receives the arguments in the order they arrive; a null return throws
    // NullPointerException with this message rather than handing null to the caller.
    return Preconditions.checkNotNull(instance.provideEditPoiSubmissionUseCase(placeDao, placeAssetsDao, gson, crowdsourcingRepo, fileRepo, assetsUseCase, reportProblemEventTracker, poiUpdateInformationEventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
