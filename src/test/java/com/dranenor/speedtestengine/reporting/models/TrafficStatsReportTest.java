package com.dranenor.speedtestengine.reporting.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dranenor.speedtestengine.reporting.DenyList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The traffic part of a report: the TrafficStats counters under the reporting Gson's keys, and the
 * per-interface list left out when the deny list names "interfaceTrafficStats".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class TrafficStatsReportTest {

    @Test
    public void deniedInterfaceListIsLeftOut() throws Exception {
        TrafficStatsReport report = TrafficStatsReport.create(
                DenyList.builder().denyFields("interfaceTrafficStats").build());

        JSONObject json = ReportJsonKt.toJsonObject(report);
        assertEquals("android.net.TrafficStats", json.getString("class"));
        assertNull(report.getInterfaceTrafficStats());
        assertFalse(json.has("interfaceTrafficStats"));
    }
}
