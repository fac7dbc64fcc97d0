/*
 * Checks SubscriptionManagerReportFactory against Robolectric's ShadowSubscriptionManager. It
 * covers the default and active subscription ids the factory reports and writes under their own
 * names, and the list of active subscriptions with each entry's default-data and default-SMS
 * flags. It also covers an empty list when no subscriptions are set, and a
 * SubscriptionManagerReport2 read back through ReportingTypeAdapterFactory. Each test sets the
 * shadow's ids and subscriptions before it creates the factory.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.speedtestengine.reporting.models.ReportJsonKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.List;

/** The subscription part of a report, read from the SubscriptionManager (Robolectric's shadow). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionManagerReportFactoryTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Builds a shadow SubscriptionInfo whose display name is "SIM " followed by the slot. Every
     * one built here shares MCC "310", MNC "260" and country "us".
     */
    private SubscriptionInfo subscription(int id, int slot, String carrier) {
        return SubscriptionInfoBuilder.newBuilder()
                .setId(id)
                .setSimSlotIndex(slot)
                .setDisplayName("SIM " + slot)
                .setCarrierName(carrier)
                .setMcc("310")
                .setMnc("260")
                .setCountryIso("us")
                .buildSubscriptionInfo();
    }

    @Test
    public void reportsTheDefaultIdsAndWritesThemUnderTheirNames() throws Exception {
        ShadowSubscriptionManager.setDefaultSubscriptionId(3);
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(5);
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(3);
        ShadowSubscriptionManager.setDefaultVoiceSubscriptionId(3);
        // The data ids are 5 and the other defaults are 3, so the checks can tell the data values
        // apart from the rest.
        ShadowSubscriptionManager.setActiveDataSubscriptionId(5);

        SubscriptionManagerReport2 report = new SubscriptionManagerReportFactory(context).getSubscriptionReport();

        assertEquals(Integer.valueOf(5), report.defaultDataSubscriptionId());
        assertEquals(Integer.valueOf(5), report.activeDataSubscriptionId());
        JSONObject json = ReportJsonKt.toJsonObject(report);
        // Only the ending of the class name is checked, so any package prefix passes.
        assertTrue(json.getString("class").endsWith("SubscriptionManager"));
        assertEquals(3, json.getInt("defaultSubscriptionId"));
        assertEquals(3, json.getInt("defaultVoiceSubscriptionId"));
    }

    @Test
    public void listsEachActiveSubscriptionWithItsDefaultFlags() throws Exception {
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(5);
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(3);
        SubscriptionManager subscriptionManager = context.getSystemService(SubscriptionManager.class);
        // Subscription 3 is in slot 0 and subscription 5 in slot 1. With default data 5 and
        // default SMS 3, the first entry is the SMS default only and the second is the data
        // default.
        shadowOf(subscriptionManager).setActiveSubscriptionInfos(
                subscription(3, 0, "Carrier A"), subscription(5, 1, "Carrier B"));

        List<SubscriptionInfoReport2> reports =
                new SubscriptionManagerReportFactory(context).createActiveSubscriptionList();

        assertEquals(2, reports.size());
        SubscriptionInfoReport2 first = reports.get(0);
        assertEquals(3, first.subscriptionId());
        assertEquals(0, first.simSlotIndex());
        assertEquals("Carrier A", first.carrierName());
        // The flags are compared as Boolean objects, so a null flag would fail instead of reading
        // as false.
        assertEquals(Boolean.FALSE, first.defaultDataSubscription());
        assertEquals(Boolean.TRUE, first.defaultSmsSubscription());
        assertEquals(Boolean.TRUE, reports.get(1).defaultDataSubscription());
        // The identifiers the platform has from API 29 and the embedded flag from API 28.
        assertEquals("310", first.mccString());
        assertEquals(Boolean.FALSE, first.embedded());

        JSONObject json = ReportJsonKt.toJsonObject(first);
        assertEquals("Carrier A", json.getString("carrierName"));
        assertEquals("us", json.getString("countryIso"));
        // This passes unless iccId is present as an explicit JSON null.
        assertFalse(json.has("iccId") && json.isNull("iccId"));
    }

    @Test
    public void noSubscriptionsGiveAnEmptyList() {
        // No active subscriptions are set on the shadow here, and the factory returns an empty
        // list rather than null.
        assertTrue(new SubscriptionManagerReportFactory(context).createActiveSubscriptionList().isEmpty());
    }

    @Test
    public void aReportReadsBackFromItsJson() throws Exception {
        // Only the source class and the default data id are set, so the other ids stay null and
        // are expected to be null after the round trip.
        SubscriptionManagerReport2 report = SubscriptionManagerReport2.builder()
                .setSourceClass(SubscriptionManager.class)
                .setDefaultDataSubscriptionId(7)
                .build();

        // The report goes to a JSONObject and back through ReportingTypeAdapterFactory, and the
        // result must equal the original.
        SubscriptionManagerReport2 back = com.dranenor.speedtestengine.reporting.models.ReportingTypeAdapterFactory
                .fromJsonObject(ReportJsonKt.toJsonObject(report), SubscriptionManagerReport2.class);

        assertEquals(report, back);
        assertNull(back.defaultSmsSubscriptionId());
    }
}
