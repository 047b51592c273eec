/*
 * Supplies a Permission by calling EditPhotoActivityModule.providePermission, which takes no other
 * inputs, so the module is the only state held.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.pridatro.karta.poi.component.permission.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPhotoActivityModule_ProvidePermissionFactory implements Factory<Permission> {
    private final EditPhotoActivityModule module;

    public EditPhotoActivityModule_ProvidePermissionFactory(EditPhotoActivityModule module) {
        this.module = module;
    }

    @Override
    public Permission get() {
        return providePermission(module);
    }

    public static EditPhotoActivityModule_ProvidePermissionFactory create(EditPhotoActivityModule module) {
        return new EditPhotoActivityModule_ProvidePermissionFactory(module);
    }

    public static Permission providePermission(EditPhotoActivityModule module) {
        // A null result from the module fails here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.providePermission(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
