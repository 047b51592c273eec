package com.fenvovel.osv.map.render.mapbox.grid.model

/**
 * Constants for the grid map implementation
 */
class MapGridConstants {
    /**
     * Every name is built as BASE plus one tag plus, for tags ending in a dash, a suffix, so ids
     * stay unique per cell in the map style. SOURCE_GEO_JSON_LABEL_TEXT has no trailing dash, so a
     * suffix joins it directly. Renaming a tag changes every derived id, and layers must reference
     * matching source ids.
     */
    companion object {
        /**
         * The base of all layers, sources and images
         */
        const val BASE = "grid-cell"

        /**
         * Base tag to append to [BASE] to structure the style
         */
        const val LAYER_BACKGROUND = "-background-layer-"

        /**
         * Base tag to append to [BASE] to structure the style
         */
        const val LAYER_OUTLINE = "-outline-layer-"

        /**
         * Base tag to append to [BASE] to structure the style
         */
        const val LAYER_ICON_BACKGROUND = "-icon-background-layer-"

        /**
         * Base tag to append to [BASE] to structure the style
         */
        const val LAYER_ICON_LABEL = "-icon-text-layer-"

        /**
         * Base tag to append to [BASE] to structure the style
         */
        const val ICON_BACKGROUND = "-icon-background-"

        /**
         * Base tag to append to [BASE] to structure the style
         */
        const val SOURCE_GEO_JSON_GRID = "-source-geojson-grid-"

        /**
         * Base tag to append to [BASE] to structure the style
         */
        const val SOURCE_GEO_JSON_LABEL = "-source-geojson-label-"

        /**
         * Base tag to append to [BASE] to structure the style
         */
        const val SOURCE_GEO_JSON_LABEL_TEXT = "-source-geojson-label-text"
    }
}
