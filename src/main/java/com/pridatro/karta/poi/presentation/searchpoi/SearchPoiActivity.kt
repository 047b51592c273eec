/*
 * Opens a POI search screen through a Builder that packs the keyword, a location, the search type
 * and a suggested place name into Intent extras, which the activity reads back through its
 * accessor methods with empty fallbacks. setupDI injects a lazily built SearchPoiView, and
 * onCreated makes it the active view, so injection has to run before onCreated or reading the
 * lateinit field throws.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.search.DaggerSearchPoiActivityComponent
import com.pridatro.karta.poi.di.search.SearchPoiActivityModule
import javax.inject.Inject

class SearchPoiActivity : BaseActivity() {

    /**
     * Extra keys: build and the accessor methods must use the same key for each value.
     */
    companion object {
        private const val KEYWORD = "KEYWORD"
        private const val USER_LOCATION = "USER_LOCATION"
        private const val CURRENT_LOCATION = "CURRENT_LOCATION"
        private const val SEARCH_POI_TYPE = "SEARCH_POI_TYPE"
        private const val SEARCH_POI_SUGGESTED_NAME = "SEARCH_POI_SUGGESTED_NAME"
        const val ADD_RESULT = "ADD_RESULT"
    }

    /**
     * userLocation has no setter, so every built Intent carries GeoLatLng.empty under
     * USER_LOCATION.
     */
    data class Builder(
        private var context: Context? = null,
        private var keyword: String = "",
        private var location: GeoLatLng = GeoLatLng.empty,
        private var userLocation: GeoLatLng = GeoLatLng.empty,
        private var searchPoiType: SearchPoiType = SearchPoiType.SEARCH,
        private var poiSuggestedName: String = ""
    ) {

        fun context(context: Context) = this.apply { this.context = context }

        fun keyword(keyword: String) = this.apply { this.keyword = keyword }

        fun poiSuggestedName(poiSuggestedName: String) =
            this.apply { this.poiSuggestedName = poiSuggestedName }

        fun location(location: GeoLatLng) = this.apply { this.location = location }

        fun searchPoiType(searchPoiType: SearchPoiType) =
            this.apply { this.searchPoiType = searchPoiType }

        fun build() = Intent(context, SearchPoiActivity::class.java).apply {
            putExtra(KEYWORD, keyword)
            putExtra(CURRENT_LOCATION, location)
            putExtra(USER_LOCATION, userLocation)
            putExtra(SEARCH_POI_TYPE, searchPoiType)
            putExtra(SEARCH_POI_SUGGESTED_NAME, poiSuggestedName)
        }
    }

    @Inject
    lateinit var searchPoiView: dagger.Lazy<SearchPoiView>

    override val rootView: Int
        get() = R.id.root_view_group

    override val layoutId: Int
        get() = R.layout.container_view

    override val toolbarLayout: Int
        get() = R.layout.toolbar_search_poi

    override fun onCreated(savedInstanceState: Bundle?) {
        // The first get() creates the view from the injected provider, and later calls return that
        // same instance.
        setActiveView(searchPoiView.get())
    }

    fun keyword() = intent.getStringExtra(KEYWORD) ?: ""

    /**
     * Has no fallback and relies on SEARCH_POI_TYPE being present; build always puts it, with
     * SEARCH as the default.
     */
    fun searchPoiType() = intent.getSerializableExtra(SEARCH_POI_TYPE) as SearchPoiType

    fun location() = intent.getParcelableExtra<GeoLatLng>(CURRENT_LOCATION) ?: GeoLatLng.empty

    fun poiSuggestedName() = intent.getStringExtra(SEARCH_POI_SUGGESTED_NAME) ?: ""

    override fun setupDI() {
        DaggerSearchPoiActivityComponent.builder()
            .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent as KartaPoiSdkDependency)
            .searchPoiActivityModule(SearchPoiActivityModule(this))
            .build()
            .inject(this)
    }
}
