/*
 * Shows the edit-place bottom sheet as a full-screen layout inside the host activity, inflating it
 * once and redisplaying that view on later calls to show. The first display builds the Dagger
 * component that fills the injected fields, asks for fine location, and wires the back button and
 * sheet listener. A granted permission makes the view model load the user location, whose observed
 * updates lock dragging and bind the sheet views, while a denial backs out of the activity. Sheet
 * actions become tracker events tagged with the place id, or an empty id when no place is set.
 */
package com.pridatro.karta.poi.presentation.editplace

import android.content.pm.PackageManager
import android.view.View
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.EditPlaceScreenEventTracker
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.di.editplace.DaggerEditPlaceBottomSheetInFullScreenViewComponent
import com.pridatro.karta.poi.di.editplace.EditPlaceBottomSheetInFullScreenViewDependency
import com.pridatro.karta.poi.di.editplace.EditPlaceBottomSheetInFullScreenViewModule
import javax.inject.Inject

/**
 * The container is handed to the base class as a lambda, so the view lookup happens only when the
 * base class invokes it, not when this object is built.
 */
class EditPlaceBottomSheetInFullScreenView(
        internal override val baseActivity: BaseActivity,
        logger: Logger,
        private val dependencies: EditPlaceBottomSheetInFullScreenViewDependency,
        permission: Permission,
        disableMLFeedback: Boolean,
) : EditPlaceBottomSheetView<EditPlaceBottomSheetInFullScreenViewModel>(
        baseActivity,
        logger,
        permission,
        { baseActivity.findViewById(R.id.bottom_sheet_layout_container) },
        disableMLFeedback) {

    // Filled by setupDI during the first show; reading it earlier throws because it is lateinit.
    @Inject
    override lateinit var viewModelProvider: dagger.Lazy<EditPlaceBottomSheetInFullScreenViewModel>

    @Inject
    lateinit var editPlaceScreenEventTracker: dagger.Lazy<EditPlaceScreenEventTracker>
    private val title: String = baseActivity.getString(R.string.geo_karta_poi_edit_location_title)
    override val layout: Int = R.layout.karta_edit_place_full_bottom
    private var view: View? = null

    private val locationPermission = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION")

    override fun show() {
        baseActivity.setToolbarTitle(title)
        // Reuse the already inflated view; otherwise inflate and set up once
        view = view?.let { baseActivity.display(it) } ?: run {
            val inflatedView = baseActivity.display(layout)
            // Runs before the permission request and listeners so the injected fields exist before
            // any callback that reads them.
            setupDI()
            requestLocationPermission()
            bindBack()
            bindEvent()
            inflatedView
        }
        bindBottomSheet()
        sendDefault()
    }

    // Both are no-ops here; this screen closes by finishing or backing out of the activity.
    override fun hide() {}
    override fun dismiss() {}

    private fun bindEvent() {
        setEditPlaceBottomSheetViewListener(object : EditPlaceBottomSheetViewListener {
            override fun onUpdateInformationClick() {
                getPoiLatLng {
                    editPlaceScreenEventTracker.get().sendUpdateInformation(it, poiItem?.id ?: "")
                }
            }

            override fun onReportProblemClick() {
                getPoiLatLng {
                    editPlaceScreenEventTracker.get().sendReportProblem(it, poiItem?.id ?: "")
                }
            }

            override fun onExpandClick() {
                getPoiLatLng {
                    editPlaceScreenEventTracker.get().sendExpandPoiDetail(it, poiItem?.id ?: "")
                }
            }

            override fun onCollapseClick() {
                getPoiLatLng {
                    editPlaceScreenEventTracker.get().sendCollapsePoiDetail(it, poiItem?.id ?: "")
                }
            }

            override fun onCameraClick(inputValue: String) {
                editPlaceScreenEventTracker.get().sendPhoto(inputValue, poiItem?.id ?: "")
            }

            override fun onGalleryClick(inputValue: String) {
                editPlaceScreenEventTracker.get().sendGallery(inputValue, poiItem?.id ?: "")
            }

            override fun onSubmissionClick() {
                // Signals completion before closing the activity.
                EditPlaceActivity.triggerCompletion()
                baseActivity.finish()
            }
        })
    }

    private fun bindBottomSheet() {
        // Bound to the activity's lifecycle; each emitted location disables dragging and rebinds
        // the sheet views.
        viewModel.userLocation.observe(baseActivity) {
            canDrag = false
            bindBottomSheetViews()
        }
    }

    private fun requestLocationPermission() {
        baseActivity.requestPermissions(locationPermission, LOCATION_PERMISSION) {
            when (it.requestCode) {
                // Success needs a non-empty result list with every entry granted; an empty list,
                // as Android returns for an interrupted request, is treated as a denial and backs
                // out.
                LOCATION_PERMISSION -> if (it.grantResults.isNotEmpty() && it.grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED }) {
                    viewModel.initUserLocation()
                } else {
                    baseActivity.onBackPressed()
                }
            }
        }
    }

    private fun bindBack() {
        baseActivity.findViewById<View>(R.id.back_btn)?.setOnClickListener {
            baseActivity.onBackPressed()
            editPlaceScreenEventTracker.get().sendBack()
        }
    }

    private fun sendDefault() {
        // Nothing is sent when pinLocation is null; the default event always reports the satellite
        // layer as off.
        pinLocation?.let {
            editPlaceScreenEventTracker.get().sendDefault(it, isSatelliteLayerActive = false,
                poiID = poiItem?.id ?: "")
        }
    }

    // Calls back only when poiItem is set, so the expand, collapse, update and report events are
    // skipped entirely without a place, while camera and gallery events still send an empty id.
    internal fun getPoiLatLng(callback:(GeoLatLng)->Unit){
        poiItem?.let { poiItem ->
            callback(poiItem.geoLatLng)
        }
    }

    // region DI
    private fun setupDI() {
        // The module is built from the activity and joined with the external dependencies; inject
        // then sets both lateinit fields.
        DaggerEditPlaceBottomSheetInFullScreenViewComponent
                .builder()
                .editPlaceBottomSheetInFullScreenViewModule(EditPlaceBottomSheetInFullScreenViewModule(baseActivity))
                .editPlaceBottomSheetInFullScreenViewDependency(dependencies)
                .build()
                .inject(this)
    }
    // endregion

    companion object{
        /**
         * Request code matched in the permission callback; results carrying any other code are
         * ignored.
         */
        private const val LOCATION_PERMISSION = 1
    }
}
