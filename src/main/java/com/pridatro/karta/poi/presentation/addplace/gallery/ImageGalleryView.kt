/*
 * Shows a horizontally paging photo gallery inside the host activity, with the toolbar title
 * showing the current position and a menu action that removes the current photo after the user
 * confirms. loadPhotos pushes a list and a starting index into the view model. The photoList
 * observer then fills or trims the adapter, and the selectedPhotoIndex observer scrolls the list
 * and updates the title. Swiping feeds the settled position back into the view model through the
 * snap listener. The injected fields and observers are set up only on the first show(), so the
 * other methods depend on show() having run first.
 */
package com.pridatro.karta.poi.presentation.addplace.gallery

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.di.contribute.DaggerImageGalleryViewComponent
import com.pridatro.karta.poi.di.contribute.ImageGalleryViewDependency
import com.pridatro.karta.poi.di.contribute.ImageGalleryViewModule
import com.pridatro.karta.poi.model.ImageGalleryPhotoList
import com.pridatro.karta.poi.model.Photo
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialog
import com.pridatro.karta.poi.presentation.discardchange.CustomPopupDialogActionListener
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.landing.contribution.listener.PagerSnapOnScrollListener
import com.pridatro.karta.poi.presentation.landing.contribution.listener.PositionChangeListener
import com.pridatro.karta.poi.util.enforceSingleScrollDirection
import dagger.Lazy
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * baseActivity supplies display, resources, menus and the toolbar, and dependency is handed to the
 * Dagger component built in setupDI.
 */
class ImageGalleryView(
    private val baseActivity: BaseActivity,
    private val dependency: ImageGalleryViewDependency
) : BaseView<ImageGalleryViewModel> {

    /**
     * The injected fields stay unset until setupDI runs, and reading one earlier throws.
     */
    @Inject
    lateinit var helpContentActivityBuilder: HelpContentActivity.Builder

    @Inject
    lateinit var adapter: ImageGalleryAdapter

    @Inject
    override lateinit var viewModelProvider: dagger.Lazy<ImageGalleryViewModel>

    /**
     * Wrapped in dagger.Lazy, so the builder is only fetched when the remove dialog is opened.
     */
    @Inject
    lateinit var removePhotoDialogBuilder: dagger.Lazy<CustomPopupDialog.Builder>

    /**
     * Non-null after the first show, so later shows redisplay this same view without running setup
     * again.
     */
    private var view: View? = null
    var layoutManager: LinearLayoutManager? = null
    private lateinit var recyclerView: RecyclerView

    var photoRemovedListener: IPhotoRemovedListener? = null

    /**
     * Resolved on first use with no thread synchronization, and these strings are read only by
     * showRemovePhotoConfirmationDialog.
     */
    private val removePhotoDialogTitle: String by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_title)
    }

    private val removePhotoDialogMessage: String by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_message)
    }

    private val removePhotoDialogYesRemoveBtnTitle: String by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_remove)
    }

    private val removePhotoDialogNoBtnTitle: String by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.getString(R.string.geo_karta_poi_photogallery_remove_cancel)
    }

    // workout spacing when view is shown and hidden
    val noPadding = baseActivity.resources.getDimensionPixelOffset(R.dimen.grid_0)
    /**
     * Applied as the left offset of the toolbar title while the gallery is shown, while noPadding
     * resets every side.
     */
    val padding = baseActivity.resources.getDimensionPixelOffset(R.dimen.grid_9)
    /**
     * Looked up on first use, so toolbar_title must already exist in the activity layout by then.
     */
    private val toolbarView: TextView by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.findViewById<TextView>(R.id.toolbar_title)
    }

    override val layout: Int get() {
        return R.layout.image_gallery
    }

    override fun show() {
        // On the first call, view is null, so the layout is displayed and then DI, recycler
        // binding and index binding run in that order. DI comes first because both bindings use
        // adapter and viewModel. Later calls reuse the view, so the observers are never registered
        // twice.
        view = view?.let { baseActivity.display(it) } ?: baseActivity.display(layout).also {
            setupDI()

            bindRecycler()
            bindSelectedPhotoIndex()
        }

        // indent the toolbar title while the gallery is shown

        toolbarView.updatePadding(left = padding, top = noPadding, right = noPadding, bottom = noPadding)
    }

    /**
     * Only the toolbar padding is reset, while the list and selection stay in the view model.
     */
    override fun hide() {
        toolbarView.updatePadding(left = noPadding, top = noPadding, right = noPadding, bottom = noPadding)
    }

    override fun dismiss() {
        baseActivity.setToolbarTitle(R.string.geo_karta_poi_addplacedetails_add_a_place)
        // An empty list arrives with isDeleted false, so the observer loads an empty list into the
        // adapter.
        viewModel.setPhotoList(emptyList())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        baseActivity.menuInflater.inflate(R.menu.menu_image_gallery, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_image_gallery_delete) {
            if (viewModel.selectedPhotoIndex.value != null) {
                showRemovePhotoConfirmationDialog()
            }
            // The delete item is consumed even when nothing is selected, and in that case no
            // dialog appears.
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun bindRecycler() {
        recyclerView = baseActivity.findViewById<RecyclerView>(R.id.image_gallery_rv)
        val myLayoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = myLayoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.enforceSingleScrollDirection()
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter

        // Snaps each swipe so that a single photo ends centred.
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(recyclerView)

        // The snapped position is reported only once scrolling goes idle. It then flows through
        // setSelectedIndex back to the selectedPhotoIndex observer.
        val scrollListener = PagerSnapOnScrollListener(
            helper, PagerSnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
            object : PositionChangeListener {
                override fun onPositionChange(position: Int) {
                    viewModel.setSelectedIndex(position)
                }
            }
        )
        recyclerView.addOnScrollListener(scrollListener)
        viewModel.photoList.observe(baseActivity, object : Observer<ImageGalleryPhotoList> {
            override fun onChanged(photoList: ImageGalleryPhotoList) {
                if (photoList.isDeleted) {
                    // A deletion removes just one adapter item instead of reloading the list. For
                    // example, deleting index 2 of 4 removes adapter item 2 and leaves 3.
                    adapter.removePhoto(photoList.updatedPhotoIndex)
                    photoRemovedListener?.photoRemoved(photoList.updatedPhotoIndex)
                    if (photoList.list.isEmpty()) {
                        // Closes the gallery when the last photo is removed, and removePhoto skips
                        // updating the selection in this case.
                        baseActivity.onBackPressed()
                    }
                } else {
                    adapter.loadPhotoList(photoList.list)
                }
            }
        })
    }

    private fun setSelectIndexToolbarTitle(index: Int, totalCount: Int) {
        // The index is zero-based but shown one-based, so index 1 with 4 photos formats as 2 and
        // 4.
        val title = String.format(baseActivity.getString(R.string.gallery_count_format), index + 1, totalCount)
        baseActivity.setToolbarTitle(title)
    }

    fun loadPhotos(list: List<Photo>, selectedIndex: Int) {
        // The list is set before the index so the adapter holds the photos before the index
        // observer scrolls and reads itemCount.
        viewModel.setPhotoList(list)
        viewModel.setSelectedIndex(selectedIndex)
    }

    private fun bindSelectedPhotoIndex() {
        viewModel.selectedPhotoIndex.observe(baseActivity, object : Observer<Int> {
            override fun onChanged(index: Int) {
                recyclerView.scrollToPosition(index)
                // The total comes from adapter.itemCount. removePhoto publishes the shrunken list
                // before the new index, so removing index 3 of 4 selects 2 and titles it 3 of 3.
                setSelectIndexToolbarTitle(index, adapter.itemCount)
            }
        })
    }

    private fun showRemovePhotoConfirmationDialog() {
        // Builds a new dialog on each call.
        removePhotoDialogBuilder.get()
            .setTitleText(removePhotoDialogTitle)
            .setMessageText(removePhotoDialogMessage)
            // button roles are swapped: the cancel button removes the photo
            .setConfirmButtonTitle(removePhotoDialogNoBtnTitle)
            .setCancelButtonTitle(removePhotoDialogYesRemoveBtnTitle)
            .setCancelDialogListener(object : CustomPopupDialogActionListener {
                override fun onActionClick() {
                    // Reads the selection when the button is clicked, not when the dialog was
                    // opened.
                    viewModel.selectedPhotoIndex.value?.let {
                        viewModel.removePhoto(it)
                    }
                }
            })
            .build()
            .show()
    }

    internal fun setupDI() {
        val component = DaggerImageGalleryViewComponent.builder()
            .imageGalleryViewModule(ImageGalleryViewModule(baseActivity))
            .imageGalleryViewDependency(dependency)
            .build()
        // Fills every @Inject field of this view.
        component.inject(this)
    }
}
