/*
 * Grants coarse location to the application under Robolectric and checks the permission list that
 * the policy builds from the permission manager and the location permission function.
 */
package com.dranenor.speedtest.consumermapssdk.prompt.permissions

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.permission.getLocationPermissionsFunction
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The coverage map's permission prompt on Android 11+: with coarse location held, only background is asked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionsPromptPolicyImplTest {

    @Test
    fun coarseHeldAsksOnlyBackground() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Only coarse is granted; fine and background are not.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)

        val policy = PermissionsPromptPolicyImpl(PermissionsManagerImpl(app), getLocationPermissionsFunction())

        // Fine location is not in the expected list, even though it is not held.
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), policy.getPermissionsToRequest())
    }
}
