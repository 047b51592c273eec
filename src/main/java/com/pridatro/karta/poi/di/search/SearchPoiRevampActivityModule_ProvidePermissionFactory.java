/*
 * Supplies the Permission object from SearchPoiRevampActivityModule.providePermission. Having no
 * inputs, it only holds the module and forwards get() to the static providePermission.
 */
package com.pridatro.karta.poi.di.search;

import com.pridatro.karta.poi.component.permission.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPoiRevampActivityModule_ProvidePermissionFactory implements Factory<Permission> {
  private final SearchPoiRevampActivityModule module;

  public SearchPoiRevampActivityModule_ProvidePermissionFactory(
      SearchPoiRevampActivityModule module) {
    this.module = module;
  }

  @Override
  public Permission get() {
    return providePermission(module);
  }

  public static SearchPoiRevampActivityModule_ProvidePermissionFactory create(
      SearchPoiRevampActivityModule module) {
    return new SearchPoiRevampActivityModule_ProvidePermissionFactory(module);
  }

  public static Permission providePermission(SearchPoiRevampActivityModule module) {
    // The module is called on every request and its result is not cached here; a null becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(module.providePermission(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
