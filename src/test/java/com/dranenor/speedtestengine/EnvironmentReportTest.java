/*
 * Checks the JSONObject that EnvironmentReport.create(...).createReport builds, with its
 * telephony, wifi and connectivity sections. setUpDevice gives the Robolectric telephony shadow
 * one registered LTE cell and the Wi-Fi shadow a completed connection, so known values can be
 * found in the JSON. The tests then vary the PermissionsChecker answer and the DenyList to see
 * which parts are left out.
 */
package com.dranenor.speedtestengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.reporting.DenyList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Proxy;
import java.util.Collections;

/** The environment part of a report: the cells the telephony manager sees, Wi-Fi and connectivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnvironmentReportTest {

    private final Context context = ApplicationProvider.getApplicationContext();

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
    public void setUpDevice() {
        // One registered LTE cell with fixed identity and signal values. The test reads back mcc
        // 310, ci 12345, tac 99 and rsrp -95 from it.
        CellInfo lte = CellInfoLteBuilder.newBuilder()
                .setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder()
                        .setMcc("310").setMnc("260").setCi(12345).setPci(7).setTac(99).setEarfcn(5230)
                        .build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder()
                        .setRsrp(-95).setRsrq(-10).setRssnr(12).setTimingAdvance(3)
                        .build())
                .build();
        // The telephony shadow returns this one-element list as all cell info.
        shadowOf(context.getSystemService(TelephonyManager.class)).setAllCellInfo(Collections.singletonList(lte));

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("home");
        shadowOf(wifiInfo).setRssi(-55);
        shadowOf(wifiInfo).setFrequency(5180);
        shadowOf(wifiInfo).setSupplicantState(SupplicantState.COMPLETED);
        // The RSSI and frequency set above, -55 and 5180, are read back under wifiInfo.
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
    }

    @Test
    public void reportsCellsSubscriptionsAndTheWifiConnection() throws Exception {
        JSONObject report = EnvironmentReport.create(context, permissions(true))
                .createReport(DenyList.createDefault());

        JSONObject cell = report.getJSONObject("telephony").getJSONArray("cellInfos").getJSONObject(0);
        assertTrue(cell.getBoolean("registered"));
        // Only the end of the class name is checked, so any package prefix on the LTE class
        // passes.
        assertTrue(cell.getString("class").endsWith("CellInfoLte"));
        JSONObject identity = cell.getJSONObject("cellIdentity");
        // The mcc appears under the key mccString, as a string.
        assertEquals("310", identity.getString("mccString"));
        assertEquals(12345, identity.getInt("ci"));
        assertEquals(99, identity.getInt("tac"));
        assertEquals(-95, cell.getJSONObject("signalStrength").getInt("rsrp"));

        JSONObject wifi = report.getJSONObject("wifi");
        assertTrue(wifi.getBoolean("wifiEnabled"));
        assertEquals(-55, wifi.getJSONObject("wifiInfo").getInt("rssi"));
        assertEquals(5180, wifi.getJSONObject("wifiInfo").getInt("frequency"));
        // The capability reads of API 30 and 31 are answered on this platform level.
        assertTrue(wifi.has("maxSignalLevel"));
        assertTrue(wifi.has("24GHzBandSupported"));
        assertTrue(report.has("connectivity"));
    }

    @Test
    public void withoutPermissionsCellsSubscriptionsAndTheConnectionStayOut() throws Exception {
        JSONObject report = EnvironmentReport.create(context, permissions(false))
                .createReport(DenyList.createDefault());

        // With every permission check false, cellInfos and wifiInfo are absent, but the telephony
        // and wifi sections and wifiState remain.
        assertFalse(report.getJSONObject("telephony").has("cellInfos"));
        assertFalse(report.getJSONObject("wifi").has("wifiInfo"));
        assertTrue(report.getJSONObject("wifi").has("wifiState"));
    }

    @Test
    public void deniedSectionsAreLeftOut() throws Exception {
        // Denies whole sections by their top-level keys. connectivity is not listed, so it stays.
        DenyList denyList = new DenyList.Builder().denyFields("wifi", "telephony").build();

        JSONObject report = EnvironmentReport.create(context, permissions(true)).createReport(denyList);

        assertFalse(report.has("wifi"));
        assertFalse(report.has("telephony"));
        assertTrue(report.has("connectivity"));
    }
}
