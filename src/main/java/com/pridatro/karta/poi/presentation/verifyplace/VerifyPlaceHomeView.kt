/*
 * Runs the verify-place screen: a map of nearby tasks plus a bottom sheet that asks a question
 * about the selected place. On first use, show() inflates the layout, injects dependencies, and
 * wires the bottom sheet, back button, loader and contribution counter. It binds the map only once
 * fine location is granted, and asks for the permission otherwise. LiveData from the view model
 * (task list, selected task, task detail, sheet visibility, errors) drives the markers, camera and
 * question card, and map and button events call back into the view model. markerMap links each
 * marker to its task and is the shared state behind selection and removal.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import android.Manifest
import android.content.pm.PackageManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.view.font.FontSpan
import com.pridatro.karta.poi.component.view.map.GenericMapView
import com.pridatro.karta.poi.component.view.popup.SnackBarTools
import com.pridatro.karta.poi.component.view.popup.view.PopUpView
import com.pridatro.karta.poi.component.view.verifyplace.QuestionCardView
import com.pridatro.karta.poi.di.verifyplace.DaggerVerifyPlaceViewComponent
import com.pridatro.karta.poi.di.verifyplace.VerifyPlaceActivityComponent
import com.pridatro.karta.poi.di.verifyplace.VerifyPlaceViewModule
import com.pridatro.karta.poi.di.view.GenericMapViewDependency
import com.pridatro.karta.poi.model.TaskListItem
import com.pridatro.karta.poi.presentation.help.Content
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.landing.LandingPlaceHolderActivity
import com.pridatro.karta.poi.presentation.landing.contribution.ContributionStatus
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences
import com.pridatro.karta.poi.util.Language

import dagger.Lazy

import java.util.Locale

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

class VerifyPlaceHomeView(
    internal val baseActivity: BaseActivity,
    logger: Logger,
    private val genericMapViewDependency: GenericMapViewDependency,
    private val dependencies: VerifyPlaceActivityComponent,
    private val permission: Permission,
    experimentalVariables: ExperimentalVariables,
    internal val kartaPoiSharedPreferences: KartaPoiSharedPreferences
) : BaseView<VerifyPlaceHomeViewModel> {

    companion object {
        /**
         * LOCATION_PERMISSION and HELP_ACTIVITY_REQUEST tag the permission and help requests; zoom
         * 18 frames a selected marker, and zoom 15 frames the user's location after the map loads.
         */
        private const val LOCATION_PERMISSION = 1
        private const val SUBMIT_TASK_REQUEST_CODE = 987
        private const val REPORT_FEEDBACK_REQUEST_CODE = 989
        private const val SELECTED_PIN_ZOOM_LEVEL = 18.0f
        private const val UNSELECTED_PIN_ZOOM_LEVEL = 15.0f
        private const val HELP_ACTIVITY_REQUEST = 898
        private const val HELP_MAX_COUNT = 3
    }

    /**
     * Filled by inject(this) in setupDI, so it is unset until show() has run that step.
     */
    @Inject
    lateinit var helpContentActivityBuilder: HelpContentActivity.Builder

    @Inject
    override lateinit var viewModelProvider: Lazy<VerifyPlaceHomeViewModel>

    private var view: View? = null
    private var bottomSheetLayoutContainer: View? = null
    internal var container: View? = null
    /**
     * Set by bindBottomSheet and null before then, so the ?. calls on it elsewhere do nothing
     * until the sheet is bound.
     */
    internal var sheetBehavior: BottomSheetBehavior<View>? = null
    internal var isHelpShown: Boolean = false

    /**
     * Loaded on first use with no locking (NONE mode); if getFont yields null, getSpanQuestionText
     * skips that span.
     */
    private val sanomatRegular by lazy(LazyThreadSafetyMode.NONE) {
        ResourcesCompat.getFont(baseActivity, R.font.sanomat_regular)
    }

    private val sanomatMedium by lazy(LazyThreadSafetyMode.NONE) {
        ResourcesCompat.getFont(baseActivity, R.font.sanomat_medium)
    }
    override val layout: Int = R.layout.karta_verify_place_home

    private var defaultErrorSnackBar: PopUpView? = null
    /**
     * Set the first time the non-empty message appears and never cleared in this class, so that
     * message shows at most once per instance.
     */
    private var isNonEmptyTaskMessageShown = false


    private val emptyTaskMessage by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.ran_karta_snackbar_empty_message)
    }

    private val nonEmptyTaskMessage by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.ran_karta_snackbar_non_empty_message)
    }

    private val defaultError by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_error_internal_server_error)
    }

    private val locationPermission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Read once when the view is built, so a later locale change does not alter the code sent with
     * task-detail requests.
     */
    private val language = Language.getLanguageCode(Locale.getDefault())

    /**
     * Screen y of the map view's bottom edge, set in onMapLoadComplete; it stays 0 until then, so
     * earlier snackbars use point 0.
     */
    internal var snackBarPoint: Int = 0

    /**
     * lateinit because the map is bound only after location is granted.
     */
    internal lateinit var mapView: GenericMapView

    /**
     * Marker-to-task lookup; finding the marker for a task scans every entry, so the cost grows
     * with the number of markers.
     */
    internal val markerMap: MutableMap<GeoMarker, TaskListItem> = mutableMapOf()

    internal val submittedToast by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_toast_contribution_submitted_for_review) }
    internal val beingSubmittedToast by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_toast_contribution_being_submitted) }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun hide() {

    }

    override fun show() {
        // A view kept from an earlier call is shown again as is and skips all binding; only the
        // first call inflates and wires the layout.
        view = view?.let { baseActivity.display(view = it) } ?: run {
            val view = baseActivity.display(layout).apply {
                // Runs first so the injected fields, viewModelProvider among them, are set before
                // any bind step calls the view model.
                setupDI()
                bindBottomSheet()
                bindBack(this)
                bindLoadingView(this)
                bindContributionCount(this)
                // Without fine location the map stays unbound; the grant later binds it through
                // locationGranted.
                if (!permission.granted(locationPermission)) {
                    requestLocationPermission()
                } else {
                    bindMapView(this)
                }
            }
            view
        }
    }

    private fun bindLoadingView(view: View) {
        val loadingView = view.findViewById<View>(R.id.non_blocking_loading)
        viewModel.loaderVisibility.observe(baseActivity, VerifyPlaceHomeViewBindLoadingViewClosure(loadingView))
    }

    private fun bindContributionCount(view: View) {
        val clContributionInReview = view.findViewById<ConstraintLayout>(R.id.contribution_in_review)
        bindContributionCountAnimation(view)
        // Tapping the in-review counter opens the contributions screen with REVIEW status.
        clContributionInReview.setOnClickListener {
            baseActivity.startActivity(
                LandingPlaceHolderActivity.getContributionIntent(
                    baseActivity,
                    contributionStatus = ContributionStatus.REVIEW
                )
            )
        }
    }

    private fun bindContributionCountAnimation(view: View): Animation {
        val tvCountText = view.findViewById<TextView>(R.id.count_txt)
        val getOutTopDown = AnimationUtils.loadAnimation(baseActivity, R.anim.slide_out_top_down)
        val getInTopDown = AnimationUtils.loadAnimation(baseActivity, R.anim.slide_in_top_down)
        // The slide-out animation gets a listener that holds the count text and the slide-in
        // animation.
        getOutTopDown.setAnimationListener(VerifyPlaceHomeViewBindContributionCountAnimationClosure(tvCountText, getInTopDown))
        return getOutTopDown
    }

    private fun bindMapView(view: View) {
        mapView = view.findViewById(R.id.map)
        mapView.initialize(genericMapViewDependency, object : GenericMapView.GenericMapViewListener {
            override fun onSatelliteClick() {}

            override fun onRecenterClick() {
                viewModel.getValidationTaskListForUserLocation()
            }

            // If permission is already granted, the map is answered true at once with no prompt;
            // otherwise the callback overload below decides.
            override fun requestLocationPermission(callback: (Boolean) -> Unit) {
                if (!permission.granted(locationPermission)) {
                    this@VerifyPlaceHomeView.requestLocationPermission(callback)
                } else {
                    callback(true)
                }
            }

            override fun onMapLoadComplete() {
                // getLocationOnScreen writes x then y, so last() is the top y. For example, y 120
                // plus height 1800 gives 1920.
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                snackBarPoint = location.last() + view.height
                // The camera moves to the user at zoom 15 before tasks for that location are
                // requested.
                mapView.focusUserLocation(true, UNSELECTED_PIN_ZOOM_LEVEL)
                viewModel.getValidationTaskListForUserLocation()
            }

            override fun onMarkerSelected(selectedMarker: GeoMarker) {
                // Taps on markers that have no entry in markerMap are ignored.
                markerMap[selectedMarker]?.let {
                    viewModel.selectTask(it)
                }
            }

            override fun onMapMove(pinLocation: GeoLatLng, isMapMoveByUser: Boolean) {
                // No need to fetch validation task list, if bottom sheet is visible
                if (isMapMoveByUser && sheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
                    viewModel.checkAutoRefresh(pinLocation)
                }
            }
        })

        viewModel.taskList.observe(baseActivity, VerifyPlaceHomeViewBindMapViewClosure2(this))

        viewModel.selectedTask.observe(baseActivity, Observer { item ->
            markerMap.toList().find { it.second == item }?.first?.let { mapView.setMarkerSelected(it) }
            mapView.focusMarker(item.latLng, SELECTED_PIN_ZOOM_LEVEL, true)
            // The result comes back through taskDetail, which is observed in bindQuestionCard.
            viewModel.getTaskDetail(item.taskId, language)
        })
    }

    internal fun showHelp(onActivityDismiss: (() -> Unit)) {
        baseActivity
            .requestResult(helpContentActivityBuilder.content(Content.HOW_TO_VERIFY_PLACE).build(),HELP_ACTIVITY_REQUEST, VerifyPlaceHomeViewShowHelpClosure(onActivityDismiss))
        // Each call adds one to the stored help-banner count, whatever happens in the help screen.
        kartaPoiSharedPreferences.setVerifyPlaceMarkerHelpBannerCount(kartaPoiSharedPreferences.getVerifyPlaceMarkerHelpBannerCount() + 1)
    }

    private fun bindBack(view: View) {
        view.findViewById<Button>(R.id.back_btn).setOnClickListener {
            // With the sheet hidden, back leaves the screen; otherwise it only closes the sheet
            // and clears the selection, so leaving takes a second press.
            if (sheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
                baseActivity.onBackPressed()
            } else {
                onMarkerUnselect()
                hideBottomSheet()
            }
        }
    }

    private fun onMarkerUnselect() {
        // Undoes the padding and control margin that showBottomSheet applied, then clears the
        // highlighted marker.
        mapView.resetMapPadding()
        mapView.resetMapControlBottomMargin()
        mapView.setMarkerUnSelected()
    }

    override fun dismiss() {
        // The map may never have been bound if permission was refused, and reading an unset
        // lateinit throws.
        if (::mapView.isInitialized) {
            mapView.destroy()
        }
    }

    private fun locationGranted() {
        // view is null until show() has stored it; in that case nothing is bound.
        view?.run {
            bindMapView(this)
        }
    }

    /**
     * A denied or partly denied result asks again unless the denial is permanent, so the map is
     * only bound after every requested permission is granted.
     */
    private fun requestLocationPermission() {
        baseActivity.requestPermissions(permission = locationPermission, requestCode = LOCATION_PERMISSION) { result ->
            if (result.requestCode == LOCATION_PERMISSION) {
                // A denied result asks for the permission again unless the denial is permanent; an
                // empty result (a cancelled request) is neither allowed nor asked again
                val isAllowed = result.grantResults.isNotEmpty() && result.grantResults.find { it != PackageManager.PERMISSION_GRANTED } == null
                if (isAllowed) {
                    locationGranted()
                } else if (result.grantResults.isNotEmpty() && ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    requestLocationPermission()
                }
            }
        }
    }

    /**
     * Same retry rule as above, but the result goes to the map's callback; callback(false) is
     * invoked when the denial is permanent.
     */
    private fun requestLocationPermission(callback: (Boolean) -> Unit) {
        baseActivity.requestPermissions(permission = locationPermission, requestCode = LOCATION_PERMISSION) { result ->
            if (result.requestCode == LOCATION_PERMISSION) {
                // An empty result, such as a cancelled request, also reaches callback(false),
                // because both retry conditions need a non-empty array.
                val isAllowed = result.grantResults.isNotEmpty() && result.grantResults.find { it != PackageManager.PERMISSION_GRANTED } == null
                if (isAllowed) {
                    callback.invoke(true)
                } else if (result.grantResults.isNotEmpty() && ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    requestLocationPermission(callback)
                } else {
                    callback.invoke(false)
                }
            }
        }
    }

    internal fun showSnackBar(markers: List<GeoMarker>) {
        // An empty list always shows the empty message; a non-empty one shows only the first time.
        // For example, lists of 3, 5 and 0 markers give the non-empty message, nothing, then the
        // empty message.
        if (!isNonEmptyTaskMessageShown || markers.isEmpty()) {
            SnackBarTools.on(baseActivity)
                .point(snackBarPoint)
                .text(
                    if (markers.isEmpty()) {
                        emptyTaskMessage
                    } else {
                        isNonEmptyTaskMessageShown = true
                        nonEmptyTaskMessage
                    }
                ).show()
        }
    }

    private fun bindBottomSheet() {
        bottomSheetLayoutContainer = baseActivity.findViewById(R.id.bottom_sheet_layout_container)
        // The container must exist in the activity layout, or the !! throws.
        val behavior = BottomSheetBehavior.from(bottomSheetLayoutContainer!!)
        behavior.isFitToContents = true
        // The user cannot drag the sheet; it moves only through showBottomSheet and
        // hideBottomSheet.
        behavior.isDraggable = false
        // A ViewStub can inflate only once, so an existing container is reused.
        container = container ?: baseActivity.findViewById<ViewStub>(R.id.bottom_sheet_layout_stub)!!.run {
            layoutResource = R.layout.karta_bottom_sheet_verify_place_home
            inflate()
        }
        // The global-layout listener receives the behavior and this view.
        container?.viewTreeObserver?.addOnGlobalLayoutListener(VerifyPlaceHomeViewBindBottomSheetInlinedApplyLambda1(behavior, this))
        sheetBehavior = behavior
        container?.run { bindQuestionCard(this) }
        // A false value also removes the map padding and the marker highlight before the sheet
        // hides.
        viewModel.isBottomSheetVisible.observe(baseActivity, Observer {
            if (it) {
                showBottomSheet()
            } else {
                onMarkerUnselect()
                hideBottomSheet()
            }
        })
    }

    private fun bindQuestionCard(view: View) {
        val questionCardView = view.findViewById<QuestionCardView>(R.id.question_card)
        val nextButton = view.findViewById<Button>(R.id.next_btn)
        val skipButton = view.findViewById<Button>(R.id.skip_btn)

        // The card's selection closure is given the next button.
        questionCardView.initialize(VerifyPlaceHomeViewBindQuestionCardClosure(nextButton))
        questionCardView.setOptionOneText(baseActivity.getString(R.string.ran_karta_yes_place_like_this))
        nextButton.setOnClickListener(VerifyPlaceHomeViewBindQuestionCardClosure2(this, questionCardView))
        skipButton.setOnClickListener {
            viewModel.skipTask()
        }

        viewModel.taskDetail.observe(baseActivity, Observer {
            // A detail with no poi is ignored, and the previous question stays on screen.
            it.poi?.apply {
                questionCardView.resetOptionSelection()
                // A null name or street goes into the format as null, while getSpanQuestionText
                // receives an empty string in its place.
                val introductionQuestion = baseActivity.getString(
                    R.string.ran_karta_task_introduction,
                    this.localizedName,
                    this.address?.street
                )
                showBottomSheet()
                // Each new task starts with Next disabled and the option selection cleared.
                nextButton.isEnabled = false
                questionCardView.setQuestionText(
                    getSpanQuestionText(
                        introductionQuestion,
                        this.localizedName ?: "",
                        this.address?.street ?: ""
                    )
                )
            }

        })

        viewModel.taskDetailError.observe(baseActivity, Observer {
            // The previous error snackbar is closed first so that repeated errors do not stack.
            defaultErrorSnackBar?.close()
            defaultErrorSnackBar = SnackBarTools.on(baseActivity)
                .alert(true)
                .text(defaultError)
                .show()
        })
    }

    internal fun onTaskComplete(taskId: String) {
        // Removes the finished task's marker, if there is one, then moves on with the task marked
        // completed.
        markerMap.toList().find { it.second.taskId == taskId }?.first?.let {
            mapView.removeMarker(it)
        }
        viewModel.skipTask(isCurrentTaskCompleted = true)
    }

    private fun getSpanQuestionText(
        introductionQuestion: String,
        name: String,
        street: String
    ): SpannableStringBuilder {
        val questionText = SpannableStringBuilder(introductionQuestion)
        // The regular font covers the whole text, and the medium font is then laid over the name
        // and the street.
        sanomatRegular?.let { questionText.setSpan(FontSpan(it), 0, introductionQuestion.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE) }
        sanomatMedium?.let { font ->
            val sCityNameIndex = introductionQuestion.indexOf(name)
            if (sCityNameIndex != -1) {
                questionText.setSpan(FontSpan(font), sCityNameIndex, sCityNameIndex + name.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }

            // In the same text, "Main St" starts after "Is Cafe Roma on " (16 characters), so it
            // spans 16 to 23.
            val streetIndex = introductionQuestion.indexOf(street)
            if (streetIndex != -1) {
                questionText.setSpan(FontSpan(font), streetIndex, streetIndex + street.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }

        return questionText
    }

    private fun showBottomSheet() {
        // The sheet is made unhideable while shown; padding the map by peekHeight keeps map
        // content and controls above the collapsed sheet.
        sheetBehavior?.isHideable = false
        sheetBehavior?.apply {
            mapView.setMapPadding(bottom = peekHeight)
            mapView.setMapControlBottomMargin(peekHeight)
        }
    }

    private fun hideBottomSheet() {
        // BottomSheetBehavior accepts STATE_HIDDEN only when the sheet is hideable, so the flag is
        // set first.
        sheetBehavior?.isHideable = true
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun setupDI() {
        // Builds the view component from a module on baseActivity and the activity component, then
        // fills this view's @Inject fields.
        DaggerVerifyPlaceViewComponent
            .builder()
            .verifyPlaceViewModule(VerifyPlaceViewModule(baseActivity))
            .verifyPlaceViewDependency(dependencies)
            .build()
            .inject(this)
    }
}
