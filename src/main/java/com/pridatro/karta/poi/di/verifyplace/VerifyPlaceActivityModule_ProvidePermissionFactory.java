/*
 * Adapts the module's permission method to Dagger's Factory. Each get asks the module again with
 * no caching, and a null result throws NullPointerException with the shown message.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.component.permission.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyPlaceActivityModule_ProvidePermissionFactory implements Factory<Permission> {
  private final VerifyPlaceActivityModule module;

  public VerifyPlaceActivityModule_ProvidePermissionFactory(VerifyPlaceActivityModule module) {
    this.module = module;
  }

  @Override
  public Permission get() {
    return providePermission(module);
  }

  public static VerifyPlaceActivityModule_ProvidePermissionFactory create(
      VerifyPlaceActivityModule module) {
    return new VerifyPlaceActivityModule_ProvidePermissionFactory(module);
  }

  // Lets a caller use the module directly while keeping the same null check.
  public static Permission providePermission(VerifyPlaceActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePermission(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
