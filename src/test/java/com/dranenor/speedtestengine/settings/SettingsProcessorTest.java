/*
 * Checks that SettingsProcessor turns a parsed settings XML document into O2Settings. process
 * parses the XML with SettingsXmlHandler and gives the static settings store the app context. It
 * then builds a CurrentLocationManager whose permission checker denies everything and passes the
 * parser's config to createConfig. One test maps every section of a full document, and the other
 * shows that a document with only a client element keeps the defaults.
 */
package com.dranenor.speedtestengine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.SpeedTestEngine;
import com.dranenor.speedtestengine.StaticSettingsDb;
import com.dranenor.speedtestengine.config.CoverageConfig;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executors;

/** The settings processor turns the parsed config document into the processed settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsProcessorTest {

    private static O2Settings process(String xml) {
        Context context = RuntimeEnvironment.getApplication();
        // The static settings store gets the context before the SettingsDbShim and the processor
        // are created.
        StaticSettingsDb.setContext(context);
        SettingsXmlHandler parser = new SettingsXmlHandler();
        parser.parse(new InputSource(new StringReader(xml)));
        // The proxy returns false for every boolean-returning method, so each permission check,
        // including the location ones, fails.
        PermissionsChecker none = (PermissionsChecker) Proxy.newProxyInstance(
                PermissionsChecker.class.getClassLoader(), new Class<?>[]{PermissionsChecker.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        CurrentLocationManager location = new CurrentLocationManager(Executors.newSingleThreadExecutor(),
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE), none);
        // SpeedTestConfig::createDefault supplies the base speed test config that the document's
        // sections are applied to.
        SettingsProcessor processor = new SettingsProcessor(context, SpeedTestEngine.INSTANCE, location,
                new SettingsDbShim(), SpeedTestConfig::createDefault);
        // takeConfig hands over the config collected by the parse above, so parse must run first.
        return processor.createConfig(parser.takeConfig());
    }

    @Test
    public void mapsEachSectionOfTheDocumentToItsSetting() {
        O2Settings settings = process("<settings>"
                + "<client lat=\"1\" lon=\"2\" usemiles=\"0\" ip=\"10.0.0.1\" latestver=\"5.1\" isp=\"Loop\" ispid=\"7\""
                + " providerName=\"Prov\" providerSource=\"2\" cityId=\"11\" regionId=\"12\" countryId=\"13\"/>"
                + "<config><pf endpoint=\"http://localhost/reports\" batchSize=\"20\" queueSize=\"100\""
                + " uploadAttempts=\"3\" sendAllReports=\"true\" sendExtendedReports=\"false\" maxSensorWatch=\"9\"/>"
                + "<coverage deviceCompatible=\"true\" mapStyleId=\"4\"/>"
                + "<enforce-ag enabled=\"true\" mtdMs=\"250\"/></config>"
                + "<carriers><carrier mcc=\"310\" mnc=\"260\" id=\"1\" name=\"C\"/><carrier mcc=\"310\" id=\"2\" name=\"D\"/></carriers>"
                + "<surveys>[]</surveys><video>{}</video><networkStatus>{\"a\":1}</networkStatus>"
                + "</settings>");

        // The client attributes come back under other getter names: providerName through
        // getDeviceId, providerSource through getPort, isp through getAsn and latestver through
        // getIp.
        assertEquals("Prov", settings.getDeviceId());
        assertEquals(Integer.valueOf(2), settings.getPort());
        assertEquals("Loop", settings.getAsn());
        assertEquals("5.1", settings.getIp());
        assertEquals("11", settings.getCityId());
        assertEquals("12", settings.getRegionId());
        assertEquals("13", settings.getCountryId());
        // The pf element fills the selection config. endpoint becomes the URL, uploadAttempts the
        // maximum number of upload attempts, and maxSensorWatch of 9 the sensor watch maximum in
        // milliseconds.
        PartialFailedConfig reports = settings.getSpeedTestConfig().getSelectionConfig();
        assertEquals("http://localhost/reports", reports.getUrl());
        assertEquals(20, reports.getBatchSize());
        assertEquals(100, reports.getQueueSize());
        assertEquals(3, reports.getMaxUploadAttempts());
        assertEquals(9, reports.getSensorWatchMaxMillis());
        assertTrue(reports.isSendAllReports());
        // The coverage element becomes a CoverageConfig, compared here by equality with one built
        // from true and 4.
        assertEquals(new CoverageConfig(true, 4), settings.getCoverageConfig());
        // The enforce-ag element's enabled flag comes back through getReportingEnabled, and its
        // mtdMs value of 250 through getTimestamp.
        assertEquals(Boolean.TRUE, settings.getReportingEnabled());
        assertEquals(Long.valueOf(250), settings.getTimestamp());
        // A carrier without an mnc is dropped.
        assertEquals(1, settings.getCarrierSettings().size());
        // The surveys, video and networkStatus bodies are kept as raw text and read back through
        // getIspName, getIpAddress and getCountryCode.
        assertEquals("[]", settings.getIspName());
        assertEquals("{}", settings.getIpAddress());
        assertEquals("{\"a\":1}", settings.getCountryCode());
    }

    @Test
    public void aDocumentWithoutSectionsLeavesTheDefaults() {
        // Only a client element is given, with no config, coverage or carriers section.
        O2Settings settings = process("<settings><client usemiles=\"0\"/></settings>");
        // Without a coverage element the coverage config stays null, and without carriers the list
        // is empty.
        assertNull(settings.getCoverageConfig());
        assertTrue(settings.getCarrierSettings().isEmpty());
        // Without a pf element the batch size matches PartialFailedConfig's defaults.
        assertEquals(PartialFailedConfig.getDefaults().getBatchSize(),
                settings.getSpeedTestConfig().getSelectionConfig().getBatchSize());
    }
}
