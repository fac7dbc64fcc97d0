/*
 * Tests LocationProvider.observeLocation on Robolectric's shadow LocationManager. With location
 * permission granted, passive locations simulated on the shadow reach the subscriber. Nothing
 * arrives after dispose. A second subscription while one is active fails. Without permission, or
 * with a provider other than passive, the subscription fails with the messages checked. The main
 * looper is idled after subscribing, simulating and disposing, so that work queued on it has run
 * before each assertion.
 */
package com.dranenor.speedtestengine.reporting

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.app.permissions.PermissionChecker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The passive location updates the background report trigger listens to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationProviderTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** A permission checker that answers only hasLocation(). */
    private fun permissions(coarse: Boolean): PermissionChecker =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PermissionChecker::class.java)) { _, method, _ ->
            if (method.name == "hasLocation") coarse else throw UnsupportedOperationException(method.name)
        } as PermissionChecker

    /**
     * A passive-provider location that differs only by latitude, so each delivered value can be
     * told apart.
     */
    private fun fix(latitude: Double) = Location(LocationManager.PASSIVE_PROVIDER).apply {
        this.latitude = latitude
        longitude = 2.0
        time = 1_700_000_000_000L
    }

    @Test
    fun passiveUpdatesArePassedOnUntilDisposedAndOneListenerAtATime() {
        val provider = LocationProvider(app, permissions(true))
        // test() subscribes through RxJava's TestObserver, which records values and errors for the
        // assertions below.
        val updates = provider.observeLocation(1000L, 10f, LocationManager.PASSIVE_PROVIDER).test()
        shadowOf(Looper.getMainLooper()).idle()

        // A second subscription while the first is active fails at once.
        provider.observeLocation(1000L, 10f, LocationManager.PASSIVE_PROVIDER).test()
            .assertErrorMessage("multiple simultaneous listeners not supported")

        shadowOf(locationManager).simulateLocation(fix(51.0))
        shadowOf(Looper.getMainLooper()).idle()
        updates.assertValueCount(1)
        assertEquals(51.0, updates.values()[0].latitude, 0.0)

        updates.dispose()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(locationManager).simulateLocation(fix(52.0))
        shadowOf(Looper.getMainLooper()).idle()
        // The location simulated after dispose is not delivered, so the count stays at one.
        updates.assertValueCount(1)

        // Disposing frees the single listener slot.
        provider.observeLocation(1000L, 10f, LocationManager.PASSIVE_PROVIDER).test().assertNoErrors()
    }

    @Test
    fun aMissingPermissionOrAnUnknownProviderIsAnError() {
        LocationProvider(app, permissions(false)).observeLocation(1000L, 10f, LocationManager.PASSIVE_PROVIDER).test()
            .assertErrorMessage("location permissions not granted")
        // A provider other than passive is refused even with permission granted.
        LocationProvider(app, permissions(true)).observeLocation(1000L, 10f, "fused").test()
            .assertErrorMessage("Unsupported android provider. See javadoc")
    }
}
