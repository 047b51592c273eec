/*
 * Drives a report-a-problem form for a place: a header built from the original place, the reason,
 * an address and map picker, a remark box with a character counter, photos and a submit button.
 * The caller must call setReportDetails before show, because show and the bind methods read the
 * two detail copies it prepares. The first successful show injects dependencies, starts the map
 * and registers every listener and observer once; later shows only redisplay the cached layout and
 * push the working detail back to the view model. Submission runs as WorkManager work whose state
 * is observed until the activity finishes with RESULT_OK, and back presses are held behind a
 * discard dialog.
 */
package com.pridatro.karta.poi.presentation.reportproblem

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.analytic.tracker.ReportProblemEventTracker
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
import com.pridatro.karta.poi.di.reportproblem.DaggerReportProblemDetailsViewComponent
import com.pridatro.karta.poi.di.reportproblem.ReportProblemDetailsViewDependency
import com.pridatro.karta.poi.di.reportproblem.ReportProblemDetailsViewModule
import com.pridatro.karta.poi.model.Address
import com.pridatro.karta.poi.model.ReportPoiDetail
import com.pridatro.karta.poi.model.ReportProblemCategory
import com.pridatro.karta.poi.presentation.addplace.address.AddressView
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialogActionListener
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.map.MapActivity
import com.pridatro.karta.poi.presentation.map.MapViewType
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerStatus
import com.pridatro.karta.poi.util.Language
import dagger.Lazy
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * Keeps two copies of the place detail: an untouched original for the header and the normal
 * submit, and a working copy that the form edits and the view model re-emits.
 */
class ReportProblemDetailsView(
    internal val baseActivity: ReportProblemDetailsActivity,
    internal val permission: Permission,
    private val dependency: ReportProblemDetailsViewDependency
): BaseView<ReportProblemDetailsViewModel> {

    /**
     * Cached root view; once it is non-null, show redisplays it and skips all setup and binding.
     */
    private var view: View? = null
    /**
     * Set in show and cleared in dismiss, so a non-null value means the map lifecycle was started
     * and still needs tearing down.
     */
    internal var map: GeoMap? = null

    /**
     * Never edited after setReportDetails; it feeds the header, the reason text, the remark hint
     * and, outside the verify flow, the submit call.
     */
    internal var oriReportPoiDetail: ReportPoiDetail? = null
    /**
     * Replaced by each poiDetail emission from the view model, and its remark is changed in place
     * as the user types.
     */
    internal var reportPoiDetail: ReportPoiDetail? = null
    /**
     * Chooses the submit path: submit with the original detail, or submitFeedback with taskId.
     */
    internal var isVerifyPlaceFlow = false
    internal var taskId: String? = null

    @Inject lateinit var logger: Logger
    @Inject lateinit var experimentalVariables: ExperimentalVariables
    /**
     * These are dagger.Lazy wrappers, so each object is created on the first get() and the same
     * instance comes back afterwards.
     */
    @Inject lateinit var mapLifecycle: Lazy<MapLifecycle>
    @Inject lateinit var mapActivityBuilder: Lazy<MapActivity.Builder>
    @Inject lateinit var geoMap: Lazy<GeoMap>
    @Inject override lateinit var viewModelProvider: Lazy<ReportProblemDetailsViewModel>
    @Inject lateinit var addressView: Lazy<AddressView>
    @Inject lateinit var reportProblemEventTracker: Lazy<ReportProblemEventTracker>
    @Inject lateinit var imageGalleryView: Lazy<ImageGalleryView>
    @Inject lateinit var helpContentActivityBuilder: HelpContentActivity.Builder
    @Inject lateinit var customPopupDialogBuilder: Lazy<CustomPopupDialog.Builder>

    /**
     * At most one loading dialog is kept; a new click dismisses the old one before replacing it,
     * and any status emission dismisses it.
     */
    private var submittingDialog: Dialog? = null
    /**
     * The NONE mode skips locking, so these strings must only be read on the main thread; each is
     * resolved once on first use.
     */
    private val submittingDialogMessage by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_editplace_submitting)
    }

    internal val removePhotoDialogTitle
            by lazy(LazyThreadSafetyMode.NONE) {
                baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_title)
            }

    internal val removePhotoDialogMessage
            by lazy(LazyThreadSafetyMode.NONE) {
                baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_message)
            }

    internal val removePhotoDialogYesRemoveBtnTitle
            by lazy(LazyThreadSafetyMode.NONE) {
                baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_remove)
            }

    internal val removePhotoDialogNoBtnTitle
            by lazy(LazyThreadSafetyMode.NONE) {
                baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_cancel)
            }

    private val remarkCharCountPlaceholder
            by lazy(LazyThreadSafetyMode.NONE) {
                baseActivity.getString(R.string.geo_karta_poi_editplace_reportproblem_character_count_placeholder)
            }

    private val reportedNewLocation
            by lazy (LazyThreadSafetyMode.NONE){
                baseActivity.getString(R.string.geo_karta_poi_editplace_reportproblem_address_new_location)
            }


    override val layout = R.layout.screen_report_problem_details
    /**
     * Read at construction, unlike the lazy strings, so baseActivity must already have its
     * resources when this view is created.
     */
    private val title: String = baseActivity.getString(R.string.geo_karta_poi_editplace_reportproblem_title)

    /**
     * The horizontal offset fills the first and third slots of Padding and the vertical offset the
     * second and fourth.
     */
    private val padding = object : MapPadding {
        val mapLeftRightPadding = baseActivity.resources.getDimensionPixelOffset(R.dimen.left_right_padding)
        val mapTopBottomPadding = baseActivity.resources.getDimensionPixelOffset(R.dimen.top_bottom_padding)
        override val padding: Padding = Padding(mapLeftRightPadding, mapTopBottomPadding, mapLeftRightPadding, mapTopBottomPadding)
    }

    /**
     * Fixed at construction from the default locale and only sent with submitFeedback, so a later
     * locale change is not picked up here.
     */
    private val languageCode = Language.getLanguageCode(Locale.getDefault())

    override fun show() {
        baseActivity.setToolbarTitle(title)

        // A cached view is redisplayed and the also block is skipped; otherwise the layout is
        // displayed, and setup runs only when display returns a non-null view.
        view = view?.let(baseActivity::display) ?: baseActivity.display(layout)?.also {
            // Must come first, since every @Inject field below is still unset until injection.
            setupDI()

            geoMap.get().apply {
                // The map is started and resumed before the load callback and padding are
                // attached; dismiss undoes these steps in reverse.
                mapLifecycle.get().startMap()
                mapLifecycle.get().resumeMap()
                this@ReportProblemDetailsView.map = this
                setMapLoaded(ReportProblemDetailsViewShowInlinedApplyLambda1(this, this@ReportProblemDetailsView))
                setPadding(padding)
            }

            // Each bind registers its observers with baseActivity as lifecycle owner; being inside
            // the also block, this happens only on the first display.
            bindHeaderView(it)
            bindReasonText(it)
            bindPoiDetails()
            bindAddressView()
            bindRemarks()
            bindPhotoView(it)
            bindSubmit(it)
        }

        // Runs on every show, including returns from the address view, so the view model gets the
        // latest working detail.
        reportPoiDetail?.let(viewModel::updatePoiDetail)

        // Falls back to an empty id when no detail has been set.
        reportProblemEventTracker.get().sendDefault(reportPoiDetail?.poiId ?: "")
    }

    /**
     * Example: a MOVED report keeps the place's location, while any other reason starts with
     * GeoLatLng.empty; both start with an empty Address and an empty remark so the form opens
     * blank.
     */
    fun setReportDetails(poiDetail: ReportPoiDetail, verifyPlaceFlow: Boolean, verifyPlaceTaskId: String) {
        isVerifyPlaceFlow = verifyPlaceFlow
        taskId = verifyPlaceTaskId
        oriReportPoiDetail = poiDetail.copy()
        reportPoiDetail = poiDetail.copy(
            address = Address(),
            location = if(poiDetail.reason == ReportProblemCategory.MOVED) {
                poiDetail.location
            }
            else GeoLatLng.empty,
            remark = ""
        )
    }

    private fun bindHeaderView(view: View) {
        // Header fields always come from the original, so edits to the working copy never change
        // them.
        view.findViewById<TextView>(R.id.poi_name).setText(oriReportPoiDetail?.name)
        view.findViewById<TextView>(R.id.poi_address).setText(oriReportPoiDetail?.address?.street)
    }

    private fun bindReasonText(view: View) {
        view.findViewById<TextView>(R.id.reason_text).apply {
            // When there is no reason or no resource key, the text view keeps whatever it had.
            oriReportPoiDetail?.reason?.resourceKey?.let(baseActivity::getText)?.let(this::setText)
        }
    }

    private fun bindPoiDetails() {
        viewModel.poiDetail.observe(baseActivity, object: Observer<ReportPoiDetail>{
            // Each emission replaces the working copy, prints the address and recenters the map at
            // zoom 16 on the new location; nothing moves while map is null.
            override fun onChanged(reportPoiDetail: ReportPoiDetail) {
                val formattedAddress = reportPoiDetail.address.toString()
                this@ReportProblemDetailsView.reportPoiDetail = reportPoiDetail
                addPlaceAddressView.updateAddress(formattedAddress)
                map?.zoomCamera(DEFAULT_ZOOM_LEVEL, location = reportPoiDetail.location)
            }
        })
    }

    private fun bindAddressView() {
        // Starts the address field from the working copy, which is the empty Address set up in
        // setReportDetails.
        reportPoiDetail?.let {
            addPlaceAddressView.initialize(
                it.address,
                shouldShowMap = true,
                shouldShowMapPicker = true,
                addressTitle = reportedNewLocation
            )
        }
        addPlaceAddressView.setListener(object: AddPlaceAddressView.AddPlaceAddressViewListener {
            // Switches the activity to the shared address view with the current working address,
            // then logs the text shown in the field.
            override fun onAddressFieldValueClick() {
                addressView.get().apply {
                    baseActivity.setActiveView(this)
                    address = reportPoiDetail?.address
                }

                reportProblemEventTracker.get().sendAddress(
                    reportPoiDetail?.poiId?: "",
                    addPlaceAddressView.addressFieldValueText().toString()
                )
            }

            override fun onMapContainerClick() {
                reportProblemEventTracker.get().sendEditLocation(
                    reportPoiDetail?.poiId?: "",
                    reportPoiDetail?.location?: GeoLatLng.empty
                )
                launchMapActivity(baseActivity, addPlaceAddressView)
            }
        })

        viewModel.showAddressField.observe(baseActivity, object: Observer<Boolean>{
            // Shown when true, removed from layout (GONE) when false.
            override fun onChanged(addressFieldVisibility: Boolean) {
                if(addressFieldVisibility) {
                    addPlaceAddressView.visibility = View.VISIBLE
                }else {
                    addPlaceAddressView.visibility = View.GONE
                }
            }
        })

        viewModel.locationSelected.observe(baseActivity, object: Observer<Boolean>{
            override fun onChanged(isUserChangedLocation: Boolean) {
                // Passes the flag straight to the address view to change its pin.
                addPlaceAddressView.updatePin(isUserChangedLocation)
            }
        })
    }

    private fun launchMapActivity(baseActivity: BaseActivity, reportProblemAddressPlaceView: AddPlaceAddressView) {
        // Does nothing without a working detail; the result callback captures the detail as it was
        // at launch, along with this view, the activity and the address view, and is tied to
        // MAP_REQUEST.
        reportPoiDetail?.let {
            baseActivity.requestResult(
                mapActivityBuilder.get()
                    .location(it.location)
                    .poiName(it.name)
                    .viewType(MapViewType.REPORT_PROBLEM)
                    .build(),
                MAP_REQUEST,
                ReportProblemDetailsViewLaunchMapActivityInlinedLetLambda1(it, this, baseActivity, reportProblemAddressPlaceView)
            )
        }
    }

    private fun bindRemarks() {
        // Example: a MOVED reason gets the moved hint; a null reason or any category not listed
        // gets the generic comments hint.
        val placeHolderResId = when(oriReportPoiDetail?.reason) {
            ReportProblemCategory.OTHERS -> R.string.geo_karta_poi_editplace_reportproblem_other_reasons_placeholder
            ReportProblemCategory.TEMPORARILY_CLOSED -> R.string.geo_karta_poi_editplace_reportproblem_closed_placeholder
            ReportProblemCategory.MOVED -> R.string.geo_karta_poi_editplace_reportproblem_moved_placeholder
            else -> R.string.geo_karta_poi_editplace_reportproblem_comments_placeholder
        }

        remarkEditTextView.setHint(placeHolderResId)

        remarkEditTextView.addTextChangedListener(object : TextWatcher {
            // Example: typing "Closed" formats the counter with 6 and 250; the remark is then
            // written into the working copy and pushed to the view model.
            override fun afterTextChanged(sentence: Editable?) {
                remarkCharCountView.text =
                    String.format(remarkCharCountPlaceholder, sentence.toString().length, MAX_REMARK_CHAR_COUNT)

                reportPoiDetail?.let {
                    it.remark = sentence.toString()
                    viewModel.updatePoiDetail(it)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Only logs the remark as it stands at click time.
        remarkEditTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                reportProblemEventTracker.get().sendEditRemarks(
                    reportPoiDetail?.poiId?: "",
                    reportPoiDetail?.remark?: ""
                )
            }
        })

        viewModel.showRemarkMandatory.observe(baseActivity, object: Observer<Boolean> {
            override fun onChanged(isRemarkMandatory: Boolean) {
                // The mandatory marker follows the view model flag, VISIBLE or GONE.
                if(isRemarkMandatory) {
                    remarkEditMandatory.visibility = View.VISIBLE
                }else {
                    remarkEditMandatory.visibility = View.GONE
                }
            }
        })
    }

    private fun bindPhotoView(view: View) {
        // Photos are optional here, gallery picks are allowed, up to five photos are accepted, and
        // both ML flags come from the experiment variables.
        with(view.findViewById<AddPlacePhotosView>(R.id.reason_photo)) {
            initialize(
                logger,
                isPhotoMandatory = false,
                isPhotoFromGalleryEnabled = true,
                isMlEnabled = experimentalVariables.isMlEnabled,
                disableMLFeedback = experimentalVariables.disableMLFeedback,
                maxPhotoNo = MAX_PHOTO_NO
            )

            setListener(ReportProblemDetailsViewBindPhotoViewClosure(this@ReportProblemDetailsView, this))
            // After each photo list change the working detail is pushed again, so the view model
            // sees the form after the photo update.
            viewModel.photoList.observe(baseActivity, Observer { list ->
                updatePhotos(list)
                reportPoiDetail?.let(viewModel::updatePoiDetail)
            })

            viewModel.hidePhotoField.observe(baseActivity, ReportProblemDetailsViewBindPhotoViewInlinedObserveClosure2(this))
            viewModel.showPhotoMandatory.observe(baseActivity, ReportProblemDetailsViewBindPhotoViewInlinedObserveClosure3(this))
        }
    }

    private fun bindSubmit(view: View) {
        val submitBtn = view.findViewById<Button>(R.id.submit_btn)
        submitBtn.setOnClickListener(object: View.OnClickListener {
            // The loading dialog is shown before either call, and it is closed only by the status
            // observer.
            override fun onClick(view: View?) {
                submittingDialog?.dismiss()
                submittingDialog = LoadingDialog.Builder(baseActivity).text(
                    submittingDialogMessage
                ).build()
                submittingDialog?.show()

                if(!isVerifyPlaceFlow) {
                    oriReportPoiDetail?.let {
                        viewModel.submit(it)
                    }
                }else {
                    taskId?.let{
                        viewModel.submitFeedback(it, languageCode)
                    }
                }
            }
        })

        // switchMap follows only the latest emitted work id, dropping the previous submission's
        // WorkInfo stream once a new id arrives.
        viewModel.submitResponse.switchMap((object: Function<UUID, LiveData<WorkInfo>?> {
            override fun apply(uuid: UUID): LiveData<WorkInfo> {
                return WorkManager.getInstance(baseActivity).getWorkInfoByIdLiveData(uuid)
            }
        })::apply).observe(baseActivity, object : Observer<WorkInfo?> {
            override fun onChanged(workInfo: WorkInfo?) {
                // SUCCEEDED and FAILED end the submit; other states, including CANCELLED and a
                // null WorkInfo, are ignored here.
                when (workInfo?.state) {
                    WorkInfo.State.SUCCEEDED -> viewModel.endSubmit(success = true)
                    WorkInfo.State.FAILED -> {
                        SnackBarTools.on(baseActivity).alert(true).text(unknownError).show()
                        viewModel.endSubmit(success = false)
                    }
                    else -> {

                    }
                }
            }
        })

        viewModel.status.observe(baseActivity, object: Observer<SubmitDialogTimerStatus>{
            // Every status closes the dialog; any status other than FAILED finishes the activity
            // with RESULT_OK and an empty intent.
            override fun onChanged(status: SubmitDialogTimerStatus) {
                submittingDialog?.dismiss()

                if(status != SubmitDialogTimerStatus.FAILED) {
                    val intent = Intent()
                    baseActivity.setResult(Activity.RESULT_OK, intent)
                    baseActivity.finish()
                }
            }
        })

        // The submit button's clickability follows the view model's flag.
        viewModel.submitClickable.observe(baseActivity, ReportProblemDetailsViewBindSubmitInlinedObserveClosure(submitBtn))
    }
    /**
     * These views come from baseActivity.findViewById and are cached on first read, so they must
     * not be touched before the layout is displayed; the bind calls in show run after display.
     */
    private val remarkCharCountView by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.findViewById<TextView>(R.id.reason_remarks_char_count)
    }

    private val remarkEditTextView by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.findViewById<EditText>(R.id.reason_remarks_value)
    }

    private val remarkEditMandatory by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.findViewById<TextView>(R.id.remark_mandatory)
    }

    private val addPlaceAddressView by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.findViewById<AddPlaceAddressView>(R.id.reason_address)
    }


    /**
     * Shown in the snackbar when the submit work ends FAILED.
     */
    private val unknownError by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_error_internal_server_error)
    }

    /**
     * Does nothing, so the map keeps running while another view such as the address view is
     * active.
     */
    override fun hide() {

    }

    override fun dismiss() {
        // Guarded by map so a second dismiss does nothing; clearing map afterwards keeps that
        // guard accurate.
        if (map != null) {
            mapLifecycle.get()?.apply {
                pauseMap()
                stopMap()
                destroyMap()
            }
            map = null
        }
    }

    /**
     * Set only by the discard button, so the back press it triggers passes straight through.
     */
    internal var forceGoBack = false
    /**
     * Returning false keeps the screen; a null working detail counts as non-empty and opens the
     * dialog. sendBack fires on every call, including the re-entry after a discard.
     */
    override fun back(): Boolean {
        reportProblemEventTracker.get().sendBack()

        // Leave right away when the form is still empty or discarding was confirmed; otherwise ask first.
        return ((reportPoiDetail?.run (viewModel::isFormEmpty) ?: false) || forceGoBack) || { showDiscardChangeDialog(); false }()
    }

    /**
     * The confirm button is the keep-editing action and only logs; the red cancel button is the
     * discard action, which logs, sets forceGoBack and replays the back press.
     */
    private fun showDiscardChangeDialog() {
        customPopupDialogBuilder.get()
            .setTitleText(baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_title))
            .setMessageText(baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_message))
            .setConfirmButtonTitle(baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_keep_editing))
            .setCancelButtonTitle(baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_discard))
            .setCancelButtonColor(R.drawable.rounded_red_bg)
            .setConfirmDialogListener(object: CustomPopupDialogActionListener {
                override fun onActionClick() {
                    reportProblemEventTracker.get().sendKeepEdit(
                        reportPoiDetail?.poiId?: "",
                        reportPoiDetail.toString()
                    )
                }

            })
            .setCancelDialogListener(object: CustomPopupDialogActionListener {
                override fun onActionClick() {
                    reportProblemEventTracker.get().sendDiscardEdit(
                        reportPoiDetail?.poiId?: "",
                        reportPoiDetail.toString()
                    )
                    forceGoBack = true
                    baseActivity.onBackPressed()
                }

            }).build().show()
    }

    private fun setupDI() {
        DaggerReportProblemDetailsViewComponent.builder()
            .reportProblemDetailsViewDependency(dependency)
            .reportProblemDetailsViewModule(ReportProblemDetailsViewModule(baseActivity))
            .build().inject(this)
    }

    /**
     * Zoom 16 is used when recentering on detail changes, 5 caps the photos, 250 is the counter's
     * limit and MAP_REQUEST tags the map activity result.
     */
    companion object {
        private const val DEFAULT_ZOOM_LEVEL = 16f
        private const val MAX_PHOTO_NO = 5
        private const val MAX_REMARK_CHAR_COUNT = 250
        private const val MAP_REQUEST = 23456
    }

}
