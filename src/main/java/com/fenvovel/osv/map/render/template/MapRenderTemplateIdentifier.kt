package com.fenvovel.osv.map.render.template

/**
 * The sets of layers a map screen renders through [com.fenvovel.osv.map.render.MapRender.render].
 */
enum class MapRenderTemplateIdentifier {
    /**
     * Task map: task grids with their labels and the road coverage.
     */
    GRID,

    /**
     * Recording map: the recorded task's grid, its road coverage as it is being covered, and the
     * gap justification incidents.
     */
    RECORDING_KC,

    /**
     * Gap justification road selection: the task grid, its coverage and the selected roads.
     */
    GAP_JUSTIFICATION
}
