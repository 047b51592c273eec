/*
 * Supplies the Permission binding by calling providePermission() on the stored
 * AddPlaceActivityModule at each get() and rejecting a null result.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.component.permission.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPlaceActivityModule_ProvidePermissionFactory implements Factory<Permission> {
  private final AddPlaceActivityModule module;

  public AddPlaceActivityModule_ProvidePermissionFactory(AddPlaceActivityModule module) {
    this.module = module;
  }

  @Override
  public Permission get() {
    return providePermission(module);
  }

  public static AddPlaceActivityModule_ProvidePermissionFactory create(AddPlaceActivityModule module) {
    return new AddPlaceActivityModule_ProvidePermissionFactory(module);
  }

  // Static, so a caller holding the module can use it directly. A null Permission from the module
  // throws NullPointerException with the message shown.
  public static Permission providePermission(AddPlaceActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePermission(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
