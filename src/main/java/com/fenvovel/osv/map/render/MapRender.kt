package com.fenvovel.osv.map.render

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.pridatro.mapsdk.camera.CameraPosition
import com.pridatro.mapsdk.camera.CameraUpdateFactory
import com.pridatro.mapsdk.geometry.LatLng
import com.pridatro.mapsdk.location.LocationComponentActivationOptions
import com.pridatro.mapsdk.maps.GrabMap
import com.fenvovel.osv.map.render.mapbox.MapBoxRenderBase
import com.fenvovel.osv.map.render.mapbox.MapBoxRenderGapJustification
import com.fenvovel.osv.map.render.mapbox.coverage.MapBoxRenderCoverage
import com.fenvovel.osv.map.render.mapbox.grid.MapBoxRenderGrid
import com.fenvovel.osv.map.render.model.TaskParcelizeData
import com.fenvovel.osv.map.render.template.MapRenderTemplateIdentifier
import com.fenvovel.osv.network.endpoint.FactoryServerEndpointUrl
import com.fenvovel.osv.recorder.score.ComplexRoadSegment
import com.fenvovel.osv.recorder.score.RenderingUpdate
import com.fenvovel.osv.report.model.ClosedRoad
import com.fenvovel.osv.report.model.ClosedRoadDeprecated
import com.fenvovel.osv.tasks.utils.CurrencyUtil
import com.fenvovel.osv.tasks.utils.isInPolygon
import com.fenvovel.osv.tasks.utils.toLocationList
import com.fenvovel.osv.utils.Log

/**
 * Draws the app's data on a map through the MapBoxRender* layer renders: task grids, road
 * coverage, gap justification roads, and the user's location. Which layers exist depends on the
 * template passed to [render]; updates for layers a template does not hold are ignored.
 *
 * @param factoryServerEndpointUrl the endpoints of the server the map data comes from
 * @param currencyUtil formats the payment labels of the grids
 */
class MapRender(
    private val context: Context,
    private val map: GrabMap,
    private val factoryServerEndpointUrl: FactoryServerEndpointUrl,
    private val currencyUtil: CurrencyUtil
) {

    /**
     * Each render field is null before render and after clear. While it is null, updates for its
     * layers do nothing.
     */
    private var gridRender: MapBoxRenderGrid? = null

    private var coverageRender: MapBoxRenderCoverage? = null

    private var gapJustificationRender: MapBoxRenderGapJustification? = null

    private var template: MapRenderTemplateIdentifier? = null

    /**
     * The tasks last drawn as the user's own grids; the ones a tap can select.
     */
    private var assignedTasks: List<TaskParcelizeData> = emptyList()

    /**
     * Labels given for the grids by task id; a grid without one shows its payment.
     */
    private var taskLabels: Map<String, String> = emptyMap()

    /**
     * Creation time of the newest task the coverage was drawn for.
     */
    private var coverageCreatedAt: Long? = null

    /**
     * The last location the map's location component knows, null before the first fix.
     */
    val lastLocation: Location?
        get() = map.locationComponent.lastKnownLocation

    /**
     * Creates the layers of the template, replacing those of an earlier one, and shows the user's
     * location.
     */
    fun render(templateIdentifier: MapRenderTemplateIdentifier) {
        Log.d(TAG, "render. template: $templateIdentifier. style: ${factoryServerEndpointUrl.grabMapsStyle}")
        // The renders of the earlier template are cleared and dropped first, so no update reaches
        // a layer of the previous template.
        clear()
        template = templateIdentifier
        val renders = ArrayList<MapBoxRenderBase>()
        // The label is looked up each time features are built, so it follows the labels of the
        // latest updateTasks.
        gridRender = MapBoxRenderGrid(context, map) { task -> taskLabels[task.id] ?: currencyUtil.formatAmount(task.amount, task.currency) }
            .also { renders.add(it) }
        coverageRender = MapBoxRenderCoverage(context, map).also { renders.add(it) }
        // The task map gets no gap justification layers; gap justification updates are ignored
        // there.
        if (templateIdentifier != MapRenderTemplateIdentifier.GRID) {
            gapJustificationRender = MapBoxRenderGapJustification(context, map).also { renders.add(it) }
        }
        renders.forEach { it.render() }
        enableLocation()
    }

    /**
     * Draws the grids.
     *
     * @param assignedTasks the user's own grids
     * @param otherTasks grids of other users, drawn but not selectable
     * @param taskTemplates labels for the grids by task id
     */
    fun updateTasks(
        assignedTasks: List<TaskParcelizeData>,
        otherTasks: List<TaskParcelizeData> = emptyList(),
        taskTemplates: Map<String, String> = emptyMap()
    ) {
        this.assignedTasks = assignedTasks
        // Set before the grids are built, because the label provider reads it.
        this.taskLabels = taskTemplates
        gridRender?.update(assignedTasks, otherTasks)
        // On the task map the planned roads of the user's grids are the coverage shown.
        if (template == MapRenderTemplateIdentifier.GRID) {
            // The coverage is replaced by the planned roads of all the user's grids, with nothing
            // covered or unmatched.
            coverageRender?.init(assignedTasks.flatMap { it.roadCoverage }, emptyList(), emptyList())
        }
    }

    /**
     * Clears the coverage drawn on the task map when a newer task than the one it was drawn for
     * was assigned, so that it is drawn again from the tasks of the next [updateTasks].
     */
    fun refreshCoverage(createdAt: Long) {
        // A repeated creation time does nothing. The first call always clears, since nothing was
        // recorded before it.
        if (coverageCreatedAt != createdAt) {
            Log.d(TAG, "refreshCoverage. createdAt: $createdAt")
            coverageCreatedAt = createdAt
            coverageRender?.clear()
        }
    }

    /**
     * @return the user's own grid the tap is in, or null when it is in none.
     */
    fun mapGridClick(tap: LatLng): TaskParcelizeData? {
        // The tap becomes a Location only to be tested against the grid polygons.
        val location = Location("").apply {
            latitude = tap.latitude
            longitude = tap.longitude
        }
        // Where grids overlap, the first one in the assigned order wins.
        return assignedTasks.firstOrNull { isInPolygon(location, toLocationList(it.coordinates)) }
    }

    /**
     * Draws the whole coverage of a task.
     *
     * @param roadCoverage the roads planned for collection
     * @param covered the covered parts
     * @param unmatched the recorded parts matching no planned road
     * @param centerOnTask moves the camera to the task's grid
     */
    fun initSegmentCoverage(
        roadCoverage: List<List<List<Double>>>,
        covered: List<List<Location>>,
        unmatched: List<List<Location>>,
        centerOnTask: Boolean
    ) {
        coverageRender?.init(roadCoverage, covered, unmatched)
        if (centerOnTask) {
            // The camera centres on the middle of the first assigned grid's bounds, e.g. ne 10 and
            // sw 8 give 9. With no assigned grid, the camera does not move.
            assignedTasks.firstOrNull()?.let { task ->
                map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng((task.neLat + task.swLat) / 2, (task.neLon + task.swLon) / 2),
                        MapBoxRenderBase.ZOOM_DEFAULT_LEVEL
                    )
                )
            }
        }
    }

    fun updateRoadCoverageMatched(renderingUpdate: RenderingUpdate) {
        // An update without geometry adds nothing.
        renderingUpdate.geometry?.let { coverageRender?.addCovered(it) }
    }

    fun updateRoadCoverageUnmatched(coverageUpdate: ComplexRoadSegment) {
        coverageRender?.addUnmatched(coverageUpdate.geometry)
    }

    /**
     * Draws tracks recorded on the device with the recorded parts that matched no road.
     */
    fun updateLocalSequences(tracks: List<List<Location>>) {
        // Each track is added as its own line, and each one redraws the coverage.
        tracks.forEach { coverageRender?.addUnmatched(it) }
    }

    fun updateGapJustification(gapJustification: List<ClosedRoad>) {
        gapJustificationRender?.update(gapJustification)
    }

    @Suppress("DEPRECATION")
    fun updateGapJustificationDeprecated(gapJustification: List<ClosedRoadDeprecated>) {
        gapJustificationRender?.updateDeprecated(gapJustification)
    }

    fun updateGapJustificationSelection(selectedRoads: List<ComplexRoadSegment>, connectedRoads: List<ComplexRoadSegment>) {
        gapJustificationRender?.updateSelection(selectedRoads, connectedRoads)
    }

    /**
     * Moves the camera to the last known location. A null zoom or tilt keeps the current one.
     */
    fun centerOnCurrentLocation(zoom: Double? = MapBoxRenderBase.ZOOM_DEFAULT_LEVEL, tilt: Double? = 0.0) {
        // Before the first fix the camera does not move. The bearing is always kept.
        val location = lastLocation ?: return
        val current = map.cameraPosition
        val position = CameraPosition.Builder()
            .target(LatLng(location.latitude, location.longitude))
            .zoom(zoom ?: current.zoom)
            .tilt(tilt ?: current.tilt)
            .bearing(current.bearing)
            .build()
        map.animateCamera(CameraUpdateFactory.newCameraPosition(position))
    }

    /**
     * @param cameraMode a camera mode value of the map sdk's location component
     */
    fun updateCameraMode(cameraMode: Int) {
        // Nothing is set until the style callback in enableLocation has activated the component.
        map.locationComponent.takeIf { it.isLocationComponentActivated }?.cameraMode = cameraMode
    }

    /**
     * @param renderMode a render mode value of the map sdk's location component
     */
    fun updateLocationRenderMode(renderMode: Int) {
        map.locationComponent.takeIf { it.isLocationComponentActivated }?.renderMode = renderMode
    }

    /**
     * Location permission is not checked here.
     */
    @SuppressLint("MissingPermission")
    private fun enableLocation() {
        map.getStyle { style ->
            val locationComponent = map.locationComponent
            // Activation happens once per component; later renders only enable it again.
            if (!locationComponent.isLocationComponentActivated) {
                locationComponent.activateLocationComponent(LocationComponentActivationOptions.builder(context, style).build())
            }
            locationComponent.isLocationComponentEnabled = true
        }
    }

    private fun clear() {
        gridRender?.clear()
        coverageRender?.clear()
        gapJustificationRender?.clear()
        gridRender = null
        coverageRender = null
        gapJustificationRender = null
    }

    private companion object {
        const val TAG = "MapRender"
    }
}
