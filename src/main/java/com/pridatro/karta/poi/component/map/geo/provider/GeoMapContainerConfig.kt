/*
 * Map display options; by default the logo is hidden and the attribution shown.
 */
package com.pridatro.karta.poi.component.map.geo.provider

data class GeoMapContainerConfig(
        val showMapLogo: Boolean = false,
        val showMapLogoAttribution: Boolean = true
)
