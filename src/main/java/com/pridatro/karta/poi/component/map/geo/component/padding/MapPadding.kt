package com.pridatro.karta.poi.component.map.geo.component.padding

/**
 * Supplies the padding to apply to the map.
 */
interface MapPadding {

    /**
     * @return padding of the map
     */
    val padding: Padding
}
