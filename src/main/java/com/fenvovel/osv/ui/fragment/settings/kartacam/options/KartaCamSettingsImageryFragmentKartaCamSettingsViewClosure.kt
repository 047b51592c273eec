/*
 * Composes the imagery settings screen from the four values captured at construction. A Box stacks
 * two layers: the default top bar, whose back action and body each come from a further closure,
 * and above it the progress bar. The body gets the scroll state, the settings and the fragment, so
 * the closure holds no state of its own.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenvovel.osv.R
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.custom.CircularIndeterminateProgressBar
import com.fenvovel.osv.ui.fragment.settings.kartacam.options.viewmodel.KCamImagerySettings
import com.fenvovel.osv.ui.theme.ColorBackground

/**
 * Content of the imagery settings screen: the top bar with the back action and the camera's
 * imagery settings, covered by the progress bar while they load.
 */
internal class KartaCamSettingsImageryFragmentKartaCamSettingsViewClosure(
    private val isLoading: Boolean,
    private val fragment: KartaCamSettingsImageryFragment,
    private val scrollState: ScrollState,
    private val imagerySettings: KCamImagerySettings
) {

    @Composable
    operator fun invoke() {
        // Box draws its children in order, so the progress bar, coming second, lies over the top
        // bar and its content.
        Box {
            // The back action is a closure made from the fragment; the body builds a second
            // closure and invokes it at once inside the top bar's content slot.
            ComposeCommon.DefaultTopBarView(R.string.imagery_settings, KartaCamSettingsImageryFragmentKartaCamSettingsViewClosure1x1(fragment)) {
                KartaCamSettingsImageryFragmentKartaCamSettingsViewClosure1x2(scrollState, imagerySettings, fragment)()
            }
            // The progress bar fills the whole Box with a centred spinner on the primary
            // background, and is given isLoading.
            CircularIndeterminateProgressBar(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterVertically, isLoading, ColorBackground.PRIMARY.value)
        }
    }
}
