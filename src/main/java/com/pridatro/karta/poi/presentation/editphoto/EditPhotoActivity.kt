/*
 * Opens the photo-editing screen for a POI. getIntent packs a POI item, the user's location and
 * the photo URIs into extras, and onCreated reads them back and hands them to the injected
 * EditPhotoView. setupDI must inject editPhotoView before onCreated runs. If the POI item is
 * missing, the activity closes.
 */
package com.pridatro.karta.poi.presentation.editphoto

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.editphoto.DaggerEditPhotoActivityComponent
import com.pridatro.karta.poi.di.editphoto.EditPhotoActivityModule
import com.pridatro.karta.poi.model.PoiItem
import dagger.Lazy
import javax.inject.Inject

class EditPhotoActivity : BaseActivity() {

    companion object {
        private const val POI_ITEM = "POI_ITEM"
        private const val USER_LAT_LNG = "USER_LAT_LNG"
        private const val PHOTO_URIS = "URIS"

        fun getIntent(
            context: Context,
            poiItem: PoiItem?,
            userLatLng: GeoLatLng?,
            photoUris: List<Uri>
        ): Intent {
            return Intent(context, EditPhotoActivity::class.java).apply {
                putExtra(POI_ITEM, poiItem)
                putExtra(USER_LAT_LNG, userLatLng)
                // The URIs are copied into an ArrayList because putParcelableArrayListExtra only
                // accepts ArrayList.
                putParcelableArrayListExtra(PHOTO_URIS, ArrayList(photoUris))
            }
        }
    }

    /**
     * Lazy delays creating the view until get(), so no view is built when the activity finishes
     * early for lack of a POI item.
     */
    @Inject
    lateinit var editPhotoView: Lazy<EditPhotoView>

    override val rootView = R.id.root_view_group
    override val layoutId = R.layout.container_view

    override fun onCreated(savedInstanceState: Bundle?) {
        // If there is no POI item, the activity finishes without showing a view.
        getPoiItem()?.let {
            editPhotoView.get().apply {
                setPhotoUris(photoUris())
                setPoiItem(it)
                setUserLatLng(getUserLatLng())
                setActiveView(this)
            }
        } ?: finish()
    }

    private fun getPoiItem(): PoiItem? = intent.getParcelableExtra(POI_ITEM)
    /**
     * A missing location falls back to GeoLatLng.empty, so the view never receives null.
     */
    private fun getUserLatLng(): GeoLatLng =
        intent.getParcelableExtra(USER_LAT_LNG) ?: GeoLatLng.empty

    /**
     * A missing URI list becomes an empty list.
     */
    private fun photoUris(): List<Uri> = intent.getParcelableArrayListExtra(PHOTO_URIS) ?: listOf()

    override fun setupDI() {
        DaggerEditPhotoActivityComponent
            .builder()
            .editPhotoActivityModule(EditPhotoActivityModule(this))
            .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent as KartaPoiSdkDependency)
            .build()
            .inject(this)
    }

}
