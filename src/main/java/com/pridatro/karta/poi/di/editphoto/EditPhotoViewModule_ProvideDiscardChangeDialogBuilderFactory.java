/*
 * Supplies a CustomPopupDialog.Builder from EditPhotoViewModule.provideDiscardChangeDialogBuilder.
 * The module is called again on every get, so whether callers share one builder is decided by the
 * module method or by any scoping around this factory.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPhotoViewModule_ProvideDiscardChangeDialogBuilderFactory implements Factory<CustomPopupDialog.Builder> {
    private final EditPhotoViewModule module;

    public EditPhotoViewModule_ProvideDiscardChangeDialogBuilderFactory(EditPhotoViewModule module) {
        this.module = module;
    }

    @Override
    public CustomPopupDialog.Builder get() {
        return provideDiscardChangeDialogBuilder(module);
    }

    public static EditPhotoViewModule_ProvideDiscardChangeDialogBuilderFactory create(EditPhotoViewModule module) {
        return new EditPhotoViewModule_ProvideDiscardChangeDialogBuilderFactory(module);
    }

    public static CustomPopupDialog.Builder provideDiscardChangeDialogBuilder(EditPhotoViewModule module) {
        // A null builder fails here with a NullPointerException rather than reaching the caller.
        return Preconditions.checkNotNull(module.provideDiscardChangeDialogBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
