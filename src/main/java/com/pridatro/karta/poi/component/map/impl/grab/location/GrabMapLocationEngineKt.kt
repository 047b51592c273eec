/*
 * Defines a file-private default location update interval under a fixed JVM class name.
 */
@file:JvmName("GrabMapLocationEngineKt")

package com.pridatro.karta.poi.component.map.impl.grab.location

/**
 * Private, so only code in this file can read it.
 */
private const val GRAB_MAP_DEFAULT_LOCATION_UPDATE_INTERVAL = 3000L
