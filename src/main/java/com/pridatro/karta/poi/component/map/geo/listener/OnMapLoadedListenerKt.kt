/*
 * Callback type with no arguments or result, for map-loaded notifications.
 */
package com.pridatro.karta.poi.component.map.geo.listener

public typealias OnMapLoadedListener = () -> Unit
