/*
 * Creates an InterfaceTrafficStatsReport from an interface name and four counters, then checks the
 * JSON its Gson adapter writes, including the fourth counter under "txBytes". It also checks value
 * equality: two reports made from the same arguments are equal, and changing only the last counter
 * from 4000 to 4001 makes them differ.
 */
package com.dranenor.speedtestengine.reporting.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A report model's JSON: the source class under "class", the interface under "name". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterfaceTrafficStatsReportTest {
    @Test
    public void writesTheSourceClassAndCounters() throws Exception {
        InterfaceTrafficStatsReport report = InterfaceTrafficStatsReport.create("wlan0", 10, 20, 3000, 4000);

        JSONObject json = new JSONObject(InterfaceTrafficStatsReport.typeAdapter(new Gson()).toJson(report));

        assertEquals("android.net.TrafficStats", json.getString("class"));
        assertEquals("wlan0", json.getString("name"));
        assertEquals(4000, json.getLong("txBytes"));
        assertEquals(report, InterfaceTrafficStatsReport.create("wlan0", 10, 20, 3000, 4000));
        assertFalse(report.equals(InterfaceTrafficStatsReport.create("wlan0", 10, 20, 3000, 4001)));
    }
}
