/*
 * Provides the details activity's Permission, built on the activity, and its
 * VerifyPlaceDetailsView. Both are built once per component.
 */
package com.pridatro.karta.poi.di.verifyplace

import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.permission.PermissionImpl
import com.pridatro.karta.poi.presentation.verifyplace.VerifyPlaceDetailsView

import dagger.Module
import dagger.Provides

@Module
class VerifyPlaceDetailsActivityModule(val activity: BaseActivity) {

    @Provides
    @VerifyPlaceDetailsActivityScope
    fun providePermission(): Permission {
        return PermissionImpl(activity)
    }

    /**
     * The view gets the owning component as parent, which exposes the
     * VerifyPlaceDetailsViewDependency bindings, including this same scoped Permission.
     */
    @Provides
    @VerifyPlaceDetailsActivityScope
    fun provideDetailsView(
        parent: VerifyPlaceDetailsActivityComponent,
        permission: Permission
    ): VerifyPlaceDetailsView {
        return VerifyPlaceDetailsView(activity, permission, parent)
    }
}
