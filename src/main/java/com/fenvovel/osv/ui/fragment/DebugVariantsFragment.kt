package com.fenvovel.osv.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorSymbols
import com.fenvovel.osv.ui.theme.ColorText

/**
 * DebugVariantsFragment used in order to select one of the variants passed in its arguments.
 */
class DebugVariantsFragment : Fragment() {

    /**
     * Invoked to draw the UI for this fragment.
     * @param inflater The [LayoutInflater] object that can be used to inflate any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's
     * UI should be attached to.  The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState A [Bundle] that contains data supplied in onSaveInstanceState(Bundle).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                VariantsLayout()
            }
        }
    }

    /**
     * Lists every variant as a tappable row.
     */
    @Composable
    fun VariantsLayout() {
        // The array is read from the arguments once and kept across recompositions. With no
        // "variants" argument the list is empty and the screen shows nothing.
        val variants = remember { arguments?.getStringArray("variants") ?: arrayOf() }
        Surface(modifier = Modifier.fillMaxSize(), color = ColorBackground.PRIMARY.value) {
            LazyColumn {
                items(variants.size) { index ->
                    if (index > 0) {
                        // Dividers go only between rows, so n variants give n - 1 dividers; for
                        // example, 3 variants get 2 dividers.
                        Divider(modifier = Modifier.fillMaxWidth(), color = ColorSymbols.SEPARATOR_THIN.value)
                    }
                    ItemWithVariantsView(item = variants[index])
                }
            }
        }
    }

    @Composable
    fun ItemWithVariantsView(item: String) {
        // The whole padded row is the tap target, not just the text, so taps in the 16dp margin
        // also select the variant.
        Row(modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(top = 16.dp, bottom = 16.dp, start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .clickable {
                // hands the chosen variant back to the caller and closes this screen
                setFragmentResult("requestKey", bundleOf("selectedVariant" to item))
                // The result is stored under "requestKey" before this screen is popped, so the
                // caller's listener for that key gets "selectedVariant" once it is back on screen.
                findNavController().popBackStack()
            }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(text = item, modifier = Modifier
                .padding(end = 10.dp)
                .align(Alignment.CenterVertically),
                color = ColorText.PRIMARY.value,
                style = MaterialTheme.typography.body1,
                overflow = TextOverflow.Ellipsis)
        }
    }
}
