/*
 * Checks DeviceReport.Factory, which DeviceReport.createFactory builds from the test's
 * collaborators: granted permissions, a fixed Android id, the Robolectric keyguard, storage and
 * locale collectors, a root check fixed per test, and an AutomationUsageManager backed by
 * SettingsDbShim. Each create call takes a DenyList. The tests check a report's values, its JSON
 * form from ReportJsonKt.toJsonObject, that each report gets a fresh guid, and that denied fields
 * come back null.
 */
package com.dranenor.speedtestengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.speedtest.app.BuildInfoManager;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.LocaleReport;
import com.dranenor.speedtestengine.reporting.models.ReportJsonKt;
import com.dranenor.speedtestengine.reporting.models.StorageReport2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

/** The device part of a report, built by the factory AppModule makes through DeviceReport.createFactory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceReportTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private AutomationUsageManager automationUsageManager;

    /**
     * A proxy that answers the given flag to every boolean-returning method and null to all
     * others.
     */
    private static PermissionsChecker permissions(boolean granted) {
        return (PermissionsChecker) Proxy.newProxyInstance(
                PermissionsChecker.class.getClassLoader(),
                new Class<?>[]{PermissionsChecker.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? granted : null);
    }

    @Before
    public void setUp() {
        // Gives StaticSettingsDb the application context ahead of building the settings-backed
        // AutomationUsageManager.
        StaticSettingsDb.setContext((Application) context);
        automationUsageManager = new AutomationUsageManager(new SettingsDbShim());
    }

    /**
     * The root-check lambda returns rooted, so each test chooses what isRooted reports. The id
     * source always gives android-id-1 for any context.
     */
    private DeviceReport.Factory factory(boolean rooted) {
        return DeviceReport.createFactory(context,
                permissions(true),
                ctx -> "android-id-1",
                (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE),
                new StorageReport2.StorageReportCollector(context),
                () -> rooted,
                new LegacyDeviceIdDataSource(context),
                new BuildInfoManager(),
                new DeviceIdManager(),
                LocaleReport.factory(context),
                automationUsageManager);
    }

    @Test
    public void reportsBuildIdentifiersAndTheAutomationState() throws Exception {
        automationUsageManager.setIsInputDeviceVirtual(true);
        // This 35 is a touch duration in milliseconds and is not tied to the API level 35 asserted
        // below.
        automationUsageManager.setTouchDurationMillis(35L);

        DeviceReport report = factory(true).create(DenyList.createDefault());

        assertEquals("android", report.getPlatform());
        assertEquals(35, report.getAndroidApi());
        assertTrue(report.isRooted());
        assertEquals("android-id-1", report.getAndroidId());
        // A separately created DeviceIdManager yields the same guid that the report carries.
        assertEquals(new DeviceIdManager().getDeviceGuid(), report.getDeviceGuid());
        assertEquals(Boolean.TRUE, report.isInputDeviceVirtual());
        // Only the virtual-input flag and touch duration were set, and UI automation comes out
        // FALSE rather than null.
        assertEquals(Boolean.FALSE, report.isUsingUiAutomation());
        assertEquals(Long.valueOf(35L), report.getTouchDurationMs());

        JSONObject json = ReportJsonKt.toJsonObject(report);
        assertEquals(report.getGuid(), json.getString("guid"));
        assertEquals("android", json.getString("platform"));
        assertTrue(json.getBoolean("isRooted"));
        assertTrue(json.has("locale"));
        // At least one display must appear under displayManager in the Robolectric environment.
        assertTrue(json.getJSONObject("displayManager").getJSONArray("displays").length() > 0);
    }

    @Test
    public void everyReportHasItsOwnGuidAndDeniedFieldsStayOut() {
        DeviceReport.Factory factory = factory(false);
        // The first report uses this list and the second the default, which keeps androidId in.
        DenyList denyList = new DenyList.Builder().denyFields("androidId", "storage", "displayManager").build();

        DeviceReport first = factory.create(denyList);
        DeviceReport second = factory.create(DenyList.createDefault());

        // Two reports from one factory must not share a guid.
        assertFalse(first.getGuid().equals(second.getGuid()));
        assertFalse(first.isRooted());
        assertNull(first.getAndroidId());
        assertNull(first.getStorage());
        assertNull(first.getDisplayManager());
        assertEquals("android-id-1", second.getAndroidId());
    }
}
