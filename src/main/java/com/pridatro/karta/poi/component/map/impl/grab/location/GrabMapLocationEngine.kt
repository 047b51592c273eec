/*
 * Adds no members to the core LocationEngine contract and only gives it a map-specific type.
 */
package com.pridatro.karta.poi.component.map.impl.grab.location

import com.pridatro.android.core.location.LocationEngine

interface GrabMapLocationEngine : LocationEngine
