/*
 * Builds the report-map dialog twice under Robolectric, over one parent layout and one pair of
 * clusters. The first dialog is built without a camera and is checked for centring on the
 * clusters. The second is built with a saved camera and is checked for reopening at that camera's
 * centre and zoom instead.
 */
package com.dranenor.mobile4.screens.main.downdetector.dialogs

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapCluster
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState
import com.mapbox.maps.CameraState
import com.mapbox.geojson.Point
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The outage tab's report map (HeatMapDialog over DowndetectorHeatmapView): it centres on the
 * reported clusters, and a camera saved from it reopens the next dialog where it was left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeatMapDialogTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun reportMapCentresOnClustersAndReopensAtSavedCamera() {
        val parent = FrameLayout(context)
        // The two clusters differ only in their last coordinate, -10 and 10, so the expected
        // centre of 0, 0 lies midway between them.
        val clusters = HeatmapState.HeatmapAvailable(
            listOf(HeatmapCluster(3, 0.0, -10.0), HeatmapCluster(7, 0.0, 10.0)), "US"
        )

        val centre = HeatMapDialog(context, parent, clusters).getHeatMapCameraState().center
        assertEquals(0.0, centre.longitude(), 1e-9)
        assertEquals(0.0, centre.latitude(), 1e-9)

        // Point.fromLngLat takes longitude first. A reopened centre at longitude 5 with zoom 4 can
        // therefore only come from this saved state, not from the clusters' centre at 0.
        val saved = CameraState(Point.fromLngLat(5.0, 45.0), 4.0, 0.0, 0.0)
        val reopened = HeatMapDialog(context, parent, clusters, saved).getHeatMapCameraState()
        assertEquals(5.0, reopened.center.longitude(), 1e-9)
        assertEquals(4.0, reopened.zoom, 1e-9)
    }
}
