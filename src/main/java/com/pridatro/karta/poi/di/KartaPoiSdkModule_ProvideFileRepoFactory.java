/*
 * Builds a FileRepo from a FileApi and a QEM tracker, resolving both providers on each get. It
 * passes them to the module and null-checks the result.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker;
import com.pridatro.karta.poi.repo.FileRepo;
import com.pridatro.karta.poi.repo.network.api.FileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaPoiSdkModule_ProvideFileRepoFactory implements Factory<FileRepo> {
  private final KartaPoiSdkModule module;

  private final Provider<FileApi> fileApiProvider;

  private final Provider<QEMTracker> qemTrackerProvider;

  public KartaPoiSdkModule_ProvideFileRepoFactory(KartaPoiSdkModule module,
      Provider<FileApi> fileApiProvider, Provider<QEMTracker> qemTrackerProvider) {
    this.module = module;
    this.fileApiProvider = fileApiProvider;
    this.qemTrackerProvider = qemTrackerProvider;
  }

  @Override
  public FileRepo get() {
    // FileApi is resolved before the tracker, so a Retrofit or FileApi failure surfaces first.
    return provideFileRepo(module, fileApiProvider.get(), qemTrackerProvider.get());
  }

  public static KartaPoiSdkModule_ProvideFileRepoFactory create(KartaPoiSdkModule module,
      Provider<FileApi> fileApiProvider, Provider<QEMTracker> qemTrackerProvider) {
    return new KartaPoiSdkModule_ProvideFileRepoFactory(module, fileApiProvider, qemTrackerProvider);
  }

  public static FileRepo provideFileRepo(KartaPoiSdkModule instance, FileApi fileApi,
      QEMTracker qemTracker) {
    // A null FileRepo fails here, which is the same check the worker components repeat when they
    // pull provideFileRepo from the dependency.
    return Preconditions.checkNotNull(instance.provideFileRepo(fileApi, qemTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
