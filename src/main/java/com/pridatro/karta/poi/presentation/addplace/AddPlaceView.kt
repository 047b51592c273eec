/*
 * Drives the add-place, adjustment and edit-place form screen, choosing its behaviour by
 * AddPlaceType: ADD, ADJUSTMENT (the SMP flow) and IMPROVEMENT (the edit flow). show() inflates
 * the layout once, injects dependencies and binds every field; after that, each user action goes
 * to the view model or to a child screen. The view model's poiDetail LiveData is the single source
 * the UI renders from, and each observer copies it back into addPlacePoiDetail. Submitting starts
 * WorkManager work whose outcome and timer status close the activity with a result. dismiss()
 * tears down the map that bindView started.
 */
package com.pridatro.karta.poi.presentation.addplace

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.PoiSubmissionEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.PoiUpdateInformationEventTracker
import com.pridatro.karta.poi.component.analytic.tracker.QEMTracker
import com.pridatro.karta.poi.component.map.geo.GeoMap
import com.pridatro.karta.poi.component.map.geo.component.padding.MapPadding
import com.pridatro.karta.poi.component.map.geo.component.padding.Padding
import com.pridatro.karta.poi.component.map.geo.controller.lifecycle.MapLifecycle
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.view.AddPlaceAddressView
import com.pridatro.karta.poi.component.view.AddPlacePhotosView
import com.pridatro.karta.poi.component.view.loading.Dialog
import com.pridatro.karta.poi.component.view.loading.LoadingDialog
import com.pridatro.karta.poi.component.view.popup.SnackBarTools
import com.pridatro.karta.poi.component.view.popup.view.PopUpView
import com.pridatro.karta.poi.di.contribute.AddPlaceViewDependency
import com.pridatro.karta.poi.di.contribute.AddPlaceViewModule
import com.pridatro.karta.poi.di.contribute.DaggerAddPlaceViewComponent
import com.pridatro.karta.poi.model.PoiDetail
import com.pridatro.karta.poi.presentation.addplace.address.AddressView
import com.pridatro.karta.poi.presentation.addplace.category.CategoryView
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialogActionListener
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.map.MapActivity
import com.pridatro.karta.poi.presentation.map.MapViewType
import com.pridatro.karta.poi.presentation.searchpoi.SearchPoiActivity
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerStatus
import dagger.Lazy
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Screen controller for one place form. The constructor's poiDetail seeds both the editable detail
 * and an unchanged clone used to detect edits; permission is held but not read here.
 */
class AddPlaceView constructor(
        internal val baseActivity: BaseActivity,
        poiDetail: PoiDetail,
        internal val addPlaceType: AddPlaceType,
        internal val permission: Permission,
        private val dependency: AddPlaceViewDependency,
        private val qemTracker: QEMTracker): BaseView<AddPlaceViewModel> {

    override val layout: Int = R.layout.add_place

    @Inject
    override lateinit var viewModelProvider: Lazy<AddPlaceViewModel>

    @Inject
    lateinit var searchPoiActivityBuilder: Lazy<SearchPoiActivity.Builder>

    @Inject
    lateinit var categoryView: Lazy<CategoryView>

    @Inject
    lateinit var addressView: Lazy<AddressView>

    @Inject
    lateinit var geoMap: Lazy<GeoMap>

    @Inject
    lateinit var mapLifecycle: Lazy<MapLifecycle>

    @Inject
    lateinit var mapActivityBuilder: Lazy<MapActivity.Builder>

    @Inject
    lateinit var helpContentActivityBuilder: HelpContentActivity.Builder

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var experimentalVariables: ExperimentalVariables

    @Inject
    lateinit var customPopupDialogBuilder: Lazy<CustomPopupDialog.Builder>

    @Inject
    lateinit var imageGalleryView: Lazy<ImageGalleryView>

    @Inject
    lateinit var poiSubmissionEventTracker: Lazy<PoiSubmissionEventTracker>

    @Inject
    lateinit var poiUpdateInformationEventTracker: Lazy<PoiUpdateInformationEventTracker>

    /**
     * Root of the inflated layout. It is kept so that later show() calls can redisplay it instead
     * of inflating and binding again.
     */
    private var view: View? = null
    /**
     * Loading dialog shown during submission. It is dismissed when a status arrives or before a
     * new submission replaces it.
     */
    private var submittingDialog: Dialog? = null
    /**
     * Set only in non-ADD flows by bindView. A null value tells dismiss() there is no map
     * lifecycle to tear down.
     */
    private var map: GeoMap? = null
    /**
     * Set only by the discard choice in the confirmation dialog, so the next back() returns true
     * without asking again.
     */
    private var forceGoBack: Boolean = false
    /**
     * The last mock-location snackbar, kept so it can be closed before the next emission is
     * handled.
     */
    private var errorPopUp: PopUpView? = null

    /**
     * Current form state, overwritten by every poiDetail emission. It is what the trackers, child
     * screens and the map launcher read.
     */
    internal var addPlacePoiDetail: PoiDetail = poiDetail
    /**
     * Snapshot taken at construction. The edit flow compares against it to decide if submit is
     * allowed, and it is passed to submitEditPoi.
     */
    private var oriPoiDetail: PoiDetail = poiDetail.clone()

    /**
     * Name given to the ADD and ADJUSTMENT trackers, the map screen and submit(). It is internal
     * so helper classes in this package can reach it.
     */
    internal var poiSuggestedName = poiDetail.name
    /**
     * Padding built once from the dimension resources, with the same horizontal value on left and
     * right and the same vertical value on top and bottom. The getter returns that one cached
     * instance.
     */
    private val padding = object : MapPadding {
        val mapLeftRightPadding = baseActivity.resources.getDimensionPixelOffset(R.dimen.left_right_padding)
        val mapTopBottomPadding = baseActivity.resources.getDimensionPixelOffset(R.dimen.top_bottom_padding)
        private val mapPadding = Padding(mapLeftRightPadding, mapTopBottomPadding, mapLeftRightPadding, mapTopBottomPadding)

        override val padding: Padding get() {
            return mapPadding
        }
    }

    private val title = baseActivity.getString(R.string.geo_karta_poi_addplacedetails_add_a_place)
    private val editPlaceTitle = baseActivity.getString(R.string.geo_karta_poi_editplace_updateinfo_title)

    private val emptyCategory = baseActivity.getString(R.string.add_place_category_empty)

    private val noCampaignError: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_error_no_campaign) }
    private val unknownError: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_error_internal_server_error) }

    internal val removePhotoDialogTitle: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_title) }
    internal val removePhotoDialogMessage: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_message) }
    internal val removePhotoDialogYesRemoveBtnTitle: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_remove) }
    internal val removePhotoDialogNoBtnTitle: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_cancel) }

    internal val imageQualityTitleDialogContent: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_badimage_submit_title) }
    internal val imageQualityCancelDialogButtonContent: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_badimage_submit_cancel) }
    internal val imageQualityConfirmDialogButtonContent: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_badimage_submit_agree) }

    private val mockLocationToast: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_error_mock_location) }
    private val editPlaceSupportPhotoTitle: String by lazy(LazyThreadSafetyMode.NONE) {baseActivity.getString(R.string.geo_karta_poi_editplace_updateinfo_supporting_photos)}
    private val addPlaceDetailsAddressTitle: String by lazy(LazyThreadSafetyMode.NONE) {baseActivity.getString(R.string.geo_karta_poi_addplacedetails_address_title)}


    /**
     * Returns true to let the back press proceed, or false after showing the discard dialog. Every
     * call is tracked first: IMPROVEMENT goes to the update tracker and the other types go to the
     * submission tracker with the suggested name.
     */
    override fun back(): Boolean {
        if (addPlaceType != AddPlaceType.IMPROVEMENT){
            poiSubmissionEventTracker.get().sendBack(poiSuggestedName)
        } else {
            poiUpdateInformationEventTracker.get().sendBack()
        }
        // A form with no details and no photos, or a discard already confirmed, leaves at once.
        // Any other state stays on the screen and asks the user first.
        if (isFormEmpty() || forceGoBack) {
            return true
        } else {
            showDiscardChangeDialog()
            return false
        }
    }

    /**
     * The view is inflated, injected and bound only when there is no displayable view yet. Later
     * calls just redisplay the cached view, so listeners and observers are not registered twice.
     */
    override fun show() {
        baseActivity.setToolbarTitle(if (isEditPlaceFlow()) editPlaceTitle else title)
        // If display() returns null, or nothing was inflated before, the branch below builds the
        // screen from scratch.
        var view = view?.let { baseActivity.display(it) }
        if (view == null) {
            view = baseActivity.display(layout)
            // Injection must run before bindView, because binding reads the Lazy dependencies and
            // experimentalVariables that it fills.
            setupDI()
            bindView(view)
        }
        this.view = view
        // Re-pushes the current detail on every show, so returning from the category or address
        // subviews refreshes the bound fields.
        viewModel.updatePoiDetail(addPlacePoiDetail)
        if (addPlaceType != AddPlaceType.IMPROVEMENT){
            poiSubmissionEventTracker.get().sendDefault(poiSuggestedName)
        } else {
            poiUpdateInformationEventTracker.get().sendDefault(addPlacePoiDetail.poiId ?: "")
        }
    }

    /**
     * Runs pause, stop and destroy in that order on the map lifecycle, but only if a map was
     * created. Clearing map afterwards makes a repeated dismiss do nothing.
     */
    override fun dismiss() {
        map?.let { _ ->
            mapLifecycle.get()?.let { lifecycle ->
                with(lifecycle) {
                    pauseMap()
                    stopMap()
                    destroyMap()
                }
            }
        }
        map = null
    }

    override fun hide() {
        // do nothing
    }

    /**
     * Wires every section of the form. The map is created and started only when the type is not
     * ADD, because ADD has no location preview to render.
     */
    internal fun bindView(view: View) {
        bindProvideInfo(view)
        bindPoiDetail(view)
        bindSubmit(view)
        bindName(view)
        bindCategories(view)
        bindPhotoView(view)
        if (!isAddFlow()) {
            val map = geoMap.get()
            // Start comes before resume. The map is saved to the field so dismiss() can later stop
            // it.
            mapLifecycle.get().startMap()
            mapLifecycle.get().resumeMap()
        this.map = map
            map.setMapLoaded(MapLoadedCallback(map, this))
            map.setPadding(padding)
        }
        bindAddressView(view)
        // The mock GPS check is gated by an experiment flag and skipped in the edit flow.
        if (experimentalVariables.isMockGPSCheckEnabled && !isEditPlaceFlow()){
            bindMockGPSCheck()
        }
    }

    /**
     * The form counts as empty only if the detail reports null-or-blank and the photos view exists
     * with zero photos. A missing photos view therefore counts as non-empty, and back() will then
     * ask before leaving.
     */
    private fun isFormEmpty() : Boolean {
        val photosView = view?.findViewById<AddPlacePhotosView>(R.id.photos_view)
        return addPlacePoiDetail.isNullOrBlank() && photosView != null && photosView.photosCount == 0
    }

    /**
     * The provide-info banner is hidden in the edit flow and shown for ADD and ADJUSTMENT.
     */
    private fun bindProvideInfo(view: View) {
        view.findViewById<View>(R.id.add_place_provide_info)?.visibility =
                if (isEditPlaceFlow()) View.GONE
                else View.VISIBLE
    }

    /**
     * Renders every poiDetail emission into the name, address and category fields, zooms the map
     * to the location, and recomputes whether submit is clickable.
     */
    private fun bindPoiDetail(view: View) {
        val nameFieldValueTextView = view.findViewById<TextView>(R.id.name_field_value)
        val addressView = view.findViewById<AddPlaceAddressView>(R.id.address_view)
        val categoryTextView = view.findViewById<TextView>(R.id.category_field_value)
        viewModel.poiDetail.observe(baseActivity, Observer {
            val addressViewText = it.address.toString()
            val category = it.category.name
            addPlacePoiDetail = it
            nameFieldValueTextView.text = it.name
            addressView.updateAddress(addressViewText)
            // A blank or null category name is shown as the empty-category placeholder.
            categoryTextView.text = if (category.isNullOrBlank()) emptyCategory else category
            map?.zoomCamera(DEFAULT_ZOOM_LEVEL, location = it.location)
                // Submit is disabled only in the edit flow when nothing differs from the original
                // snapshot and no photos are attached. For example, editing with no change and an
                // empty photo list gives false; adding one photo gives true.
                viewModel.setEditPlaceSubmitClickable(
                        if (isEditPlaceFlow() && !oriPoiDetail.isDifferent(it) && viewModel.photoList.value.isNullOrEmpty()) false
                        else true
                )
        })
    }

    /**
     * Connects the submit button, tracks WorkManager progress for the submission id that the view
     * model emits, and turns the final timer status into an activity result.
     */
    private fun bindSubmit(view: View) {
        val submitView = view.findViewById<TextView>(R.id.submit_btn)
        submitView.setOnClickListener(SubmitClickListener(this))
        // switchMap swaps in a new WorkInfo LiveData for each submission UUID, so only the latest
        // submission's work is observed.
        viewModel.submitResponse.switchMap { uuid ->
            WorkManager.getInstance(baseActivity).getWorkInfoByIdLiveData(uuid)
        }.observe(baseActivity, Observer {
            when (it.state) {
                WorkInfo.State.SUCCEEDED -> viewModel.endSubmit(true)
                WorkInfo.State.FAILED -> {
                    // 1: no campaign, 3: unknown error
                    val code = it.outputData.getInt("CODE", -1)
                    // Only failure codes 1 and 3 show a snackbar and end the submission as failed.
                    // Any other code, including the -1 default when CODE is absent, is left
                    // unhandled here.
                    if (code == 1 || code == 3) {
                        SnackBarTools.on(baseActivity).alert(true).text(if (code == 1) noCampaignError else unknownError).show()
                        viewModel.endSubmit(false)
                    }
                }
                else -> {}
            }
        })
        // Any status closes the loading dialog. Every status except FAILED finishes the activity
        // with RESULT_OK, carrying the POI id and whether the work was still running when the
        // timer ended.
        viewModel.status.observe(baseActivity, Observer {
            submittingDialog?.dismiss()
            if (it != SubmitDialogTimerStatus.FAILED) {
                val intent = Intent().apply {
                    putExtra(SUBMIT_POI, viewModel.poiDetail.value?.poiId)
                    putExtra(RUNNING, it == SubmitDialogTimerStatus.STILL_RUNNING)
                }
                baseActivity.setResult(Activity.RESULT_OK, intent)
                baseActivity.finish()
            }
        })
        viewModel.submitClickable.observe(baseActivity, SubmitClickableObserver(submitView))
    }

    /**
     * Replaces any earlier loading dialog so only one is shown. The edit flow submits against the
     * original snapshot, and the other flows submit with the suggested name.
     */
    internal fun startSubmission() {
        submittingDialog?.dismiss()
        submittingDialog = LoadingDialog.Builder(baseActivity)
                .text(getSubmittingDialogMessage()).build()
        submittingDialog?.show()
        if (isEditPlaceFlow()) {
            viewModel.submitEditPoi(oriPoiDetail)
        } else {
            viewModel.submit(poiSuggestedName)
        }
    }

    private fun bindName(view: View) {
        val name = view.findViewById<TextView>(R.id.name_field_value)
        name.setOnClickListener(NameClickListener(this, name))
    }

    /**
     * Opening the category subview hands it the current category and records the tap with the
     * field's displayed text.
     */
    private fun bindCategories(view: View) {
        view.findViewById<TextView>(R.id.category_field_value).apply {
            setOnClickListener {
                val categoryView = categoryView.get()
                baseActivity.setActiveView(categoryView)
                categoryView.category = addPlacePoiDetail.category
                val fieldValue = this.text.toString()
                if (addPlaceType != AddPlaceType.IMPROVEMENT){
                    poiSubmissionEventTracker.get().sendCategory(poiSuggestedName, fieldValue)
                } else {
                    // In the edit flow a missing poiId is tracked as an empty string.
                    poiUpdateInformationEventTracker.get().sendCategory(addPlacePoiDetail.poiId ?: "", fieldValue)
                }
            }
        }
    }

    /**
     * The address view gets its edit and map-preview flags from isAddFlow: both are false for ADD
     * and both are true for ADJUSTMENT and IMPROVEMENT.
     */
    private fun bindAddressView(view: View) {
        val addPlaceAddressView = view.findViewById<AddPlaceAddressView>(R.id.address_view)
        addPlaceAddressView.initialize(addPlacePoiDetail.address, !isAddFlow(), !isAddFlow(), addPlaceDetailsAddressTitle)
        addPlaceAddressView.setListener(object : AddPlaceAddressView.AddPlaceAddressViewListener {
            override fun onAddressFieldValueClick() {
                val addressView = addressView.get()
                baseActivity.setActiveView(addressView)
                addressView.address = addPlacePoiDetail.address
                val fieldValue = addPlaceAddressView.addressFieldValueText().toString()
                if (addPlaceType != AddPlaceType.IMPROVEMENT) {
                    poiSubmissionEventTracker.get().sendAddress(poiSuggestedName, fieldValue)
                } else {
                    poiUpdateInformationEventTracker.get().sendAddress(addPlacePoiDetail.poiId ?: "", fieldValue)
                }
            }

            override fun onMapContainerClick() {
                if (addPlaceType != AddPlaceType.IMPROVEMENT){
                    poiSubmissionEventTracker.get().sendEditLocation(poiSuggestedName, addPlacePoiDetail.location)
                } else {
                    poiUpdateInformationEventTracker.get().sendEditLocation(addPlacePoiDetail.poiId ?: "", addPlacePoiDetail.location)
                }
                launchMapActivity(baseActivity, addPlaceAddressView)
            }
        })
        viewModel.locationSelected.observe(baseActivity, LocationSelectedObserver(addPlaceAddressView))
        // ADJUSTMENT starts with no location selected and IMPROVEMENT starts with one selected.
        // ADD does not set a value here, so it stays at whatever the view model starts with.
        if (isSMPFlow()) {
            viewModel.locationSelected(false)
        } else {
            if (isEditPlaceFlow()) {
                viewModel.locationSelected(true)
            }
        }
    }

    /**
     * Opens the map picker for a result. On RESULT_OK with a location, it writes the returned name
     * into the current address's street and pushes a copy of the detail with the new location.
     */
    private fun launchMapActivity(baseActivity: BaseActivity, addPlaceAddressView: AddPlaceAddressView) {
        baseActivity.requestResult(mapActivityBuilder.get()
                .location(addPlacePoiDetail.location)
                .poiName(poiSuggestedName)
                .poiId(addPlacePoiDetail.poiId ?: "")
                .viewType(if (addPlaceType == AddPlaceType.IMPROVEMENT) MapViewType.UPDATE_EDIT_PLACE
                else MapViewType.ADD_PLACE)
                .build(), MAP_REQUEST) { resultResponse ->
            if (resultResponse.resultCode == Activity.RESULT_OK) {
                resultResponse.data?.apply {
                    val latLng = getParcelableExtra<GeoLatLng>("SELECTED_LOCATION")
                    val selectedLocationName = getStringExtra("SELECTED_LOCATION_NAME")
                    // A result without SELECTED_LOCATION is ignored entirely, even if a name came
                    // back.
                    if (latLng != null) {
                        val fullAddress = addPlacePoiDetail.address
                        // This assigns street on the address object held by the current detail,
                        // and a missing name clears the street to an empty string.
                        fullAddress.street =  selectedLocationName ?: ""
                        viewModel.updatePoiDetail(addPlacePoiDetail.copy(address = fullAddress,
                                location = latLng))
                        addPlaceAddressView.hideMapOverLay()
                        addPlaceAddressView.bindMapSnapShotTextView()
                        // Marking the location selected after the update lets the locationSelected
                        // observer refresh the address view.
                        viewModel.locationSelected(true)
                    }
                }
            }
        }
    }

    /**
     * Photos are mandatory in ADJUSTMENT, and in ADD when the experiment flag is on. They are
     * never mandatory in IMPROVEMENT. For example, ADD with isPhotoMandatoryEnabled true gives
     * true, while IMPROVEMENT gives false regardless of the flag.
     */
    private fun bindPhotoView(view: View) {
        val photosView = view.findViewById<AddPlacePhotosView>(R.id.photos_view)
        val isMandatory = if (isSMPFlow()){
            true
        } else{
            if (experimentalVariables.isPhotoMandatoryEnabled && !isEditPlaceFlow()){
                true
            } else{
                false
            }
        }
        // The edit flow always allows gallery photos, and the other flows follow the experiment
        // flag.
        val isGalleryEnabled = if (isEditPlaceFlow()) true else experimentalVariables.isPhotoFromGalleryEnabled
        photosView.initialize(logger, isMandatory, isGalleryEnabled, experimentalVariables.isMlEnabled,
                experimentalVariables.disableMLFeedback,MAX_PHOTO_NO, if(isEditPlaceFlow()) editPlaceSupportPhotoTitle else null)
        photosView.setListener(PhotosViewListener(this, photosView))
        viewModel.photoList.observe(baseActivity, Observer {
            photosView.updatePhotos(it)
            // Re-pushing the current detail lets the poiDetail observer, which reads photoList,
            // re-evaluate the edit-flow submit state after photos change.
            viewModel.updatePoiDetail(addPlacePoiDetail)
        })
    }

    private fun isAddFlow() = addPlaceType == AddPlaceType.ADD

    internal fun isSMPFlow() = addPlaceType == AddPlaceType.ADJUSTMENT

    private fun isEditPlaceFlow() = addPlaceType == AddPlaceType.IMPROVEMENT

    private fun getSubmittingDialogMessage() : String{
        return if (isEditPlaceFlow()) {
            baseActivity.getString(R.string.geo_karta_poi_editplace_submitting)
        } else {
            baseActivity.getString(R.string.geo_karta_poi_addplacedetails_submitting_your_contribution)
        }
    }

    /**
     * Confirm means keep editing, and cancel means discard. Only the IMPROVEMENT flow tracks
     * either choice.
     */
    private fun showDiscardChangeDialog() {
        val title = baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_title)
        val message = baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_message)
        val confirmBtnTitle = baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_keep_editing)
        val cancelBtnTitle = baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_discard)

        customPopupDialogBuilder.get()
                .setTitleText(title)
                .setMessageText(message)
                .setConfirmButtonTitle(confirmBtnTitle)
                .setCancelButtonTitle(cancelBtnTitle)
                .setCancelButtonColor(R.drawable.rounded_red_bg)
                .setConfirmDialogListener(object : CustomPopupDialogActionListener {
                    override fun onActionClick() {
                        if (addPlaceType == AddPlaceType.IMPROVEMENT){
                            poiUpdateInformationEventTracker.get().sendKeepEdit(addPlacePoiDetail.poiId ?: "", addPlacePoiDetail.toString())
                        }
                    }
                })
                .setCancelDialogListener(object: CustomPopupDialogActionListener {
                    override fun onActionClick() {
                        if (addPlaceType == AddPlaceType.IMPROVEMENT){
                            poiUpdateInformationEventTracker.get().sendDiscardEdit(addPlacePoiDetail.poiId ?: "", addPlacePoiDetail.toString())
                        }
                        // Setting the flag first makes the back press triggered next pass straight
                        // through back() instead of reopening this dialog.
                        forceGoBack = true
                        baseActivity.onBackPressed()
                    }
                })
                .build().show()
    }

    /**
     * Starts mock GPS tracking. On each emission it closes any previous snackbar, reports the
     * value, and shows a new alert only when mocking is detected.
     */
    private fun bindMockGPSCheck() {
        viewModel.trackMockGpsLocation()
        viewModel.showMockLocationNotification.observe(baseActivity, Observer {
            errorPopUp?.close()
            qemTracker.sendMockGPS(it)
            if (it) {
                errorPopUp = SnackBarTools.on(baseActivity).text(mockLocationToast).alert(true).show()
            }
        })
    }

    internal fun setupDI() {
        DaggerAddPlaceViewComponent
                .builder()
                .addPlaceViewModule(AddPlaceViewModule(baseActivity))
                .addPlaceViewDependency(dependency)
                .build()
                .inject(this)
    }

    companion object {
        /**
         * Upper limit on photos, passed to the photos view.
         */
        private const val MAX_PHOTO_NO = 5
        internal const val POI_CHECK_REQUEST = 12345
        private const val MAP_REQUEST = 23456
        private const val DEFAULT_ZOOM_LEVEL = 16f
        private val TAG = "AddPlaceView"

        /**
         * RUNNING and SUBMIT_POI are the extra keys of the result intent that the status observer
         * sets on finish.
         */
        const val RUNNING = "RUNNING"
        const val SUBMIT_POI = "SUBMIT_POI"
    }
}
