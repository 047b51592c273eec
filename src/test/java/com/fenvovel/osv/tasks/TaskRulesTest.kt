/*
 * Checks the task helpers with fixed values: which details screen a status maps to, which target
 * length is chosen, where the coverage threshold lies, and the point-in-polygon test. Each helper
 * is called directly and compared with expected results, with no server or screens involved.
 */
package com.fenvovel.osv.tasks

import android.location.Location
import com.fenvovel.osv.tasks.model.GridStatus
import com.fenvovel.osv.tasks.utils.TaskStatus
import com.fenvovel.osv.tasks.utils.getTargetUkmAsDouble
import com.fenvovel.osv.tasks.utils.getTaskFromStatus
import com.fenvovel.osv.tasks.utils.isCoveragePercentageMet
import com.fenvovel.osv.tasks.utils.isInPolygon
import com.fenvovel.osv.tasks.utils.toLocationList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The task rules the task screens rest on: which details screen a grid status opens, the target a
 * task is collected against, when its coverage is enough to submit, and which grid a position is in.
 */
@RunWith(RobolectricTestRunner::class)
class TaskRulesTest {

    @Test
    fun gridStatusPicksTheDetailsScreen() {
        assertEquals(TaskStatus.IN_PROGRESS, getTaskFromStatus(GridStatus.TO_DO.status))
        assertEquals(TaskStatus.IN_PROGRESS, getTaskFromStatus(GridStatus.RECORDING_DONE.status))
        assertEquals(TaskStatus.IN_REVIEW, getTaskFromStatus(GridStatus.MAP_OPS_QC.status))
        assertEquals(TaskStatus.ACCEPTED, getTaskFromStatus(GridStatus.ACCEPTED.status))
        assertEquals(TaskStatus.PAID, getTaskFromStatus(GridStatus.PAID.status))
        assertEquals(TaskStatus.REJECTED, getTaskFromStatus(GridStatus.REJECTED.status))
        // An unknown code is still a task to work on.
        assertEquals(TaskStatus.IN_PROGRESS, getTaskFromStatus(99))
    }

    @Test
    fun targetIsThePlannedRoadsTargetOnlyWhenRoadsArePlanned() {
        val roads = listOf(listOf(listOf(103.85, 1.30), listOf(103.86, 1.31)))
        // With roads planned and a nonzero auto target, 2.0 wins over 5.0. With no roads, or with
        // a zero auto target, the result falls back to ukm 5.0, and all nulls give 0.0.
        assertEquals(2.0, getTargetUkmAsDouble(roads, 5.0, 2.0), 0.0)
        assertEquals(5.0, getTargetUkmAsDouble(emptyList(), 5.0, 2.0), 0.0)
        assertEquals(5.0, getTargetUkmAsDouble(roads, 5.0, 0.0), 0.0)
        assertEquals(0.0, getTargetUkmAsDouble(null, null, null), 0.0)
    }

    @Test
    fun coverageIsMetFromTheMinimumPercentageAndNeverForAZeroTarget() {
        // 1.6 of 2.0 is 80%, which meets minCoverage 80, while 1.5 of 2.0 is 75% and falls short.
        assertTrue(isCoveragePercentageMet(coveredUkm = 1.6, taskId = "t", targetLength = 2.0, minCoverage = 80))
        assertFalse(isCoveragePercentageMet(coveredUkm = 1.5, taskId = "t", targetLength = 2.0, minCoverage = 80))
        // A zero target is not met even with minCoverage 0, where any percentage would otherwise
        // pass.
        assertFalse(isCoveragePercentageMet(coveredUkm = 1.0, taskId = "t", targetLength = 0.0, minCoverage = 0))
    }

    @Test
    fun positionIsInsideTheGridPolygonOnly() {
        // A closed square in [longitude, latitude] order spanning 103.85 to 103.86 and 1.30 to
        // 1.31.
        val grid = toLocationList(listOf(listOf(listOf(103.85, 1.30), listOf(103.86, 1.30), listOf(103.86, 1.31), listOf(103.85, 1.31), listOf(103.85, 1.30))))
        assertTrue(isInPolygon(location(1.305, 103.855), grid))
        // Longitude 103.865 lies east of the grid's 103.86 edge.
        assertFalse(isInPolygon(location(1.305, 103.865), grid))
        // Two points enclose no area, so even the inside position is not in it.
        assertFalse(isInPolygon(location(1.305, 103.855), grid.take(2)))
    }

    private fun location(latitude: Double, longitude: Double) = Location("").apply {
        this.latitude = latitude
        this.longitude = longitude
    }
}
