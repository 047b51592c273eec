/*
 * Dialog fragment whose whole view is a Compose view built in onCreateView, drawing a shared image
 * dialog with the mount type selection drawable.
 */
package com.fenvovel.osv.map.jarvis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.fenvovel.osv.R
import com.fenvovel.osv.ui.compose.ComposeCommon

/**
 * Dialog fragment used for Mount instructions display.
 */
class MountDialogFragment : DialogFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // The Compose view takes the fragment's context, which is attached while onCreateView
        // runs.
        return ComposeView(requireContext()).apply {
            setContent {
                // The dismiss callback closes this dialog fragment itself.
                ComposeCommon.ImageDialog(R.drawable.mount_type_selection, dismiss = { dismiss() })
            }
        }
    }
}
