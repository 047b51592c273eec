package com.fenvovel.osv.ui.fragment.temp

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.fragment.findNavController
import com.fenvovel.osv.R
import com.fenvovel.osv.common.model.base.KVBaseFragment
import com.fenvovel.osv.common.toolbar.KVToolbar
import com.fenvovel.osv.common.toolbar.ToolbarSettings
import com.fenvovel.osv.kartacam.KartaCamManager
import com.fenvovel.osv.ui.fragment.settings.kartacam.KartaCamViewModelKeys
import com.fenvovel.osv.utils.ActivityUtils

/**
 * Base of the KartaCam screens, which are reached two ways: through the navigation graph of the
 * main screen, or, inside the recording screen, added to its container by the fragment manager.
 * The argument "use_fragment_manager" tells which; each screen passes it on to the next one.
 * The screens draw their own top bar, so the app toolbar is hidden.
 */
abstract class TempNavigationFragmentBase : KVBaseFragment() {

    /**
     * True when this screen was added by the fragment manager rather than the navigation graph.
     */
    val useFragmentManager: Boolean
        get() = arguments?.getBoolean(KEY_USE_FRAGMENT_MANAGER, false) ?: false

    override fun getToolbarSettings(kvToolbar: KVToolbar): ToolbarSettings? = null

    /**
     * Arguments that tell the next screen how it was opened; screens made by newInstance are
     * added by the fragment manager.
     */
    fun getUseKeyManagerBundle(useFragmentManager: Boolean = true): Bundle = Bundle().apply {
        // Without this key a screen reads false and navigates through the graph.
        putBoolean(KEY_USE_FRAGMENT_MANAGER, useFragmentManager)
    }

    /**
     * Opens the next screen the way this one was opened: the navigation action or destination
     * [actionId], or [fragment] added under [tag] to the recording screen's container.
     */
    fun openScreen(@IdRes actionId: Int, fragment: Fragment, tag: String, bundle: Bundle) {
        if (useFragmentManager) {
            // The arguments are set before the add, so the new screen can read them once it is
            // created.
            fragment.arguments = bundle
            // Added, not replaced, and put on the back stack under tag, so a back press or
            // popBackStack(tag) returns here.
            ActivityUtils.addFragmentToContainer(parentFragmentManager, fragment, R.id.layout_activity_recording_container, true, tag)
        } else {
            findNavController().navigate(actionId, bundle)
        }
    }

    /**
     * Leaves this screen.
     */
    fun navigateBack() {
        if (useFragmentManager) {
            parentFragmentManager.popBackStack()
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Leaves this screen and the ones before it down to, and including, the destination
     * [destinationId] (the fragment added under [tag]).
     */
    fun popBackStack(@IdRes destinationId: Int, tag: String) {
        if (useFragmentManager) {
            parentFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            // true pops destinationId as well, matching the inclusive pop above.
            findNavController().popBackStack(destinationId, true)
        }
    }

    /**
     * The view model of type [T] for this screen, made by [viewModelFactory] from
     * [viewModelExtras].
     */
    inline fun <reified T : ViewModel> getViewModel(): T =
        ViewModelProvider(viewModelStore, viewModelFactory(), viewModelExtras())[T::class.java]

    /**
     * The dependencies the screen's view model is made from: the KartaCam manager.
     */
    open fun viewModelExtras(): CreationExtras = MutableCreationExtras(defaultViewModelCreationExtras).apply {
        set(KartaCamViewModelKeys.kartaCamManagerExtraKey, KartaCamManager)
    }

    /**
     * Makes a view model whose constructor takes the KartaCam manager alone.
     */
    open fun viewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // The view model class needs a public constructor taking only KartaCamManager, or
        // getConstructor throws. checkNotNull fails at once when the extras lack the manager.
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            modelClass.getConstructor(KartaCamManager::class.java)
                .newInstance(checkNotNull(extras[KartaCamViewModelKeys.kartaCamManagerExtraKey]))
    }

    companion object {
        const val KEY_USE_FRAGMENT_MANAGER = "use_fragment_manager"
    }
}
