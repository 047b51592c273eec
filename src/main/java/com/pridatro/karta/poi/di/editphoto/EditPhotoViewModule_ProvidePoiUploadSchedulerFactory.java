/*
 * Supplies a PoiUploadScheduler from EditPhotoViewModule.providePoiUploadScheduler, which takes no
 * arguments, so the module is the only state held.
 */
package com.pridatro.karta.poi.di.editphoto;

import com.pridatro.karta.poi.component.worker.PoiUploadScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditPhotoViewModule_ProvidePoiUploadSchedulerFactory implements Factory<PoiUploadScheduler> {
    private final EditPhotoViewModule module;

    public EditPhotoViewModule_ProvidePoiUploadSchedulerFactory(EditPhotoViewModule module) {
        this.module = module;
    }

    @Override
    public PoiUploadScheduler get() {
        return providePoiUploadScheduler(module);
    }

    public static EditPhotoViewModule_ProvidePoiUploadSchedulerFactory create(EditPhotoViewModule module) {
        return new EditPhotoViewModule_ProvidePoiUploadSchedulerFactory(module);
    }

    public static PoiUploadScheduler providePoiUploadScheduler(EditPhotoViewModule module) {
        // A null scheduler from the module fails here with a NullPointerException.
        return Preconditions.checkNotNull(module.providePoiUploadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
