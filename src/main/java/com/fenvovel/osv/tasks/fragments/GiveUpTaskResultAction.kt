package com.fenvovel.osv.tasks.fragments

/**
 * Result of giving up the task shown in [fragment]: on success the local task is removed and the
 * screen is left, on failure the retry dialog is shown.
 */
internal class GiveUpTaskResultAction(private val fragment: TaskDetailsInProgressFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Taken before goBack leaves this screen; requireContext throws once the fragment is no
        // longer attached.
        val context = fragment.requireContext()
        if (success) {
            fragment.onGiveUpTaskSuccess(context)
            fragment.goBack()
        } else {
            fragment.showGiveUpErrorDialog(context)
        }
    }
}
