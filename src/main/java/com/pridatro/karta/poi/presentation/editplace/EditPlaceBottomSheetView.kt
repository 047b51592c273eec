/*
 * Drives a map place's edit bottom sheet: it inflates the sheet content into a stub, shows the
 * place's name, address and category, and offers photo and suggestion actions. The host sets a
 * PoiItem, either directly or built from an EditPoiItem, and sets canDrag before calling
 * bindBottomSheetViews, because both decide which layout and behaviour are built. In drag mode the
 * sheet rests at half the coordinator height and cross-fades a half-screen header into a
 * full-screen one as it expands. Otherwise it is pinned expanded. Camera, gallery, update and
 * report actions launch other activities through requestResult, and each OK result ends in
 * showResultDialog, which shows a snackbar and notifies the listener.
 */
package com.pridatro.karta.poi.presentation.editplace

import android.app.Activity
import android.content.ClipData
import android.net.Uri
import android.graphics.Rect
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.base.ResultResponse
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.bridge.model.EditPoiItem
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.permission.Permission
import com.pridatro.karta.poi.component.view.popup.SnackBarTools
import com.pridatro.karta.poi.model.Address
import com.pridatro.karta.poi.model.LocalCategory
import com.pridatro.karta.poi.model.Photo
import com.pridatro.karta.poi.model.PoiDetail
import com.pridatro.karta.poi.model.PoiItem
import com.pridatro.karta.poi.model.ReportPoiDetail
import com.pridatro.karta.poi.presentation.adapter.PhotoAdapter
import com.pridatro.karta.poi.presentation.adapter.SuggestPlace
import com.pridatro.karta.poi.presentation.adapter.SuggestPlaceAdapter
import com.pridatro.karta.poi.presentation.addplace.AddPlaceActivity
import com.pridatro.karta.poi.presentation.addplace.AddPlaceType
import com.pridatro.karta.poi.presentation.editphoto.EditPhotoActivity
import com.pridatro.karta.poi.presentation.reportproblem.ReportProblemCategoryActivity
import com.pridatro.karta.poi.util.AddressFormatUtils
import com.pridatro.karta.poi.util.CameraPickerUtil
import com.pridatro.karta.poi.util.GalleryPickerUtil
import com.pridatro.karta.poi.util.getLocationOnScreenXY

import kotlin.LazyThreadSafetyMode

abstract class EditPlaceBottomSheetView<T : EditPlaceBottomSheetViewModel>(
        internal open val baseActivity: BaseActivity,
        protected val logger: Logger,
        internal open val permission: Permission,
        private val bottomSheetLayout: () -> View,
        private val disableMLFeedback: Boolean
) : BaseView<T> {

    companion object {
        /**
         * The -1 value that bindPhoto hands to PhotoAdapter.
         */
        private const val NO_LIMIT = -1

        private const val FULL_ALPHA = 1f
        /**
         * Slide offset above which the header cross-fade starts; START_OFFSET is the remaining
         * span up to 1, so the fade covers offsets 0.8 to 1.
         */
        private const val START_ANIM = 0.8f
        private const val START_OFFSET = 0.2f
        private const val FULL_TRANSPARENT = 0f

        /**
         * Request codes that tag the requestResult calls for the add-place, report-problem and
         * edit-photo screens; each is distinct.
         */
        private const val POI_EDIT_REQUEST: Int = 456
        private const val REPORT_PROBLEM_REQUEST: Int = 789
        private const val POI_EDIT_PHOTO_REQUEST: Int = 567
        /**
         * Upper bound on the gallery picks forwarded to the edit photo screen.
         */
        private const val MAX_PHOTOS = 5
    }

    override val viewModel: T
        get() = viewModelProvider.get()

    /**
     * Set only at the end of bindBottomSheet; until then every expand, collapse or hide call is a
     * no-op through the null-safe calls.
     */
    private var sheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Layout inflated into the bottom_sheet_layout_stub ViewStub.
     */
    private val editPlaceBottomSheetLayout: Int = R.layout.karta_bottom_sheet_edit_place

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these strings should be first read from one
     * thread, as the UI callbacks here do.
     */
    protected val photoBeingSubmittedToast: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_toast_editplace_photo_submitted) }
    private val beingSubmittedToast: String by lazy(LazyThreadSafetyMode.NONE) { baseActivity.getString(R.string.geo_karta_poi_toast_editplace_thank_you) }

    internal var poiItem: PoiItem? = null

    fun getPoiItem(): PoiItem? = poiItem

    /**
     * Rebinds the texts at once if the container already exists; otherwise bindBottomSheetViews
     * binds them later.
     */
    fun setPoiItem(poiItem: PoiItem) {
        this.poiItem = poiItem
        bindPoiItem()
    }

    val pinLocation: GeoLatLng?
        get() = poiItem?.geoLatLng

    /**
     * Read by bindBottomSheet, so changing it after binding has no effect on the sheet behaviour
     * or the arrow icon.
     */
    var canDrag: Boolean = true

    /**
     * Root of the inflated sheet content; null until bindBottomSheet inflates the stub, and every
     * lookup here tolerates that.
     */
    private var container: View? = null
    private var editPlaceBottomSheetViewListener: EditPlaceBottomSheetViewListener? = null

    fun getEditPlaceBottomSheetViewListener(): EditPlaceBottomSheetViewListener? = editPlaceBottomSheetViewListener

    fun setEditPlaceBottomSheetViewListener(editPlaceBottomSheetViewListener: EditPlaceBottomSheetViewListener) {
        this.editPlaceBottomSheetViewListener = editPlaceBottomSheetViewListener
    }

    fun setEditPoiItem(editPoiItem: EditPoiItem) {
        // A blank id means there is no place to edit, so the host activity is closed instead. A
        // null street or business type becomes an empty string before the PoiItem is built.
        if (editPoiItem.id.isNotBlank()) {
            setPoiItem(PoiItem(
                    editPoiItem.id,
                    editPoiItem.name,
                    Address(editPoiItem.block, editPoiItem.street ?: "", editPoiItem.unit, editPoiItem.postCode),
                    GeoLatLng(editPoiItem.latitude, editPoiItem.longitude),
                    editPoiItem.distance,
                    LocalCategory.getCategory(baseActivity, editPoiItem.businessType ?: "")))
        } else {
            baseActivity.finish()
        }
    }

    /**
     * The restrictedPoi check here picks between the suggestion list and the restricted notice, so
     * the PoiItem has to be set before this call for a restricted place to show correctly.
     */
    fun bindBottomSheetViews() {
        bindBottomSheet()
        bindPhoto()

        if (poiItem?.restrictedPoi == true) {
            bindRestrictedPoi()
        } else {
            bindSuggestPlace()
        }

        bindPoiItem()
    }

    private fun bindPoiItem() {
        // Runs only when both the item and the inflated container exist; a missing distance shows
        // as 0f and a missing street as an empty string.
        if (poiItem != null && container != null) {
            container?.apply {

                findViewById<TextView>(R.id.edit_place_top_half_screen_header_title)?.let {
                    it.text = poiItem?.name
                }

                findViewById<TextView>(R.id.edit_place_top_full_screen_header_title)?.let {
                    it.text = poiItem?.name
                }

                findViewById<TextView>(R.id.edit_place_address)?.let {
                    it.text = AddressFormatUtils.getDistanceWithAddress(poiItem?.distance ?: 0f, poiItem?.address?.street
                            ?: "")
                }

                findViewById<TextView>(R.id.edit_place_category)?.let {
                    it.text = poiItem?.category?.name
                }

            }
        }
    }

    private fun bindBottomSheet() {
        val mySheetBehavior = BottomSheetBehavior.from(bottomSheetLayout())

        // A ViewStub leaves the hierarchy once inflated, so a second lookup would return null and
        // the cast would throw; the guard inflates only once. Each call still registers a further
        // sheet callback.
        if (container == null) {
            container = (bottomSheetLayout().findViewById<View>(R.id.bottom_sheet_layout_stub) as ViewStub)
                    .apply {
                        setLayoutResource(editPlaceBottomSheetLayout)
                    }.inflate()
        }
        val halfScreenHeader = container?.findViewById<View>(R.id.edit_place_top_half_screen_header)
        val fullScreenHeader = container?.findViewById<View>(R.id.edit_place_top_full_screen_header)

        // Drag mode lets the sheet rest at half height and fade the headers. Fixed mode forces
        // every drag back to expanded and shows the full-screen header from the start.
        if (canDrag) {
            mySheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {

                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Without both headers in the inflated layout the slide changes nothing.
                    if (fullScreenHeader == null || halfScreenHeader == null) return

                    // Cross-fade the headers while the sheet slides between START_ANIM and fully expanded
                    when {
                        // Between collapsed and expanded, BottomSheetBehavior reports offsets from
                        // 0 to 1. Exactly 1 shows only the full header, above 0.8 the headers
                        // blend, and anything lower, including negative offsets toward hidden,
                        // shows only the half header.
                        slideOffset >= 1f -> onFullScreenHeader(fullScreenHeader, halfScreenHeader)
                        slideOffset > START_ANIM -> onDragScreenHeader(fullScreenHeader, halfScreenHeader, slideOffset)
                        else -> onHalfScreenHeader(fullScreenHeader, halfScreenHeader)
                    }
                }
            })

            // The peek height is applied after layout; with a 1800 px coordinator the sheet rests
            // at 900 px.
            getPeekHeight { peekHeight -> mySheetBehavior.peekHeight = peekHeight }
        } else {
            mySheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // sheetBehavior is assigned before any drag can happen, so a drag that begins
                    // snaps straight back to expanded.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        sheetBehavior?.let {
                            it.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })

            if (fullScreenHeader != null && halfScreenHeader != null) {
                onFullScreenHeader(fullScreenHeader, halfScreenHeader)
            }

            // A peek height equal to the coordinator height makes the collapsed sheet fill the
            // container.
            getFullHeight { fullHeight -> mySheetBehavior.peekHeight = fullHeight }
        }

        container?.let {
            // Tapping the half-screen title expands the sheet and notifies the listener, the same
            // as the edit label below.
            it.findViewById<TextView>(R.id.edit_place_top_half_screen_header_title)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    bottomSheetExpanded()
                    editPlaceBottomSheetViewListener?.onExpandClick()
                }
            })
        }

        container?.let {
            // A restricted place gets the disabled colour and icon on the edit label, but the
            // label still expands the sheet when tapped.
            it.findViewById<TextView>(R.id.edit_place_top_half_screen_header_edit)?.let { drawView ->
                if (poiItem?.restrictedPoi == true) {
                    drawView.setTextColor(ContextCompat.getColor(drawView.context, R.color.color_BFBFBF))
                    drawView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.karta_ic_edit_place_top_header_edit_disable, 0, 0, 0)
                } else {
                    drawView.setTextColor(ContextCompat.getColor(drawView.context, R.color.color_136FD8))
                    drawView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.karta_ic_edit_place_top_header_edit, 0, 0, 0)
                }
                drawView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        bottomSheetExpanded()
                        editPlaceBottomSheetViewListener?.onExpandClick()
                    }
                })
            }
        }

        container?.findViewById<ImageView>(R.id.edit_place_top_full_screen_header_down_arrow)?.apply {
            setImageResource(if (canDrag) R.drawable.karta_ic_down else R.drawable.ic_back)
            // In drag mode the arrow collapses an expanded sheet; in fixed mode it acts as back
            // navigation on the activity.
            setOnClickListener { if (canDrag) bottomSheetToggle() else baseActivity.onBackPressed() }
        }

        this.sheetBehavior = mySheetBehavior
    }

    private fun bindPhoto() {
        // The grid_1 dimension becomes the gap added to the right edge of each photo tile.
        val itemSpacing = baseActivity.resources.getDimensionPixelOffset(R.dimen.grid_1)

        val photos = ArrayList<Photo>()

        val layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)

        val rv = container?.findViewById<RecyclerView>(R.id.photo_recycler)

        rv?.setHasFixedSize(true)
        rv?.layoutManager = layoutManager
        // The photo list starts empty and is shared with the listener, which reports its size on
        // camera and gallery clicks.
        rv?.adapter = PhotoAdapter(photos, bindPhotoListener(this, photos), logger, NO_LIMIT, true, true, disableMLFeedback, R.layout.item_karta_edit_place_default_photo, R.layout.item_karta_edit_place_photo)
        rv?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.right = itemSpacing
            }
        })
    }

    private fun bindRestrictedPoi() {
        // Restricted places hide the suggestion list and show a notice instead, so neither the
        // update nor the report action is reachable.
        container?.findViewById<View>(R.id.suggest_place_recycler)?.visibility = View.GONE

        container?.findViewById<View>(R.id.suggest_place_restricted_poi)?.visibility = View.VISIBLE
    }

    private fun bindSuggestPlace() {
        container?.findViewById<View>(R.id.suggest_place_restricted_poi)?.visibility = View.GONE

        val layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)

        val rv = container?.findViewById<RecyclerView>(R.id.suggest_place_recycler)

        rv?.visibility = View.VISIBLE
        rv?.setHasFixedSize(true)
        rv?.layoutManager = layoutManager
        // The list holds every SuggestPlace value, in declaration order.
        rv?.adapter = SuggestPlaceAdapter(SuggestPlace.values().asList(), bindSuggestPlaceListener(this))
    }

    private fun onDragScreenHeader(fullScreenHeader: View, halfScreenHeader: View, slideOffset: Float) {
        // Maps offsets 0.8 to 1 onto a half-header alpha from 1 to 0. For example, an offset of
        // 0.9 gives (1 - 0.9) / 0.2 = 0.5 for both headers, and 0.95 gives 0.25 for the half
        // header and 0.75 for the full one.
        val halfScreenScale = (1f - slideOffset) / START_OFFSET

        halfScreenHeader.alpha = (halfScreenScale)
        halfScreenHeader.visibility = View.VISIBLE

        fullScreenHeader.alpha = 1f - halfScreenScale
        fullScreenHeader.visibility = View.VISIBLE
    }

    /**
     * Used at offset 1 and in fixed mode; GONE also keeps the hidden header from taking clicks.
     */
    private fun onFullScreenHeader(fullScreenHeader: View, halfScreenHeader: View) {
        halfScreenHeader.alpha = FULL_TRANSPARENT
        halfScreenHeader.visibility = View.GONE

        fullScreenHeader.alpha = FULL_ALPHA
        fullScreenHeader.visibility = View.VISIBLE
    }

    private fun onHalfScreenHeader(fullScreenHeader: View, halfScreenHeader: View) {
        halfScreenHeader.alpha = FULL_ALPHA
        halfScreenHeader.visibility = View.VISIBLE

        fullScreenHeader.alpha = FULL_TRANSPARENT
        fullScreenHeader.visibility = View.GONE
    }

    // Reports the coordinator's height once it has been laid out
    fun getFullHeight(callback: (Int) -> Unit) {
        (bottomSheetLayout().parent as? CoordinatorLayout)?.let { layout ->
            layout.post { callback(layout.height) }
        }
    }

    /**
     * Integer division, so an odd height rounds down: 1801 px gives 900. Nothing is reported if
     * the sheet's parent is not a CoordinatorLayout.
     */
    fun getPeekHeight(callback: (Int) -> Unit) {
        getFullHeight { fullHeight -> callback(fullHeight / 2) }
    }

    fun bottomSheetExpanded() {
        // Clearing isHideable keeps the expanded sheet from being swiped away. The state is
        // written only when it differs.
        sheetBehavior?.isHideable = false

        if (sheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun bottomSheetToggle() {
        // A hidden sheet is only made non-hideable again and stays hidden. An expanded sheet
        // collapses and notifies the listener, and other states are left untouched.
        if (sheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
            sheetBehavior?.isHideable = false
        } else if (sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

            editPlaceBottomSheetViewListener?.onCollapseClick()
        }
    }

    fun bottomSheetHidden() {
        // BottomSheetBehavior does not accept STATE_HIDDEN on a sheet that is not hideable, so the
        // flag is set first.
        sheetBehavior?.isHideable = true
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * The thank-you text is the default message; the photo flow passes its own message.
     */
    protected fun showResultDialog(resultResponse: ResultResponse, message: String = beingSubmittedToast) {
        if (resultResponse.resultCode == Activity.RESULT_OK) {
            resultResponse.data?.apply {
                getBooleanExtra("RUNNING", true)
                (bottomSheetLayout().parent as View).apply {
                    getLocationOnScreenXY().second.let { latLong ->
                        SnackBarTools
                                .on(baseActivity)
                                .point(latLong + height)
                                .text(message)
                                .show()

                    }
                }
            }
            // Every OK result notifies the listener, even when no data came back and no snackbar
            // appeared.
            editPlaceBottomSheetViewListener?.onSubmissionClick()
        }
    }


    /**
     * "Update information" opens the add-place form on this place in the IMPROVEMENT flow, "report a
     * problem" opens the reason list; either result goes through showResultDialog.
     */
    private fun bindSuggestPlaceListener(view: EditPlaceBottomSheetView<T>): (SuggestPlace) -> Unit = { suggestPlace ->
        view.poiItem?.let { item ->
            val userLocation = view.viewModel.userLocation.value?.location ?: GeoLatLng.empty
            // A copy, since the add-place form changes the street of the address it is given.
            val address = item.address?.run { Address(block, street, unit, postCode) } ?: Address()
            // Nothing happens when no PoiItem is set. Without a known user location,
            // GeoLatLng.empty is sent as the user's position.
            when (suggestPlace) {
                SuggestPlace.EDIT_POI -> {
                    view.editPlaceBottomSheetViewListener?.onUpdateInformationClick()
                    view.baseActivity.requestResult(AddPlaceActivity.getIntent(view.baseActivity,
                            PoiDetail(item.name ?: "", address, item.geoLatLng, userLocation, item.category, item.id),
                            AddPlaceType.IMPROVEMENT), POI_EDIT_REQUEST) { view.showResultDialog(it) }
                }
                SuggestPlace.REPORT_PROBLEM -> {
                    view.editPlaceBottomSheetViewListener?.onReportProblemClick()
                    view.baseActivity.requestResult(ReportProblemCategoryActivity.getIntent(view.baseActivity,
                            ReportPoiDetail(item.name ?: "", address, item.geoLatLng, userLocation, item.category, poiId = item.id)),
                            REPORT_PROBLEM_REQUEST) { view.showResultDialog(it) }
                }
            }
        }
    }

    /**
     * The camera and gallery tiles pick photos and hand them to the edit photo screen, which adds
     * them to this place; the sheet itself lists no photos, so remove and item clicks do nothing.
     */
    private fun bindPhotoListener(view: EditPlaceBottomSheetView<T>, photos: List<Photo>) = object : PhotoAdapter.PhotoAdapterListener {
        // Reports the current photo count as a string before opening the camera; only an OK
        // capture is forwarded, as a one-element list.
        override fun onCameraCaptureClick() {
            view.editPlaceBottomSheetViewListener?.onCameraClick(photos.size.toString())
            CameraPickerUtil.openCameraPicker(view.baseActivity, view.permission, view.logger) { resultCode: Int, uri: Uri ->
                if (resultCode == Activity.RESULT_OK) view.startEditPhoto(listOf(uri))
            }
        }

        override fun onGalleryPickerClick() {
            view.editPlaceBottomSheetViewListener?.onGalleryClick(photos.size.toString())
            GalleryPickerUtil.openGalleryPicker(view.baseActivity, view.permission) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Multi-select results arrive as ClipData, a single pick in data.data; at most
                    // MAX_PHOTOS are taken.
                    val clipData: ClipData? = data.clipData
                    // For example, picking 7 images yields 7 ClipData URIs, and only the first 5
                    // go on. A null data.data gives an empty list and nothing is started.
                    val uris = if (clipData != null) (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
                    else listOfNotNull(data.data)
                    if (uris.isNotEmpty()) view.startEditPhoto(uris.take(MAX_PHOTOS))
                }
            }
        }

        // No photos are shown in the sheet, so remove and item clicks are ignored.
        override fun onPhotoRemoveClick(position: Int) = Unit

        override fun onItemClick(itemPosition: Int, photoList: List<Photo>) = Unit
    }

    /**
     * Sends the current PoiItem, the user's location (possibly null) and the picked URIs; an OK
     * result shows the photo-submitted message instead of the thank-you text.
     */
    private fun startEditPhoto(uris: List<Uri>) {
        baseActivity.requestResult(EditPhotoActivity.getIntent(baseActivity, poiItem,
                viewModel.userLocation.value?.location, uris), POI_EDIT_PHOTO_REQUEST) {
            showResultDialog(it, photoBeingSubmittedToast)
        }
    }

}
