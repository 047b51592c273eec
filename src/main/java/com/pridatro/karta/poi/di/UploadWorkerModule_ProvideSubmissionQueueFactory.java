/*
 * Builds the PoiSubmissionUseCase through a Dagger Factory that gathers nine dependencies from
 * their providers and passes them to the module's provideSubmissionQueue. The constructor only
 * stores the module and the providers, and nothing is resolved until get(). get() asks each
 * provider once per call, in the fixed order of the static method's parameters. The static
 * provideSubmissionQueue can also be called directly with ready-made instances, and it turns a
 * null result from the module into a NullPointerException.
 */
package com.pridatro.karta.poi.di;

import com.google.gson.Gson;
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker;
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker;
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao;
import com.pridatro.karta.poi.component.db.dao.PlaceDao;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.FileRepo;
import com.pridatro.karta.poi.usecase.CampaignUseCase;
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase;
import com.pridatro.karta.poi.usecase.upload.PoiSubmissionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory is typed on PoiSubmissionUseCase even though the module method is named
 * provideSubmissionQueue, so the graph binds it under the use case type.
 */
public final class UploadWorkerModule_ProvideSubmissionQueueFactory implements Factory<PoiSubmissionUseCase> {
  private final UploadWorkerModule module;

  /**
   * Providers are held rather than instances, so resolution waits until get(). Whether two use
   * cases share a DAO or each get their own depends on the provider passed in.
   */
  private final Provider<PlaceDao> placeDaoProvider;

  private final Provider<PlaceAssetsDao> placeAssetsDaoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CampaignUseCase> campaignUseCaseProvider;

  private final Provider<CrowdsourcingRepo> crowdsourcingRepoProvider;

  private final Provider<FileRepo> fileRepoProvider;

  private final Provider<AssetsUseCase> assetsUseCaseProvider;

  private final Provider<PoiSubmissionEventTracker> poiSubmissionEventTrackerProvider;

  private final Provider<QEMTracker> qemTrackerProvider;

  public UploadWorkerModule_ProvideSubmissionQueueFactory(UploadWorkerModule module,
      Provider<PlaceDao> placeDaoProvider, Provider<PlaceAssetsDao> placeAssetsDaoProvider,
      Provider<Gson> gsonProvider, Provider<CampaignUseCase> campaignUseCaseProvider,
      Provider<CrowdsourcingRepo> crowdsourcingRepoProvider, Provider<FileRepo> fileRepoProvider,
      Provider<AssetsUseCase> assetsUseCaseProvider,
      Provider<PoiSubmissionEventTracker> poiSubmissionEventTrackerProvider,
      Provider<QEMTracker> qemTrackerProvider) {
    this.module = module;
    this.placeDaoProvider = placeDaoProvider;
    this.placeAssetsDaoProvider = placeAssetsDaoProvider;
    this.gsonProvider = gsonProvider;
    this.campaignUseCaseProvider = campaignUseCaseProvider;
    this.crowdsourcingRepoProvider = crowdsourcingRepoProvider;
    this.fileRepoProvider = fileRepoProvider;
    this.assetsUseCaseProvider = assetsUseCaseProvider;
    this.poiSubmissionEventTrackerProvider = poiSubmissionEventTrackerProvider;
    this.qemTrackerProvider = qemTrackerProvider;
  }

  @Override
  public PoiSubmissionUseCase get() {
    // Java evaluates these arguments left to right, so placeDao is resolved first and qemTracker
    // last. If any provider throws, the later ones are never called and no use case is built.
    return provideSubmissionQueue(module, placeDaoProvider.get(), placeAssetsDaoProvider.get(), gsonProvider.get(), campaignUseCaseProvider.get(), crowdsourcingRepoProvider.get(), fileRepoProvider.get(), assetsUseCaseProvider.get(), poiSubmissionEventTrackerProvider.get(), qemTrackerProvider.get());
  }

  /**
   * create only wraps the providers in a new factory; it does not call any of them.
   */
  public static UploadWorkerModule_ProvideSubmissionQueueFactory create(UploadWorkerModule module,
      Provider<PlaceDao> placeDaoProvider, Provider<PlaceAssetsDao> placeAssetsDaoProvider,
      Provider<Gson> gsonProvider, Provider<CampaignUseCase> campaignUseCaseProvider,
      Provider<CrowdsourcingRepo> crowdsourcingRepoProvider, Provider<FileRepo> fileRepoProvider,
      Provider<AssetsUseCase> assetsUseCaseProvider,
      Provider<PoiSubmissionEventTracker> poiSubmissionEventTrackerProvider,
      Provider<QEMTracker> qemTrackerProvider) {
    return new UploadWorkerModule_ProvideSubmissionQueueFactory(module, placeDaoProvider, placeAssetsDaoProvider, gsonProvider, campaignUseCaseProvider, crowdsourcingRepoProvider, fileRepoProvider, assetsUseCaseProvider, poiSubmissionEventTrackerProvider, qemTrackerProvider);
  }

  public static PoiSubmissionUseCase provideSubmissionQueue(UploadWorkerModule instance,
      PlaceDao placeDao, PlaceAssetsDao placeAssetsDao, Gson gson,
      CampaignUseCase campaignUseCase, CrowdsourcingRepo crowdsourcingRepo, FileRepo fileRepo,
      AssetsUseCase assetsUseCase, PoiSubmissionEventTracker poiSubmissionEventTracker,
      QEMTracker qemTracker) {
    // The module method receives the instances in the same order. A null return raises
    // NullPointerException with this message instead of passing null on to the caller of get().
    return Preconditions.checkNotNull(instance.provideSubmissionQueue(placeDao, placeAssetsDao, gson, campaignUseCase, crowdsourcingRepo, fileRepo, assetsUseCase, poiSubmissionEventTracker, qemTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
