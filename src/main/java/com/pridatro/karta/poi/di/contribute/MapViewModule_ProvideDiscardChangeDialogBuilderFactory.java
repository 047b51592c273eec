/*
 * Supplies a CustomPopupDialog.Builder from MapViewModule's provideDiscardChangeDialogBuilder,
 * which needs no inputs, through a static method that both get() and direct callers use.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapViewModule_ProvideDiscardChangeDialogBuilderFactory implements Factory<CustomPopupDialog.Builder> {
    private final MapViewModule module;

    public MapViewModule_ProvideDiscardChangeDialogBuilderFactory(MapViewModule module) {
        this.module = module;
    }

    @Override
    public CustomPopupDialog.Builder get() {
        // Every call asks the module for a builder; nothing is kept here.
        return provideDiscardChangeDialogBuilder(this.module);
    }

    public static MapViewModule_ProvideDiscardChangeDialogBuilderFactory create(MapViewModule module) {
        return new MapViewModule_ProvideDiscardChangeDialogBuilderFactory(module);
    }

    public static CustomPopupDialog.Builder provideDiscardChangeDialogBuilder(MapViewModule module) {
        // A null builder from the module fails here with NullPointerException.
        return Preconditions.checkNotNull(module.provideDiscardChangeDialogBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
