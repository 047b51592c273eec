/*
 * Supplies a Permission from LandingPlaceHolderActivityModule.providePermission, which takes no
 * arguments, so the module is the only state this factory holds.
 */
package com.pridatro.karta.poi.di.landing;

import com.pridatro.karta.poi.component.permission.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingPlaceHolderActivityModule_ProvidePermissionFactory implements Factory<Permission> {
  private final LandingPlaceHolderActivityModule module;

  public LandingPlaceHolderActivityModule_ProvidePermissionFactory(LandingPlaceHolderActivityModule module) {
    this.module = module;
  }

  @Override
  public Permission get() {
    // Calls the module again on every get(); this factory keeps no earlier result.
    return providePermission(module);
  }

  public static LandingPlaceHolderActivityModule_ProvidePermissionFactory create(
      LandingPlaceHolderActivityModule module) {
    return new LandingPlaceHolderActivityModule_ProvidePermissionFactory(module);
  }

  public static Permission providePermission(LandingPlaceHolderActivityModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePermission(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
