/*
 * Presents a three-page first-time guide for route planning as a Compose dialog hosted inside a
 * fragment. onCreateView builds a ComposeView whose content is a dialog holding a rounded card,
 * and the card content receives a pager state and this fragment. On the last page the footer
 * replaces the dots indicator with a confirm action, which stores the FTUE flag as false and pops
 * the fragment off the back stack.
 */
package com.fenvovel.osv.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.fenvovel.osv.R
import com.fenvovel.osv.application.ApplicationPreferences
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.common.model.base.KVBaseFragment
import com.fenvovel.osv.common.toolbar.KVToolbar
import com.fenvovel.osv.common.toolbar.ToolbarSettings
import com.fenvovel.osv.data.datastore.PreferencesDataStore
import com.fenvovel.osv.ui.compose.ComposeCommon
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorBrand
import com.fenvovel.osv.utils.saveDataStore
import kotlinx.coroutines.launch

/**
 * Route plan ftue overlay view
 */
class RoutePlanFtueFragment : KVBaseFragment() {

    /**
     * Set in onAttach, so it is ready before onCreateView runs.
     */
    private lateinit var applicationPreferences: ApplicationPreferences

    override fun onAttach(context: Context) {
        super.onAttach(context)
        applicationPreferences = Injection.provideApplicationPreferences(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                RoutePlanFtueView()
            }
        }

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    private fun RoutePlanFtueView() {
        // The dismiss callback is empty, so back presses and taps outside the dialog leave it
        // open; the last page's footer action is the way out provided here.
        Dialog(onDismissRequest = {
        }) {
            // Remembered inside the dialog content, so the current page survives recomposition of
            // the card.
            val pagerState = rememberPagerState()
            Card(shape = RoundedCornerShape(8.dp), backgroundColor = ColorBackground.PRIMARY.value, elevation = 0.dp) {
                RoutePlanFtueCardContent(state = pagerState, this@RoutePlanFtueFragment)
            }
        }
    }

    @Composable
    fun RoutePlanFooterView(currentPage: Int) {
        // Pages are zero-based, so with MAX_SIZE of 3 the confirm text shows only on page 2, while
        // pages 0 and 1 get the dots indicator.
        if (currentPage == MAX_SIZE - 1) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.lets_go),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        requireActivity().also {
                            // The write runs in the activity's scope because the fragment is
                            // popped right after; a scope tied to this fragment could be cancelled
                            // before the value is saved.
                            it.lifecycleScope.launch {
                                requireContext().saveDataStore(PreferencesDataStore.RoutePlanKeys.FTUE, false)
                            }
                        }.supportFragmentManager.popBackStack()
                    },
                color = ColorBrand.KARTAVIEW_VIOLET.value,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        } else {
            Spacer(Modifier.height(16.dp))
            ComposeCommon.DotsIndicator(MAX_SIZE, currentPage, ColorBrand.KARTAVIEW_VIOLET.value, ColorBackground.TERTIARY.value)
        }
        Spacer(Modifier.height(8.dp))
    }

    /**
     * Page 1 and page 2 each have their own image and text pair; page 0 and any other index,
     * including out-of-range ones, fall back to the grey lines pair.
     */
    fun getResource(currentPage: Int): Pair<Int, Int> {
        return when (currentPage) {
            1 -> Pair(R.drawable.route_plan_ftue_purple_lines, R.string.route_plan_purple_lines)
            2 -> Pair(R.drawable.route_plan_ftue_cover_goal, R.string.route_plan_cover_goal)
            else -> Pair(R.drawable.route_plan_ftue_gray_lines, R.string.route_plan_follow_grey_lines)
        }
    }

    /**
     * Returning null supplies no toolbar settings for this overlay.
     */
    override fun getToolbarSettings(kvToolbar: KVToolbar): ToolbarSettings? {
        return null
    }

    /**
     * Reports the back press as not handled by this fragment.
     */
    override fun handleBackPressed(): Boolean {
        return false
    }

    companion object {

        /**
         * Page count shared by the dots indicator and the last-page check in the footer.
         */
        private const val MAX_SIZE = 3

        /**
         * Creates an instance of {@link RoutePlanFtueFragment}.
         *
         * @return new instance of {@link RoutePlanFtueFragment}
         */
        @JvmStatic
        fun newInstance(): RoutePlanFtueFragment {
            return RoutePlanFtueFragment()
        }
    }
}
