/*
 * Checks the FusedLocationProvider that LocationModule builds from a permissions manager and its
 * fused client provider, on a Robolectric device without HMS Core. With both location permissions
 * granted, the last known location comes back empty and the update stream completes with no
 * values. Without them, both calls end in an error.
 */
package com.dranenor.mobile4.app

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The graph's fused location provider (Huawei-backed) on a device without HMS Core. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationModuleTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun provider(): com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProvider {
        val module = LocationModule()
        val permissions = PermissionsManagerImpl(app).also { it.initialize() }
        return module.provideFusedLocationProvider(permissions, module.providesFusedClientProvider(app))
    }

    @Test
    fun withoutHmsCoreNoLocationIsKnownAndUpdatesEndAtOnce() {
        // Granted before provider() runs, so the permissions manager initialized there starts with
        // both location permissions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val provider = provider()

        val last = provider.getLastKnownLocation().test()
        last.assertNoErrors()
        // values()[0] is the single emission: the call succeeds, but isPresent is false.
        assertFalse(last.values()[0].isPresent)

        // With permissions in place, the missing service shows as a stream that completes at once,
        // not as an error or a stream that never ends.
        provider.requestLocationUpdates(100, 1000L).test().assertNoValues().assertComplete()
    }

    @Test
    fun withoutLocationPermissionBothCallsFail() {
        val provider = provider()
        // Only that some Exception ends each stream is checked, not which one.
        provider.getLastKnownLocation().test().assertError(Exception::class.java)
        provider.requestLocationUpdates(100, 1000L).test().assertError(Exception::class.java)
    }
}
