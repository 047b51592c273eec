/*
 * Hosts a place search screen that swaps one container between a list view and a map view of the
 * results. Dagger fills the two lazily built views in setupDI, and onCreated then shows the list
 * view, hides the action bar and wires the list's search events, the map toggle and the back
 * button. The map toggle's selected flag is the only record of which view is active. Each switch
 * to the map copies the list's current results into the map view. Launch parameters travel as
 * Intent extras: the nested Builder writes them and the accessor methods read them back.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.api.KartaPOI
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.map.geo.util.hideKeyboard
import com.pridatro.karta.poi.di.KartaPoiSdkDependency
import com.pridatro.karta.poi.di.search.DaggerSearchPoiRevampActivityComponent
import com.pridatro.karta.poi.di.search.SearchPoiRevampActivityModule

import dagger.Lazy

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

class SearchPoiRevampActivity : BaseActivity() {

    companion object {
        private const val KEYWORD = "KEYWORD"
        private const val CURRENT_LOCATION = "CURRENT_LOCATION"
        private const val USER_LOCATION = "USER_LOCATION"
        private const val SEARCH_POI_TYPE = "SEARCH_POI_TYPE"
        private const val SEARCH_POI_SUGGESTED_NAME = "SEARCH_POI_SUGGESTED_NAME"
    }

    /**
     * With Dagger's Lazy, each view is created on its first get() and the same instance is
     * returned after that, so the list and map views keep their state across toggles.
     */
    @Inject
    lateinit var searchPoiListView: Lazy<SearchPoiView>

    @Inject
    lateinit var searchPoiMapView: Lazy<SearchPoiMapView>

    override val rootView: Int = R.id.root_view_group

    override val layoutId: Int = R.layout.search_container_view

    /**
     * NONE skips locking; these views and drawables are read only from onCreated and UI callbacks
     * here.
     */
    private val mapToggleButton by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageButton>(R.id.map_toggle_btn) }

    private val searchBar by lazy(LazyThreadSafetyMode.NONE) { findViewById<ConstraintLayout>(R.id.search_bar) }

    /**
     * Bordered backgrounds belong to list mode and borderless ones to map mode; the listener below
     * swaps the pairs together.
     */
    private val toggleButtonBgBordered by lazy(LazyThreadSafetyMode.NONE) {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.rounded_white_kartapoi_bordered_bg,
            null
        )
    }

    private val toggleButtonBgBorderLess by lazy(LazyThreadSafetyMode.NONE) {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.rounded_white_kartapoi_bg,
            null
        )
    }

    private val searchBarBgBordered by lazy(LazyThreadSafetyMode.NONE) {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.rounded_white_kartapoi_searchbar_bordered_bg,
            null
        )
    }

    private val searchBarBgBorderLess by lazy(LazyThreadSafetyMode.NONE) {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.rounded_white_kartapoi_searchbar_bg,
            null
        )
    }

    /**
     * The toggle starts unselected, so showing the list view first matches its state; the injected
     * fields must be set before this runs, or the lateinit access throws.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        setActiveView(searchPoiListView.get())
        supportActionBar?.hide()
        bindSearchEventListener()
        bindMapToggle()
        bindBack()
    }

    private fun bindMapToggle() {
        // These views are looked up once and captured by the listener, which reuses them on every
        // click.
        val searchBarLayout = findViewById<ConstraintLayout>(R.id.search_text_layout)
        val searchBarEditText = findViewById<EditText>(R.id.toolbar_search_edit_text)
        val searchPoiView = searchPoiListView.get()
        val searchMapView = searchPoiMapView.get()
        // Switches between the list view and the map view of the search results
        mapToggleButton.setOnClickListener {
            // Flips the flag: unselected (false) gives isActive = true, so the click enters map
            // mode; a second click returns to the list.
            val isActive = !mapToggleButton.isSelected
            mapToggleButton.isSelected = isActive
            val view: BaseView<*>
            if (isActive) {
                searchBarLayout.background = searchBarBgBorderLess
                mapToggleButton.background = toggleButtonBgBorderLess
                // The keyboard is hidden and focus cleared so the search field does not keep
                // taking input while the map covers the list.
                hideKeyboard()
                searchBarEditText.clearFocus()
                // The list's current results are copied at each switch, so the map shows what the
                // list held at that moment.
                searchMapView.setPoiList(searchPoiView.searchPoiList)
                view = searchMapView
            } else {
                searchBarLayout.background = searchBarBgBordered
                mapToggleButton.background = toggleButtonBgBordered
                view = searchPoiView
            }
            setActiveView(view)
        }
    }

    private fun bindSearchEventListener() {
        searchPoiListView.get().setSearchPoiViewEventListener(object : SearchPoiEventViewListener {
            // Both events use performClick, which runs the same toggle listener, so clearing or
            // tapping the search bar while the map is shown returns to the list; in list mode they
            // do nothing.
            override fun onSearchClearClick() {
                if (mapToggleButton.isSelected) {
                    mapToggleButton.performClick()
                }
            }

            override fun onSearchBarClick() {
                if (mapToggleButton.isSelected) {
                    mapToggleButton.performClick()
                }
            }

        })
    }

    private fun bindBack() {
        findViewById<ImageButton>(R.id.back_btn).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Returns "" when the extra is absent.
     */
    fun keyword(): String {
        return intent.getStringExtra(KEYWORD) ?: ""
    }

    /**
     * The cast needs the extra to be present; an Intent from build() always carries it, with
     * SEARCH as the default.
     */
    fun searchPoiType(): SearchPoiType {
        return intent.getSerializableExtra(
            SEARCH_POI_TYPE
        ) as SearchPoiType
    }

    /**
     * Falls back to GeoLatLng.empty when the Intent has no CURRENT_LOCATION.
     */
    fun location(): GeoLatLng {
        return intent.getParcelableExtra(
            CURRENT_LOCATION
        ) ?: GeoLatLng.empty
    }

    fun poiSuggestedName(): String {
        return intent.getStringExtra(
            SEARCH_POI_SUGGESTED_NAME
        ) ?: ""
    }

    fun hideSearchBar() {
        searchBar.visibility = View.GONE
    }

    fun showSearchBar() {
        searchBar.visibility = View.VISIBLE
    }

    /**
     * Each setter changes a field and returns the same Builder through apply, so calls chain.
     * Because context defaults to null, call context() before build(). For example,
     * Builder().context(ctx).keyword("cafe").build() carries KEYWORD = "cafe", SEARCH_POI_TYPE =
     * SEARCH and empty defaults for the rest.
     */
    data class Builder(
        private var context: Context? = null,
        private var keyword: String = "",
        private var location: GeoLatLng = GeoLatLng.empty,
        private var userLocation: GeoLatLng = GeoLatLng.empty,
        private var searchPoiType: SearchPoiType = SearchPoiType.SEARCH,
        private var poiSuggestedName: String = ""
    ) {

        fun context(context: Context) = apply { this.context = context }

        fun keyword(keyword: String) = apply { this.keyword = keyword }

        fun poiSuggestedName(poiSuggestedName: String) =
            apply { this.poiSuggestedName = poiSuggestedName }

        fun location(location: GeoLatLng) = apply { this.location = location }

        fun searchPoiType(searchPoiType: SearchPoiType) =
            apply { this.searchPoiType = searchPoiType }

        /**
         * All five extras are written every time, and unset fields supply their defaults.
         */
        fun build() = Intent(context, SearchPoiRevampActivity::class.java).apply {
            putExtra(KEYWORD, keyword)
            putExtra(CURRENT_LOCATION, location)
            putExtra(USER_LOCATION, userLocation)
            putExtra(SEARCH_POI_TYPE, searchPoiType)
            putExtra(SEARCH_POI_SUGGESTED_NAME, poiSuggestedName)
        }
    }

    /**
     * Passes a module holding this activity and the SDK-wide component to the generated component,
     * then injects the fields above; the cast throws if sdkComponent is not a
     * KartaPoiSdkDependency.
     */
    override fun setupDI() {
        DaggerSearchPoiRevampActivityComponent.builder()
            .searchPoiRevampActivityModule(SearchPoiRevampActivityModule(this))
            .kartaPoiSdkDependency(KartaPOI.internal.sdkComponent as KartaPoiSdkDependency).build()
            .inject(this)
    }
}
