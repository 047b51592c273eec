package com.fenvovel.osv.kartacam.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.fenvovel.osv.R
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.kartacam.ui.model.ConnectionState
import com.fenvovel.osv.kartacam.ui.model.ManuallyConnectionViewModel
import com.fenvovel.osv.ui.compose.ComposeCommon

/**
 * {@link Fragment} implementation with the purpose to connect the application to a karta cam
 * to which the application can connect by only knowing the camera identifier.
 */
class ManuallyConnectionFragment : KartaConnectionFragmentBase() {

    companion object {
        /**
         * The length of this string is the maximum number of characters accepted for the camera
         * identifier. Longer input is ignored by DigitInputTextChange.
         */
        const val PLACEHOLDER = "OOOOOOOOOOOOOOO"
        val TAG = "ManuallyConnectionFragment"
    }

    /**
     * The responsible view model handling the hardware connections.
     */
    lateinit var connectViewModel: ManuallyConnectionViewModel

    /**
     * Create the local view model used for connecting to a KC based on KC uuid.
     *
     * @param savedInstanceState - specifies the state persisted on the fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because the composable content reads connectViewModel. It must be set
        // before onCreateView, or the lateinit access throws.
        connectViewModel = ManuallyConnectionViewModel(requireActivity().application, KartaCamManager)
    }

    /**
     * Create the UI content for the fragment
     *
     * @param inflater  - used to inflate the UI
     * @param container - refers to that view in which the current view will be added
     * @param savedInstanceState - specifies the state persisted on the fragment
     * @return the view used by the fragment
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = ComposeView(requireContext()).apply {
        setContent {
            DigitInputLayout()
        }
    }

    /**
     * Create the view for the following UI content:
     * - Structure:
     * - Top's bar with back button (return to previous screen) and a title to describe the page purpose
     * - Content of the screen generating input for the user to insert the camera uuid
     * - Card containing edit text and connect button
     */
    @Composable
    private fun DigitInputLayout() {

        // remember keeps the same state objects across recompositions. Reading .value below makes
        // this composable recompose when the view model updates them.
        val connectionState = remember {
            connectViewModel.connectionState
        }
        val insertedText = remember {
            mutableStateOf("")
        }
        val errorMessage = remember {
            connectViewModel.errorMessage
        }

        // Once connected, the screen leaves instead of drawing. It pops back to the camera type
        // selection and returns before the top bar is built.
        if (connectionState.value == ConnectionState.CONNECTED) {
            //navigate to camera types
            popBackStack(R.id.cameraTypeSelectionFragment, CameraTypeSelectionFragment.TAG)
            return
        }

        ComposeCommon.DefaultTopBarViewWithText(
            stringResource(R.string.enter_camera_id),
            onBackPressed = { navigateBack() },
            content = { ManuallyConnectionFragmentDigitInputLayoutClosure3(insertedText, this, connectionState, errorMessage)() }
        )
    }
}
