package com.fenvovel.osv.data.datastore

/**
 * Data model class, containing all the developer related configuration, stored in the Preferences Data Store.
 */
data class DebugPrefs(
        /**
         * Currently set KartaCam mocked device type.
         */
        val kartaCamMockedType: KartaCamMockedType = KartaCamMockedType.NONE,
        /**
         * Currently set server type.
         */
        val serverType: ServerType = ServerType.getType(null),
        /**
         * Route plan FTUE enables/ disables.
         */
        val routePlanFtueEnabled: Boolean = false,
        /**
         * Gap Justification FTUE enables/ disables.
         */
        val gapJustificationFtueEnabled: Boolean = false,
        /**
         *  Mount type option visibility .
         */
        val mountTypeEnabled: Boolean = false
)
