package com.fenvovel.osv.kartacam.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fenvovel.osv.kartacam.ui.model.ConnectionState
import java.util.Locale

/**
 * Handle the change of the text inserted via the UI
 */
class DigitInputTextChange(private val insertedText: MutableState<String>, private val fragment: ManuallyConnectionFragment, private val connectionState: State<ConnectionState>) : (String) -> Unit {
    /**
     * When the input has a change, update the local state of the fragment in order
     * to describe the UI actual state.
     *
     * @param text - refers to the inserted input done by the user in the EditText component.
     */
    override fun invoke(text: String) {
        // Text longer than the placeholder is dropped, so the field keeps its previous value and
        // never grows past the limit.
        if (text.length <= ManuallyConnectionFragment.PLACEHOLDER.length) {
            // Locale.ROOT keeps the uppercase mapping the same whatever the device language.
            insertedText.value = text.toUpperCase(Locale.ROOT)
            if (connectionState.value == ConnectionState.FAILED) {
                //in case of failed connection within previous action, update the status of the connection back to disconnected as the user is trying again to connect
                fragment.connectViewModel.updateConnectionState(ConnectionState.DISCONNECTED)
            }
        }
    }
}
