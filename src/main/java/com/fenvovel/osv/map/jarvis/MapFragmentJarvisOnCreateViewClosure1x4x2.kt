/*
 * Wraps a map fragment as a one-argument action: given true, it shows a loading indicator,
 * initializes KartaCamManager off the main thread, then hides the indicator and navigates to
 * camera type selection. Given false, nothing happens.
 */
package com.fenvovel.osv.map.jarvis

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenvovel.osv.R
import com.fenvovel.osv.kartacam.KartaCamManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Action used to navigate the user to the camera type selection screen
 */
internal class MapFragmentJarvisOnCreateViewClosure1x4x2(private val fragment: MapFragmentJarvis<*, *>) : (@ParameterName("show") Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            fragment.showLoadingIndicator()
            // The lifecycle scope cancels this work if the fragment's lifecycle is destroyed
            // before initialization finishes.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                KartaCamManager.initializeIfRequired()
                // Views and navigation must be touched on the main thread, hence the switch back
                // after the IO work.
                withContext(Dispatchers.Main) {
                    fragment.hideLoadingIndicator()
                    fragment.findNavController().navigate(R.id.cameraTypeSelectionFragment)
                }
            }
        }
    }
}
