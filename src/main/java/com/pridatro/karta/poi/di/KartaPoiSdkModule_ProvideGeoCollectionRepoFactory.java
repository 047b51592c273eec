/*
 * Assembles a GeoCollectionRepo from four injected parts: a BaseApi, a PlaceDao, a client name
 * string and a QEMTracker. Each get() pulls all four from their providers and forwards them to the
 * module's provideGeoCollectionRepo, whose result must not be null. The PlaceDao and QEMTracker
 * types match what the PlaceDao and QEMTracker factories in this package return.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker;
import com.pridatro.karta.poi.component.db.dao.PlaceDao;
import com.pridatro.karta.poi.repo.GeoCollectionRepo;
import com.pridatro.karta.poi.repo.network.api.BaseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaPoiSdkModule_ProvideGeoCollectionRepoFactory implements Factory<GeoCollectionRepo> {
  private final KartaPoiSdkModule module;

  private final Provider<BaseApi> baseApiProvider;

  private final Provider<PlaceDao> placeDaoProvider;

  /**
   * A plain Provider<String> with no qualifier in this file. Its value reaches the module as the
   * clientId argument.
   */
  private final Provider<String> clientNameProvider;

  private final Provider<QEMTracker> qemTrackerProvider;

  public KartaPoiSdkModule_ProvideGeoCollectionRepoFactory(KartaPoiSdkModule module,
      Provider<BaseApi> baseApiProvider, Provider<PlaceDao> placeDaoProvider,
      Provider<String> clientNameProvider, Provider<QEMTracker> qemTrackerProvider) {
    this.module = module;
    this.baseApiProvider = baseApiProvider;
    this.placeDaoProvider = placeDaoProvider;
    this.clientNameProvider = clientNameProvider;
    this.qemTrackerProvider = qemTrackerProvider;
  }

  @Override
  public GeoCollectionRepo get() {
    // Java evaluates arguments left to right, so the providers are asked in the order baseApi,
    // placeDao, clientName, qemTracker. If one throws, the later ones are never called.
    return provideGeoCollectionRepo(module, baseApiProvider.get(), placeDaoProvider.get(), clientNameProvider.get(), qemTrackerProvider.get());
  }

  public static KartaPoiSdkModule_ProvideGeoCollectionRepoFactory create(KartaPoiSdkModule module,
      Provider<BaseApi> baseApiProvider, Provider<PlaceDao> placeDaoProvider,
      Provider<String> clientNameProvider, Provider<QEMTracker> qemTrackerProvider) {
    // Only stores the providers. Nothing is resolved until get() runs.
    return new KartaPoiSdkModule_ProvideGeoCollectionRepoFactory(module, baseApiProvider, placeDaoProvider, clientNameProvider, qemTrackerProvider);
  }

  public static GeoCollectionRepo provideGeoCollectionRepo(KartaPoiSdkModule instance,
      BaseApi baseApi, PlaceDao placeDao, String clientId, QEMTracker qemTracker) {
    // A null repo from the module is turned into a NullPointerException with this message rather
    // than being handed to callers.
    return Preconditions.checkNotNull(instance.provideGeoCollectionRepo(baseApi, placeDao, clientId, qemTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
