package com.pridatro.location.mobileservices

import com.pridatro.location.mobileservice.MobileServiceApiAvailability

/**
 * Google Play services, the only mobile services API this kit builds on.
 */
internal class MobileServiceApiAvailabilityImpl : MobileServiceApiAvailability
