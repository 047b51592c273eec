package com.fenvovel.osv.kartacam.ui

import androidx.compose.runtime.MutableState
import com.fenvovel.osv.kartacam.ui.model.ConnectionState

/**
 * Handle the event related with the pressing on the connect button from the UI
 */
class DigitInputConnectClick(private val fragment: ManuallyConnectionFragment, private val insertedText: MutableState<String>) : () -> Unit {
    /**
     * Start the connection process by resetting the UI and deleting previous connection errors
     * and sending the request to connect via {@see ManuallyConnectionViewModel#connectToKcDevice(String)}
     */
    override fun invoke() {
        //reset the UI as the user can retry to connect by modifying the existent input
        fragment.connectViewModel.updateConnectionState(ConnectionState.DISCONNECTED)
        //make the request for connection to kc
        fragment.connectViewModel.connectToKcDevice(insertedText.value)
    }
}
