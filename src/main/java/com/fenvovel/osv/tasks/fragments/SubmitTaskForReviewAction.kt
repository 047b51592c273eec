/*
 * Dialog action that submits the fragment's task for review, then dismisses the dialog; a null
 * taskId throws first.
 */
package com.fenvovel.osv.tasks.fragments

import com.fenvovel.osv.common.dialog.KVDialog

class SubmitTaskForReviewAction(private val fragment: AddTaskNoteFragment): (KVDialog) -> Unit {
    override fun invoke(dialog: KVDialog) {
        fragment.addTaskNoteViewModel.submitTaskFoReview(fragment.taskId!!)
        dialog.dismiss()
    }
}
