package com.pridatro.location.mobileservices

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.pridatro.location.provider.playservices.PlayServicesAvailableUseCase

/**
 * True only when Google Play services is installed and usable on the device.
 */
internal class PlayServicesAvailableUseCaseImpl(private val context: Context) : PlayServicesAvailableUseCase {

    /**
     * Any result other than SUCCESS means unavailable, such as a services app that is out of date
     * or disabled.
     */
    override fun execute(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
