/*
 * Supplies PlaceDao from a PoiDatabase through the module's providePlaceDao. The PlaceDao it
 * returns is the type the GeoCollectionRepo factory needs.
 */
package com.pridatro.karta.poi.di;

import com.pridatro.karta.poi.component.db.PoiDatabase;
import com.pridatro.karta.poi.component.db.dao.PlaceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KartaPoiSdkModule_ProvidePlaceDaoFactory implements Factory<PlaceDao> {
  private final KartaPoiSdkModule module;

  private final Provider<PoiDatabase> dbProvider;

  public KartaPoiSdkModule_ProvidePlaceDaoFactory(KartaPoiSdkModule module,
      Provider<PoiDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PlaceDao get() {
    // Resolves the database lazily, at call time, each time get() runs.
    return providePlaceDao(module, dbProvider.get());
  }

  public static KartaPoiSdkModule_ProvidePlaceDaoFactory create(KartaPoiSdkModule module,
      Provider<PoiDatabase> dbProvider) {
    return new KartaPoiSdkModule_ProvidePlaceDaoFactory(module, dbProvider);
  }

  public static PlaceDao providePlaceDao(KartaPoiSdkModule instance, PoiDatabase database) {
    // checkNotNull turns a null DAO from the module into a NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(instance.providePlaceDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
