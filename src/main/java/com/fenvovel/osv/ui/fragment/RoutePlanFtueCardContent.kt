/*
 * Draws the route plan tutorial card as a horizontal pager with a footer below it. Each page index
 * goes to the fragment's getResource, which returns the pair of a drawable id and a string id that
 * the page shows. The footer is the fragment's RoutePlanFooterView, and it gets the pager state's
 * current page. The pager and the footer share the same PagerState, so swiping a page also changes
 * what the footer is given.
 */
package com.fenvovel.osv.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.fenvovel.osv.ui.theme.ColorText

/**
 * Content of the route plan tutorial card: one page per step with its picture and text, swiped
 * through, and the fragment's footer for the current page.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun RoutePlanFtueCardContent(state: PagerState, fragment: RoutePlanFtueFragment) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The page count is the fixed constant, not something asked of the fragment, so
        // getResource is called with each index from 0 to 2 and must handle every one of them.
        HorizontalPager(count = ROUTE_PLAN_FTUE_PAGES, state = state) { page ->
            val (imageId, textId) = fragment.getResource(page)
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The image has no content description, so accessibility services skip it. It
                // fills the width at 180 dp high, and Crop scales it to cover that box, cutting
                // off whatever overflows.
                Image(
                    painter = painterResource(imageId),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = stringResource(textId),
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                    color = ColorText.PRIMARY.value,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }
        }
        // currentPage is read during composition, so the footer recomposes when the settled page
        // changes. It sits outside the pager, so it stays in place while the pages swipe.
        fragment.RoutePlanFooterView(state.currentPage)
    }
}

/**
 * Pages of the tutorial, one per picture that [RoutePlanFtueFragment.getResource] gives.
 */
private const val ROUTE_PLAN_FTUE_PAGES = 3
