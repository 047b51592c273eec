/*
 * Hosts one centered button in a Compose view; pressing it moves this fragment's navigation
 * controller to the login destination.
 */
package com.fenvovel.osv.profile.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.fenvovel.osv.R
import com.fenvovel.osv.common.model.base.KVBaseFragment
import com.fenvovel.osv.common.toolbar.KVToolbar
import com.fenvovel.osv.common.toolbar.ToolbarSettings
import com.fenvovel.osv.ui.theme.KartaViewTheme

/**
 * Shown while nobody is signed in (at the start, or after the session expired): its "Login now"
 * button opens the login screen.
 */
class PreLoginFragment : KVBaseFragment() {

    /**
     * Returns null, so this screen supplies no toolbar settings.
     */
    override fun getToolbarSettings(kvToolbar: KVToolbar): ToolbarSettings? = null

    /**
     * The view is built in code rather than inflated, so the inflater and container go unused. The
     * theme wraps the content so the button takes the app's styling.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            KartaViewTheme {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // The destination id must be reachable from the current navigation graph node;
                    // otherwise navigate throws.
                    Button(onClick = { findNavController().navigate(R.id.loginFragment) }, content = PreLoginFragmentContent.loginButtonContent)
                }
            }
        }
    }
}
