/*
 * Resolves the localized "no" label from string resources each time it is invoked.
 */
package com.pridatro.karta.poi.component.view.verifyplace

import android.content.Context
import com.pridatro.karta.poi.R

internal class QuestionNameCardViewNoLabel(private val context: Context) : () -> String {
    override fun invoke(): String {
        return context.getString(R.string.ran_karta_no)
    }
}
