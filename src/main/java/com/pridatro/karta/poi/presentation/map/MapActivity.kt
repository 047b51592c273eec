/*
 * MapActivity shows a map screen that is opened through an Intent made by its Builder, which
 * stores a location, a POI name and id, and a map view type as extras. Accessor methods read these
 * extras back from the activity's intent and fall back to defaults when they are missing. setupDI
 * runs Dagger injection to fill the lazy MapView field, which onCreated then shows as the active
 * view.
 */
package com.pridatro.karta.poi.presentation.map

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.contribute.DaggerMapActivityComponent
import com.pridatro.karta.poi.di.contribute.MapActivityModule

import dagger.Lazy

import javax.inject.Inject

class MapActivity : BaseActivity() {

    data class Builder(
            private var context: Context? = null,
            private var location: GeoLatLng = GeoLatLng.empty,
            private var poiName: String? = null,
            private var poiId: String? = null,
            private var viewType: MapViewType = MapViewType.ADD_PLACE
    ) {

        fun context(context: Context) = apply { this.context = context }

        fun location(location: GeoLatLng) = apply { this.location = location }

        fun poiName(name: String) = apply { this.poiName = name }

        fun poiId(poiId: String) = apply { this.poiId = poiId }

        fun viewType(viewType: MapViewType) = apply { this.viewType = viewType }

        /**
         * @mandatory [context]
         */
        fun build() =
                Intent(context, MapActivity::class.java).apply {
                    putExtra(LOCATION, location)
                    putExtra(POI_NAME, poiName)
                    putExtra(POI_ID, poiId)
                    // The view type is stored as its enum ordinal, so viewType() must decode it by
                    // index into MapViewType.values().
                    putExtra(MAP_VIEW_TYPE_ORDINAL, viewType.ordinal)
                }
    }

    companion object {

        const val SELECTED_LOCATION = "SELECTED_LOCATION"

        const val SELECTED_LOCATION_NAME = "SELECTED_LOCATION_NAME"

        private const val LOCATION = "LOCATION"
        private const val POI_NAME = "POI_NAME"
        private const val POI_ID = "POI_ID"
        private const val MAP_VIEW_TYPE_ORDINAL = "MAP_VIEW_TYPE_ORDINAL"
    }


    @Inject
    lateinit var mapView: Lazy<MapView>

    override val rootView: Int = R.id.root_view_group

    override val layoutId: Int = R.layout.container_view


    override fun onCreated(savedInstanceState: Bundle?) {
        // mapView is lateinit, so injection must already have run here or this throws
        // UninitializedPropertyAccessException; Lazy creates the MapView on this first get().
        setActiveView(mapView.get())
    }


    override fun setupToolbar() {
        supportActionBar?.hide()
        hideStatusBar()
    }

    /**
     * A missing extra gives GeoLatLng.empty, and poiName and poiId give "", so callers never
     * receive null.
     */
    fun location(): GeoLatLng = intent.getParcelableExtra(LOCATION) ?: GeoLatLng.empty

    fun poiName(): String = intent.getStringExtra(POI_NAME) ?: ""

    fun poiId(): String = intent.getStringExtra(POI_ID) ?: ""

    /**
     * A missing extra reads as 0, which selects the first MapViewType constant.
     */
    fun viewType(): MapViewType = MapViewType.values()[intent.getIntExtra(MAP_VIEW_TYPE_ORDINAL, 0)]

    override fun setupDI() {
        // The cast throws ClassCastException if the SDK component does not implement
        // KartaPoiSdkDependency.
        DaggerMapActivityComponent.builder()
                .mapActivityModule(MapActivityModule(this))
                .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent as KartaPoiSdkDependency)
                .build()
                .inject(this)

    }

}
