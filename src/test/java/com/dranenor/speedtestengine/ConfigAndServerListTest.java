/*
 * Checks that SettingsXmlHandler turns a settings XML document into SpeedtestSettings, whose
 * engine config is a KeyedList of TestServer entries. One test fetches the document over HTTP from
 * the server StandInServer starts, with the client's latitude and longitude in the query, and
 * checks distance order, key lookup and host. The other tests feed inline XML to check sponsor
 * adjustment, the skipping of a server with a non-numeric id, and error reporting. Each parse that
 * should succeed goes through the parse helper.
 */
package com.dranenor.speedtestengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranenor.speedtestengine.settings.SettingsXmlHandler;
import com.dranenor.speedtestengine.settings.SpeedtestSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xml.sax.InputSource;

import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;

/** The config document with its server list, fetched from the stand-in server and parsed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigAndServerListTest {

    /**
     * The handler's parse must run before hasError, getError or takeConfig are read. The assertion
     * message carries the handler's error, so a failed parse shows its cause.
     */
    private static SpeedtestSettings parse(InputSource source) {
        SettingsXmlHandler handler = new SettingsXmlHandler();
        handler.parse(source);
        assertFalse(String.valueOf(handler.getError()), handler.hasError());
        return handler.takeConfig();
    }

    @Test
    public void fetchesAndParsesServersNearestTheClient() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The query's position, 40.7 and -74.0, is the same point that distanceTo is measured
            // from below.
            URL url = new URL(server.url("/api/android/config.php?lat=40.7&lon=-74.0&locale=en_US"));
            SpeedtestSettings settings;
            try (InputStream in = url.openStream()) {
                settings = parse(new InputSource(in));
            }
            KeyedList servers = settings.getEngineConfig();
            assertEquals(4, servers.size());
            TestServer nearest = servers.get(0);
            assertEquals(1003, nearest.getId());
            assertEquals(server.url("/speedtest/1003/upload.php"), nearest.getName());
            assertEquals("127.0.0.1:" + server.port(), nearest.getHostAndPort());
            assertEquals(nearest, servers.findByKey(1003));
            assertEquals(40.71, nearest.getLatitude(), 1e-9);
            // The first entry must be strictly closer than the second, so the list is expected in
            // ascending distance.
            assertTrue(nearest.distanceTo(40.7, -74.0) < servers.get(1).distanceTo(40.7, -74.0));
        }
    }

    @Test
    public void sponsorAdjustmentSelectsAndRanksAServer() {
        String xml = "<settings><client usemiles=\"0\"/><servers>"
                + "<server id=\"6\" url=\"http://a/upload.php\" host=\"a:8080\" lat=\"0\" lon=\"0\" name=\"A\" sponsor=\"S\"/>"
                + "<server id=\"7\" url=\"http://b/upload.php\" host=\"b:8080\" lat=\"1\" lon=\"2\" name=\"B\" sponsor=\"S\" sponsor_adj=\"3\"/>"
                + "</servers></settings>";
        KeyedList servers = parse(new InputSource(new StringReader(xml))).getEngineConfig();
        assertEquals(2, servers.size());
        assertFalse(servers.findByKey(6).isSelected());
        // Only server 7 has sponsor_adj. It becomes selected and takes 3 as its rank, while server
        // 6 stays unselected.
        assertTrue(servers.findByKey(7).isSelected());
        assertEquals(3, servers.findByKey(7).getRank());
    }

    @Test
    public void serverWithoutNumericIdIsSkippedAndTheRestRead() {
        String xml = "<settings><client usemiles=\"0\"/><servers>"
                + "<server id=\"x\" url=\"http://a/upload.php\" lat=\"0\" lon=\"0\"/>"
                + "<server id=\"7\" url=\"http://b/upload.php\" host=\"b:8080\" lat=\"1\" lon=\"2\"/>"
                + "</servers></settings>";
        KeyedList servers = parse(new InputSource(new StringReader(xml))).getEngineConfig();
        // id="x" is not a number, so that entry is dropped without a parse error, and only id 7
        // remains.
        assertEquals(1, servers.size());
        assertEquals(7, servers.get(0).getId());
    }

    @Test
    public void aBrokenDocumentIsReportedAsAnError() {
        SettingsXmlHandler handler = new SettingsXmlHandler();
        // </servers> is never closed before </settings>, so the XML is malformed. hasError is read
        // directly here because the parse helper would fail the test.
        handler.parse(new InputSource(new StringReader("<settings><servers></settings>")));
        assertTrue(handler.hasError());
    }
}
