/*
 * Supplies an EditPhotoView to a Dagger graph. Each request takes a Permission and an
 * EditPhotoActivityComponent from their providers and passes both to
 * EditPhotoActivityModule.provideEditPhotoView. The constructor and create only store the module
 * and providers, so nothing is built until get runs. The static provideEditPhotoView lets a caller
 * that already holds both values skip the providers.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.pridatro.karta.poi.component.permission.Permission;
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPhotoActivityModule_ProvideEditPhotoViewFactory implements Factory<EditPhotoView> {
    private final EditPhotoActivityModule module;

    private final Provider<Permission> permissionProvider;

    private final Provider<EditPhotoActivityComponent> dependencyProvider;

    public EditPhotoActivityModule_ProvideEditPhotoViewFactory(EditPhotoActivityModule module, Provider<Permission> permissionProvider, Provider<EditPhotoActivityComponent> dependencyProvider) {
        this.module = module;
        this.permissionProvider = permissionProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public EditPhotoView get() {
        // Java evaluates arguments left to right, so the permission provider is asked before the
        // component provider. Both are asked again on every call, so any sharing of instances
        // depends on those providers.
        return provideEditPhotoView(module, permissionProvider.get(), dependencyProvider.get());
    }

    public static EditPhotoActivityModule_ProvideEditPhotoViewFactory create(EditPhotoActivityModule module, Provider<Permission> permissionProvider, Provider<EditPhotoActivityComponent> dependencyProvider) {
        return new EditPhotoActivityModule_ProvideEditPhotoViewFactory(module, permissionProvider, dependencyProvider);
    }

    public static EditPhotoView provideEditPhotoView(EditPhotoActivityModule module, Permission permission, EditPhotoActivityComponent dependency) {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of handing null to the injected class.
        return Preconditions.checkNotNull(module.provideEditPhotoView(permission, dependency), "Cannot return null from a non-@Nullable @Provides method");
    }
}
