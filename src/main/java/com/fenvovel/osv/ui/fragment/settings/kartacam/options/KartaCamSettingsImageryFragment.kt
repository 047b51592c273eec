/*
 * Shows the Karta Cam imagery settings in a Compose screen hosted by a fragment. The view model is
 * fetched in onCreate. Its data and loading values feed KartaCamSettingsView, and its error stream
 * triggers a toast and a navigation back. The screen body is built by separate closure classes
 * that hold a reference to the fragment. A fixed sample settings object drives the preview.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import com.fenvovel.osv.R
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.KCamImagerySettings
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.KartaCamSettingsImageryViewModel
import com.fenvovel.osv.ui.fragment.temp.TempNavigationFragmentBase
import com.fenvovel.osv.ui.theme.ColorBackground

/**
 * Fragment responsible with displaying Karta Cam imagery settings.
 */
class KartaCamSettingsImageryFragment : TempNavigationFragmentBase() {

    companion object {
        /**
         * Fragment tag.
         */
        val TAG: String = "KartaCamSettingsImageryFragment"

        /**
         * Sample values for the preview; a quality of 0 falls outside every range in
         * getImgQuality, so it shows as unknown.
         */
        val mockData = KCamImagerySettings(
            imageCaptureTimelapsInS = 200,
            imagCaptureDistanceInM = 2,
            imageQuality = 0,
            resolution = 12
        )

    }

    /**
     * Assigned in onCreate; because it is lateinit, any access before that throws.
     */
    private lateinit var imageryViewModel: KartaCamSettingsImageryViewModel

    /**
     * Initialize [KartaCamSettingsImageryViewModel]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateView and onViewCreated, and both rely on the view model already
        // being set.
        imageryViewModel = getViewModel<KartaCamSettingsImageryViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment's view is a ComposeView, so the whole UI comes from
        // KartaCamSettingsImageryScreen.
        return ComposeView(requireContext()).apply {
            setContent {
                KartaCamSettingsImageryScreen()
            }
        }
    }

    /**
     * Add subscription to the view model error to show a toast and navigate back when an error has occurred.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed. A
        // null error is ignored, so only a non-null value shows the toast and leaves the screen.
        imageryViewModel.error.observe(viewLifecycleOwner) {
            if (it != null) {
                Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                navigateBack()
            }
        }
    }

    @Composable
    @Preview(name = "Imagery settings", showBackground = true)
    fun KartaCamSettingsImageryPreview() {
        // Uses fixed sample data with loading off, so the layout renders without a view model.
        KartaCamSettingsView(scrollState = rememberScrollState(), imagerySettings = mockData, isLoading = false)
    }

    @Composable
    fun KartaCamSettingsImageryScreen() {
        // remember keeps the same holders from the view model across recompositions, and their
        // current values are read each time this composable runs.
        val dataState = remember { imageryViewModel.data }
        val isLoadingState = remember { imageryViewModel.isLoading }
        KartaCamSettingsView(
            scrollState = rememberScrollState(),
            imagerySettings = dataState.value,
            isLoading = isLoadingState.value
        )
    }

    /**
     * Takes plain values rather than the view model, which lets the preview call it with mockData.
     */
    @Composable
    fun KartaCamSettingsView(scrollState: ScrollState, imagerySettings: KCamImagerySettings, isLoading: Boolean) {
        // The closure is built from the current arguments and the fragment, then invoked right
        // away to draw the surface content.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = ColorBackground.PRIMARY.value,
            content = {
                KartaCamSettingsImageryFragmentKartaCamSettingsViewClosure(
                    isLoading,
                    this@KartaCamSettingsImageryFragment,
                    scrollState,
                    imagerySettings
                )()
            }
        )
    }

    /**
     * Maps a quality value to a label resource. Branches are checked in order, so 85 matches the
     * first range and yields low, and 90 yields standard. Null, values below 50 and values above
     * 99 all yield unknown.
     */
    @StringRes
    fun Byte?.getImgQuality(): Int {
        return this?.let {
            when (it) {
                in 50..85 -> R.string.low
                in 85..95 -> R.string.standard
                in 95..99 -> R.string.standard
                else -> {
                    R.string.unknown
                }
            }
        } ?: R.string.unknown
    }
}
