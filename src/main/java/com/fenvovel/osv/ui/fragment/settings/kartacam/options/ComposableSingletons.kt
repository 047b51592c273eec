/*
 * Keeps one shared composable lambda instance in a singleton object, so the same object is reused
 * rather than rebuilt on each use. Its body draws nothing and only reports trace events while
 * tracing is active.
 */
package com.fenvovel.osv.ui.fragment.settings.kartacam.options

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {
    // Holds the empty composable lambda used by KartaCamSettingsWifiFragment.
    internal object KartaCamSettingsWifiFragmentKt {
        /**
         * The cast narrows the composable lambda instance to the two-argument function type that
         * callers invoke with a composer and change flags.
         */
        @Suppress("UNCHECKED_CAST")
        internal val lambda_1: Function2<Composer, Int, Unit> =
            composableLambdaInstance(-2088327255, false) { composer: Composer, changed: Int ->
                if ((changed and 0x0000000b) != 2 || !composer.skipping) {
                    // Start and end trace events bracket the empty body only while a trace is
                    // being recorded, so ordinary runs pay just the two checks.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2088327255,
                            changed,
                            -1,
                            "com.fenvovel.osv.ui.fragment.settings.kartacam.options.ComposableSingletons${'$'}KartaCamSettingsWifiFragmentKt.lambda-1.<anonymous> (KartaCamSettingsWifiFragment.kt:286)",
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Taken when the change flags and the composer both allow skipping, so the
                    // group is passed over without running the body.
                    composer.skipToGroupEnd()
                }
            } as Function2<Composer, Int, Unit>
    }
}
