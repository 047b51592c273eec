/*
 * Composable function object that draws the note fragment's TellUsMoreEditView, passing it the
 * fragment's own focus requester.
 */
package com.fenvovel.osv.tasks.fragments

import androidx.compose.runtime.Composable

class TellUsMoreEditViewContent(private val fragment: AddTaskNoteFragment): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        fragment.TellUsMoreEditView(fragment.focusRequester)
    }
}
