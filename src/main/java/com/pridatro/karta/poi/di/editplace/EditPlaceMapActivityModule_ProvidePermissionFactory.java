/*
 * Hands out the module's Permission: get() delegates to the static providePermission, which calls
 * the module and rejects a null result with a NullPointerException.
 */
package com.pridatro.karta.poi.di.editplace;

import com.pridatro.karta.poi.component.permission.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPlaceMapActivityModule_ProvidePermissionFactory implements Factory<Permission> {
  private final EditPlaceMapActivityModule module;

  public EditPlaceMapActivityModule_ProvidePermissionFactory(EditPlaceMapActivityModule module) {
    this.module = module;
  }

  @Override
  public Permission get() {
    // No providers are involved, so each get() is one new call on the stored module.
    return providePermission(module);
  }

  public static EditPlaceMapActivityModule_ProvidePermissionFactory create(
      EditPlaceMapActivityModule module) {
    return new EditPlaceMapActivityModule_ProvidePermissionFactory(module);
  }

  public static Permission providePermission(EditPlaceMapActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePermission(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
