/*
 * Supplies a VerifyPlaceDetailsView by resolving the details-activity component and a Permission
 * from their providers and passing both to the module's provideDetailsView. Construction and
 * create() only store references. The work happens in get(), which defers to the static
 * provideDetailsView, so the null check applies on either path.
 */
package com.pridatro.karta.poi.di.verifyplace;

import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPlaceDetailsActivityModule_ProvideDetailsViewFactory implements Factory<VerifyPlaceDetailsView> {
  private final VerifyPlaceDetailsActivityModule module;

  private final Provider<VerifyPlaceDetailsActivityComponent> parentProvider;

  private final Provider<Permission> permissionProvider;

  public VerifyPlaceDetailsActivityModule_ProvideDetailsViewFactory(
      VerifyPlaceDetailsActivityModule module,
      Provider<VerifyPlaceDetailsActivityComponent> parentProvider,
      Provider<Permission> permissionProvider) {
    this.module = module;
    this.parentProvider = parentProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public VerifyPlaceDetailsView get() {
    // Parent is fetched before permission, and both are fetched again on each get() call, so any
    // reuse depends on how those providers are scoped.
    return provideDetailsView(module, parentProvider.get(), permissionProvider.get());
  }

  public static VerifyPlaceDetailsActivityModule_ProvideDetailsViewFactory create(
      VerifyPlaceDetailsActivityModule module,
      Provider<VerifyPlaceDetailsActivityComponent> parentProvider,
      Provider<Permission> permissionProvider) {
    return new VerifyPlaceDetailsActivityModule_ProvideDetailsViewFactory(module, parentProvider, permissionProvider);
  }

  public static VerifyPlaceDetailsView provideDetailsView(VerifyPlaceDetailsActivityModule instance,
      VerifyPlaceDetailsActivityComponent parent, Permission permission) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideDetailsView(parent, permission), "Cannot return null from a non-@Nullable @Provides method");
  }
}
