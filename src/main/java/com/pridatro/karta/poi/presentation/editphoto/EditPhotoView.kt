/*
 * Runs the add-photos screen for an existing place. The caller sets the photo URIs, POI item and
 * user location before show, which on first display injects dependencies, binds the place header,
 * photo view and submit button, and feeds the starting photos to the view model. Submitting shows
 * a loading dialog and calls the view model; the id in submitResponse is followed through
 * WorkManager, and the status LiveData closes the dialog and finishes the activity. back asks
 * before photos are discarded.
 */
package com.pridatro.karta.poi.presentation.editphoto

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.view.AddPlacePhotosView
import com.pridatro.karta.poi.component.view.loading.Dialog
import com.pridatro.karta.poi.component.view.loading.LoadingDialog
import com.pridatro.karta.poi.component.view.popup.SnackBarTools
import com.pridatro.karta.poi.di.editphoto.DaggerEditPhotoViewComponent
import com.pridatro.karta.poi.di.editphoto.EditPhotoViewDependency
import com.pridatro.karta.poi.di.editphoto.EditPhotoViewModule
import com.pridatro.karta.poi.model.PoiItem
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialogActionListener
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.usecase.submit.SubmitDialogTimerStatus

import dagger.Lazy
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Adds photos to an existing place: starts with the photos picked on the edit sheet, lets the user
 * add or remove more, and submits them through EditPhotoViewModel. The screen ends with RESULT_OK
 * (RUNNING tells whether the upload is still going) unless the submission failed.
 */
class EditPhotoView(
    internal val baseActivity: BaseActivity,
    internal val permission: Permission,
    private val dependency: EditPhotoViewDependency
) : BaseView<EditPhotoViewModel> {

    override val layout: Int = R.layout.karta_edit_photo

    @Inject
    override lateinit var viewModelProvider: Lazy<EditPhotoViewModel>

    @Inject
    lateinit var helpContentActivityBuilder: HelpContentActivity.Builder

    @Inject
    lateinit var customPopupDialogBuilder: Lazy<CustomPopupDialog.Builder>

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var experimentalVariables: ExperimentalVariables

    private var view: View? = null
    private var submittingDialog: Dialog? = null
    /**
     * Set once the user chooses discard, so the next call to back returns true without the dialog.
     */
    private var forceGoBack = false

    /**
     * Read only on the first show; URIs set after that are never fed to the view model.
     */
    private var photoUris: List<Uri> = listOf()
    private var poiItem: PoiItem? = null
    /**
     * Sent with the submission; stays GeoLatLng.empty unless setUserLatLng is called first.
     */
    private var userLatLng: GeoLatLng = GeoLatLng.empty

    /**
     * LazyThreadSafetyMode.NONE skips synchronisation, so these lazy strings must be read from one
     * thread.
     */
    private val title by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_editplace_updateinfo_supporting_photos) }
    private val unknownError by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_error_internal_server_error) }

    internal val removePhotoDialogTitle: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_title) }
    internal val removePhotoDialogMessage: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_message) }
    internal val removePhotoDialogYesRemoveBtnTitle: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_remove) }
    internal val removePhotoDialogNoBtnTitle: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_cancel) }

    internal val imageQualityTitleDialogContent: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_badimage_submit_title) }
    internal val imageQualityCancelDialogButtonContent: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_badimage_submit_cancel) }
    internal val imageQualityConfirmDialogButtonContent: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_badimage_submit_agree) }

    fun setPhotoUris(photoUris: List<Uri>) {
        this.photoUris = photoUris
    }

    fun setPoiItem(poiItem: PoiItem) {
        this.poiItem = poiItem
    }

    fun setUserLatLng(userLatLng: GeoLatLng) {
        this.userLatLng = userLatLng
    }

    override fun show() {
        baseActivity.setToolbarTitle(R.string.geo_karta_poi_editplace_updateinfo_supporting_photos)
        // Wired once, on the first inflation; later shows reuse the view and its observers.
        view = view?.let { baseActivity.display(it) } ?: baseActivity.display(layout).also {
            // setupDI must run before the binds, because bindPhotoView reads the injected logger
            // and experimentalVariables, which are lateinit and throw if read earlier.
            setupDI()
            bindPoiItem(it)
            bindPhotoView(it)
            bindSubmit(it)
            // The photos picked on the edit sheet are the first ones of the list.
            photoUris.forEach { uri -> viewModel.onImageSelected(uri) }
        }
    }

    override fun hide() = Unit

    override fun dismiss() = Unit

    override fun back(): Boolean {
        // Leaving is allowed without asking when no photo is left, or after the user chose discard.
        if (viewModel.photoList.value.isNullOrEmpty() || forceGoBack) return true
        // The red cancel button is the discard action; keep editing is the confirm button and has
        // no listener.
        customPopupDialogBuilder.get()
            .setTitleText(baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_title))
            .setMessageText(baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_message))
            .setConfirmButtonTitle(baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_keep_editing))
            .setCancelButtonTitle(baseActivity.getString(R.string.geo_karta_poi_addplacedetails_discard_discard))
            .setCancelButtonColor(R.drawable.rounded_red_bg)
            .setConfirmDialogListener(null)
            .setCancelDialogListener(CustomPopupDialogActionListener {
                // The flag is set before onBackPressed so that the next call to back returns true
                // instead of showing this dialog again.
                forceGoBack = true
                baseActivity.onBackPressed()
            })
            .build()
            .show()
        // Returns false while the dialog decides, in contrast to the true returned above.
        return false
    }

    private fun bindPoiItem(view: View) {
        // Both texts become null when no PoiItem or street was given, leaving the fields empty.
        view.findViewById<TextView>(R.id.poi_name)?.text = poiItem?.name
        view.findViewById<TextView>(R.id.poi_address)?.text = poiItem?.address?.street
    }

    private fun bindPhotoView(view: View) {
        val photosView = view.findViewById<AddPlacePhotosView>(R.id.photos_view)
        photosView.initialize(logger, true, true, experimentalVariables.isMlEnabled,
                experimentalVariables.disableMLFeedback, MAX_PHOTO_NO, title)
        photosView.setListener(EditPhotoViewBindPhotoViewClosure(this, photosView))
        // Each list change redraws the photos and recomputes submitClickable; e.g. removing the
        // last photo disables submit.
        viewModel.photoList.observe(baseActivity, Observer {
            photosView.updatePhotos(it)
            // Submit is allowed as soon as there is one photo to send.
            viewModel.setSubmitClickable(it.isNotEmpty())
        })
    }

    /**
     * Wires the submit flow: a click starts it, submitClickable gates the button, the work state
     * ends it and the status closes the screen.
     */
    private fun bindSubmit(view: View) {
        val submitBtn = view.findViewById<TextView>(R.id.submit_btn)
        submitBtn.setOnClickListener(EditPhotoViewBindSubmitClosure(this))
        // Toggles the button from submitClickable, which the photoList observer keeps in step with
        // the photo count.
        viewModel.submitClickable.observe(baseActivity, EditPhotoViewBindSubmitClosure5(submitBtn))
        // Follows the upload work of the latest submission only.
        viewModel.submitResponse.switchMap { uuid ->
            WorkManager.getInstance(baseActivity).getWorkInfoByIdLiveData(uuid)
        }.observe(baseActivity, Observer {
            // Only the terminal states SUCCEEDED and FAILED end the submission; other states,
            // including CANCELLED, and a null WorkInfo are ignored here.
            when (it?.state) {
                WorkInfo.State.SUCCEEDED -> viewModel.endSubmit(true)
                WorkInfo.State.FAILED -> {
                    SnackBarTools.on(baseActivity).alert(true).text(unknownError).show()
                    viewModel.endSubmit(false)
                }
                else -> {}
            }
        })
        // Every status first closes the loading dialog; any status but FAILED finishes with
        // RESULT_OK, while FAILED keeps the screen open.
        viewModel.status.observe(baseActivity, Observer {
            submittingDialog?.dismiss()
            if (it != SubmitDialogTimerStatus.FAILED) {
                baseActivity.setResult(Activity.RESULT_OK, Intent().apply {
                    // RUNNING is true only for STILL_RUNNING, telling the caller the upload
                    // continues after the screen closes.
                    putExtra(RUNNING, it == SubmitDialogTimerStatus.STILL_RUNNING)
                })
                baseActivity.finish()
            }
        })
    }

    internal fun startSubmission() {
        // Without a PoiItem nothing happens, not even the loading dialog.
        val item = poiItem ?: return
        // An earlier dialog is dismissed before it is replaced, so repeated taps don't stack
        // dialogs.
        submittingDialog?.dismiss()
        submittingDialog = LoadingDialog.Builder(baseActivity)
                .text(baseActivity.getString(R.string.geo_karta_poi_editplace_submitting)).build()
        submittingDialog?.show()
        viewModel.submit(userLatLng, item)
    }

    private fun setupDI() {
        DaggerEditPhotoViewComponent
                .builder()
                .editPhotoViewModule(EditPhotoViewModule(baseActivity))
                .editPhotoViewDependency(dependency)
                .build()
                .inject(this)
    }

    companion object {
        /**
         * RUNNING is the boolean extra key set on the RESULT_OK intent.
         */
        private const val MAX_PHOTO_NO = 5
        const val RUNNING = "RUNNING"
    }
}
