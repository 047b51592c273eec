/*
 * Draws the code-entry card from state that the caller owns: the four digit states, their focus
 * requesters and the shared code reference are passed in, not created here. The info text and the
 * field lock are read from connectionState at each composition. The fragment draws each digit
 * field, and each field gets back and forward handlers built from its neighbours' focus
 * requesters.
 */
package com.fenvovel.osv.kartacam.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenvovel.osv.kartacam.ui.model.ConnectionState
import com.fenvovel.osv.kartacam.ui.model.isDisconnectedOrFailed
import com.fenvovel.osv.ui.theme.ColorText
import java.util.concurrent.atomic.AtomicReference

/**
 * Content of the 4-digit code card: the info text and one field per digit. The first field takes
 * the focus; each digit entered moves to the next field and a backspace to the previous one. The
 * fields take input only while no connection is running.
 */
internal class BarcodeScannerFragmentDigitInputLayoutClosure(
    private val focusRequester1: FocusRequester,
    private val connectionState: ConnectionState,
    private val infoText: String,
    private val fragment: BarcodeScannerFragment,
    private val digit1: MutableState<String>,
    private val fullCode: AtomicReference<String?>,
    private val focusRequester2: FocusRequester,
    private val digit2: MutableState<String>,
    private val focusRequester3: FocusRequester,
    private val digit3: MutableState<String>,
    private val focusRequester4: FocusRequester,
    private val digit4: MutableState<String>
) {

    @Composable
    operator fun invoke() {
        // Because the key is Unit, the effect runs once when this content enters composition and
        // does not rerun on recomposition. It is given the first field's requester.
        LaunchedEffect(Unit, BarcodeScannerFragmentDigitInputLayoutClosure1x1x1(focusRequester1))
        // One flag gates all four fields, so they lock and unlock together as connectionState
        // changes.
        val enabled = connectionState.isDisconnectedOrFailed()
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text uses the negative colour only in FAILED; every other state uses the primary
            // colour.
            Text(
                text = infoText,
                modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                color = if (connectionState == ConnectionState.FAILED) ColorText.NEGATIVE.value else ColorText.PRIMARY.value,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // with(fragment) brings the fragment's SingleDigitTextField into scope for the
                // four calls.
                with(fragment) {
                    // The arguments are the digit state, enabled, the field's own requester, then
                    // the back handler and the forward handler. The handlers wrap the previous and
                    // next fields' requesters; the first field's back handler takes no requester.
                    SingleDigitTextField(digit1, enabled, focusRequester1, BarcodeScannerFragmentDigitInputLayoutClosure1x2x1x1,
                        BarcodeScannerFragmentDigitInputLayoutClosure1x2x1x2x1(focusRequester2))
                    SingleDigitTextField(digit2, enabled, focusRequester2, BarcodeScannerFragmentDigitInputLayoutClosure1x2x1x3x1(focusRequester1),
                        BarcodeScannerFragmentDigitInputLayoutClosure1x2x1x4x1(focusRequester3))
                    SingleDigitTextField(digit3, enabled, focusRequester3, BarcodeScannerFragmentDigitInputLayoutClosure1x2x1x5x1(focusRequester2),
                        BarcodeScannerFragmentDigitInputLayoutClosure1x2x1x6x1(focusRequester4))
                    // The last field's forward handler takes no requester, since no field follows
                    // it.
                    SingleDigitTextField(digit4, enabled, focusRequester4, BarcodeScannerFragmentDigitInputLayoutClosure1x2x1x7x1(focusRequester3),
                        BarcodeScannerFragmentDigitInputLayoutClosure1x2x1x8)
                }
            }
        }
    }
}
