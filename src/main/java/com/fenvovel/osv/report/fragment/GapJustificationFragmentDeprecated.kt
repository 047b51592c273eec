/*
 * Shows the four gap types as tappable rows in a Compose screen and acts on the chosen one. UNSAFE
 * opens the unsafe-reason screen on top. Any other type is submitted at once through the inherited
 * reportIssueViewModel, with success and error callbacks from the base fragment. The view model's
 * loader and internet-error values drive a centered spinner, a bottom banner and whether rows
 * accept taps. Each submitted type is kept in lastSentType so the base class's retry hook can send
 * it again.
 */
package com.fenvovel.osv.report.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenvovel.osv.R
import com.fenvovel.osv.report.fragment.base.GapJustificationBaseFragmentDeprecated
import com.fenvovel.osv.report.fragment.details.GapJustificationDetailsFragment
import com.fenvovel.osv.report.fragment.unsafe.GapJustificationUnsafeFragmentDeprecated
import com.fenvovel.osv.report.model.GapJustificationType
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorText
import com.fenvovel.osv.utils.ActivityUtils

/**
 * First screen of a gap report (v1): the gap is reported where the user stands. A closed,
 * inaccessible or other road is reported at once; an unsafe road asks for the reason first.
 */
@Deprecated(message = "Use GapJustificationFragment")
class GapJustificationFragmentDeprecated : GapJustificationBaseFragmentDeprecated() {

    /**
     * The types offered, in display order.
     */
    private val types = listOf(GapJustificationType.CLOSED, GapJustificationType.NARROW, GapJustificationType.UNSAFE, GapJustificationType.OTHER)

    /**
     * The type last sent, sent again on retry.
     */
    private var lastSentType: GapJustificationType? = null

    /**
     * The whole view is a ComposeView built on the fragment's context, so no XML layout is
     * inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ReportScreen()
            }
        }

    @Composable
    private fun ReportScreen() {
        // Read once per composition. While it is true the rows are disabled, so no second type can
        // be sent while one is in flight, and the spinner is drawn over the list.
        val isLoaderActive = reportIssueViewModel.isLoaderVisible().value
        Scaffold(modifier = Modifier.fillMaxSize(),
            topBar = {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Weight 1 lets the toolbar take the row's free width and leaves the info
                    // button at the right edge.
                    Column(modifier = Modifier.weight(1f)) {
                        ComposeCommon.KVToolbarCompose(
                            iconResId = R.drawable.vector_back_black,
                            titleId = R.string.issue_report_explained_title,
                            onBackClick = { requireActivity().supportFragmentManager.popBackStack() })
                    }
                    // Opens the details screen, and stays active while loading because no enabled
                    // flag is passed.
                    IconButton(onClick = { openDetails() }, content = GapJustificationFragmentDeprecatedContent.infoIcon)
                }
            },
            backgroundColor = ColorBackground.PRIMARY.value,
            content = { padding ->
                Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)) {
                    LazyColumn(modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)) {
                        // Rows follow the order of types, and a divider follows every row, the
                        // last one included.
                        items(types) { type ->
                            TypeItem(type, !isLoaderActive)
                            Divider()
                        }
                    }
                    if (isLoaderActive) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                    // Shown whenever the view model reports an internet error, whatever the loader
                    // state, and pinned to the bottom over the list.
                    if (reportIssueViewModel.isInternetError().value) {
                        Text(text = stringResource(id = R.string.internet_failure_banner_message), color = ColorText.SECONDARY.value,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(16.dp))
                    }
                }
            })
    }

    /**
     * The whole padded row is the click target. With enabled false the row ignores taps but looks
     * the same.
     */
    @Composable
    private fun TypeItem(type: GapJustificationType, enabled: Boolean) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) { onTypeSelected(type) }
            .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = type.iconId), contentDescription = null, modifier = Modifier.size(40.dp))
            Spacer(modifier = Modifier.padding(start = 16.dp))
            Text(text = stringResource(id = type.description), style = MaterialTheme.typography.subtitle1, color = ColorText.PRIMARY.value)
        }
    }

    /**
     * UNSAFE is never sent from here: it opens the reason screen in
     * R.id.layout_activity_recording_extra, tagged with its class name, and returns, so
     * lastSentType is left unchanged.
     */
    private fun onTypeSelected(type: GapJustificationType) {
        if (type == GapJustificationType.UNSAFE) {
            ActivityUtils.addFragmentToContainer(requireActivity().supportFragmentManager, GapJustificationUnsafeFragmentDeprecated.newInstance(),
                R.id.layout_activity_recording_extra, true, GapJustificationUnsafeFragmentDeprecated::class.java.name)
            return
        }
        // CLOSED, NARROW and OTHER reach send directly.
        send(type)
    }

    private fun send(type: GapJustificationType) {
        // Stored before the call, so a retry after its failure resends this same type.
        lastSentType = type
        // The inherited state views are reset before every attempt, first sends and retries alike.
        resetStateViews()
        // type.type, not the enum itself, is what is submitted. The outcome arrives through
        // onSubmitIssueSuccess or onSubmitIssueError.
        reportIssueViewModel.submitGapJustification(type.type, requireContext(), null, { onSubmitIssueSuccess() }) { onSubmitIssueError() }
    }

    /**
     * Adds the details screen on top in the same container the unsafe screen uses, tagged with its
     * class name.
     */
    private fun openDetails() {
        ActivityUtils.addFragmentToContainer(requireActivity().supportFragmentManager, GapJustificationDetailsFragment.newInstance(),
            R.id.layout_activity_recording_extra, true, GapJustificationDetailsFragment::class.java.name)
    }

    override fun onRetryCallback() {
        // Does nothing if no type has been sent yet. Otherwise the last type goes through send
        // again, which resets the views once more.
        lastSentType?.let { send(it) }
    }

    companion object {
        /**
         * Lets Java callers write GapJustificationFragmentDeprecated.newInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(): GapJustificationFragmentDeprecated = GapJustificationFragmentDeprecated()
    }
}
