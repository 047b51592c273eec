/*
 * Runs debounced point-of-interest searches and exposes the results and screen state as LiveData.
 * onSearchPoi puts each request into a channel and shows its keyword at once. A coroutine started
 * in init reads the channel, waits out the debounce window, calls the use case and publishes the
 * result to poiItemList. Callers set the two visibility flags directly.
 */
package com.pridatro.karta.poi.presentation.searchpoi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridatro.karta.poi.base.BaseViewModel
import com.pridatro.karta.poi.bridge.log.Logger
import com.pridatro.karta.poi.model.SearchPoi
import com.pridatro.karta.poi.model.SearchPoiResult
import com.pridatro.karta.poi.usecase.SearchPoiUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import java.util.NoSuchElementException

@OptIn(ExperimentalCoroutinesApi::class)
@FlowPreview
class SearchPoiViewModel(
    private val searchPoiUseCase: SearchPoiUseCase,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val debounce: Long = SEARCH_DEBOUNCE
) : BaseViewModel() {

    private val poiItems = MutableLiveData<SearchPoiResult>()
    private val searchKeyword = MutableLiveData<String>()
    private val container = MutableLiveData<Boolean>()
    private val hintContainer = MutableLiveData<Boolean>()

    /**
     * The mutable holders stay private, so callers can only observe these read-only LiveData
     * views.
     */
    val poiCheckContainer = container as LiveData<Boolean>
    val hint = hintContainer as LiveData<Boolean>
    val poiItemList = poiItems as LiveData<SearchPoiResult>
    /**
     * Conflated: the channel keeps only the newest request, so send never waits and an unread
     * request is dropped when a newer one arrives.
     */
    private val searchPoiChannel = Channel<SearchPoi>(Channel.CONFLATED)
    val keyword = searchKeyword as LiveData<String>

    init {
        // Collects on Main because LiveData.value may only be set on the main thread. With the
        // default 200 ms, requests for "ca" and then "caf" 100 ms apart trigger one search, for
        // "caf".
        viewModelScope.launch(Dispatchers.Main) {
            searchPoiChannel.consumeAsFlow()
                .debounce(debounce).collect {
                    try {
                        poiItems.value = searchPoiUseCase.searchPoi(
                            it.location,
                            it.language,
                            it.keyword,
                            it.radius,
                            it.approvedOnly
                        )
                    } catch (exception: NoSuchElementException) {
                        logger.e(TAG, exception.message ?: "")
                    }
                }
        }
    }

    fun container(visible: Boolean) {
        this.container.value = visible
    }

    fun hint(visible: Boolean) {
        this.hintContainer.value = visible
    }

    /**
     * Sets LiveData.value, so call it on the main thread; the keyword updates at once, before the
     * debounced result arrives.
     */
    fun onSearchPoi(searchPoi: SearchPoi) {
        viewModelScope.launch(dispatcher) {
            searchPoiChannel.send(searchPoi)
        }
        searchKeyword.value = searchPoi.keyword
    }

    companion object {
        private const val SEARCH_DEBOUNCE = 200L
        internal const val TAG = "SearchPoiViewModel"
    }
}
