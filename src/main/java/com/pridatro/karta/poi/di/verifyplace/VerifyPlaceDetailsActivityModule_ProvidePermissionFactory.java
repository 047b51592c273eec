/*
 * Returns the Permission built by the held VerifyPlaceDetailsActivityModule, taking no other
 * inputs. Each get() asks the module again, and the static providePermission rejects a null result
 * with a NullPointerException.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.component.permission.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyPlaceDetailsActivityModule_ProvidePermissionFactory implements Factory<Permission> {
  private final VerifyPlaceDetailsActivityModule module;

  public VerifyPlaceDetailsActivityModule_ProvidePermissionFactory(
      VerifyPlaceDetailsActivityModule module) {
    this.module = module;
  }

  @Override
  public Permission get() {
    // No provider is involved, so the module alone decides whether repeated calls share one
    // Permission.
    return providePermission(module);
  }

  public static VerifyPlaceDetailsActivityModule_ProvidePermissionFactory create(
      VerifyPlaceDetailsActivityModule module) {
    return new VerifyPlaceDetailsActivityModule_ProvidePermissionFactory(module);
  }

  public static Permission providePermission(VerifyPlaceDetailsActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePermission(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
