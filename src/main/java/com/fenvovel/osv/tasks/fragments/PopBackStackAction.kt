/*
 * Callable action that pops the navigation back stack of the given note fragment.
 */
package com.fenvovel.osv.tasks.fragments

import androidx.navigation.fragment.findNavController

class PopBackStackAction(private val fragment: AddTaskNoteFragment): () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
