package com.fenvovel.osv.data.segment.datasource.local

import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.fenvovel.osv.common.Injection
import com.fenvovel.osv.data.segment.database.entity.SegmentEntity
import com.fenvovel.osv.recorder.score.ComplexRoadSegment
import com.fenvovel.osv.recorder.score.RoadCoverage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The covered ranges of a task's road are saved with the road, an overlapping
 * range is merged with the saved one, and the merged coverage is read back.
 */
@RunWith(RobolectricTestRunner::class)
class CoverageLocalDataSourceTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().let { executor ->
        try {
            executor.submit(Callable { block() }).get()
        } finally {
            executor.shutdown()
        }
    }

    /**
     * The points lie on one parallel, 0.001° of longitude apart. At 1.30° latitude each step is
     * about 111 m, so point 0 to point 4 is about 445 m.
     */
    private fun point(index: Int) = Location("").apply {
        latitude = 1.30
        longitude = 103.850 + index * 0.001
    }

    @Test
    fun overlappingCoverageIsMergedAndReadBack() = io {
        val database = Injection.provideKVDatabase(context)
        val coverage = Injection.provideCoverageLocalDataSource(database.coverageDao(), database.segmentDao())
        // Five points, indices 0 to 4, so every range saved below lies within the road.
        val road = ComplexRoadSegment(MutableList(5) { point(it) }, 5001, 7, 450.0, SegmentEntity.TYPE_MATCHED, "grid-cov")

        assertTrue(coverage.saveCoverage(RoadCoverage(5001, 0, 2, point(0), point(2), 0.0), road).blockingGet())
        // 0–2 and 1–4 share indices 1 and 2, so they are merged into the single range 0–4.
        assertTrue(coverage.saveCoverage(RoadCoverage(5001, 1, 4, point(1), point(4), 0.0), road).blockingGet())

        val saved = coverage.getCoverage("grid-cov").blockingGet()
        assertEquals(1, saved.size)
        assertEquals(0, saved[0].minIndex)
        assertEquals(4, saved[0].maxIndex)
        // The merged range is measured along the road's points: four steps of about 111 m.
        assertEquals(point(0).distanceTo(point(4)).toDouble(), saved[0].length, 1.0)

        // A range inside the saved coverage is merged into it, not stored beside it.
        assertTrue(coverage.saveCoverage(RoadCoverage(5001, 1, 2, point(1), point(2), 0.0), road).blockingGet())
        assertEquals(listOf(0 to 4), coverage.getCoverage("grid-cov").blockingGet().map { it.minIndex to it.maxIndex })
    }
}
