/*
 * Checks that the telephony report built from Robolectric's TelephonyManager and
 * SubscriptionManager shadows comes out as JSON with the device-wide TTY flag, one instance per
 * active subscription, and that subscription's signal strength. The test sets all shadow state
 * first and then builds the report. The build goes through a permission checker that grants
 * everything, and the result is serialized with ReportJsonKt.toJsonObject. The assertions read
 * fields back from that JSON, so they test the model and its JSON form together.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.reporting.ServiceStateReportFactory;
import com.dranenor.speedtestengine.reporting.models.ReportJsonKt;
import com.dranenor.telephony.SignalStrengthTracker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.lang.reflect.Proxy;

/** The telephony part of a background report, read from Robolectric's telephony shadows and written as JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelephonyManagerReportFactoryTest {

    @Test
    public void reportsEachSubscriptionWithItsSignalStrengthThroughTheReportGson() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_CALLING, true);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setTtyModeSupported(true);
        // Robolectric returns this same shadowed manager when one is created for subscription 3,
        // so the per-subscription lookup sees the signal strength set below.
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(3, telephony);
        // A default SignalStrength is used, and the assertions compare against its own getters, so
        // no particular readings need to be set.
        SignalStrength signal = new SignalStrength();
        shadowOf(telephony).setSignalStrength(signal);
        // There is one active subscription, with id 3 in slot 0, matching the manager registered
        // above, so the instances array holds exactly this entry at index 0.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(3).setSimSlotIndex(0).buildSubscriptionInfo());
        // The dynamic proxy answers true for every boolean-returning method and null for any other
        // method, so every permission check the factory makes passes.
        PermissionsChecker granted = (PermissionsChecker) Proxy.newProxyInstance(
                PermissionsChecker.class.getClassLoader(), new Class<?>[]{PermissionsChecker.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? true : null);

        // The same granting checker is shared by the telephony factory and the service state
        // factory it is given.
        GlobalTelephonyManagerReport2 report = new TelephonyManagerReportFactory(app, granted,
                new SignalStrengthTracker(), new ServiceStateReportFactory(granted)).buildReport();

        JSONObject json = ReportJsonKt.toJsonObject(report);
        // Only the suffix is checked, so a package-qualified class name still matches.
        assertTrue(json.getString("class").endsWith("TelephonyManager"));
        assertTrue(json.getBoolean("ttyModeSupported"));
        JSONObject sim = json.getJSONArray("instances").getJSONObject(0);
        assertEquals(3, sim.getInt("subscriptionId"));
        assertEquals(0, sim.getInt("slotIndex"));
        JSONObject strength = sim.getJSONObject("signalStrength");
        assertEquals("telephonyManager", strength.getString("source"));
        assertEquals(signal.toString(), strength.getString("toString"));
        assertEquals(signal.getGsmSignalStrength(), strength.getInt("gsmSignalStrengthRaw"));
        // The lteRsrq field is expected to carry the signal strength's level.
        assertEquals(signal.getLevel(), strength.getInt("lteRsrq"));
    }
}
