/*
 * Runs the screen where a user checks a place's name, category and address and adds photos before
 * submitting a task. show() inflates the layout once, injects dependencies, then binds the three
 * question cards, the submit button and the photo card. Cards report edits through the
 * IQuestionViewEventListener callbacks, which recompute whether submit is enabled. On submit, the
 * answers from every card are merged into one AnswerResponse and handed to the view model. The
 * result comes back through WorkManager and submitStatus, and ends with the activity finishing.
 */
package com.pridatro.karta.poi.presentation.verifyplace

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.component.map.geo.component.marker.GeoMarker
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.view.AddPlacePhotosView
import com.pridatro.karta.poi.component.view.loading.Dialog
import com.pridatro.karta.poi.component.view.loading.LoadingDialog
import com.pridatro.karta.poi.component.view.map.GenericMapView
import com.pridatro.karta.poi.component.view.model.AddressAnswer
import com.pridatro.karta.poi.component.view.model.Answer
import com.pridatro.karta.poi.component.view.model.AnswerResponse
import com.pridatro.karta.poi.component.view.model.AnswerType
import com.pridatro.karta.poi.component.view.model.CategoryAnswer
import com.pridatro.karta.poi.component.view.model.NameAnswer
import com.pridatro.karta.poi.component.view.popup.SnackBarTools
import com.pridatro.karta.poi.component.view.verifyplace.IQuestionViewComponent
import com.pridatro.karta.poi.component.view.verifyplace.IQuestionViewEventListener
import com.pridatro.karta.poi.component.view.verifyplace.QuestionAddressCardView
import com.pridatro.karta.poi.di.verifyplace.DaggerVerifyPlaceDetailsViewComponent
import com.pridatro.karta.poi.di.verifyplace.VerifyPlaceDetailsActivityComponent
import com.pridatro.karta.poi.di.verifyplace.VerifyPlaceDetailsViewDependency
import com.pridatro.karta.poi.di.verifyplace.VerifyPlaceDetailsViewModule
import com.pridatro.karta.poi.di.view.GenericMapViewDependency
import com.pridatro.karta.poi.model.Address
import com.pridatro.karta.poi.model.Category
import com.pridatro.karta.poi.model.LocalCategory
import com.pridatro.karta.poi.model.TaskDetail
import com.pridatro.karta.poi.presentation.addplace.address.AddressView
import com.pridatro.karta.poi.presentation.addplace.address.IAddressSelectionListener
import com.pridatro.karta.poi.presentation.addplace.category.CategoryView
import com.pridatro.karta.poi.presentation.addplace.category.ICategorySelectionListener
import com.pridatro.karta.poi.presentation.addplace.gallery.ImageGalleryView
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialogActionListener
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.map.MapActivity
import com.pridatro.karta.poi.presentation.map.MapViewType
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerStatus
import dagger.Lazy
import javax.inject.Inject

/**
 * setTaskDetail must be called before the first show(), because the card bindings read taskDetail
 * to build their question texts.
 */
class VerifyPlaceDetailsView(
    internal val baseActivity: BaseActivity,
    internal val permission: Permission,
    private val dependency: VerifyPlaceDetailsActivityComponent
) : BaseView<VerifyPlaceDetailsViewModel>, IQuestionViewEventListener {
    @Inject
    override lateinit var viewModelProvider: Lazy<VerifyPlaceDetailsViewModel>
    @Inject
    lateinit var logger: Logger
    @Inject
    lateinit var experimentalVariables: ExperimentalVariables
    @Inject
    lateinit var helpContentActivityBuilder: HelpContentActivity.Builder
    @Inject
    lateinit var imageGalleryView: Lazy<ImageGalleryView>
    @Inject
    lateinit var customPopupDialogBuilder: Lazy<CustomPopupDialog.Builder>
    @Inject
    lateinit var mapActivityBuilder: Lazy<MapActivity.Builder>
    @Inject
    lateinit var categoryView: Lazy<CategoryView>
    @Inject
    lateinit var addressView: Lazy<AddressView>

    override val layout: Int = R.layout.karta_verify_place_details

    /**
     * Cached inflated layout, so later show() calls redisplay it without binding again.
     */
    private var view: View? = null
    private var taskDetail: TaskDetail? = null
    /**
     * Set only by the discard dialog's discard button, so that the next back() lets the user
     * leave.
     */
    private var forceGoBack = false
    /**
     * Category resolved from the task's business type; it fills the category question and is the
     * original value shown in the category picker.
     */
    private var currentCategory: Category? = null

    /**
     * Holds the current loading dialog so that a new submission or a status update can dismiss it.
     */
    private var submittingDialog: Dialog? = null

    /**
     * LazyThreadSafetyMode.NONE is used for these strings, so they are read from the UI thread
     * only; each is resolved on first use.
     */
    internal val removePhotoDialogTitle by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_title)
    }

    internal val removePhotoDialogMessage by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_message)
    }

    internal val removePhotoDialogYesRemoveBtnTitle by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_remove)
    }

    internal val removePhotoDialogNoBtnTitle by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_cancel)
    }

    private val discardChangeTitle by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_title)
    }

    private val discardChangeMessage by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_message)
    }

    private val discardChangeTitleDiscardBtnTitle by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_discard)
    }

    private val discardChangeTitleKeepBtnTitle by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_keep_editing)
    }

    // question list
    private val questionCardList = mutableListOf<IQuestionViewComponent<out Answer>>()

    // question card
    private lateinit var nameCard: IQuestionViewComponent<NameAnswer>
    private lateinit var categoryCard: IQuestionViewComponent<CategoryAnswer>
    private lateinit var addressCard: IQuestionViewComponent<AddressAnswer>

    private val submittingDialogMessage by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_addplacedetails_submitting_your_contribution)
    }

    private val unknownError by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_error_internal_server_error)
    }

    /**
     * On the first call, setupDI() has to run before the bind steps, because they use viewModel
     * and injected fields.
     */
    override fun show() {
        (view?.let {
            baseActivity.display(it)
        } ?: run {
            baseActivity.display(layout).also {
                setupDI()
                bindQuestionCard(it)
                bindSubmit(it)
                bindPhoto(it)
            }
        }).also {
            view = it
        }

        baseActivity.setToolbarTitle(R.string.ran_karta_toolbar_title)
    }

    override fun hide() {
    }

    /**
     * addressCard is lateinit, so calling this before the first show() throws; it releases the
     * card's map.
     */
    override fun dismiss() {
        (addressCard as QuestionAddressCardView).destroyMap()
    }

    fun setTaskDetail(taskDetail: TaskDetail) {
        this.taskDetail = taskDetail
    }

    private fun bindSubmit(view: View) {
        val submit = view.findViewById<Button>(R.id.submit_btn)

        viewModel.isSubmitEnabled
            .observe(baseActivity, Observer { isEnabled -> submit.isEnabled = isEnabled })

        submit.setOnClickListener { startSubmission() }

        // switchMap moves the observer to each new work id, so only the latest submission's
        // WorkInfo is watched.
        viewModel.submitWorkerStatus
            .switchMap {
                WorkManager.getInstance(baseActivity).getWorkInfoByIdLiveData(it)
            }
            .observe(baseActivity, Observer { workInfo ->
                when (workInfo.state) {
                    // Only terminal states are handled here; ENQUEUED, RUNNING and the other
                    // states are ignored until the work finishes.
                    WorkInfo.State.SUCCEEDED -> viewModel.endSubmit(true)
                    // On failure, the error snackbar is shown first and the view model is then
                    // told the submit did not succeed.
                    WorkInfo.State.FAILED -> {
                        SnackBarTools.on(baseActivity)
                            .alert(true)
                            .text(unknownError)
                            .show()

                        viewModel.endSubmit(false)
                    }
                    else -> {}
                }
            })

        // Each status closes the loading dialog; FAILED leaves the user on the screen to retry,
        // while any other status finishes the activity.
        viewModel.submitStatus.observe(baseActivity, Observer { status ->
            submittingDialog?.dismiss()

            when (status) {
                SubmitDialogTimerStatus.FAILED -> {
                    // do nothing
                }
                else -> {
                    val intent = Intent()
                    // The caller learns whether the upload was still running when the screen
                    // closed: true only for STILL_RUNNING, and false for a finished one.
                    intent.putExtra(
                        IS_SUBMIT_RUNNING,
                        status == SubmitDialogTimerStatus.STILL_RUNNING
                    )
                    baseActivity.setResult(Activity.RESULT_OK, intent)
                    baseActivity.finish()
                }
            }
        })
    }

    private fun startSubmission() {
        // Closes any earlier loading dialog, so repeated taps never stack dialogs.
        submittingDialog?.dismiss()

        submittingDialog = LoadingDialog.Builder(baseActivity).text(submittingDialogMessage).build()
        submittingDialog?.show()

        // Each card writes its answer into the same response under its own answer type, in list
        // order.
        val answerResponse = AnswerResponse()
        questionCardList.forEach { card ->
            card.getAnswer().load(card.getAnswerType(), answerResponse)
        }

        // The submit happens only when both taskDetail and its taskId are non-null.
        taskDetail?.let {
            it.taskId?.apply {
                viewModel.submit(this, answerResponse)
            }
        }
    }

    private fun bindQuestionCard(view: View) {
        bindNameCard(view)
        bindCategoryCard(view)
        bindAddressCard(view)
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindNameCard(view: View) {
        // The unchecked cast relies on the name_card view in the layout implementing
        // IQuestionViewComponent for NameAnswer.
        nameCard = view.findViewById<View>(R.id.name_card) as IQuestionViewComponent<NameAnswer>
        questionCardList += nameCard
        nameCard.initialize(this)
        nameCard.setQuestionText(
            baseActivity.getString(
                R.string.ran_karta_name_question,
                taskDetail?.poi?.localizedName
            ),
            true
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindCategoryCard(view: View) {
        categoryCard = view.findViewById<View>(R.id.category_card) as IQuestionViewComponent<CategoryAnswer>
        questionCardList += categoryCard
        categoryCard.initialize(this)

        // When the task has no business type, currentCategory stays null and the picker later
        // starts with no category.
        currentCategory = taskDetail?.poi?.businessType?.let { businessType ->
            LocalCategory.getCategory(baseActivity, businessType)
        }
        categoryCard.setQuestionText(
            baseActivity.getString(
                R.string.ran_karta_category_question,
                currentCategory?.name
            ),
            true
        )

        // Registers this screen as the category picker's selection listener, so that a picked
        // category becomes the card's answer.
        bindCategoryViewListener()
    }

    private fun bindAddressCard(view: View) {
        // This card is bound through its concrete type, because the map setup exists only on
        // QuestionAddressCardView.
        addressCard = view.findViewById<QuestionAddressCardView>(R.id.address_card).also {
            it.initialize(this)
            // The same dependency object is also cast to VerifyPlaceDetailsViewDependency in
            // setupDI, so it must implement both interfaces.
            it.initializeMap(dependency as GenericMapViewDependency, object : GenericMapView.GenericMapViewListener {
                // The card's map only shows the place; location was granted on the task list.
                override fun requestLocationPermission(callback: (Boolean) -> Unit) =
                    callback(permission.granted(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)))
                // The map here has no interactive behaviour, so load, move, satellite, recenter
                // and marker events are ignored.
                override fun onMapLoadComplete() = Unit
                override fun onMapMove(pinLocation: GeoLatLng, isMapMoveByUser: Boolean) = Unit
                override fun onSatelliteClick() = Unit
                override fun onRecenterClick() = Unit
                override fun onMarkerSelected(selectedMarker: GeoMarker) = Unit
            })
        }
        questionCardList += addressCard
        addressCard.setQuestionText(
            baseActivity.getString(
                R.string.ran_karta_address_question,
                taskDetail?.poi?.address?.street
            ),
            true
        )

        bindAddressViewListener()
    }

    private fun bindPhoto(view: View) {
        val photoCard = view.findViewById<AddPlacePhotosView>(R.id.photo_card)

        // The photo card allows at most MAX_PHOTO_NO photos, and gallery picking is switched by
        // the experiment flag.
        photoCard.initialize(
            logger,
            true,
            experimentalVariables.isPhotoFromGalleryEnabled,
            false,
            true,
            MAX_PHOTO_NO,
            baseActivity.getString(R.string.ran_karta_photo_title)
        )

        photoCard.setListener(PhotoCardListener(this, photoCard))

        // Each photo list change refreshes the card and re-runs onUpdate(), because photos are
        // part of the submit condition.
        viewModel.photoList.observe(baseActivity, Observer { photos ->
            photoCard.updatePhotos(photos)
            onUpdate()
        })
    }

    private fun bindCategoryViewListener() {
        // Writes into a shared lazily created CategoryView; the callback replaces the category
        // card's answer with the picked category.
        categoryView.get().categorySelectionListener = object : ICategorySelectionListener {
            override fun onCategorySelected(category: Category) {
                categoryCard.setAnswer(CategoryAnswer(category))
            }
        }
    }

    private fun bindAddressViewListener() {
        // The chosen address from AddressView becomes a fresh AddressAnswer; the card's map
        // location is not part of that answer.
        addressView.get().addressSelectionListener = object : IAddressSelectionListener {
            override fun onAddressSelected(address: Address) {
                addressCard.setAnswer(AddressAnswer(address))
            }
        }
    }

    /**
     * Returns true, allowing the user to leave, when every card is still AnswerType.NONE and there
     * are no photos, or when forceGoBack is set. Otherwise it shows the discard dialog and returns
     * false. Example: no answers but one photo gives false on the left side, forceGoBack is false,
     * so the dialog appears. reduce needs a non-empty list, which holds after show() has bound the
     * three cards.
     */
    override fun back(): Boolean {
        return (
            questionCardList
                .map { it.getAnswerType() == AnswerType.NONE }
                .reduce { x, y -> x && y } && (viewModel.photoList.value.isNullOrEmpty() ?: true)
            ) || forceGoBack.also {
            if (!it) {
                showDiscardChangeDialog()
            }
        }
    }

    /**
     * The confirm button means "keep editing" and only closes the dialog; the cancel button,
     * coloured red, is the one that discards.
     */
    private fun showDiscardChangeDialog() {
        customPopupDialogBuilder
            .get()
            .setTitleText(discardChangeTitle)
            .setMessageText(discardChangeMessage)
            .setConfirmButtonTitle(discardChangeTitleKeepBtnTitle)
            .setCancelButtonTitle(discardChangeTitleDiscardBtnTitle)
            .setCancelButtonColor(R.drawable.rounded_red_bg)
            .setConfirmDialogListener(object : CustomPopupDialogActionListener {
                override fun onActionClick() {
                }
            })
            .setCancelDialogListener(object : CustomPopupDialogActionListener {
                // forceGoBack is set before onBackPressed, so the back() triggered by it returns
                // true instead of reopening this dialog.
                override fun onActionClick() {
                    forceGoBack = true
                    baseActivity.onBackPressed()
                }
            })
            .build()
            .show()
    }

    override fun onCategoryClick() {
        // The picker starts from the card's current answer, or from a copy of the task's category
        // if the user has picked nothing yet. The copy keeps edits in the picker from changing
        // currentCategory.
        categoryView.get().also {
            baseActivity.setActiveView(it)
            it.category = categoryCard.getAnswer().category ?: currentCategory?.copy()
            it.originalCategory = currentCategory
        }
    }

    /**
     * Submit is enabled only with at least one photo and when every card's answer is valid for its
     * type. Example: two photos, a valid name and an unanswered category give false.
     */
    override fun onUpdate() {
        viewModel.setSubmitEnabled(
            (!viewModel.photoList.value.isNullOrEmpty() ?: false) &&
                (
                    questionCardList
                        .map { it.getAnswer().isValid(it.getAnswerType()) }
                        .reduce { x, y -> x && y }
                    )
        )
    }

    override fun onAddressFieldValueClick() {
        addressView.get().also {
            baseActivity.setActiveView(it)
            // The picker is handed the card's current address answer to edit.
            it.address = addressCard.getAnswer().address
        }
    }

    /**
     * The map opens centred on the address answer's current location, in VERIFY_PLACE mode.
     */
    override fun onMapContainerClick() {
        val intent = mapActivityBuilder.get()
            .location(addressCard.getAnswer().geoLatLng)
            .viewType(MapViewType.VERIFY_PLACE)
            .build()

        baseActivity.requestResult(intent, MAP_REQUEST) {
            // Only RESULT_OK with a location extra changes the card; otherwise the answer stays as
            // it was.
            if (it.resultCode == Activity.RESULT_OK) {
                val address = it.data?.getParcelableExtra<GeoLatLng>("SELECTED_LOCATION")
                val addressName = it.data?.getStringExtra("SELECTED_LOCATION_NAME")

                address?.let { add ->
                    addressCard.getAnswer().also {  ans ->
                        ans.address.apply {
                            // The returned location name replaces the street on the existing
                            // address object itself, or blanks it when no name came back.
                            street = addressName ?: ""
                        }
                        // The answer is rebuilt with the same address object and the newly picked
                        // location.
                        addressCard.setAnswer(AddressAnswer(ans.address, add))
                    }
                }
            }
        }
    }

    private fun setupDI() {
        DaggerVerifyPlaceDetailsViewComponent
            .builder()
            .verifyPlaceDetailsViewDependency(dependency as VerifyPlaceDetailsViewDependency)
            .verifyPlaceDetailsViewModule(VerifyPlaceDetailsViewModule(baseActivity))
            .build()
            .inject(this)
    }

    companion object {
        /**
         * Result extra key read by the caller to tell whether the submission was still running at
         * finish.
         */
        const val IS_SUBMIT_RUNNING = "IS_SUBMIT_RUNNING"
        /**
         * Request code used with requestResult for the map picker.
         */
        private const val MAP_REQUEST = 23456
        private const val MAX_PHOTO_NO = 5
    }
}
