/*
 * Holds a replaceable composable lambda for the login button's label, whose default shows fixed
 * text with its direction taken from the text's own content.
 */
package com.fenvovel.osv.profile.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDirection

/**
 * Being a singleton object, any reassignment of loginButtonContent is seen by every later caller.
 */
internal object PreLoginFragmentContent {
    // Content of the login button.
    internal var loginButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Login now",
            style =
                LocalTextStyle.current.copy(
                    textDirection = TextDirection.Content,
                ),
        )
    }
}
