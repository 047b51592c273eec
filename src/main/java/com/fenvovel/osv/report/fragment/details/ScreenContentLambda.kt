/*
 * Shows the gap justification items in a lazy column that fills the available width and height,
 * and hands item creation to LazyColumnItemsLambda with the same list and fragment that this
 * object holds.
 */
package com.fenvovel.osv.report.fragment.details

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenvovel.osv.report.model.GapJustificationIssueItem

/**
 * Composable screen content, as it needs a reference to list and fragment to be created.
 */
internal class ScreenContentLambda(private val items: MutableList<GapJustificationIssueItem>, private val fragment: GapJustificationDetailsFragment) {
    @Composable
    fun invoke(padding: PaddingValues) {
        // Content padding leaves 16dp on each side and 12dp after the last item, with no space
        // above the first item.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
            content = LazyColumnItemsLambda(items = items, fragment = fragment)
        )
    }
}
