/*
 * Checks that the location report merges the platform LocationManager's last known fixes with the
 * fused provider's fix and omits all fixes without location permission. Also checks that the power
 * report gives the foreground flag and a power manager section. Platform fixes are set on
 * Robolectric's LocationManager shadow, while the fused side comes from OneFix. locationReport
 * wires a FusedLocationReport and a LocationReport to one fresh PermissionsManagerImpl, so each
 * test's grants must be made before it is called.
 */
package com.dranenor.speedtestengine.reporting.subreports

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.framework.Optional
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import com.dranenor.speedtest.utils.Clock
import com.dranenor.speedtestengine.BatteryReport
import com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProvider
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The location and power parts of a report, read from the device's state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceLocationAndPowerReportTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** The fused provider as Play services answers it: one last known fix. */
    private class OneFix(private val fix: Location?) : FusedLocationProvider {
        /**
         * It always answers with the one given fix, and requestLocationUpdates emits nothing, so
         * only the last known fix can reach the report.
         */
        override fun getLastKnownLocation(): Single<Optional<Location>> = Single.just(Optional.create(fix))
        override fun requestLocationUpdates(priority: Int, interval: Long): Observable<Location> = Observable.empty()
    }

    /**
     * The explicit this is needed because the latitude and longitude parameters shadow the
     * Location properties inside apply. Accuracy and time are fixed, so only the provider and
     * coordinates differ between fixes.
     */
    private fun fix(provider: String, latitude: Double, longitude: Double) = Location(provider).apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 12f
        time = 1_700_000_000_000L
    }

    private fun locationReport(fused: Location?): LocationReport {
        // A new permissions manager is initialized on each call, after the test has granted or
        // withheld permissions.
        val permissions = PermissionsManagerImpl(app).apply { initialize() }
        val fusedReport = FusedLocationReport(OneFix(fused), Clock.getInstance(), permissions)
        return LocationReport(locationManager, fusedReport, permissions)
    }

    @Test
    fun locationReportMergesTheProvidersFixesWithTheFusedOne() {
        // Both fine and coarse location are granted before the report is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 52.5, 13.4))

        // The fused fix is labelled "fused", so it can be told apart from the GPS fix in the
        // merged array.
        val report = locationReport(fix("fused", 48.1, 11.6)).buildReport().blockingGet()

        val fixes = report.getJSONArray("lastKnownLocations")
        assertEquals(2, fixes.length())
        // Keying the fixes by provider makes the assertions independent of their order in the
        // array.
        val byProvider = (0 until fixes.length()).associate { fixes.getJSONObject(it).let { o -> o.getString("provider") to o } }
        // A delta of 0.0 demands the exact value, which holds because the coordinates are passed
        // through without arithmetic.
        assertEquals(52.5, byProvider.getValue(LocationManager.GPS_PROVIDER).getDouble("latitude"), 0.0)
        assertEquals(11.6, byProvider.getValue("fused").getDouble("longitude"), 0.0)
    }

    @Test
    fun withoutLocationPermissionNoFixIsReported() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 52.5, 13.4))

        val report = locationReport(fix("fused", 48.1, 11.6)).buildReport().blockingGet()

        // Without permission the key is missing altogether rather than present as an empty array.
        assertFalse(report.has("lastKnownLocations"))
    }

    @Test
    fun powerReportSaysWhetherTheAppIsInFrontAndDescribesThePowerManager() {
        // A newly created monitor is expected to report the app as not in the foreground.
        val monitor = AppVisibilityMonitor.create()
        val report = PowerReport(app.getSystemService(Context.POWER_SERVICE) as PowerManager, BatteryReport(), monitor)
            .buildReport(app)

        assertFalse(report.getBoolean("appForeground"))
        // Only the presence of the power manager section is checked, not its contents.
        assertTrue(report.has("powerManager"))
    }
}
