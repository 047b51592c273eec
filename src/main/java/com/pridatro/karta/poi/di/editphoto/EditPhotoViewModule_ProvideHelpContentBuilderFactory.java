/*
 * Supplies a HelpContentActivity.Builder from EditPhotoViewModule.provideHelpContentBuilder. No
 * other inputs are needed, so get just forwards the stored module to the static method.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.pridatro.karta.poi.presentation.help.HelpContentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPhotoViewModule_ProvideHelpContentBuilderFactory implements Factory<HelpContentActivity.Builder> {
    private final EditPhotoViewModule module;

    public EditPhotoViewModule_ProvideHelpContentBuilderFactory(EditPhotoViewModule module) {
        this.module = module;
    }

    @Override
    public HelpContentActivity.Builder get() {
        return provideHelpContentBuilder(module);
    }

    public static EditPhotoViewModule_ProvideHelpContentBuilderFactory create(EditPhotoViewModule module) {
        return new EditPhotoViewModule_ProvideHelpContentBuilderFactory(module);
    }

    public static HelpContentActivity.Builder provideHelpContentBuilder(EditPhotoViewModule module) {
        // The module must not return null, otherwise this check throws a NullPointerException with
        // the given message.
        return Preconditions.checkNotNull(module.provideHelpContentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
