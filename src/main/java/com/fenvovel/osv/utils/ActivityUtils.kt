package com.fenvovel.osv.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment transactions on an activity's containers.
 */
object ActivityUtils {

    /**
     * Adds the fragment to the container, on the back stack under [tag] when [addToBackStack].
     */
    @JvmStatic
    fun addFragmentToContainer(fragmentManager: FragmentManager, fragment: Fragment, @IdRes containerId: Int, addToBackStack: Boolean, tag: String?) {
        val transaction = fragmentManager.beginTransaction().add(containerId, fragment, tag)
        if (addToBackStack) {
            // The back stack entry takes the same tag, so popBackStack(tag) can find it.
            transaction.addToBackStack(tag)
        }
        // commitAllowingStateLoss commits even after the activity has saved its state, where
        // commit would throw. Such a change can be lost if the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Replaces the fragment shown in the container, on the back stack under [tag] when [addToBackStack].
     */
    @JvmStatic
    fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment, @IdRes containerId: Int, addToBackStack: Boolean, tag: String?) {
        val transaction = fragmentManager.beginTransaction().replace(containerId, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commitAllowingStateLoss()
    }
}
