/*
 * Builds a CrowdsourcingRepo from a client name, a CrowdsourcingApi, a QEM tracker and a PlaceDao,
 * all taken from providers. get resolves them in that order and hands them to the module, whose
 * result is null-checked. Because providers are resolved on every get, each call can cascade into
 * the API factory's Retrofit lookup as well.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker;
import com.pridatro.karta.poi.component.db.dao.PlaceDao;
import com.pridatro.karta.poi.repo.CrowdsourcingRepo;
import com.pridatro.karta.poi.repo.network.api.CrowdsourcingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaPoiSdkModule_ProvideCrowdsourcingRepoFactory implements Factory<CrowdsourcingRepo> {
  private final KartaPoiSdkModule module;

  private final Provider<String> clientNameProvider;

  private final Provider<CrowdsourcingApi> crowdsourcingApiProvider;

  private final Provider<QEMTracker> qemTrackerProvider;

  private final Provider<PlaceDao> placeDaoProvider;

  public KartaPoiSdkModule_ProvideCrowdsourcingRepoFactory(KartaPoiSdkModule module,
      Provider<String> clientNameProvider, Provider<CrowdsourcingApi> crowdsourcingApiProvider,
      Provider<QEMTracker> qemTrackerProvider, Provider<PlaceDao> placeDaoProvider) {
    this.module = module;
    this.clientNameProvider = clientNameProvider;
    this.crowdsourcingApiProvider = crowdsourcingApiProvider;
    this.qemTrackerProvider = qemTrackerProvider;
    this.placeDaoProvider = placeDaoProvider;
  }

  @Override
  public CrowdsourcingRepo get() {
    // The four providers resolve left to right, so a failure in clientNameProvider is raised
    // before any API or DAO is created.
    return provideCrowdsourcingRepo(module, clientNameProvider.get(), crowdsourcingApiProvider.get(), qemTrackerProvider.get(), placeDaoProvider.get());
  }

  public static KartaPoiSdkModule_ProvideCrowdsourcingRepoFactory create(KartaPoiSdkModule module,
      Provider<String> clientNameProvider, Provider<CrowdsourcingApi> crowdsourcingApiProvider,
      Provider<QEMTracker> qemTrackerProvider, Provider<PlaceDao> placeDaoProvider) {
    return new KartaPoiSdkModule_ProvideCrowdsourcingRepoFactory(module, clientNameProvider, crowdsourcingApiProvider, qemTrackerProvider, placeDaoProvider);
  }

  public static CrowdsourcingRepo provideCrowdsourcingRepo(KartaPoiSdkModule instance,
      String clientName, CrowdsourcingApi crowdsourcingApi, QEMTracker qemTracker,
      PlaceDao placeDao) {
    // A null repository becomes a NullPointerException here rather than at the first use.
    return Preconditions.checkNotNull(instance.provideCrowdsourcingRepo(clientName, crowdsourcingApi, qemTracker, placeDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
