/*
 * Exposes GenericMapViewModule.providePermission as a Factory<Permission>. get() delegates to a
 * static helper that direct callers can also use.
 */
package com.pridatro.karta.poi.di.view;

import com.pridatro.karta.poi.component.permission.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GenericMapViewModule_ProvidePermissionFactory implements Factory<Permission> {
  private final GenericMapViewModule module;

  public GenericMapViewModule_ProvidePermissionFactory(GenericMapViewModule module) {
    this.module = module;
  }

  @Override
  public Permission get() {
    return providePermission(module);
  }

  public static GenericMapViewModule_ProvidePermissionFactory create(GenericMapViewModule module) {
    return new GenericMapViewModule_ProvidePermissionFactory(module);
  }

  public static Permission providePermission(GenericMapViewModule instance) {
    // Each call invokes the module again with no caching, and a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePermission(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
