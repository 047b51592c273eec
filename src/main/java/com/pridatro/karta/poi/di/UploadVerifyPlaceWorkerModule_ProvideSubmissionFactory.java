/*
 * Yields VerifyPlaceSubmissionUseCase through UploadVerifyPlaceWorkerModule from a
 * PlaceAssetUseCase, Gson and a CrowdsourcingRepo. The PlaceAssetUseCase is the same type that the
 * PlaceAssetUseCase factory in this package produces, but the Provider passed in decides which
 * instance arrives. get() resolves the three providers in turn and forwards them to the static
 * provideSubmission.
 */
package com.pridatro.karta.poi.di;

import com.google.gson.Gson;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.usecase.PlaceAssetUseCase;
import com.pridatro.karta.poi.usecase.upload.VerifyPlaceSubmissionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadVerifyPlaceWorkerModule_ProvideSubmissionFactory implements Factory<VerifyPlaceSubmissionUseCase> {
  private final UploadVerifyPlaceWorkerModule module;

  private final Provider<PlaceAssetUseCase> placeAssetUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CrowdsourcingRepo> crowdSourcingRepoProvider;

  public UploadVerifyPlaceWorkerModule_ProvideSubmissionFactory(
      UploadVerifyPlaceWorkerModule module, Provider<PlaceAssetUseCase> placeAssetUseCaseProvider,
      Provider<Gson> gsonProvider, Provider<CrowdsourcingRepo> crowdSourcingRepoProvider) {
    this.module = module;
    this.placeAssetUseCaseProvider = placeAssetUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.crowdSourcingRepoProvider = crowdSourcingRepoProvider;
  }

  @Override
  public VerifyPlaceSubmissionUseCase get() {
    // Lookup order is placeAssetUseCase, gson, crowdSourcingRepo; each get() repeats all three
    // lookups and calls the module again, since nothing is kept.
    return provideSubmission(module, placeAssetUseCaseProvider.get(), gsonProvider.get(), crowdSourcingRepoProvider.get());
  }

  public static UploadVerifyPlaceWorkerModule_ProvideSubmissionFactory create(
      UploadVerifyPlaceWorkerModule module, Provider<PlaceAssetUseCase> placeAssetUseCaseProvider,
      Provider<Gson> gsonProvider, Provider<CrowdsourcingRepo> crowdSourcingRepoProvider) {
    return new UploadVerifyPlaceWorkerModule_ProvideSubmissionFactory(module, placeAssetUseCaseProvider, gsonProvider, crowdSourcingRepoProvider);
  }

  public static VerifyPlaceSubmissionUseCase provideSubmission(UploadVerifyPlaceWorkerModule instance,
      PlaceAssetUseCase placeAssetUseCase, Gson gson, CrowdsourcingRepo crowdSourcingRepo) {
    // The module must return non-null; otherwise a NullPointerException with this message is
    // thrown.
    return Preconditions.checkNotNull(instance.provideSubmission(placeAssetUseCase, gson, crowdSourcingRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
