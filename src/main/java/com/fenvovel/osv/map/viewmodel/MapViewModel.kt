package com.fenvovel.osv.map.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.data.location.datasource.LocationLocalDataSource
import okhttp3.OkHttpClient

/**
 * Base view model of the map screens.
 *
 * @param okHttpClient client of the app's API calls made for the map
 * @param markerOkHttpClient client of the map marker image loads
 * @param locationLocalDataSource the locations recorded on the device
 */
open class MapViewModel(
    protected val okHttpClient: OkHttpClient,
    protected val markerOkHttpClient: OkHttpClient,
    protected val locationLocalDataSource: LocationLocalDataSource,
    protected val applicationPreferences: ApplicationPreferences
) : ViewModel() {

    /**
     * Subclasses set this when a load needs a new sign-in; the view only reads [shouldReLogin].
     */
    protected val mutableShouldReLogin = MutableLiveData<Boolean>()

    /**
     * True when a call of the map failed because the user has to sign in again.
     */
    val shouldReLogin: LiveData<Boolean> = mutableShouldReLogin

    private val mutableLocationEnable = MutableLiveData<Boolean>()

    /**
     * True when the app may use the user's location; the map then offers to center on it.
     */
    val locationEnable: LiveData<Boolean> = mutableLocationEnable

    /**
     * Nothing else here sets [locationEnable], so it holds no value until the first permission
     * result.
     */
    fun onLocationPermissionResult(granted: Boolean) {
        mutableLocationEnable.value = granted
    }

    /**
     * Each inner list is the locations of one track; subclasses fill it.
     */
    protected val mutableLocalSequences = MutableLiveData<List<List<Location>>>()

    /**
     * Tracks recorded on the device that the map shows.
     */
    val localSequences: LiveData<List<List<Location>>> = mutableLocalSequences
}
