/*
 * Dialog action that submits the fragment's current note text through its view model, then
 * dismisses the dialog.
 */
package com.fenvovel.osv.tasks.fragments

import com.fenvovel.osv.common.dialog.KVDialog

class SubmitNoteAction(private val fragment: AddTaskNoteFragment): (KVDialog) -> Unit {
    override fun invoke(dialog: KVDialog) {
        fragment.addTaskNoteViewModel.submitNoteForTask(fragment.addNote.value)
        dialog.dismiss()
    }
}
