/*
 * Creates PlaceAssetUseCase through UploadVerifyPlaceWorkerModule from two DAOs, Gson, the
 * crowdsourcing and file repositories and an AssetsUseCase. The factory stores six Providers plus
 * the module and resolves them only inside get(). get() hands the values to the static
 * providePlaceAssetUseCase, which can also be called directly with ready objects. Nothing is
 * cached, so each get() triggers a fresh module call.
 */
package com.pridatro.karta.poi.di;

import com.google.gson.Gson;
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao;
import com.pridatro.karta.poi.component.db.dao.PlaceDao;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.FileRepo;
import com.pridatro.karta.poi.usecase.PlaceAssetUseCase;
import com.pridatro.karta.poi.usecase.upload.AssetsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadVerifyPlaceWorkerModule_ProvidePlaceAssetUseCaseFactory implements Factory<PlaceAssetUseCase> {
  private final UploadVerifyPlaceWorkerModule module;

  private final Provider<PlaceDao> placeDaoProvider;

  private final Provider<PlaceAssetsDao> placeAssetsDaoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CrowdsourcingRepo> crowdSourcingRepoProvider;

  private final Provider<FileRepo> fileRepoProvider;

  private final Provider<AssetsUseCase> assetsUseCaseProvider;

  /**
   * Only stores references; no provider is queried, so a dependency that cannot be built fails at
   * get() rather than here.
   */
  public UploadVerifyPlaceWorkerModule_ProvidePlaceAssetUseCaseFactory(
      UploadVerifyPlaceWorkerModule module, Provider<PlaceDao> placeDaoProvider,
      Provider<PlaceAssetsDao> placeAssetsDaoProvider, Provider<Gson> gsonProvider,
      Provider<CrowdsourcingRepo> crowdSourcingRepoProvider, Provider<FileRepo> fileRepoProvider,
      Provider<AssetsUseCase> assetsUseCaseProvider) {
    this.module = module;
    this.placeDaoProvider = placeDaoProvider;
    this.placeAssetsDaoProvider = placeAssetsDaoProvider;
    this.gsonProvider = gsonProvider;
    this.crowdSourcingRepoProvider = crowdSourcingRepoProvider;
    this.fileRepoProvider = fileRepoProvider;
    this.assetsUseCaseProvider = assetsUseCaseProvider;
  }

  @Override
  public PlaceAssetUseCase get() {
    // Six provider lookups happen per call, placeDao first and assetsUseCase last; an exception
    // from any of them aborts before the module runs.
    return providePlaceAssetUseCase(module, placeDaoProvider.get(), placeAssetsDaoProvider.get(), gsonProvider.get(), crowdSourcingRepoProvider.get(), fileRepoProvider.get(), assetsUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same seven arguments.
   */
  public static UploadVerifyPlaceWorkerModule_ProvidePlaceAssetUseCaseFactory create(
      UploadVerifyPlaceWorkerModule module, Provider<PlaceDao> placeDaoProvider,
      Provider<PlaceAssetsDao> placeAssetsDaoProvider, Provider<Gson> gsonProvider,
      Provider<CrowdsourcingRepo> crowdSourcingRepoProvider, Provider<FileRepo> fileRepoProvider,
      Provider<AssetsUseCase> assetsUseCaseProvider) {
    return new UploadVerifyPlaceWorkerModule_ProvidePlaceAssetUseCaseFactory(module, placeDaoProvider, placeAssetsDaoProvider, gsonProvider, crowdSourcingRepoProvider, fileRepoProvider, assetsUseCaseProvider);
  }

  public static PlaceAssetUseCase providePlaceAssetUseCase(UploadVerifyPlaceWorkerModule instance,
      PlaceDao placeDao, PlaceAssetsDao placeAssetsDao, Gson gson,
      CrowdsourcingRepo crowdSourcingRepo, FileRepo fileRepo, AssetsUseCase assetsUseCase) {
    // Arguments reach the module in the order received; a null return is converted into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePlaceAssetUseCase(placeDao, placeAssetsDao, gson, crowdSourcingRepo, fileRepo, assetsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
