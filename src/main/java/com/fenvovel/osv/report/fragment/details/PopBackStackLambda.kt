package com.fenvovel.osv.report.fragment.details

/**
 * Lambda implementation of Function0 as it needs a reference to a Fragment to be created
 */
internal class PopBackStackLambda(private val fragment: GapJustificationDetailsFragment) : Function0<Unit> {
    override fun invoke() {
        // Throws IllegalStateException if the fragment is no longer attached to an activity.
        fragment.requireActivity().supportFragmentManager.popBackStack()
    }
}
