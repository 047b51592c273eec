/*
 * Declares PlayServicesLocationProvider as a LocationProvider with no extra members.
 */
package com.pridatro.location.provider.playservices

import com.pridatro.location.provider.LocationProvider

internal interface PlayServicesLocationProvider : LocationProvider
