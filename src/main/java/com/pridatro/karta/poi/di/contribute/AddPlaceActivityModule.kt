/*
 * Supplies the add-place activity graph: a permission helper, the add-place type read from the
 * activity, the view, and two analytics trackers. Every provider is marked AddPlaceScope, so each
 * object is created once per component and then shared. For example, the Permission passed to the
 * view is the same instance exposed through providePermission on the dependency interface.
 */
package com.pridatro.karta.poi.di.contribute

import com.pridatro.karta.poi.bridge.analytics.Analytic
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTrackerImpl
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTrackerImpl
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.permission.PermissionImpl
import com.pridatro.karta.poi.presentation.addplace.AddPlaceActivity
import com.pridatro.karta.poi.presentation.addplace.AddPlaceType
import com.pridatro.karta.poi.presentation.addplace.AddPlaceView

import dagger.Module
import dagger.Provides

@Module
class AddPlaceActivityModule(val activity: AddPlaceActivity) {
    @AddPlaceScope
    @Provides
    fun providePermission(): Permission = PermissionImpl(activity)

    /**
     * addPlaceType() is called on the first request and the result is cached, so a later change on
     * the activity is not reflected in this graph.
     */
    @AddPlaceScope
    @Provides
    fun provideAddPlaceType(): AddPlaceType = activity.addPlaceType()

    /**
     * poiDetail() is read directly from the activity at construction rather than injected. The
     * view receives this activity component as its dependency.
     */
    @AddPlaceScope
    @Provides
    fun provideAddPlaceView(
        permission: Permission,
        dependency: AddPlaceActivityComponent,
        addPlaceType: AddPlaceType,
        qemTracker: QEMTracker,
    ): AddPlaceView = AddPlaceView(
        activity,
        activity.poiDetail(),
        addPlaceType,
        permission,
        dependency,
        qemTracker,
    )

    /**
     * Both trackers wrap the same Analytic binding, but each is its own scoped instance.
     */
    @AddPlaceScope
    @Provides
    fun providePoiSubmissionEventTracker(
        analytic: Analytic
    ): PoiSubmissionEventTracker = PoiSubmissionEventTrackerImpl(analytic)

    @AddPlaceScope
    @Provides
    fun providePoiUpdateInformationEventTracker(
        analytic: Analytic
    ): PoiUpdateInformationEventTracker = PoiUpdateInformationEventTrackerImpl(analytic)
}
