/*
 * Shows a place search screen inside a host activity and drives it from a view model's LiveData
 * streams. There are three modes: SEARCH (finding an existing place to edit), SMP_POI_CHECK, and
 * any other SearchPoiType value (naming or adding a place). The first show() inflates the layout,
 * runs injection, then binds each widget. Later calls re-display the cached view without binding
 * again. Text typed into the toolbar field starts a new onSearchPoi request, and the emitted
 * poiItemList fills the recycler. Every user step is reported to the tracker, using the
 * edit-specific events in SEARCH mode and the general events with isSMPPOICheck and
 * poiSuggestedName otherwise.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.pridatro.karta.poi.R
import com.pridatro.karta.poi.base.BaseActivity
import com.pridatro.karta.poi.base.BaseView
import com.pridatro.karta.poi.bridge.experiment.ExperimentalVariables
import com.pridatro.karta.poi.component.analytic.tracker.PoiSearchEventTracker
import com.pridatro.karta.poi.component.map.geo.model.GeoLatLng
import com.pridatro.karta.poi.component.map.geo.util.hideKeyboard
import com.pridatro.karta.poi.di.search.DaggerSearchPoiViewComponent
import com.pridatro.karta.poi.di.search.SearchPoiViewDependency
import com.pridatro.karta.poi.di.search.SearchPoiViewModule
import com.pridatro.karta.poi.model.PoiItem
import com.pridatro.karta.poi.model.SearchPoi
import com.pridatro.karta.poi.presentation.editplace.EditPlaceActivity
import com.pridatro.karta.poi.presentation.help.Content
import com.pridatro.karta.poi.presentation.help.HelpContentActivity
import com.pridatro.karta.poi.presentation.landing.LandingPlaceHolderActivity
import com.pridatro.karta.poi.util.Language
import dagger.Lazy
import java.util.Locale
import javax.inject.Inject

/**
 * keyword pre-fills the toolbar search field, location anchors every search request, and
 * poiSuggestedName is only forwarded to non-SEARCH tracker events.
 */
@Suppress("LocalVariableName")
class SearchPoiView(internal val baseActivity: BaseActivity,
                    private val keyword: String,
                    private val searchPoiType: SearchPoiType,
                    private val location: GeoLatLng,
                    private val poiSuggestedName: String,
                    private val searchPoiViewDependency: SearchPoiViewDependency) : BaseView<SearchPoiViewModel> {

    /**
     * Read only by bindTopPadding. NONE skips locking, which is enough as long as it is touched
     * only from the UI thread.
     */
    private val viewTopMargin by lazy(LazyThreadSafetyMode.NONE) {
        baseActivity.resources.getDimensionPixelSize(R.dimen.grid_17)
    }
    @Inject lateinit var experimentalVariables: ExperimentalVariables
    /**
     * Wrapped in Lazy so the tracker is obtained only on the first get() inside a send method.
     */
    @Inject lateinit var poiSearchEventTracker: Lazy<PoiSearchEventTracker>
    @Inject lateinit var helpContentActivityBuilder: HelpContentActivity.Builder

    override val layout = R.layout.search_poi
    @Inject override lateinit var viewModelProvider: Lazy<SearchPoiViewModel>
    /**
     * Computed once at construction, so a locale change while this view lives is not picked up by
     * later searches.
     */
    private val language = Language.getLanguageCode(Locale.getDefault())
    /**
     * Holds the inflated layout so that repeated show() calls reuse it instead of inflating and
     * re-registering observers.
     */
    private var view: View? = null
    /**
     * Stays null until setSearchPoiViewEventListener is called; until then, clear-button and focus
     * events are dropped.
     */
    internal var searchPoiEventListener: SearchPoiEventViewListener? = null

    private val isSearch: Boolean
        get() = searchPoiType == SearchPoiType.SEARCH

    private val isSMPPOICheck: Boolean
        get() = searchPoiType == SearchPoiType.SMP_POI_CHECK

    /**
     * SEARCH requests are limited to SEARCH_RADIUS. Other modes pass null.
     */
    private val radius: Double?
        get() = if (isSearch) SEARCH_RADIUS else null

    /**
     * On the first call, setupDI must run before the bind calls because they read injected fields
     * such as experimentalVariables and helpContentActivityBuilder. On every call, including
     * re-shows, the top margin is applied again and a default event is sent.
     */
    override fun show() {
        val view = view?.let {
            baseActivity.display(it)
        } ?: baseActivity.display(layout).apply {
            setupDI()
            bindSearch(this)
            bindHint(this)
            bindLearnMore(this)

            // Only naming modes get the add button and the keyword-driven check UI.
            if (!isSearch) {
                bindAdd(this)
                bindPOICheck(this)
            }

            bindRecycler()
            bindSearchPoiEditText()
        }
        this.view = view

        // Runs after this.view is assigned, because bindTopPadding reads the cached view.
        bindTopPadding()

        sendDefault()
    }

    /**
     * Applies the grid_17 top margin only in SEARCH mode when the edit-place map toggle is on. The
     * margin is set only when the root's params are FrameLayout.LayoutParams.
     */
    private fun bindTopPadding() {
        if (isSearch) {
            if (experimentalVariables.isEditPlaceMapToggleEnabled) {
                view?.run {
                    val params = layoutParams as? FrameLayout.LayoutParams
                    params?.topMargin = viewTopMargin
                    layoutParams = params
                }
            }
        }
    }

    /**
     * The back event is sent before the base class handles back, so it is tracked whatever the
     * base returns.
     */
    override fun back(): Boolean {
        sendBack()
        return super.back()
    }

    override fun hide() {
        // do nothing
    }

    override fun dismiss() {
        // do nothing
    }

    fun setSearchPoiViewEventListener(listener: SearchPoiEventViewListener) {
        searchPoiEventListener = listener
    }

    /**
     * Focuses the toolbar field at bind time. On click, returns the field's current text (not the
     * constructor keyword) under "ADD_RESULT" with RESULT_OK, then finishes the activity.
     */
    private fun bindAdd(v: View) {
        val add = v.findViewById<View>(R.id.search_poi_add)
        val edit = baseActivity.findViewById<EditText>(R.id.toolbar_search_edit_text).apply {
            requestFocus()
        }
        add.setOnClickListener {
            sendSearchNameAdd(viewModel.keyword.value ?: "", viewModel.poiItemList.value?.uuid ?: "")
            baseActivity.run {
                val intent = Intent().apply {
                    putExtra("ADD_RESULT", edit.text.toString())
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Visibility of the check container follows poiCheckContainer. container(isSearch) pushes the
     * initial state.
     */
    private fun bindSearch(v: View) {
        val searchPoiCheckView = v.findViewById<View>(R.id.search_poi_check_container)
        viewModel.poiCheckContainer.observe(baseActivity, SearchPoiViewBindSearchClosure(searchPoiCheckView))
        viewModel.container(isSearch)
    }

    /**
     * The add button starts GONE, and the keyword observer decides when to reveal it. Because
     * show() calls this after bindSearch, non-search modes send container(false) first and then
     * container(true).
     */
    private fun bindPOICheck(v: View) {
        val poiAddText = v.findViewById<TextView>(R.id.search_poi_add_text)
        val poiAdd = v.findViewById<View>(R.id.search_poi_add).apply {
            visibility = View.GONE
        }
        viewModel.keyword.observe(baseActivity, SearchPoiViewBindPOICheckInlinedApplyLambda1(poiAdd, this, poiAddText))
        viewModel.container(true)
    }

    /**
     * The hint starts visible through hint(true). bindRecycler later toggles it on whether results
     * are non-empty.
     */
    private fun bindHint(v: View) {
        val hintContainer = v.findViewById<View>(R.id.search_poi_add_hint)
        viewModel.hint.observe(baseActivity, SearchPoiViewBindHintClosure(hintContainer))

        v.findViewById<TextView>(R.id.search_hint)?.setText(
                if (isSearch) R.string.geo_karta_poi_editplace_search_info
                else R.string.geo_karta_poi_addplacename_info_body)

        viewModel.hint(true)

    }

    /**
     * findViewById may return null, in which case nothing is bound. The help link shows only in
     * SEARCH mode.
     */
    private fun bindLearnMore(v: View) {
        val container = v.findViewById<View>(R.id.search_learn_more)
        container?.run {
            visibility =
                    if (isSearch) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            setOnClickListener {
                baseActivity.startActivity(helpContentActivityBuilder
                        .content(Content.HOW_TO_UPDATE_EXISTING_PLACES)
                        .build())
            }
        }
    }

    /**
     * The adapter and the observer below share the same data list. The observer refills the list,
     * and the adapter reads it.
     */
    private fun bindRecycler() {
        val data = mutableListOf<PoiItem>()
        // A position at or past data.size starts the add-missing-place flow. For example, with 3
        // items, position 3 opens the landing screen and position 2 opens the edit screen for
        // data[2]. takeIf turns the whole handler into null when edit-place is disabled.
        val poiItemClickable: ((Int) -> Unit)? = { it: Int ->
            if (it < data.size) {
                sendSearchPoiSelect(data[it].id, viewModel.keyword.value ?: "", viewModel.poiItemList.value?.uuid ?: "")
                startEditPlace(data[it])
            }
            else {
                startAddMissingPlace()
            }
        }.takeIf {
            experimentalVariables.isEditPlaceEnabled
        }

        val adapter = SearchPoiAdapter(data, searchPoiType, poiItemClickable)

        val recycler = baseActivity.findViewById<RecyclerView>(R.id.search_poi_recycler)
        val empty = baseActivity.findViewById<View>(R.id.search_poi_item_empty)
        val emptyText = baseActivity.findViewById<TextView>(R.id.search_poi_item_empty_text)
        // The empty-state add-place button is looked up and wired only in SEARCH mode.
        val emptyAddPlace = if (isSearch) baseActivity.findViewById<View>(R.id.search_poi_item_empty_add_place) else null

        emptyAddPlace?.apply {
            setOnClickListener { startAddMissingPlace() }
        }

        emptyText.text = baseActivity.getString(if (isSearch) {
            R.string.geo_karta_poi_editplace_search_cant_find
        }
        else {
            R.string.geo_karta_poi_addplacename_empty
        })

        // Each emission replaces the list. An empty result hides the recycler and shows the empty
        // state instead of notifying the adapter.
        viewModel.poiItemList.observe(baseActivity, Observer {
            data.clear()
            viewModel.hint(it.list.isNotEmpty())
            if (it.list.isEmpty()) {
                recycler.visibility = View.GONE
                empty.visibility = View.VISIBLE
                emptyAddPlace?.run {
                    visibility = View.VISIBLE
                }
            } else {
                recycler.visibility = View.VISIBLE
                empty.visibility = View.GONE
                emptyAddPlace?.run {
                    visibility = View.GONE
                }
                data.addAll(it.list)
                adapter.notifyDataSetChanged()
            }
            // A response event is sent for every emission, empty or not. A missing uuid becomes
            // "".
            sendSearchNameResponse(viewModel.keyword.value ?: "", it.uuid ?: "")
        })

        // Any scroll state change, including starting a drag, hides the soft keyboard.
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                baseActivity.hideKeyboard()
            }
        })

        recycler.adapter = adapter
        // The initial search has no text. approvedOnly is true only in SEARCH mode.
        viewModel.onSearchPoi(SearchPoi(location, language, radius = radius, approvedOnly = isSearch))
    }

    /**
     * Empty until the first poiItemList emission arrives.
     */
    val searchPoiList: List<PoiItem>
        get() = viewModel.poiItemList.value?.list ?: emptyList()

    private fun bindSearchPoiEditText() {
        val edit = baseActivity.findViewById<EditText>(R.id.toolbar_search_edit_text)
        val clear = baseActivity.findViewById<Button>(R.id.toolbar_clear)

        // Right padding is grid_9 while the clear button is visible and grid_2 when it is hidden.
        val editTextPadding = baseActivity.resources.getDimensionPixelSize(R.dimen.grid_9)
        val editTextPaddingZero = baseActivity.resources.getDimensionPixelSize(R.dimen.grid_2)

        edit.hint = baseActivity.getString(if (isSearch) R.string.geo_karta_poi_editplace_search_placeholder
        else R.string.geo_karta_poi_addplacename_search_placeholder)

        clear.setOnClickListener {
            edit.setText("")
            searchPoiEventListener?.onSearchClearClick()
        }

        edit.onFocusChangeListener = View.OnFocusChangeListener { _, focus ->
            if (focus) {
                searchPoiEventListener?.onSearchBarClick()
            }
        }

        // Every edit sends a tracker event and issues a fresh search. Clearing the text falls back
        // to the location-only request used at startup.
        edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = edit.text.toString()
                sendSearchNameSend(text)
                var padding = editTextPaddingZero
                if (text.isEmpty()) {
                    clear.visibility = View.GONE
                    viewModel.onSearchPoi(SearchPoi(location, language, radius = radius, approvedOnly = isSearch))
                } else {
                    clear.visibility = View.VISIBLE
                    padding = editTextPadding
                    // Positional form of the same request with the text added: location, language,
                    // text, radius, approvedOnly.
                    viewModel.onSearchPoi(SearchPoi(location, language, text, radius, isSearch))
                }
                edit.setPadding(edit.paddingLeft, edit.paddingTop, padding, edit.paddingBottom)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

        })

        // This is set after the watcher is attached, so a non-blank keyword immediately triggers
        // afterTextChanged and a keyword search. The cursor goes to the end of the text.
        if (keyword.isNotBlank()) {
            edit.setText(keyword)
            edit.setSelection(keyword.length)
        }
    }

    private fun startEditPlace(poiItem: PoiItem) {
        val intent = EditPlaceActivity.getIntent(baseActivity, poiItem)
        baseActivity.startActivity(intent)
    }

    private fun startAddMissingPlace() {
        baseActivity.apply {
            val intent = LandingPlaceHolderActivity.getPlaceIntent(baseActivity)
            startActivity(intent)
        }
    }

    /**
     * On the first show this usually runs before any result arrives, so the SEARCH event gets ""
     * as its uuid.
     */
    private fun sendDefault() {
        if (isSearch) {
            poiSearchEventTracker.get().sendEditDefault(keyword, viewModel.poiItemList.value?.uuid ?: "")
        } else {
            poiSearchEventTracker.get().sendDefault(isSMPPOICheck, poiSuggestedName, keyword)
        }
    }

    /**
     * Receives the raw field text on each change, including "" after clearing.
     */
    private fun sendSearchNameSend(keyword: String) {
        if (isSearch) {
            poiSearchEventTracker.get().sendEditSearchNameSend(keyword, viewModel.poiItemList.value?.uuid ?: "")
        } else {
            poiSearchEventTracker.get().sendSearchNameSend(isSMPPOICheck, poiSuggestedName, keyword)
        }
    }

    /**
     * The uuid comes from the emitted result, not from the view model's current value.
     */
    private fun sendSearchNameResponse(keyword: String, poiUUID: String) {
        if (isSearch) {
            poiSearchEventTracker.get().sendEditSearchNameResponse(keyword, poiUUID)
        } else {
            poiSearchEventTracker.get().sendSearchNameResponse(isSMPPOICheck, poiSuggestedName, keyword, poiUUID)
        }
    }

    /**
     * Sent when the add button is clicked, just before the activity finishes.
     */
    private fun sendSearchNameAdd(keyword: String, poiUUID: String) {
        if (isSearch) {
            poiSearchEventTracker.get().sendEditSearchNameAdd(keyword, poiUUID)
        } else {
            poiSearchEventTracker.get().sendSearchNameAdd(isSMPPOICheck, poiSuggestedName, keyword, poiUUID)
        }
    }

    /**
     * poiId is the id of the selected item. Clicks on the add-missing-place position send no
     * select event.
     */
    private fun sendSearchPoiSelect(poiId: String, keyword: String, poiUUID: String) {
        if (isSearch) {
            poiSearchEventTracker.get().sendEditSearchPoiSelect(poiId, keyword, poiUUID)
        } else {
            poiSearchEventTracker.get().sendSearchPoiSelect(poiId, isSMPPOICheck, poiSuggestedName, keyword, poiUUID)
        }
    }

    /**
     * Back is tracked only in SEARCH mode.
     */
    private fun sendBack() {
        if (isSearch) {
            poiSearchEventTracker.get().sendEditBack()
        }
    }

    private fun setupDI() {
        DaggerSearchPoiViewComponent.builder()
                .searchPoiViewModule(SearchPoiViewModule(baseActivity))
                .searchPoiViewDependency(searchPoiViewDependency)
                .build()
                .inject(this)
    }

    companion object {
        /**
         * Applied only in SEARCH mode, through radius.
         */
        private const val SEARCH_RADIUS = 100.0
    }
}
