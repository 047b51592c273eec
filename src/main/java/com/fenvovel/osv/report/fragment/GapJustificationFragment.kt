/*
 * Renders the gap types from the item factory as a scrollable list under a top bar with back and
 * info actions. Picking a row writes its type into the report data inherited from the base
 * fragment and opens the next step with that data. The info button opens the details screen.
 */
package com.fenvovel.osv.report.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenvovel.osv.R
import com.fenvovel.osv.report.fragment.base.GapJustificationBaseFragment
import com.fenvovel.osv.report.fragment.details.GapJustificationDetailsFragment
import com.fenvovel.osv.report.fragment.model.GapJustificationParcelizeData
import com.fenvovel.osv.report.fragment.note.GapJustificationNoteFragment
import com.fenvovel.osv.report.fragment.unsafe.GapJustificationUnsafeFragment
import com.fenvovel.osv.report.model.GapJustificationIssueItem
import com.fenvovel.osv.report.model.GapJustificationItemFactory
import com.fenvovel.osv.report.model.GapJustificationType
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorText
import com.fenvovel.osv.utils.ActivityUtils

/**
 * First screen of a gap report (v2): the user picks why the task's roads could not be collected.
 * An unsafe road goes on to the unsafe reasons, any other type to a note; both end with selecting
 * the roads on the map. The info button explains the types.
 */
class GapJustificationFragment : GapJustificationBaseFragment() {

    /**
     * A new compose view is made each time the view is created. The item list is fetched inside
     * the content, so it is read when the content composes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                GapJustificationScreen(GapJustificationItemFactory.provideGapJustificationItems())
            }
        }

    @Composable
    private fun GapJustificationScreen(items: List<GapJustificationIssueItem>) {
        // The toolbar column takes weight 1, so the info button keeps its natural size at the
        // row's end.
        Scaffold(modifier = Modifier.fillMaxSize(),
            topBar = {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        // Back pops the activity's fragment back stack rather than finishing the
                        // activity.
                        ComposeCommon.KVToolbarCompose(
                            iconResId = R.drawable.vector_back_black,
                            titleId = R.string.issue_report_explained_title,
                            onBackClick = { requireActivity().supportFragmentManager.popBackStack() })
                    }
                    IconButton(onClick = { openDetails() }, content = GapJustificationFragmentContent.infoIcon)
                }
            },
            backgroundColor = ColorBackground.PRIMARY.value,
            content = { padding ->
                LazyColumn(modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(horizontal = 16.dp)) {
                    // A divider follows every row, including the last one.
                    items(items) { item ->
                        IssueItem(item)
                        Divider()
                    }
                }
            })
    }

    @Composable
    private fun IssueItem(item: GapJustificationIssueItem) {
        // clickable comes before padding, so the 12 dp vertical padding lies inside the touch
        // area.
        Row(modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemSelected(item) }
            .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // With no content description, accessibility services treat the icon as decorative and
            // read the texts instead.
            Image(painter = painterResource(id = item.iconId), contentDescription = null, modifier = Modifier.size(40.dp))
            // A spacer with 16 dp start padding inside the Row leaves a 16 dp gap between the icon
            // and the texts.
            Spacer(modifier = Modifier.padding(start = 16.dp))
            Column {
                Text(text = stringResource(id = item.titleId), style = MaterialTheme.typography.subtitle1, color = ColorText.PRIMARY.value)
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = stringResource(id = item.descriptionMessageId), style = MaterialTheme.typography.body2, color = ColorText.SECONDARY.value)
            }
        }
    }

    /**
     * The chosen type is kept in the report's data; an unsafe road asks for the reason, any other
     * type for a note.
     */
    private fun onItemSelected(item: GapJustificationIssueItem) {
        // Rows without a type do nothing when tapped.
        val type = item.gapJustificationType ?: return
        // The type is stored before the next fragment is built, so the data handed to it already
        // carries the choice.
        gapParcelizedData.gapType = type.type
        val next = if (type == GapJustificationType.UNSAFE) {
            GapJustificationUnsafeFragment.newInstance(gapParcelizedData)
        } else {
            GapJustificationNoteFragment.newInstance(gapParcelizedData)
        }
        // The next step goes into the layout_activity_recording_extra container through the
        // activity's fragment manager.
        ActivityUtils.replaceFragment(requireActivity().supportFragmentManager, next, R.id.layout_activity_recording_extra, true, "javaClass")
    }

    /**
     * Uses the add helper, not replace as onItemSelected does, and tags the details fragment with
     * its class name.
     */
    private fun openDetails() {
        ActivityUtils.addFragmentToContainer(requireActivity().supportFragmentManager, GapJustificationDetailsFragment.newInstance(),
            R.id.layout_activity_recording_extra, true, GapJustificationDetailsFragment::class.java.name)
    }

    companion object {
        /**
         * JvmStatic lets Java call newInstance on the class itself. The report data travels in the
         * arguments bundle, which the system keeps when it recreates the fragment.
         */
        @JvmStatic
        fun newInstance(gapParcelizeData: GapJustificationParcelizeData): GapJustificationFragment =
            GapJustificationFragment().apply {
                arguments = getNewInstanceBundle(gapParcelizeData)
            }
    }
}
