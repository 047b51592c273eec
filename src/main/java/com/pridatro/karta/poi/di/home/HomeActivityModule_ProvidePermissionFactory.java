/*
 * Dagger factory that exposes HomeActivityModule.providePermission() as a Provider; each get()
 * calls the module again, so the single instance per component comes only from the DoubleCheck
 * wrap in DaggerHomeActivityComponent.
 */
package com.pridatro.karta.poi.di.home;

import com.pridatro.karta.poi.component.permission.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Auto generated via dagger
 */
@SuppressWarnings("unchecked")
public final class HomeActivityModule_ProvidePermissionFactory implements Factory<Permission> {
  private final HomeActivityModule module;

  public HomeActivityModule_ProvidePermissionFactory(HomeActivityModule module) {
    this.module = module;
  }

  @Override
  public Permission get() {
    return providePermission(module);
  }

  public static HomeActivityModule_ProvidePermissionFactory create(HomeActivityModule module) {
    return new HomeActivityModule_ProvidePermissionFactory(module);
  }

  /**
   * A null from the module throws NullPointerException here instead of reaching the HomeView
   * factory.
   */
  public static Permission providePermission(HomeActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePermission(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
