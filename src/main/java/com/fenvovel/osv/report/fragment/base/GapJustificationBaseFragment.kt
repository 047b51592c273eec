/*
 * Abstract base fragment that reads a GapJustificationParcelizeData from its arguments when it is
 * attached and stops with an exception if it is absent. getNewInstanceBundle builds a matching
 * argument bundle. Back presses are not consumed and no toolbar settings are supplied.
 */
package com.fenvovel.osv.report.fragment.base

import android.content.Context
import android.os.Bundle
import com.fenvovel.osv.common.model.base.KVBaseFragment
import com.fenvovel.osv.common.toolbar.KVToolbar
import com.fenvovel.osv.common.toolbar.ToolbarSettings
import com.fenvovel.osv.report.fragment.model.GapJustificationParcelizeData

abstract class GapJustificationBaseFragment : KVBaseFragment() {

    protected lateinit var gapParcelizedData: GapJustificationParcelizeData

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The key must match the one written in getNewInstanceBundle, so that gapParcelizedData is
        // set before any later callback reads it.
        gapParcelizedData = arguments?.getParcelable("gap_justification_parcelize_data")
            ?: throw RuntimeException("GapJustificationParcelizeData needs to be set")
    }

    fun getNewInstanceBundle(gapJustificationParcelizeData: GapJustificationParcelizeData): Bundle {
        val bundle = Bundle()
        bundle.putParcelable("gap_justification_parcelize_data", gapJustificationParcelizeData)
        return bundle
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun getToolbarSettings(kvToolbar: KVToolbar): ToolbarSettings? {
        return null
    }
}
