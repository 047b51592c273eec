/*
 * Renders the digit-entry screen for a manual connection as a Compose column: an editable field
 * bound to insertedText, an underline and an error line whose colour and visibility follow
 * connectionState, and below them either a progress spinner or a connect button. Because invoke
 * reads each State's value during composition, any change to the text, the connection state or the
 * error message redraws the column. Edits and clicks are passed to DigitInputTextChange and
 * DigitInputConnectClick together with the same shared states.
 */
package com.fenvovel.osv.kartacam.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenvovel.osv.R
import com.fenvovel.osv.kartacam.ui.model.ConnectionState
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorText

/**
 * Draws the content of the manual connection layout.
 *
 * @param insertedText field holding the inserted digits
 * @param fragment the fragment owning the layout
 * @param connectionState the current state of the connection
 * @param errorMessage message to show if there is an error
 */
internal class ManuallyConnectionFragmentDigitInputLayoutClosure3(
    private val insertedText: MutableState<String>,
    private val fragment: ManuallyConnectionFragment,
    private val connectionState: State<ConnectionState>,
    private val errorMessage: State<String?>
) {

    /**
     * Called as a composable lambda; it keeps no state of its own and derives everything from the
     * four constructor values on each recomposition.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(top = 75.dp)
                .background(ColorBackground.PRIMARY.value),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The field shows insertedText.value, so the visible text changes only when the
            // onValueChange handler writes a new value into that state.
            TextField(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally),
                value = insertedText.value,
                singleLine = true,
                textStyle = MaterialTheme.typography.h2.copy(
                    color = ColorText.PRIMARY.value,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 4.sp,
                    lineHeight = 28.sp
                ),
                onValueChange = DigitInputTextChange(insertedText, fragment, connectionState),
                placeholder = { Text("") },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )

            // Serves as the field's underline, since the field's own indicator colours are
            // transparent; it takes the negative colour only in the FAILED state, and every other
            // state draws it positive.
            Divider(
                color = if (connectionState.value === ConnectionState.FAILED) ColorText.NEGATIVE.value else ColorText.POSITIVE.value,
                thickness = 2.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            )

            Spacer(Modifier.height(12.dp))

            // The error line is always laid out at a fixed 50dp height and only hidden with alpha
            // 0 outside FAILED, so the spinner and button below do not shift when an error
            // appears; a null message shows as empty text.
            Text(
                text = errorMessage.value ?: "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentWidth()
                    .height(50.dp)
                    .alpha(if (connectionState.value === ConnectionState.FAILED) 1f else 0f),
                style = MaterialTheme.typography.body2,
                color = if (connectionState.value === ConnectionState.FAILED) ColorText.NEGATIVE.value else ColorText.PRIMARY.value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // At most one branch is drawn. CONNECTING is checked first, so while connecting the
            // button stays hidden even when digits were entered. With empty text and no connection
            // in progress, nothing appears below the error line.
            when {
                connectionState.value == ConnectionState.CONNECTING -> CircularProgressIndicator(
                    modifier = Modifier
                        .size(50.dp)
                        .padding(top = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    color = colorResource(id = R.color.default_purple),
                    strokeWidth = 4.dp
                )
                insertedText.value.isNotEmpty() -> {
                    // The extra gap sits above the button only; the spinner relies on its own top
                    // padding instead.
                    Spacer(Modifier.height(30.dp))

                    // The click handler receives the text state itself rather than its current
                    // value, along with the owning fragment.
                    ComposeCommon.KartaViewButton(
                        textResId = R.string.connect,
                        onClick = DigitInputConnectClick(fragment, insertedText),
                        modifier = Modifier.padding(horizontal = 50.dp)
                    )
                }
            }
        }
    }
}
