/*
 * Checks that DataBindingUtil.inflate of fragment_local_sequence returns the generated binding
 * class for the current configuration: portrait by default, and land under the "land" qualifier.
 * It also checks that the binding's view fields point into the inflated hierarchy. Each test
 * inflates afresh with no parent.
 */
package com.fenvovel.osv.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Inflates the phone's sequence list through DataBindingUtil, as the app's binding classes do: the
 * app's DataBinderMapperImpl picks the implementation from the root's tag, portrait or landscape.
 */
@RunWith(RobolectricTestRunner::class)
class SequenceListBindingTest {

    /**
     * A null parent with attachToParent false leaves the binding's root detached, so the layout's
     * own top view is binding.root.
     */
    private fun inflate(): FragmentLocalSequenceBinding {
        val context = ApplicationProvider.getApplicationContext<Context>()
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_local_sequence, null, false)
    }

    @Test
    fun portraitLayoutGetsItsImplWithTheListAndEmptyState() {
        val binding = inflate()

        // The exact class is compared rather than an is-check, so a default-configuration inflate
        // must pick the portrait Impl and not the land one.
        assertEquals(FragmentLocalSequenceBindingImpl::class.java, binding.javaClass)
        assertSame(binding.root, binding.layoutFragmentLocalSequence)
        assertSame(binding.layoutFragmentLocalSequence, binding.recyclerViewFragmentLocalSequence.parent)
        // The empty-state layout starts hidden before any list data is bound.
        assertEquals(View.GONE, binding.layoutFragmentLocalSequenceEmpty.visibility)
        // The mapper knows the bound root again.
        assertSame(binding, DataBindingUtil.getBinding<FragmentLocalSequenceBinding>(binding.root))
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeLayoutGetsTheLandImpl() {
        val binding = inflate()

        assertTrue(binding is FragmentLocalSequenceBindingLandImpl)
        assertSame(binding.layoutFragmentLocalSequenceEmpty, binding.textFragmentLocalSequenceEmptyTitle.parent)
    }
}
