/*
 * A process-wide singleton entry point builds its Dagger component lazily from one configuration
 * and launches either onboarding or the edit-place screen. The controllers count tracks active
 * users, and dropping it to zero discards both the component and the singleton, so the next
 * getInstance builds afresh. Companion helpers save the restart deeplink into a Bundle and, on
 * restore, report a missing instance and pass that deeplink back. start or startEdit must run
 * before sdkComponent is read.
 */
package com.pridatro.karta.poi.api

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.pridatro.karta.poi.bridge.model.EditPoiItem
import com.pridatro.karta.poi.di.DaggerKartaPoiSdkComponent
import com.pridatro.karta.poi.di.KartaPoiSdkComponent
import com.pridatro.karta.poi.di.KartaPoiSdkModule
import com.pridatro.karta.poi.presentation.editplace.EditPlaceActivity
import com.pridatro.karta.poi.presentation.factory.HomeFactory
import com.pridatro.karta.poi.util.KartaPoiSharedPreferences

class KartaPOI private constructor(private val configuration: KartaPOIConfiguration) {

    private var _sdkComponent: KartaPoiSdkComponent? = null
    internal val sdkComponent: KartaPoiSdkComponent
        get() {
            // Throws if read before start or startEdit, or after controllers has reached zero.
            return _sdkComponent ?: throw IllegalStateException("No instance found")
        }

    internal var controllers: Int = 0
        set(value) {
            field = value
            // At zero the next getInstance creates a new KartaPOI, possibly with a different
            // configuration.
            if (value == 0) {
                _sdkComponent = null
                instance = null
            }
    }

    private fun restartDeeplink(): String {
        return configuration.restartDeeplink
    }

    /**
     * Start SDK external calls start() method here
     */
    fun start(context: Context) {
        // The component is built before the run count is read, because the preferences come from
        // it.
        initComponent(context.applicationContext)

        context.startActivity(
            Intent(context, HomeFactory().createOnboardingClass(getRunCountAndIncrement()))
        )
    }

    /**
     * Start SDK external calls startEdit(edit POI) method here
     */
    fun startEdit(context: Context, editPoiItem: EditPoiItem, completion: () -> Unit) {
        initComponent(context.applicationContext)
        context.startActivity(
            EditPlaceActivity.getIntent(context = context, editPoiItem = editPoiItem, launchBottomInFullScreen = true, completion = completion)
        )
    }

    private fun getRunCountAndIncrement(): Int {
        val preferences: KartaPoiSharedPreferences? = _sdkComponent?.provideSharedPreference()
        // A stored 2 returns 2 and stores 3; with no preferences it returns 0 and stores nothing.
        val runCount = preferences?.getRunCount() ?: 0
        preferences?.setRunCount(runCount + 1)
        return runCount
    }

    private fun initComponent(context: Context) {
        // Builds only when no component exists, so repeated starts reuse the first one.
        _sdkComponent ?: DaggerKartaPoiSdkComponent.builder()
            .kartaPoiSdkModule(KartaPoiSdkModule(context, configuration))
            .build().also {
            _sdkComponent = it
        }
    }

    companion object {
        private const val TAG = "KartaPOI"
        private const val RESTART_DEEPLINK = "RESTART_DEEPLINK"

        /**
         * The component built in initComponent holds a Context, hence the lint suppression.
         */
        @SuppressLint("StaticFieldLeak")
        internal var instance: KartaPOI? = null

        internal val internal: KartaPOI
            get() {
                return instance ?: throw IllegalStateException("No instance found")
            }

        fun getInstance(configuration: KartaPOIConfiguration): KartaPOI =
            instance ?: synchronized(this) {
                instance ?: KartaPOI(configuration).also {
                    instance = it
                }
            }


        internal fun onSaveInstanceState(savedState: Bundle) {
            // Stores null when no instance exists.
            savedState.putString(RESTART_DEEPLINK, instance?.restartDeeplink())
        }

        internal fun isInstanceValid(restoreState: Bundle?, isRestartRequired: (deeplink: String?) -> Unit): Boolean {
            Log.d(TAG, "Instance : $instance = ${javaClass.simpleName}")

            // Without a live instance, a saved non-blank deeplink requests a restart
            val isMissing = instance == null
            if (isMissing) {
                val deeplink = restoreState?.getString(RESTART_DEEPLINK)
                if (!deeplink.isNullOrBlank()) {
                    isRestartRequired(deeplink)
                }
            }
            // Returns true exactly when no instance exists, whether or not a restart was
            // requested.
            return isMissing
        }
    }
}
