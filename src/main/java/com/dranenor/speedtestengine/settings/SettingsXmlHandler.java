/*
 * Turns a settings XML document into one SpeedtestSettings object by SAX parsing. parse installs
 * this handler as both content and error handler. startElement pushes each element's local name
 * onto a stack. When the whole stack equals one of the fixed paths from the root down, it hands
 * that element's attributes to one reader, which copies them into a section of the settings. For
 * five paths the element's text is gathered by characters and stored, trimmed, in endElement
 * before the name is popped; parse errors are kept for hasError and getError, and takeConfig hands
 * the filled settings to the caller.
 */
package com.dranenor.speedtestengine.settings;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.dranenor.speedtestengine.CarrierIdentity;
import com.dranenor.speedtestengine.Location2;
import com.dranenor.speedtestengine.TestServer;
import com.dranenor.speedtestengine.config.LoggerConfig;
import com.dranenor.tools.logging.Logger;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class SettingsXmlHandler extends DefaultHandler {
    protected static final String TAG = "XmlConfigHandler";
    /**
     * Each path lists local names from the root element down. isPath matches only when the open
     * elements equal a path exactly, so a "client" element nested anywhere other than directly
     * under "settings" is ignored.
     */
    private final List<String> clientPath = Arrays.asList("settings", "client");
    private final List<String> configPath = Arrays.asList("settings", "config");
    private final List<String> adPath = Arrays.asList("settings", "ad");
    private final List<String> tagPath = Arrays.asList("settings", "config", "tag");
    private final List<String> trPath = Arrays.asList("settings", "config", "tr");
    private final List<String> pfPath = Arrays.asList("settings", "config", "pf");
    private final List<String> endpointsPath = Arrays.asList("settings", "config", "tr", "endpoints");
    private final List<String> endpointPath = Arrays.asList("settings", "config", "tr", "endpoints",
            "endpoint");
    private final List<String> targetingPath = Arrays.asList("settings", "ad", "targeting");
    private final List<String> serverPath = Arrays.asList("settings", "servers", "server");
    private final List<String> dynamicPath = Arrays.asList("settings", "config", "dynamic");
    private final List<String> carrierPath = Arrays
            .asList("settings", "carriers", "carrier");
    private final List<String> coveragePath = Arrays.asList(
            "settings", "config", "coverage");
    private final List<String> loggerPath = Arrays.asList(
            "settings", "config", "logger");
    private final List<String> videoTabAutoplayPath = Arrays.asList(
            "settings", "config", "video-tab-autoplay");
    private final List<String> surveysPath = Arrays.asList("settings", "surveys");
    private final List<String> enginePath = Arrays.asList("settings", "config", "engine");
    private final List<String> videoPath = Arrays.asList("settings", "video");
    private final List<String> networkStatusPath = Arrays.asList("settings", "networkStatus");
    private final List<String> enforceAgPath = Arrays.asList("settings", "config", "enforce-ag");
    private final List<String> speedtestSdkPath = Arrays.asList("settings", "speedtestSdk");
    /**
     * Filled in place by the read methods; set to null by takeConfig.
     */
    private SpeedtestSettings config;
    /**
     * Last error reported through error or fatalError; stays null while none was reported.
     */
    private Exception parseException;
    /**
     * Local names of the currently open elements, root at the bottom; pushed in startElement and
     * popped in endElement.
     */
    private Stack<String> elementStack;
    /**
     * Text of the current element under one of the five text paths; created on the first
     * characters call and reset to null in endElement.
     */
    private StringBuilder text;

    /**
     * Each handler starts with empty settings and an empty stack; every reader below fills
     * sections of this one settings object.
     */
    public SettingsXmlHandler() {
        config = new SpeedtestSettings();
        parseException = null;
        elementStack = new Stack<>();
    }

    /**
     * Adds one server to the engine config for each server element. Integer.parseInt throws
     * NumberFormatException for a missing sponsor_adj as well as a non-numeric one, so either case
     * leaves the server unselected with no rank, while "3" selects it with rank 3.
     */
    private void readServer(Attributes atts) {
        TestServer server = new TestServer();

        try {
            int v = Integer.parseInt(atts.getValue("sponsor_adj"));
            server.setSelected(true);
            server.setRank(v);
        } catch (NumberFormatException ignore) {
        }

        // A missing or non-numeric id, lat or lon skips this server, and the server is never added.
        // The rest of the document is still read.
        try {
            server.setId(Long.parseLong(atts.getValue("id")));
            server.setName(atts.getValue("url"));
            server.setHostAndPort(atts.getValue("host"));
            // Double.parseDouble throws NullPointerException on a missing value, while
            // Long.parseLong throws NumberFormatException, so both are caught here.
            server.setLatitude(Double.parseDouble(atts.getValue("lat")));
            server.setLongitude(Double.parseDouble(atts.getValue("lon")));
        } catch (NumberFormatException | NullPointerException e) {
            Log.w(TAG, "Skipping server with invalid attributes", e);
            return;
        }
        // name and sponsor are optional and are passed on as null when absent.
        server.setIp(atts.getValue("name"));
        server.setLocality(atts.getValue("sponsor"));
        config.getEngineConfig().add(server);
    }

    /**
     * enabled is tri-state: it stays null unless the attribute reads true or false in any letter
     * case.
     */
    private void readSdk(Attributes atts) {
        SpeedtestSettings.ToggleSettings
            settings = config.getToggleSettings();

        settings.enabled = getBooleanAttribute(atts, "speedtestSdkEnabled");
        settings.mode = atts.getValue("speedtestSdkAPIKey");
    }

    /**
     * Skips a targeting entry whose name is missing or empty; the value is stored even when it is
     * absent.
     */
    private void readTarget(Attributes atts) {
        String key = atts.getValue("name");
        String value = atts.getValue("value");
        if (TextUtils.isEmpty(key)) {
            return;
        }

        config.getAdConfig().extras.put(key, value);
    }

    /**
     * Each call overwrites all three fields; absent or unparsable attributes become null rather
     * than keeping earlier values.
     */
    private void readTraceRoute(Attributes atts) {
        SpeedtestSettings.EndpointSettings settings = config.getEndpointConfig();

        settings.useTls = parseBoolean(atts.getValue("enabled"));
        settings.port = getIntegerAttribute(atts, "hopTimeout");
        settings.timeoutMs = getIntegerAttribute(atts, "pingsPerHop");
    }

    private void readVideoTabAutoplay(Attributes atts) {
        config.setEnabled(getBooleanAttribute(atts, "enabled"));
    }

    /**
     * Returns true as soon as one key is present. getIndex returns -1 for an absent attribute, and
     * an empty value still counts as present. With no keys it returns false.
     */
    private boolean hasAnyAttribute(Attributes atts, String... keys) {
        for (String key : keys) {
            if (-1 < atts.getIndex(key)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Stack extends Vector, whose equals compares element by element with any List, so the open
     * elements must equal the whole path, not just end with it.
     */
    private boolean isPath(List<String> path) {
        return elementStack.equals(path);
    }

    /**
     * Overwrites every ad field on each ad element; integer attributes that are missing, empty or
     * not whole numbers become null.
     */
    private void readAd(Attributes atts) {
        SpeedtestSettings.AdSettings s = config.getAdConfig();
        s.adUnitId = atts.getValue("native");
        s.adSize = atts.getValue("networks");
        s.adTitle = atts.getValue("perSession");
        s.adUrl = atts.getValue("dfpBannerId");
        s.adText = atts.getValue("dfpNativeId");
        s.width = getIntegerAttribute(atts, "bannerRefresh");
        s.imageUrl = atts.getValue("bannerDfpBidders");
        s.height = getIntegerAttribute(atts, "bannerBidTimeout");
        s.refreshSeconds = getIntegerAttribute(atts, "eotRefresh");
        s.clickUrl = atts.getValue("eotDfpBidders");
        s.priority = getIntegerAttribute(atts, "eotBidTimeout");
        s.adNetwork = atts.getValue("adOverride");
    }

    private void readBackgroundPolicy(Attributes atts) {
        // Background policy attributes are optional; skip when none is present
        String[] backgroundPolicyKeys = {
                "bgDisabled",
                "bgInterval",
                "bgEnabledByDefault",
                "connJobInterval",
                "connJobKeepAlive",
                "connJobLegacyBehaviorEnabled",
                "bgKeepAlive",
                "bgReportTriggers",
                "policyMaxSampleFrequency",
                "policyMaxLocationAge",
                "policyMinSampleDistance",
                "policyLocationRequestTimeout",
                "policyLocationRequestPriority",
                "policyMaxSampleAge",
                "policyMaxLocationAgeTimer"
        };

        // With at least one key present, every field below is overwritten and absent keys become
        // null. For example, only bgInterval="30" sets compressionLevel to 30 and all the other
        // fields to null. With no key present, earlier values stay.
        if (!hasAnyAttribute(atts, backgroundPolicyKeys)) {
            return;
        }

        config.getExtraConfig().useCompression = parseBoolean(atts.getValue("bgDisabled"));
        config.getExtraConfig().compressionLevel = getIntegerAttribute(atts, "bgInterval");

        config.getExtraConfig().useEncryption = parseBoolean(atts.getValue("bgEnabledByDefault"));
        config.getExtraConfig().keySize = getIntegerAttribute(atts, "connJobInterval");
        config.getExtraConfig().ivSize = getIntegerAttribute(atts, "connJobKeepAlive");

        config.getExtraConfig().useHashing = parseBoolean(atts.getValue("connJobLegacyBehaviorEnabled"));
        config.getExtraConfig().hashSize = getIntegerAttribute(atts, "bgKeepAlive");
        config.getExtraConfig().hashName = atts.getValue("bgReportTriggers");

        config.getExtraConfig().minBytes = getIntegerAttribute(atts, "policyMaxSampleFrequency");
        config.getExtraConfig().maxBytes = getIntegerAttribute(atts, "policyMaxLocationAge");
        // ratio is the only float read here; "2.5" gives 2.5f, and a missing or unparsable value
        // gives null.
        config.getExtraConfig().ratio = getFloatAttribute(atts, "policyMinSampleDistance");

        config.getExtraConfig().slotX = getIntegerAttribute(atts, "policyLocationRequestTimeout");
        config.getExtraConfig().slotY = getIntegerAttribute(atts, "policyLocationRequestPriority");
        config.getExtraConfig().slotZ = getIntegerAttribute(atts, "policyMaxSampleAge");
        config.getExtraConfig().tickCount = getIntegerAttribute(atts, "policyMaxLocationAgeTimer");
    }

    /**
     * Tri-state: "TRUE" gives true and "false" gives false, while null, "1" or "yes" give null, so
     * callers can tell an absent flag from a false one.
     */
    private Boolean parseBoolean(String value) {
        if ("true".equalsIgnoreCase(value)) {
            return true;
        } else if ("false".equalsIgnoreCase(value)) {
            return false;
        } else {
            return null;
        }
    }

    private Boolean getBooleanAttribute(Attributes atts, String key) {
        return parseBoolean(atts.getValue(key));
    }

    /**
     * Adds one carrier for each carrier element, with no check for duplicates; absent attributes
     * are passed as null.
     */
    private void readCarrier(Attributes atts) {
        config.addServerEntry(new CarrierIdentity(
                atts.getValue("mcc"),
                atts.getValue("mnc"),
                atts.getValue("id"),
                atts.getValue("name")));
    }

    /**
     * Copies the client element into ClientInfo. Each optional group below is written only when
     * all of its attributes are present, so a missing group keeps whatever an earlier client
     * element set.
     */
    private void readClientInfo(Attributes atts) {
        SpeedtestSettings.ClientInfo cc = config.getClientInfo();

        // Both coordinates must be present; the same pair then fills an IP-sourced Location2 and a
        // platform Location.
        if (atts.getValue("lat") != null && atts.getValue("lon") != null) {
            double latitude = Double.parseDouble(atts.getValue("lat"));
            double longitude = Double.parseDouble(atts.getValue("lon"));
            Location2 server = new Location2(Location2.LocationSource.IP, latitude, longitude);

            cc.serverInfo = server;

            Location location = new Location("dranenor");
            location.setLatitude(Double.parseDouble(atts.getValue("lat")));
            location.setLongitude(Double.parseDouble(atts.getValue("lon")));

            cc.location = location;
        }
        // wifi is true only for the exact value "1"; "0" or "true" give false.
        cc.wifi = atts.getValue("usemiles").equals("1");
        cc.providerName = atts.getValue("ip");
        cc.ip = atts.getValue("latestver");

        // Message fields come from the same element's attributes.
        this.readMessage(atts);

        if (hasAllAttributes(atts, "ispid", "isp")) {
            cc.isp = atts.getValue("ispid");
            cc.asn = atts.getValue("isp");
        }

        if (hasAllAttributes(atts, "providerName", "providerSource")) {
            cc.deviceId = atts.getValue("providerName");
            cc.port = getIntegerAttribute(atts, "providerSource");
        }

        if (hasAllAttributes(atts, "carrierid", "carrier")) {
            cc.city = atts.getValue("carrierid");
            cc.region = atts.getValue("carrier");
        }

        if (hasAllAttributes(atts, "validate")) {
            cc.address = atts.getValue("validate");
        }

        if (hasAllAttributes(atts, "cityId")) {
            cc.carrier = atts.getValue("cityId");
        }

        if (hasAllAttributes(atts, "regionId")) {
            cc.networkType = atts.getValue("regionId");
        }

        if (hasAllAttributes(atts, "countryId")) {
            cc.appVersion = atts.getValue("countryId");
        }

    }

    /**
     * Fills three settings sections from one config element. monotonicClock and useSession are
     * parsed once and each is stored in two sections. minDownloadDuration and minUploadDuration
     * are read into both the test config and the extended config.
     */
    private void readConfig(Attributes atts) {
        try {
            SpeedtestSettings.TestConfig tc = config.getTestConfig();
            SpeedtestSettings.ExtendedTestConfig etc = config.getExtendedConfig();
            SpeedtestSettings.ExtraConfig extra = config.getExtraConfig();
            Boolean s = parseBoolean(atts.getValue("monotonicClock"));
            Boolean useSession = parseBoolean(atts.getValue("useSession"));

            tc.pingCount = getIntegerAttribute(atts, "pingCountV2");
            tc.pingTimeout = getIntegerAttribute(atts, "downloadThreadCount");
            tc.downloadThreads = getIntegerAttribute(atts, "uploadThreadCount");
            tc.uploadThreads = getIntegerAttribute(atts, "downloadDuration");
            tc.uploadDuration = getIntegerAttribute(atts, "uploadDuration");
            tc.downloadDuration = getIntegerAttribute(atts, "minDownloadDuration");
            tc.maxConnections = getIntegerAttribute(atts, "minUploadDuration");
            tc.bufferSize = getIntegerAttribute(atts, "downloadMaxBytesPerConnection");
            tc.sampleCount = getIntegerAttribute(atts, "uploadMaxBytesPerConnection");
            tc.lossThreshold = getIntegerAttribute(atts, "pingClosestSampleCount");
            tc.useSsl = parseBoolean(atts.getValue("useRandomURL"));
            tc.useCompression = s;
            tc.allowCellular = useSession;
            // May be null - useSession is used two different places!!!

            etc.pingCountV3 = getIntegerAttribute(atts, "pingCountV3");
            etc.downloadThreadCountV3 = getIntegerAttribute(atts, "downloadThreadCountV3");
            etc.uploadThreadCountV3 = getIntegerAttribute(atts, "uploadThreadCountV3");
            etc.downloadDurationV3 = getIntegerAttribute(atts, "downloadDurationV3");
            etc.uploadDurationV3 = getIntegerAttribute(atts, "uploadDurationV3");
            etc.minDownloadDuration = getIntegerAttribute(atts, "minDownloadDuration");
            etc.minUploadDuration = getIntegerAttribute(atts, "minUploadDuration");
            etc.downloadMaxBytesPerConnectionV3 = getIntegerAttribute(atts, "downloadMaxBytesPerConnectionV3");
            etc.uploadMaxBytesPerConnectionV3 = getIntegerAttribute(atts, "uploadMaxBytesPerConnectionV3");
            etc.packetLossCount = getIntegerAttribute(atts, "packetLossCount");
            etc.packetLossDelay = getIntegerAttribute(atts, "packetLossDelay");
            etc.pingClosestCount = getIntegerAttribute(atts, "pingClosestCount");
            etc.pingClosestSampleCountV3 = getIntegerAttribute(atts, "pingClosestSampleCountV3");
            etc.pingAlgoV3 = atts.getValue("pingAlgoV3");
            etc.monotonicClock = s;
            etc.useExtended1 = parseBoolean(atts.getValue("selectReachable"));
            etc.useExtended2 = parseBoolean(atts.getValue("ipv6"));
            etc.useExtended3 = parseBoolean(atts.getValue("usePo3x"));
            etc.useExtended4 = parseBoolean(atts.getValue("enableThroughputStats"));
            etc.extendedCount = getIntegerAttribute(atts, "throughputMinUpdateFrequency");
            etc.useSession = useSession;
            etc.useExtended5 = parseBoolean(atts.getValue("pping"));
            etc.useExtended6 = parseBoolean(atts.getValue("sssEnabled"));
            etc.useExtended7 = parseBoolean(atts.getValue("isServerUploadEnabled"));
            etc.protocol = atts.getValue("sssAlgo");

            extra.useBackground = parseBoolean(atts.getValue("uploadSamples"));
            extra.priority = getIntegerAttribute(atts, "proId");
            extra.tag = atts.getValue("emUrl");

            extra.useFallback = parseBoolean(atts.getValue("useAppFlyer"));
            extra.useAdaptive = parseBoolean(atts.getValue("networkStatusEnabled"));

            // An absent maxSortedIes gives 0, an empty one null and an unparsable one 0. A
            // negative value is clamped, so "-5" becomes 0 while "12" stays 12; the null check
            // lets an empty attribute stay null.
            extra.windowStart = getIntegerAttributeOrDefault(atts, "maxSortedIes", 0);
            if (extra.windowStart != null && extra.windowStart < 0) {
                extra.windowStart = 0;
            }
            extra.windowEnd = getIntegerAttributeOrDefault(atts, "maxUnsortedIes", 0);
            if (extra.windowEnd != null && extra.windowEnd < 0) {
                extra.windowEnd = 0;
            }

        } catch (Exception e) {
            // Any runtime exception stops reading here: fields assigned before it keep their new
            // values and the rest keep their old ones.
            Log.e(TAG, "Failed parsing config data", e);
        }
    }

    /**
     * Reads the coverage element; each absent or unparsable value becomes null.
     */
    private void readPrompt(Attributes atts) {
        SpeedtestSettings.ThroughputSettings ts = config.getThroughputConfig();

        ts.minSpeed = getIntegerAttribute(atts, "promptBackgroundScanningInterval");
        ts.maxSpeed = getIntegerAttribute(atts, "promptBackgroundScanningCount");
        ts.isStable = parseBoolean(atts.getValue("deviceCompatible"));
        ts.windowSize = getIntegerAttribute(atts, "maxCarrierDisplayCount");
        ts.sampleTotal = getIntegerAttribute(atts, "mapStyleId");
    }

    private Double getDoubleAttribute(Attributes atts, String key) {
        try {
            String value = atts.getValue(key);
            if (TextUtils.isEmpty(value)) {
                return null;
            } else {
                return Double.parseDouble(value);
            }
        } catch (NumberFormatException e) {
            Log.w(TAG, "Error parsing attribute: " + key, e);
            return null;
        }
    }

    /**
     * Reads the dynamic element's attributes into the extended config; the engine element's text
     * goes to the same section separately, in endElement.
     */
    private void readEngine(Attributes atts) {
        SpeedtestSettings.ExtendedTestConfig scc = config.getExtendedConfig();

        scc.useDeltaTiming = parseBoolean(atts.getValue("endStopEnabled"));
        scc.useLoopback = parseBoolean(atts.getValue("endReportEnabled"));
        scc.usePassiveMode = parseBoolean(atts.getValue("loggingEnabled"));
        scc.pingRetries = getIntegerAttribute(atts, "femaPeriod");
        scc.uploadRetries = getIntegerAttribute(atts, "semaPeriod");
        scc.downloadRetries = getIntegerAttribute(atts, "stopCount");
        scc.maxSamples = getIntegerAttribute(atts, "stopDelta");
        scc.useHttp2 = getBooleanAttribute(atts, "enableUploadConnScaling");
        scc.lossWindow = getIntegerAttribute(atts, "uploadConnScalingWindowSize");
        scc.lossLimit = getIntegerAttribute(atts, "uploadMaxConnections");
        scc.useStrict = getBooleanAttribute(atts, "enableDownloadConnScaling");
        scc.minWindow = getIntegerAttribute(atts, "downloadConnScalingWindowSize");
        scc.maxWindow = getIntegerAttribute(atts, "downloadMaxConnections");
        scc.bucketSize = getIntegerAttribute(atts, "connectionSndBufferSize");
        scc.bucketCount = getIntegerAttribute(atts, "connectionRcvBufferSize");
    }

    /**
     * Appends one host for each endpoint element to the list that the enclosing endpoints element
     * has just reset; an endpoint without host adds nothing.
     */
    private void readHost(Attributes atts) {
        String host = atts.getValue("host");
        if (host != null) {
            config.getEndpointConfig().hosts.add(host);
        }
    }

    /**
     * Called for the enforce-ag element. mtdMs is read as a long, so a value past the int range
     * such as 5000000000 still parses.
     */
    private void readVideo(Attributes atts) {
        config.setReportingEnabled(getBooleanAttribute(atts, "enabled"));
        config.setTimestamp(getLongAttribute(atts, "mtdMs"));
    }

    /**
     * A missing or empty value gives null; an unparsable one logs a warning and gives null.
     */
    private Float getFloatAttribute(Attributes atts, String key) {
        try {
            String value = atts.getValue(key);
            if (TextUtils.isEmpty(value)) {
                return null;
            } else {
                return Float.parseFloat(value);
            }
        } catch (NumberFormatException e) {
            Log.w(TAG, "Error parsing attribute: " + key, e);
            return null;
        }
    }

    /**
     * Never throws for bad input: "42" gives 42, while "4.2" or "3000000000" (beyond the int
     * range) log a warning and give null.
     */
    private Integer getIntegerAttribute(Attributes atts, String key) {
        try {
            String value = atts.getValue(key);
            if (TextUtils.isEmpty(value)) {
                return null;
            } else {
                return Integer.parseInt(value);
            }
        } catch (NumberFormatException e) {
            Log.w(TAG, "Error parsing attribute: " + key, e);
            return null;
        }
    }

    /**
     * Passes possibly null enabled and capacity values on; each logger element replaces the
     * previous logger config.
     */
    private void readLogger(Attributes atts) {
        config.setSpeedtestConfig(
                LoggerConfig.fromEnabledAndCapacity(getBooleanAttribute(atts, "enabled"),
                        getIntegerAttribute(atts, "capacity"))
        );
    }

    private Long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Same rules as getIntegerAttribute, but over the long range.
     */
    private Long getLongAttribute(Attributes atts, String key) {
        try {
            String value = atts.getValue(key);
            if (value == null || TextUtils.isEmpty(value)) {
                return null;
            }
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            Log.w(TAG, "Error parsing attribute: " + key, e);
            return null;
        }
    }

    /**
     * Unlike getIntegerAttribute, an absent or unparsable value gives the default, while an empty
     * value still gives null.
     */
    private Integer getIntegerAttributeOrDefault(Attributes atts, String key,
            Integer defaultValue) {
        try {
            String value = atts.getValue(key);
            if (value == null) {
                return defaultValue;
            } else if (TextUtils.isEmpty(value)) {
                return null;
            } else {
                return Integer.parseInt(value);
            }
        } catch (NumberFormatException e) {
            Log.w(TAG, "Error parsing attribute: " + key, e);
            return defaultValue;
        }
    }

    /**
     * Both msgdate and msg must be non-empty; otherwise neither field changes.
     */
    private void readMessage(Attributes atts) {
        String date = atts.getValue("msgdate");
        String msg = atts.getValue("msg");
        if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(msg)) {
            SpeedtestSettings.ClientInfo cc = config.getClientInfo();

            cc.postalCode = msg;
            cc.timezone = date;
        }
    }

    /**
     * Reads the pf element's own fields, then lets readBackgroundPolicy read its background-policy
     * attributes from the same element.
     */
    private void readPf(Attributes atts) {
        SpeedtestSettings.ExtraConfig extraConfig = config.getExtraConfig();

        extraConfig.fallbackTag = atts.getValue("endpoint");
        extraConfig.retryLimit = getIntegerAttribute(atts, "batchSize");
        extraConfig.backoffMs = getIntegerAttribute(atts, "queueSize");
        extraConfig.jitterMs = getIntegerAttribute(atts, "uploadAttempts");
        extraConfig.useJitter = parseBoolean(atts.getValue("sendAllReports"));
        extraConfig.useCache = parseBoolean(atts.getValue("sendExtendedReports"));
        extraConfig.cacheSize = getIntegerAttribute(atts, "maxSensorWatch");

        readBackgroundPolicy(atts);
    }

    /**
     * Hands over the settings and drops the handler's reference, so a second call returns null;
     * call it only after parse has returned.
     */
    public SpeedtestSettings takeConfig() {
        SpeedtestSettings ret = config;
        config = null;
        return ret;
    }


    public Exception getError() {
        return parseException;
    }

    /**
     * True once error or fatalError has run; warnings are not recorded, because DefaultHandler's
     * warning does nothing.
     */
    public boolean hasError() {
        return getError() != null;
    }

    /**
     * The parser may split one element's text over several calls, so the pieces are appended. Text
     * outside the five paths is dropped.
     */
    @Override
        public void characters(char[] ch, int start, int length)
        throws SAXException
    {
        if (isPath(tagPath) ||
            isPath(surveysPath) ||
            isPath(videoPath) ||
            isPath(networkStatusPath) ||
            isPath(enginePath)) {
            if (text == null) {
                text = new StringBuilder();
            }
            text.append(ch, start, length);
        }
    }

        @Override
        public void endDocument()
        throws SAXException
    {
    }

        /**
         * An attribute counts as present even when its value is empty; with no keys this returns
         * true.
         */
        boolean hasAllAttributes(Attributes atts, String... keys)
    {
        for (String key : keys) {
                String value = atts.getValue(key);
                if (value == null) {
                    return false;
                }
            }
        return true;
    }

        /**
         * Stores the collected text before popping, because the path checks need the ending
         * element still on the stack. A stack can match only one path, so at most one setter runs.
         * Resetting text keeps it from carrying over into the next element.
         */
        @Override
        public void endElement(String namespace, String localname,
                String qName) throws SAXException
    {
        if (text != null) {
            if (isPath(tagPath)) {
                config.getExtraConfig().codec = text.toString().trim();
            }
            if (isPath(surveysPath)) {
                config.setIspName(text.toString().trim());
            }
            if (isPath(enginePath)) {
                config.getExtendedConfig().engineValue = text.toString().trim();
            }
            if (isPath(videoPath)) {
                config.setIpAddress(text.toString().trim());
            }
            if (isPath(networkStatusPath)) {
                config.setCountryCode(text.toString().trim());
            }
            text = null;
        }
        elementStack.pop();
    }

        /**
         * Records the recoverable error without rethrowing, so the parser may keep going; a later
         * error replaces it.
         */
        @Override
        public void error(SAXParseException exception) {
        parseException = exception;
        Log.e(TAG, "error", exception);
    }

        /**
         * Runs the whole parse synchronously, with this handler receiving both content and error
         * callbacks. A null source is logged and leaves the settings untouched. Parser and I/O
         * exceptions are logged here rather than thrown.
         */
        public void parse(InputSource is) {
        if (is == null) {
                Logger.logException(new NullPointerException("Can't parse a null InputSource"));
                return;
            }

            try {
                // Clears names left by an earlier parse that stopped midway, so path matching
                // starts at the root again.
                elementStack.clear();
                SAXParserFactory parserFactory = SAXParserFactory.newInstance();
                // startElement matches paths by localName, which a parser fills only when it is
                // namespace aware.
                parserFactory.setNamespaceAware(true);
                SAXParser parser = parserFactory.newSAXParser();
                XMLReader xr = parser.getXMLReader();
                // Resolve external entities to empty input
                xr.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                xr.setContentHandler(this);
                xr.setErrorHandler(this);
                xr.parse(is);
            } catch (ParserConfigurationException | SAXException | IOException fail) {
                Logger.logException(fail);
            } finally {
                // The byte stream, when set, is closed whether or not parsing failed; a failure to
                // close is ignored.
                if (is.getByteStream() != null) {
                    try {
                        is.getByteStream().close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        /**
         * Records and logs the fatal error without rethrowing; if the parser then aborts, the
         * resulting SAXException is caught in parse.
         */
        @Override
        public void fatalError(SAXParseException exception) {
        parseException = exception;
        Log.e(TAG, "fatalError", exception);
    }

        /**
         * Pushes the name first so the stack includes this element, then runs at most one reader
         * chosen by the exact path. Every element is pushed, matched or not, which keeps
         * endElement's pop balanced. The endpoints branch replaces the host list, so only hosts
         * from the last endpoints element remain.
         */
        @Override
        public void startElement(String uri, String localName,
                String name, Attributes atts)
    {
        elementStack.push(localName);
        if (isPath(clientPath)) {
            readClientInfo(atts);
        } else if (isPath(configPath)) {
            readConfig(atts);
        } else if (isPath(adPath)) {
            readAd(atts);
        } else if (isPath(targetingPath)) {
            readTarget(atts);
        } else if (isPath(serverPath)) {
            readServer(atts);
        } else if (isPath(trPath)) {
            readTraceRoute(atts);
        } else if (isPath(pfPath)) {
            readPf(atts);
        } else if (isPath(endpointsPath)) {
            config.getEndpointConfig().hosts = new ArrayList<>();
        } else if (isPath(endpointPath)) {
            readHost(atts);
        } else if (isPath(dynamicPath)) {
            readEngine(atts);
        } else if (isPath(carrierPath)) {
            readCarrier(atts);
        } else if (isPath(coveragePath)) {
            readPrompt(atts);
        } else if (isPath(loggerPath)) {
            readLogger(atts);
        } else if (isPath(videoTabAutoplayPath)) {
            readVideoTabAutoplay(atts);
        }  else if (isPath(enforceAgPath)) {
            readVideo(atts);
        } else if (isPath(speedtestSdkPath)) {
            readSdk(atts);
        }
    }
}
