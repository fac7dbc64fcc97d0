/*
 * Builds three device-state reports from the Robolectric application context and checks the JSON
 * their own type adapters write. For the two reports that nest other report types, the test first
 * registers the nested types' adapters on a derived Gson. That means MemoryInfoReport for
 * ActivityManagerReport, and StoragePoint and ExternalStoragePoint for StorageReport2. Only the
 * ActivityManager report is also read back. The last test shows that StorageReport2's builder
 * throws IllegalStateException when only the root point is set.
 */
package com.dranenor.speedtestengine.reporting.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reports read from the device's state and written as JSON through their Gson adapters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceStateReportsTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final Gson gson = new Gson();

    @Test
    public void activityManagerReportCarriesTheMemoryInfoAndReadsBack() throws Exception {
        ActivityManagerReport report =
                new ActivityManagerReport.Factory(new MemoryInfoReport.Factory(context)).build();

        // newBuilder keeps the plain Gson's settings and adds the MemoryInfoReport adapter, which
        // writes and reads the nested memoryInfo object.
        Gson withMemoryInfo = gson.newBuilder()
                .registerTypeAdapter(MemoryInfoReport.class, MemoryInfoReport.typeAdapter(gson))
                .create();
        String text = ActivityManagerReport.typeAdapter(withMemoryInfo).toJson(report);
        JSONObject memory = new JSONObject(text).getJSONObject("memoryInfo");

        // The nested object names its source class by its binary name, with '$' between the outer
        // and inner class.
        assertEquals("android.app.ActivityManager$MemoryInfo", memory.getString("class"));
        assertTrue(memory.has("lowMemory"));
        // Reading the written text back with the same adapter gives a report equal to the one that
        // was built.
        assertEquals(report, ActivityManagerReport.typeAdapter(withMemoryInfo).fromJson(text));
    }

    @Test
    public void localeReportListsTheConfiguredLocales() throws Exception {
        LocaleReport report = LocaleReport.factory(context).build();

        JSONObject json = new JSONObject(LocaleReport.typeAdapter(gson).toJson(report));

        assertEquals(report.getDefaultLocale(), json.getString("default"));
        // The default locale is expected as the first entry of the "available" array.
        assertEquals(json.getString("default"), json.getJSONArray("available").getString(0));
        assertEquals("android.os.LocaleList", json.getString("class"));
    }

    @Test
    public void storageReportHasRootAndDataPoints() throws Exception {
        StorageReport2 report = new StorageReport2.StorageReportCollector(context).collect();

        // The builder here comes from a fresh Gson, while the two point adapters are made from the
        // shared gson field.
        JSONObject json = new JSONObject(StorageReport2.typeAdapter(new Gson().newBuilder()
                .registerTypeAdapter(StorageReport2.StoragePoint.class, StorageReport2.StoragePoint.typeAdapter(gson))
                .registerTypeAdapter(StorageReport2.ExternalStoragePoint.class,
                        StorageReport2.ExternalStoragePoint.typeAdapter(gson))
                .create()).toJson(report));

        assertTrue(json.getJSONObject("root").has("totalBytes"));
        assertTrue(json.getJSONObject("data").has("totalBytes"));
    }

    @Test(expected = IllegalStateException.class)
    public void storageReportWithoutDataPointIsRejected() {
        // Only the root point is set, so build rejects the report because the data point is
        // missing.
        StorageReport2.builder()
                .setRootStorage(StorageReport2.StoragePoint.builder().setTotalBytes(1L).build())
                .build();
    }
}
