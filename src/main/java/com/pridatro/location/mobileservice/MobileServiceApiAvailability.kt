package com.pridatro.location.mobileservice

/**
 * The mobile services API the kit runs on, as handed out by LocationKit.getMobileServiceApiAvailability.
 */
interface MobileServiceApiAvailability
