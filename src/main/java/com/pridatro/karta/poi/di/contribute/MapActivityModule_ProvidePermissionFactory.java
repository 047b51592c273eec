/*
 * Supplies the Permission object by calling the module's providePermission, which takes no inputs,
 * and fails with NullPointerException if that returns null.
 */
package com.pridatro.karta.poi.di.contribute;

import com.pridatro.karta.poi.component.permission.Permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapActivityModule_ProvidePermissionFactory implements Factory<Permission> {
    private final MapActivityModule module;

    public MapActivityModule_ProvidePermissionFactory(MapActivityModule module) {
        this.module = module;
    }

    @Override
    public Permission get() {
        // No caching: each get() calls the module again.
        return providePermission(this.module);
    }

    public static MapActivityModule_ProvidePermissionFactory create(MapActivityModule module) {
        return new MapActivityModule_ProvidePermissionFactory(module);
    }

    /**
     * The static form lets code obtain a Permission from a module without building a factory.
     */
    public static Permission providePermission(MapActivityModule module) {
        return Preconditions.checkNotNull(module.providePermission(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
