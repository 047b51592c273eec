/*
 * Hosts an edit-place screen that picks one of two injected views from the launching intent. With
 * the full-screen flag it shows the bottom-sheet view fed an EditPoiItem; otherwise it shows the
 * map view fed a PoiItem. If the needed item extra is missing, the activity finishes without
 * showing a view. The companion builds both launch intents and holds a single static completion
 * callback. The EditPoiItem intent stores that callback, the PoiItem intent clears it,
 * triggerCompletion runs it at most once, and onDestroy drops it unless the activity is being
 * recreated for a configuration change.
 */
package com.pridatro.karta.poi.presentation.editplace

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.bridge.model.EditPoiItem
import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.editplace.DaggerEditPlaceActivityComponent
import com.pridatro.karta.poi.di.editplace.EditPlaceMapActivityModule
import com.pridatro.karta.poi.model.PoiItem
import dagger.Lazy
import javax.inject.Inject

class EditPlaceActivity : BaseActivity() {

    /**
     * Wrapped in Lazy so that only the view chosen by the intent is built, when get() is called;
     * the other view is never created.
     */
    @Inject
    lateinit var editPlaceMapView: Lazy<EditPlaceMapView>

    @Inject
    lateinit var editPlaceBottomSheetInFullScreenView: Lazy<EditPlaceBottomSheetInFullScreenView>

    override val rootView: Int
        get() = R.id.root_view_group

    override val layoutId: Int
        get() = R.layout.container_view

    override fun onCreated(savedInstanceState: Bundle?) {
        // The flag defaults to false, so an intent from the PoiItem overload, which never sets it,
        // always takes the map branch.
        val launchBottomInFullScreen = isBottomSheetInFullScreenView()

        // Each branch yields null when its own extra is absent, for example a full-screen intent
        // without EDIT_POI_ITEM; it never falls back to the other view.
        val view: EditPlaceBottomSheetView<*>? = if (launchBottomInFullScreen) {
            getEditPoiItem()?.let {
                editPlaceBottomSheetInFullScreenView.get().apply { setEditPoiItem(it) }
            }
        } else {
            getPoiItem()?.let {
                editPlaceMapView.get().apply { setPoiItem(it) }
            }
        }

        if (view != null) {
            setActiveView(view)
            hideStatusBar()
        } else {
            finish()
        }
    }

    override fun setupDI() {
        DaggerEditPlaceActivityComponent
                .builder()
                .editPlaceMapActivityModule(EditPlaceMapActivityModule(this))
                .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent as KartaPoiSdkDependency)
                .build()
                .inject(this)
    }

    private fun getPoiItem(): PoiItem? = intent.getParcelableExtra(POI_ITEM)

    private fun getEditPoiItem(): EditPoiItem? = intent.getParcelableExtra(EDIT_POI_ITEM)

    private fun isBottomSheetInFullScreenView() =
            intent.getBooleanExtra(LAUNCH_BOTTOM_IN_FULL_SCREEN, false)

    override fun onDestroy() {
        // Clears the shared callback on destroy, except for configuration changes, so the recreated
        // activity can still trigger it; otherwise triggerCompletion invokes nothing afterwards.
        if (!isChangingConfigurations) removeCompletion()
        super.onDestroy()
    }

    companion object {

        /**
         * Static, so every instance shares it and it survives recreation; only one callback is
         * held, and each getIntent call replaces or clears it.
         */
        private var completion: (() -> Unit)? = null
        private const val POI_ITEM = "POI_ITEM"
        private const val EDIT_POI_ITEM = "EDIT_POI_ITEM"
        private const val LAUNCH_BOTTOM_IN_FULL_SCREEN = "LAUNCH_BOTTOM_IN_FULL_SCREEN"

        fun getIntent(context: Context, poiItem: PoiItem): Intent {
            // Clears any callback left by an earlier EditPoiItem launch, so it cannot fire during
            // this map-view session.
            completion = null
            return Intent(context, EditPlaceActivity::class.java).apply {
                putExtra(POI_ITEM, poiItem)
            }
        }

        fun getIntent(
            context: Context,
            editPoiItem: EditPoiItem,
            launchBottomInFullScreen: Boolean = false,
            completion: () -> Unit
        ): Intent {
            this@Companion.completion = completion
            return Intent(context, EditPlaceActivity::class.java).apply {
                putExtra(EDIT_POI_ITEM, editPoiItem)
                putExtra(LAUNCH_BOTTOM_IN_FULL_SCREEN, launchBottomInFullScreen)
            }
        }

        /**
         * Nulls the callback after invoking it, so repeated calls run it only once until another
         * EditPoiItem intent sets a new one.
         */
        fun triggerCompletion() {
            completion?.invoke()
            completion = null
        }

        fun removeCompletion() {
            completion = null
        }
    }
}
