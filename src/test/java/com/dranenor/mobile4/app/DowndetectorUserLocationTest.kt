/*
 * Checks how DowndetectorModule turns the background location refresher's latest result into the
 * outage layer's position. Each test passes a lambda refresher that returns a fixed result. With a
 * fix, its latitude and longitude become floats in the longitude-first DdO2Position; with an empty
 * result, currentLocation is null.
 */
package com.dranenor.mobile4.app

import android.app.Application
import android.location.Location
import com.dranenor.speedtestengine.CurrentLocationManager
import com.dranenor.speedtestengine.LocationSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The outage layer's user position as the graph's DowndetectorModule builds it from the background
 * location refresher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DowndetectorUserLocationTest {

    private val module = DowndetectorModule()

    @Test
    fun positionIsTheRefreshersLatestFixLongitudeFirst() {
        val fix = Location("fused").apply {
            latitude = 51.5
            longitude = -0.125
        }
        val source = module.providesDdUserLocationDataSource(
            CurrentLocationManager.BackgroundLocationRefresher {
                CurrentLocationManager.LocationResult2.of(fix, LocationSource.Gps)
            }
        )

        // The !! fails the test with a NullPointerException if the fix produced no position.
        val position = source.currentLocation!!
        // A zero delta demands exact floats; -0.125 and 51.5 are exact in binary, so the
        // double-to-float step cannot blur them.
        assertEquals(-0.125f, position.lng, 0f)
        assertEquals(51.5f, position.lat, 0f)
    }

    @Test
    fun noPositionWhileTheRefresherHasNoFix() {
        val source = module.providesDdUserLocationDataSource(
            CurrentLocationManager.BackgroundLocationRefresher { CurrentLocationManager.LocationResult2.empty() }
        )

        assertNull(source.currentLocation)
    }
}
