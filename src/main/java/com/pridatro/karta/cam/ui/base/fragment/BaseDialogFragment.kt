/*
 * Base for dialog fragments whose show and dismiss requests go through the isShow live data of a
 * BaseDialogFragmentVm. That view model comes from the activity's ViewModelProvider under the
 * subclass's class name. bindToFragmentActivity must run before showDialog or dismissDialog,
 * because it creates the view model and installs the observer. The observer then performs the
 * fragment transaction when it receives a value. Each subclass supplies the tag used to find its
 * instance in the fragment manager.
 */
package com.pridatro.karta.cam.ui.base.fragment

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pridatro.karta.cam.ui.base.vm.BaseDialogFragmentVm

abstract class BaseDialogFragment : DialogFragment() {

    private lateinit var vm: BaseDialogFragmentVm
    private lateinit var fragmentActivity: FragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the activity reference is restored here; vm is set solely by
        // bindToFragmentActivity.
        activity?.let { fragmentActivity = it }
    }

    fun bindToFragmentActivity(fragmentActivity: FragmentActivity) {
        this.fragmentActivity = fragmentActivity
        // Keying by the class name means all instances of one subclass within an activity share
        // the same isShow state.
        vm = ViewModelProvider(fragmentActivity).get(javaClass.name, BaseDialogFragmentVm::class.java)
        initState()
    }

    private fun initState() {
        // Clearing the value stops a stale true or false from an earlier binding being replayed to
        // the new observer. Removing the activity's observers leaves only this one reacting.
        vm.isShow().value = null
        vm.isShow().removeObservers(fragmentActivity)
        vm.isShow().observe(fragmentActivity, Observer { isShow ->
            if (isShow == null) {
                return@Observer
            }
            if (isShow) {
                internalShowDialog()
            } else {
                internalDismissDialog()
            }
        })
    }

    fun showDialog() {
        // postValue lets callers request a show from any thread; the observer acts later on the
        // main thread.
        vm.isShow().postValue(true)
    }

    fun dismissDialog() {
        vm.isShow().postValue(false)
    }

    private fun internalShowDialog() {
        val fragmentManager = fragmentActivity.supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        // An existing fragment under this tag is removed in the same transaction, so repeated
        // shows leave one copy.
        val prev = fragmentManager.findFragmentByTag(getDialogTag())
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        try {
            show(ft, getDialogTag())
        } catch (e: IllegalStateException) {
            // show() may fail once the activity state has been saved
            e.printStackTrace()
        }
    }

    private fun internalDismissDialog() {
        val fragmentManager = fragmentActivity.supportFragmentManager
        val frag = fragmentManager.findFragmentByTag(getDialogTag()) as DialogFragment?
        if (frag != null) {
            try {
                frag.dismissAllowingStateLoss()
            } catch (e: IllegalStateException) {
                // see [BaseDialogFragment#internalShowDialog]
                e.printStackTrace()
            }
        }
    }

    protected abstract fun getDialogTag(): String
}
