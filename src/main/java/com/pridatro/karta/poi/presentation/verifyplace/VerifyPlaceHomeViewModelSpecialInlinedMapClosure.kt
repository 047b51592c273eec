package com.pridatro.karta.poi.presentation.verifyplace

import androidx.arch.core.util.Function

class VerifyPlaceHomeViewModelSpecialInlinedMapClosure : Function<List<VerifyPlaceHomeViewModel.TaskListObject>, List<Any?>> {
    /**
     * Keeps input order and size, one task per list object; an empty input gives an empty list.
     */
    override fun apply(input: List<VerifyPlaceHomeViewModel.TaskListObject>): List<Any?> {
        return input.map { it.task }
    }
}
