/*
 * Supplies PlaceAssetsDao by taking a PoiDatabase from its provider and passing it to the module's
 * providePlaceAssetsDao. It shares the PoiDatabase input type with the PlaceDao factory.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.component.db.PoiDatabase;
import com.pridatro.karta.poi.component.db.dao.PlaceAssetsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaPoiSdkModule_ProvidePlaceAssetsDaoFactory implements Factory<PlaceAssetsDao> {
  private final KartaPoiSdkModule module;

  private final Provider<PoiDatabase> dbProvider;

  public KartaPoiSdkModule_ProvidePlaceAssetsDaoFactory(KartaPoiSdkModule module,
      Provider<PoiDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PlaceAssetsDao get() {
    // The database is requested from the provider on every call. This factory holds no DAO between
    // calls.
    return providePlaceAssetsDao(module, dbProvider.get());
  }

  public static KartaPoiSdkModule_ProvidePlaceAssetsDaoFactory create(KartaPoiSdkModule module,
      Provider<PoiDatabase> dbProvider) {
    return new KartaPoiSdkModule_ProvidePlaceAssetsDaoFactory(module, dbProvider);
  }

  public static PlaceAssetsDao providePlaceAssetsDao(KartaPoiSdkModule instance,
      PoiDatabase database) {
    // Static so the DAO can be obtained from a module and database directly. A null DAO throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePlaceAssetsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
