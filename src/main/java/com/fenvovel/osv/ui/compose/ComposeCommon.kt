/*
 * Shared Compose pieces for the app's screens: toolbars, top-bar scaffolds, buttons, icons,
 * banners, error and empty states, name/value rows, text fields, tooltips and small indicators.
 * The two public toolbar functions both feed one private row. That row lays out a back icon or a
 * spacer, an ellipsized title and the right-hand KVToolbarItem list, and picks what to draw from
 * the sealed item type. The top-bar screens are built on those toolbars, and the toolbars and the
 * dismissible banner use KartaViewIconButton. Text fields and the dismissible banner read and
 * write MutableState owned by the caller, so the caller sees every edit or dismissal.
 */
package com.fenvovel.osv.ui.compose

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.fenvovel.osv.R
import com.fenvovel.osv.ui.theme.ColorBackground
import com.fenvovel.osv.ui.theme.ColorBrand
import com.fenvovel.osv.ui.theme.ColorSymbols
import com.fenvovel.osv.ui.theme.ColorText

/**
 * The Compose building blocks shared by the app's screens.
 */
object ComposeCommon {

    /**
     * An item on the right of a toolbar.
     */
    sealed interface KVToolbarItem

    /**
     * An icon on the right of a toolbar.
     */
    data class KVToolbarItemIcon(
        @DrawableRes val iconResId: Int,
        val tint: Color = Color.Unspecified,
        val width: Dp = 24.dp,
        val height: Dp = 24.dp,
        val onClick: () -> Unit
    ) : KVToolbarItem

    /**
     * A text action on the right of a toolbar, with an optional icon before it.
     */
    data class KVToolbarItemText(
        val text: String,
        val color: Color,
        val onClick: () -> Unit,
        @DrawableRes val iconResId: Int? = null
    ) : KVToolbarItem

    /**
     * Direction the tip of a [TriangleView] points to.
     */
    enum class TriangleDirection(val direction: Int) {
        /**
         * TriangleView compares these Int values rather than the constants, so two constants
         * sharing an Int would draw the same way.
         */
        UP(0), DOWN(1)
    }

    /**
     * Toolbar with an optional back icon, a title and items on the right.
     */
    @Composable
    fun KVToolbarCompose(
        @DrawableRes iconResId: Int? = null,
        @StringRes titleId: Int,
        modifier: Modifier = Modifier,
        backgroundColor: Color = ColorBackground.PRIMARY.value,
        titleColor: Color = ColorText.PRIMARY.value,
        iconTint: Color = ColorSymbols.SECONDARY.value,
        itemsRight: List<KVToolbarItem> = emptyList(),
        onBackClick: () -> Unit = {}
    ) {
        // Resolves the title resource here, then passes it and every styling parameter to the
        // shared row.
        ToolbarRow(iconResId, stringResource(titleId), modifier, backgroundColor, titleColor, iconTint, itemsRight, onBackClick)
    }

    /**
     * Toolbar with a back icon, a title given as text and text actions on the right.
     */
    @Composable
    fun KVToolbarComposeWithText(
        @DrawableRes imageResId: Int,
        titleId: String,
        options: List<KVToolbarItem>,
        onBackPress: () -> Unit
    ) {
        // Passes a plain Modifier and the default toolbar colours. Only the icon, title, items and
        // back action come from the caller.
        ToolbarRow(imageResId, titleId, Modifier, ColorBackground.PRIMARY.value, ColorText.PRIMARY.value, ColorSymbols.SECONDARY.value, options, onBackPress)
    }

    /**
     * Lays out [icon or 12dp spacer][title taking the free width][items] in a bar 56dp tall. The
     * caller's modifier applies after fillMaxWidth and before the background, so any padding in it
     * lands outside the background colour.
     */
    @Composable
    private fun ToolbarRow(
        @DrawableRes iconResId: Int?,
        title: String,
        modifier: Modifier,
        backgroundColor: Color,
        titleColor: Color,
        iconTint: Color,
        items: List<KVToolbarItem>,
        onBackClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier)
                .background(backgroundColor)
                .height(56.dp)
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no back icon, a fixed spacer keeps the title off the left edge.
            if (iconResId != null) {
                // A size of 24dp gives a 48dp touch area (24 + 24), while the icon itself is drawn
                // at 24dp.
                KartaViewIconButton(iconResId, 24.dp, Modifier.size(24.dp), tint = iconTint, onClick = onBackClick)
            } else {
                Spacer(modifier = Modifier.width(12.dp))
            }
            // weight(1f) gives the title all the width left after the icon and items, which pushes
            // the items to the right end. Long titles are cut to one line with an ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                color = titleColor,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.h6
            )
            // The when needs no else branch because KVToolbarItem is sealed. An icon item keeps
            // the 48dp touch area and is drawn at its own width and height. A text item makes its
            // whole padded row clickable.
            items.forEach { item ->
                when (item) {
                    is KVToolbarItemIcon -> KartaViewIconButton(item.iconResId, 24.dp, Modifier.size(item.width, item.height), tint = item.tint, onClick = item.onClick)
                    is KVToolbarItemText -> Row(
                        modifier = Modifier
                            .clickable { item.onClick() }
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The optional icon is drawn at 16dp, in the text's colour, before the
                        // label.
                        item.iconResId?.let { KartaViewIcon(it, item.color, Modifier.size(16.dp)) }
                        Text(text = item.text, color = item.color, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.body2)
                    }
                }
            }
        }
    }

    /**
     * Screen with a toolbar (back icon and title) over the given content.
     */
    @Composable
    fun DefaultTopBarView(@StringRes titleId: Int, onBackPress: () -> Unit, viewContent: @Composable () -> Unit) {
        // The back icon is always vector_back_black, and a tap on it calls onBackPress.
        Scaffold(topBar = {
            KVToolbarCompose(R.drawable.vector_back_black, titleId, onBackClick = onBackPress)
        }) {
            // The scaffold padding is not applied; the content keeps clear of the top bar itself.
            viewContent()
        }
    }

    /**
     * Screen with a toolbar (back icon, title given as text, text options) over the given content.
     */
    @Composable
    fun DefaultTopBarViewWithText(
        titleId: String,
        onBackPressed: () -> Unit,
        options: List<KVToolbarItemText> = emptyList(),
        content: @Composable () -> Unit
    ) {
        // options, a List of KVToolbarItemText, is accepted where a List<KVToolbarItem> is
        // expected because List is covariant.
        Scaffold(topBar = {
            KVToolbarComposeWithText(R.drawable.vector_back_black, titleId, options, onBackPressed)
        }) {
            // As in DefaultTopBarView, the Scaffold's inner padding is not passed to the content.
            content()
        }
    }

    /**
     * The KartaView primary button.
     */
    @Composable
    fun KartaViewButton(
        @StringRes textResId: Int,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        isEnabled: Boolean = true
    ) {
        // The button is always full width and 48dp tall, applied after the caller's modifier. When
        // disabled, it switches to the tertiary background and the disabled text colour.
        Button(
            onClick = onClick,
            modifier = modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = isEnabled,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = ColorBrand.KARTAVIEW_VIOLET.value,
                contentColor = ColorText.INVERSE.value,
                disabledBackgroundColor = ColorBackground.TERTIARY.value,
                disabledContentColor = ColorText.DISABLED.value
            )
        ) {
            // wrapContentWidth together with centred text keeps the label in the middle of the
            // full-width button.
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = stringResource(id = textResId),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.body2
            )
        }
    }

    /**
     * An icon, tinted with [color] unless it is [Color.Unspecified].
     */
    @Composable
    fun KartaViewIcon(@DrawableRes icon: Int, color: Color = Color.Unspecified, modifier: Modifier = Modifier) {
        // contentDescription is null, so accessibility services treat the icon as decorative.
        Icon(modifier = modifier, painter = painterResource(id = icon), contentDescription = null, tint = color)
    }

    /**
     * A clickable icon; its size and placement come from the modifier.
     */
    @Composable
    fun KartaViewIconButton(
        @DrawableRes iconId: Int,
        size: Dp,
        modifier: Modifier = Modifier,
        tint: Color = Color.Unspecified,
        onClick: () -> Unit
    ) {
        // The button is sized to size plus 24dp (16dp gives 40dp). modifier goes only to the inner
        // icon, so callers set the drawn icon size there; the callers here pass Modifier.size
        // equal to size.
        IconButton(onClick = onClick, modifier = Modifier.size(size + 24.dp)) {
            Icon(modifier = modifier, painter = painterResource(id = iconId), contentDescription = null, tint = tint)
        }
    }

    /**
     * A negative banner with a close button; closing sets [isVisible] to false.
     */
    @Composable
    fun BannerView(isVisible: MutableState<Boolean>, @StringRes textId: Int) {
        // Visibility follows the caller's state. Setting it to false from the close icon animates
        // the banner out.
        AnimatedVisibility(visible = isVisible.value) {
            // A 40dp rounded surface in the negative colour. Its contentColor makes the inverse
            // colour the default for the text inside.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                shape = RoundedCornerShape(8.dp),
                color = ColorBackground.NEGATIVE.value,
                contentColor = ColorText.INVERSE.value
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(stringResource(textId), modifier = Modifier.padding(start = 16.dp, end = 16.dp), overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.body2)
                    // The weighted spacer takes all the free width, so the text stays at the start
                    // and the close icon at the end.
                    Spacer(modifier = Modifier.weight(1f))
                    // The close tap writes false into the shared state. This both hides the banner
                    // and tells the caller it was dismissed.
                    KartaViewIconButton(R.drawable.ic_close, 16.dp, Modifier.size(16.dp), tint = ColorText.INVERSE.value, onClick = { isVisible.value = false })
                    // Keeps the close button 16dp from the end, on top of the row's own 16dp
                    // padding.
                    Spacer(modifier = Modifier.width(16.dp))
                }
            }
        }
    }

    /**
     * A negative banner without a close control: it stays until the caller hides it.
     */
    @Composable
    fun NonDismissibleBannerView(showDismiss: Boolean, bannerText: String, modifier: Modifier = Modifier) {
        // AnimatedVisibility animates the banner in and out whenever showDismiss changes.
        AnimatedVisibility(visible = showDismiss) {
            // The caller's modifier applies after fillMaxWidth and before the fixed 43dp height.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(modifier)
                    .height(43.dp),
                shape = RoundedCornerShape(8.dp),
                color = ColorBackground.NEGATIVE.value,
                contentColor = ColorText.INVERSE.value
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A single centred line, cut with an ellipsis when too long.
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = bannerText,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }

    /**
     * Full-screen error with a title, a description and, when [btnTxtRes] is set, a button.
     */
    @Composable
    fun ErrorLayout(
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @StringRes btnTxtRes: Int? = null,
        onClick: () -> Unit
    ) {
        // Fills the width with 24dp padding and centres the texts horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(titleRes), color = ColorText.PRIMARY.value, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, style = MaterialTheme.typography.h6)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = stringResource(descriptionRes), color = ColorText.SECONDARY.value, textAlign = TextAlign.Center, style = MaterialTheme.typography.body2)
            // Without btnTxtRes no button is shown, so onClick can never be called.
            if (btnTxtRes != null) {
                Spacer(modifier = Modifier.height(24.dp))
                // The button is full width and 48dp tall, with a 24dp gap above it.
                KartaViewButton(textResId = btnTxtRes, onClick = onClick)
            }
        }
    }

    /**
     * Empty state of a device search, with a link to the manual way in.
     */
    @Composable
    fun NoDeviceFoundLayout(
        modifier: Modifier,
        @DrawableRes imageRes: Int,
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @StringRes linkRes: Int,
        onClick: () -> Unit
    ) {
        // Unlike ErrorLayout, this layout takes its size and placement from the caller's modifier.
        Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(id = imageRes), contentDescription = null, modifier = Modifier.size(120.dp))
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = stringResource(titleRes), color = ColorText.PRIMARY.value, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, style = MaterialTheme.typography.body1)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = stringResource(descriptionRes), color = ColorText.SECONDARY.value, textAlign = TextAlign.Center, style = MaterialTheme.typography.body2)
            Spacer(modifier = Modifier.height(16.dp))
            // Only the link text is clickable, not the whole layout.
            Text(
                text = stringResource(linkRes),
                modifier = Modifier.clickable { onClick() },
                color = ColorText.LINK.value,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.body2
            )
        }
    }

    /**
     * A row with a name on the left and its value on the right, with an optional divider below.
     */
    @Composable
    fun KVGenericTextItem(@StringRes name: Int, value: String, divider: Boolean = false) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // SpaceBetween puts the name at the start and the value at the end. The value is
            // end-aligned if it wraps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(name), color = ColorText.SECONDARY.value, style = MaterialTheme.typography.body2)
                Text(text = value, color = ColorText.PRIMARY.value, textAlign = TextAlign.End, style = MaterialTheme.typography.body2)
            }
            // When shown, the divider sits under the row's 12dp bottom padding.
            if (divider) {
                Divider(color = ColorSymbols.SEPARATOR_THIN.value)
            }
        }
    }

    /**
     * A row with a name and a value given as string resource.
     */
    @Composable
    fun KVGenericTextItem(@StringRes name: Int, @StringRes value: Int, divider: Boolean = false) {
        // Resolves the value resource and delegates to the String overload; the Int or String type
        // of value picks which overload runs.
        KVGenericTextItem(name, stringResource(value), divider)
    }

    /**
     * A section with an optional title over its rows.
     */
    @Composable
    fun KVSection(@StringRes titleResId: Int? = null, children: @Composable () -> Unit) {
        // Every section adds 16dp horizontal padding around its rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // With no titleResId, neither the title nor its 8dp gap is drawn.
            titleResId?.let {
                Text(text = stringResource(it), color = ColorText.PRIMARY.value, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.subtitle1)
                Spacer(modifier = Modifier.height(8.dp))
            }
            children()
        }
    }

    /**
     * Title of a device: its name and serial number.
     */
    @Composable
    fun KVTitle(serialNumber: String, @StringRes deviceNameText: Int) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(deviceNameText), color = ColorText.PRIMARY.value, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.h6)
            Text(text = serialNumber, color = ColorText.SECONDARY.value, style = MaterialTheme.typography.body2)
        }
    }

    /**
     * A text with a required marker (*) after it.
     */
    @Composable
    fun TextWithAppendedSymbol(modifier: Modifier, @StringRes textResId: Int) {
        // Both spans are laid out as one Text, so the marker is part of the same paragraph as the
        // label.
        Text(
            modifier = modifier,
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = ColorText.SECONDARY.value)) { append(stringResource(textResId)) }
                // The marker uses the negative colour and starts with a space.
                withStyle(SpanStyle(color = ColorText.NEGATIVE.value)) { append(" *") }
            },
            style = MaterialTheme.typography.body2
        )
    }

    /**
     * A one-line text field on the given state, showing [placeholder] while empty.
     */
    @Composable
    fun KVBasicTextField(
        @StringRes placeholder: Int? = null,
        value: MutableState<String>,
        focusRequester: FocusRequester? = null,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default
    ) {
        // The Box stacks its children, so the placeholder sits under the text field in the same
        // place.
        Box(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            // The placeholder shows only while the state is empty; the first typed character
            // removes it.
            if (value.value.isEmpty() && placeholder != null) {
                Text(text = stringResource(placeholder), color = ColorText.INACTIVE.value, style = MaterialTheme.typography.body1)
            }
            // Edits go straight into the caller's state, and the field redraws from that state.
            // The focusRequester is attached only when one is given.
            BasicTextField(
                value = value.value,
                onValueChange = { value.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
                singleLine = true,
                textStyle = MaterialTheme.typography.body1.copy(color = ColorText.PRIMARY.value),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions
            )
        }
    }

    /**
     * An outlined text field on the given state, labelled [label].
     */
    @Composable
    fun KVOutlinedTextField(
        @StringRes label: Int,
        focusRequester: FocusRequester,
        state: MutableState<String>,
        keyboardActions: KeyboardActions = KeyboardActions.Default
    ) {
        // The focused border and label use the brand violet; all other colours keep their
        // defaults.
        OutlinedTextField(
            value = state.value,
            onValueChange = { state.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            label = { Text(stringResource(label)) },
            keyboardActions = keyboardActions,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = ColorBrand.KARTAVIEW_VIOLET.value,
                focusedLabelColor = ColorBrand.KARTAVIEW_VIOLET.value
            )
        )
    }

    /**
     * A tooltip: the text on a rounded background.
     */
    @Composable
    fun Tooltip(modifier: Modifier = Modifier, @StringRes textId: Int, background: Color) {
        // The text is always drawn in the inverse colour, so background has to contrast with it.
        Surface(modifier = modifier, shape = RoundedCornerShape(8.dp), color = background) {
            Text(
                modifier = Modifier.padding(12.dp),
                text = stringResource(id = textId),
                color = ColorText.INVERSE.value,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.body1
            )
        }
    }

    /**
     * The arrow of a tooltip: a triangle pointing in [direction].
     */
    @Composable
    fun TriangleView(modifier: Modifier, width: Dp, height: Dp, context: Context, direction: TriangleDirection) {
        // Converts the dp sizes to pixels using the context's density. Because the Canvas is sized
        // to the same width and height, the path spans it exactly. For example, 16dp by 8dp at
        // density 2 gives 32 by 16 pixels.
        val density = context.resources.displayMetrics.density
        val widthInPx = width.value * density
        val heightInPx = height.value * density
        Canvas(modifier = modifier.size(width, height)) {
            val path = Path().apply {
                // Only DOWN gives a downward-pointing tip; every other direction points up.
                if (direction.direction == TriangleDirection.DOWN.direction) {
                    // The tip is at the bottom centre and the base runs along the top edge.
                    moveTo(widthInPx / 2f, heightInPx)
                    lineTo(0f, 0f)
                    lineTo(widthInPx, 0f)
                } else {
                    // The tip is at the top centre and the base runs along the bottom edge.
                    moveTo(widthInPx / 2f, 0f)
                    lineTo(widthInPx, heightInPx)
                    lineTo(0f, heightInPx)
                }
                // close() adds the third side back to the tip.
                close()
            }
            // The fill is always the informative background colour, whatever background the
            // Tooltip uses.
            drawPath(path = path, color = ColorBackground.INFORMATIVE.value)
        }
    }

    /**
     * Page indicator: one dot per page, the selected one in [selectedColor].
     */
    @Composable
    fun DotsIndicator(totalDots: Int, selectedIndex: Int, selectedColor: Color, unSelectedColor: Color) {
        // Example: totalDots 3 and selectedIndex 1 give dot, gap, selected dot, gap, dot, for a
        // width of 40dp (3 × 8 + 2 × 8).
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // A totalDots of zero or less draws nothing. A selectedIndex outside 0 until totalDots
            // highlights no dot.
            for (index in 0 until totalDots) {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(color = if (index == selectedIndex) selectedColor else unSelectedColor, shape = CircleShape)
                )
                // A gap follows every dot except the last.
                if (index != totalDots - 1) {
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    }

    /**
     * A small round dot.
     */
    @Composable
    fun CircleDot(color: Color) {
        // The same 8dp circle as a DotsIndicator dot, in a single colour.
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(color = color, shape = CircleShape)
        )
    }

    /**
     * A dialog showing an image; a tap on the image dismisses it.
     */
    @Composable
    fun ImageDialog(@DrawableRes imageRes: Int, dismiss: () -> Unit) {
        // dismiss runs for the dialog's own dismiss requests (back press or a tap outside) and
        // also for a tap on the image.
        Dialog(onDismissRequest = dismiss) {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { dismiss() }
            )
        }
    }
}
