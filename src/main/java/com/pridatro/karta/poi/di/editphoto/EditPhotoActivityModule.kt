/*
 * Supplies the photo editor's activity-scoped objects: a Permission built on the activity, and an
 * EditPhotoView that receives the activity, that same Permission, and the
 * EditPhotoActivityComponent itself, which implements EditPhotoViewDependency.
 */
package com.pridatro.karta.poi.di.editphoto

import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.permission.PermissionImpl
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoActivity
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoView
import dagger.Module
import dagger.Provides

@Module
class EditPhotoActivityModule(val activity: EditPhotoActivity) {

    @EditPhotoScope
    @Provides
    fun providePermission(): Permission {
        return PermissionImpl(activity)
    }

    @EditPhotoScope
    @Provides
    fun provideEditPhotoView(
        permission: Permission,
        dependency: EditPhotoActivityComponent
    ): EditPhotoView {
        return EditPhotoView(activity, permission, dependency)
    }
}
