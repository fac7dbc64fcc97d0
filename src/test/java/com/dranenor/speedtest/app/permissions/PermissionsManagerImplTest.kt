/*
 * Checks PermissionsManagerImpl against permissions granted and denied through Robolectric's
 * application shadow. Cases initialize the manager, subscribe to its streams, change grants and
 * call updatePermissionsState, whose Completable must complete before the published values are
 * checked. The location stream hands its current level to each new subscriber. The update stream
 * emits only when a recheck finds a change.
 */
package com.dranenor.speedtest.app.permissions

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Permission snapshot: the location level and the names of changed permissions after a recheck. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionsManagerImplTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun recheckPublishesChangedPermissionsAndLocationLevel() {
        val manager = PermissionsManagerImpl(app)
        manager.initialize()
        // Subscribed after initialize, it still gets Denied at once, so the level stream holds its
        // latest value.
        val level = manager.locationPermissionObservable().test()
        val updates = manager.permissionsStateChangeObservable().test()
        level.assertValue(LocationPermission.Denied)
        assertFalse(manager.isLocationPermissionGranted())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The streams do not see the grant until this recheck, and the recheck has already
        // completed when assertComplete runs.
        manager.updatePermissionsState().test().assertComplete()

        // One update names both changed permissions together, not one update per permission.
        updates.assertValue(PermissionsUpdate(setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)))
        assertTrue(updates.values()[0].isFineLocationGranted)
        assertFalse(updates.values()[0].isBackgroundLocationGranted)
        // Fine plus coarse gives FINE granularity; without the background permission, the duration
        // is FOREGROUND.
        level.assertValues(
            LocationPermission.Denied,
            LocationPermission.Granted(LocationPermission.LocationGranularity.FINE, LocationPermission.LocationDuration.FOREGROUND)
        )
        assertTrue(manager.isFineLocationPermissionGranted())

        // Revoked and granted again: each level is published again.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        manager.updatePermissionsState().test().assertComplete()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        manager.updatePermissionsState().test().assertComplete()
        // The second value is reused, so the assertion checks that the same level comes back after
        // a revoke and a regrant.
        val granted = level.values()[1]
        level.assertValues(LocationPermission.Denied, granted, LocationPermission.Denied, granted)
        // The revoke's update names the changed permissions, none of them granted.
        assertFalse(updates.values()[1].isFineLocationGranted)
        assertFalse(updates.values()[1].isCoarseLocationGranted)
    }

    @Test
    fun recheckWithoutChangesPublishesNothing() {
        val manager = PermissionsManagerImpl(app)
        manager.initialize()
        val updates = manager.permissionsStateChangeObservable().test()
        manager.updatePermissionsState().test().assertComplete()
        // A recheck with nothing changed completes but emits no update.
        updates.assertNoValues()
    }

    @Test
    fun backgroundGrantCountsOnlyWithItsOwnPermission() {
        // Coarse is granted before the manager is built, so initialize already sees it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = PermissionsManagerImpl(app)
        manager.initialize()
        assertFalse(manager.isBackgroundLocationPermissionGranted())
        manager.locationPermissionObservable().test().assertValue(
            LocationPermission.Granted(LocationPermission.LocationGranularity.COARSE, LocationPermission.LocationDuration.FOREGROUND)
        )
        // No recheck is needed here: both the plain and the Rx background checks reflect the new
        // grant at once.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertTrue(manager.isBackgroundLocationPermissionGranted())
        assertEquals(true, manager.isBackgroundLocationPermissionGrantedRx().blockingGet())
    }
}
