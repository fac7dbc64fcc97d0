/*
 * Builds the name-value pairs sent as a speed test report, from the test result, the device,
 * Wi-Fi, telephony, location, traceroute and config data. Callers invoke the add methods one after
 * another, and each appends to a single params list that is created on first use. takeParams hands
 * that list over and clears the field, so the next report starts with a new list. Several add
 * methods write to the field directly rather than through getParams, so some method that calls
 * getParams must run first after each takeParams. ReportLocations keeps the location JSON from
 * before and after the test, and merges in a last-known location that arrives asynchronously.
 */
package com.dranenor.speedtestengine.server;

import android.content.Context;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dranenor.android.AndroidVersion;
import com.dranenor.androidcompat.DeviceRadio;
import com.dranenor.androidcompat.TelephonyCompat2;
import com.dranenor.androidcompat.WifiCompat;
import com.dranenor.androidcompat.WifiInfoCompat;
import com.dranenor.compatibility.HardwareInfo;
import com.dranenor.framework.Result2;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.VideoStageResult;
import com.dranenor.sharedsuite.VideoStageParams;
import com.dranenor.speedtest.app.RootedDeviceChecker;
import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtestcommon.SpeedUnit;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.ConnectionTestOptions;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.LocationSource;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestSimOperator;
import com.dranenor.speedtestengine.SimOperatorResolver;
import com.dranenor.speedtestengine.SpeedTestDatabase;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.WifiStatus;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.speedtestengine.reporting.JsonReportBuilder;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector;
import com.dranenor.speedtestengine.reporting.models.Connections;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.ReportModelMapperKt;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.telephony.SignalStrengthTracker;
import com.dranenor.utils.JsonUtils;
import com.dranenor.tools.logging.Logger;
import com.dranenor.zwanooutils.SyrarioUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestResultReportBuilder {

    private static final String TAG = "TestResultReport";

    /**
     * Keeps the location JSON captured before and after a test. setPreLocation starts an
     * asynchronous last-known lookup and takes the pre snapshot, and setPostLocation takes the
     * post snapshot. buildLocationPair cancels any lookup still pending and merges the last-known
     * result, if one arrived, into both objects before returning them as a pair.
     */
    @VisibleForTesting
    public static class ReportLocations
    {
        /**
         * Both snapshots start as empty objects, so buildLocationPair still returns two objects,
         * printed as "{}", when a setter was never called.
         */
        private JSONObject preLocation = new JSONObject();
        private JSONObject postLocation = new JSONObject();

        /**
         * Written by the observer callback and read by buildLocationPair, which need not run on
         * the same thread. It stays null when no value arrived before the read or when the lookup
         * failed.
         */
        private final AtomicReference<JSONObject> lastKnownRef = new AtomicReference<JSONObject>();

        /**
         * Holds the last-known subscription so buildLocationPair can cancel it. After dispose, an
         * RxJava CompositeDisposable disposes anything added to it at once, so a later
         * setPreLocation on the same instance gets no last-known value.
         */
        private final CompositeDisposable disposables = new CompositeDisposable();

        /**
         * A null second argument leaves the target untouched and returns it. Otherwise
         * JsonReportBuilder merges the two objects, with arrays combined because of the
         * MERGE_ARRAYS option rather than one array replacing the other.
         */
        private JSONObject mergeJson(JSONObject target, JSONObject with)
        {
            if (with == null) {
                return target;
            }

            return JsonReportBuilder.wrap(target)
                    .setOption(JsonReportBuilder.MergeOption.MERGE_ARRAYS)
                    .merge(with)
                    .getJson();
        }

        private void subscribeLocation(LocationReport locationReport) {
            // onSubscribe registers the subscription for later disposal, onSuccess stores the
            // value, and onError only logs, so a failure leaves the reference at its earlier
            // value, which is normally null.
            locationReport.getLastKnownLocations().subscribe(new SingleObserver<JSONObject>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccess(JSONObject nullable) {
                    lastKnownRef.set(nullable);
                }

                @Override
                public void onError(Throwable e) {
                    Logger.logError("Reporting", "Legacy: Failed to get fused last known location", LogUtils.describeThrowable(e));
                }
            });
        }

        public Pair<JSONObject, JSONObject> buildLocationPair()
        {
            // Disposing first drops a lookup that has not finished yet, so the read on the next
            // line sees only a value that had already arrived. If nothing arrived, lastKnown is
            // null and both merges return their targets unchanged.
            disposables.dispose();
            JSONObject lastKnown = lastKnownRef.get();
            mergeJson(preLocation, lastKnown);
            mergeJson(postLocation, lastKnown);
            return Pair.create(preLocation, postLocation);
        }

        public void setPostLocation(LocationReport locationReport)
        {
            // Replaces the post object as a whole with a new synchronous query result, so any
            // earlier post value is discarded.
            postLocation = locationReport.queryLocation();
        }

        public void setPreLocation(LocationReport locationReport)
        {
            // The asynchronous lookup is started before the synchronous query. Its result is read
            // only later, in buildLocationPair, while the query result becomes the pre snapshot at
            // once.
            subscribeLocation(locationReport);
            preLocation = locationReport.queryLocation();
        }
    }

    /**
     * Null until the first getParams, and set back to null by takeParams. Methods that use this
     * field directly need it to have been created first.
     */
    private List<NameValuePair> params;

    private final Context context;
    private final LegacyReportCollector legacyReportData;
    private final LegacyDeviceIdDataSource imeiProvider;
    private final SettingsDb remoteConfig;
    private final RootedDeviceChecker rootDetector;
    /**
     * The public constructor supplies a fresh ReportLocations, and the package-private one takes
     * any instance, so one location state lives for the builder's whole life.
     */
    private final ReportLocations locationReport;
    private final CurrentLocationManager.BackgroundLocationRefresher locationProvider;
    private final SimOperatorResolver simOperatorResolver;
    private final SignalStrengthTracker signalInfoProvider;
    private final PermissionsChecker permissions;
    private final DeviceReport.Factory deviceInfoFactory;
    private final ReportVpnInfo reportWriter;
    private final DeviceIdManager deviceGroupProvider;

    /**
     * Identical to the public constructor except that the ReportLocations instance is passed in
     * instead of created here.
     */
    @VisibleForTesting
    TestResultReportBuilder(
            Context context,
            LegacyReportCollector legacyReportData,
            LegacyDeviceIdDataSource imeiProvider,
            SettingsDb remoteConfig,
            RootedDeviceChecker rootDetector,
            CurrentLocationManager.BackgroundLocationRefresher locationProvider,
            SimOperatorResolver simOperatorResolver,
            SignalStrengthTracker signalInfoProvider,
            ReportLocations locationReport,
            PermissionsChecker permissions,
            DeviceReport.Factory deviceInfoFactory,
            ReportVpnInfo reportWriter,
            DeviceIdManager deviceGroupProvider) {
        this.context = context;
        this.legacyReportData = legacyReportData;
        this.imeiProvider = imeiProvider;
        this.remoteConfig = remoteConfig;
        this.rootDetector = rootDetector;
        this.locationProvider = locationProvider;
        this.simOperatorResolver = simOperatorResolver;
        this.signalInfoProvider = signalInfoProvider;
        this.locationReport = locationReport;
        this.permissions = permissions;
        this.deviceInfoFactory = deviceInfoFactory;
        this.reportWriter = reportWriter;
        this.deviceGroupProvider = deviceGroupProvider;
    }

    public TestResultReportBuilder(
            Context context,
            LegacyReportCollector legacyReportData,
            LegacyDeviceIdDataSource imeiProvider,
            SettingsDb remoteConfig,
            RootedDeviceChecker rootDetector,
            CurrentLocationManager.BackgroundLocationRefresher locationProvider,
            SimOperatorResolver simOperatorResolver,
            SignalStrengthTracker signalInfoProvider,
            PermissionsChecker permissions,
            DeviceReport.Factory deviceInfoFactory,
            ReportVpnInfo reportWriter,
            DeviceIdManager deviceGroupProvider) {
        this(context,
                legacyReportData,
                imeiProvider,
                remoteConfig,
                rootDetector,
                locationProvider,
                simOperatorResolver,
                signalInfoProvider,
                new ReportLocations(),
                permissions,
                deviceInfoFactory,
                reportWriter,
                deviceGroupProvider);
    }

    /**
     * Creates the list lazily, so every caller that goes through this method shares the same list
     * until takeParams clears the field.
     */
    private List<NameValuePair> getParams() {
        if (params == null) {
            params = new ArrayList<>();
        }
        return params;
    }

    /**
     * Converts bytes per second to kbps through SpeedUnit and narrows the converted value to int
     * before turning it into a string.
     */
    private String toKbps(long bytePerSecond) {
        return Integer.toString((int) SpeedUnit.kbps.fromBytesPerSecond(bytePerSecond));
    }

    /**
     * Reads the cell id of the serving cell. It gives the base station id for CDMA, the Cid for
     * GSM, and -1 when the fine location permission is missing, the location is null, or it is any
     * other type. formatCellId turns the -1 into an empty string.
     */
    private int getCellId() {
        if (permissions.isFineLocationPermissionGranted()) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final CellLocation location = manager.getCellLocation();
            if (location != null) {
                if (location instanceof CdmaCellLocation) {
                    final CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) location;
                    return cdmaCellLocation.getBaseStationId();
                }
                else if (location instanceof GsmCellLocation) {
                    final GsmCellLocation gsmCellLocation = (GsmCellLocation) location;
                    return gsmCellLocation.getCid();
                }
            }
        }
        return -1;
    }

    /**
     * Walks the ping result JSON along start, network and detection. Any missing level gives null,
     * and so does text that fails to parse, which is logged first. Example:
     * {"start":{"network":{}}} yields null, because detection is absent.
     */
    private JSONObject getNetworkDetection(PingResult pingResult) {
        if (pingResult.getJson() == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(pingResult.getJson());
            json = json.optJSONObject("start");
            if (json == null) {
                return null;
            }
            json = json.optJSONObject("network");
            if (json == null) {
                return null;
            }
            json = json.optJSONObject("detection");
            return json;
        }
        catch (JSONException e) {
            Logger.logException(e);
            return null;
        }
    }

    /**
     * Returns the registered network's MCC and MNC string from TelephonyManager, and is used as
     * the MccMnc property of the result.
     */
    private String getNetworkOperator3() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getNetworkOperator();
    }

    /**
     * The JSONObject argument shadows the params field, so the pairs go to this.params, which must
     * already exist. Only cellInfos entries whose isRegistered is true are kept, and an entry that
     * is not an object is logged and skipped. Example: three entries where only the second is
     * registered give a one-element array. Nothing is added when no entry qualifies or the path is
     * missing.
     */
    private void addCellInfos(JSONObject params) {
        Result2<JSONArray> res = JsonUtils.getByPath(params, JSONArray.class, new String[] {
                "telephony",
                "cellInfos"
        });
        if (!res.hasValue()) {
            return;
        }

        JSONArray registered = new JSONArray();
        JSONArray infos = res.getValue();
        for (int i = 0; i < infos.length(); ++i) {
            try {
                JSONObject cellInfo = infos.getJSONObject(i);
                Result2<Boolean> isRegistered = JsonUtils.getByPath(cellInfo, Boolean.class, new String[]{"isRegistered"});
                if (isRegistered.hasValue() && isRegistered.getValue()) {
                    registered.put(cellInfo);
                }
            }
            catch (JSONException e) {
                Log.e(TAG, "Error searching report", e);
            }
        }
        if (registered.length() > 0) {
            addParam(this.params, "cellInfos", registered.toString());
        }
    }

    /**
     * Copies the telephony.cellLocation object, as its JSON text, into the field list. Nothing is
     * added when that path is absent or is not an object.
     */
    private void addCellLocation(JSONObject params) {
        Result2<JSONObject> res = JsonUtils.getByPath(params, JSONObject.class, new String[] {
                "telephony",
                "cellLocation"
        });
        if (!res.hasValue()) {
            return;
        }
        addParam(this.params, "cellLocation", res.getValue().toString());
    }

    /**
     * imei and dg are always added, even when the provider returns null or empty. The four ids
     * from DeviceReport, built with the default deny list, are added only when non-empty, so
     * absent ids leave no key at all.
     */
    private void addDeviceIds(List<NameValuePair> params)
    {
        params.add(new BasicNameValuePair("imei", imeiProvider.getDeviceId()));

        addParam(params, "dg", deviceGroupProvider.getDeviceGuid());

        DeviceReport deviceReport = deviceInfoFactory.create(DenyList.createDefault());

        if (!TextUtils.isEmpty(deviceReport.getAndroidId())) {
            addParam(params, "androidId", deviceReport.getAndroidId());
        }

        if (!TextUtils.isEmpty(deviceReport.getTelephonyDeviceId())) {
            addParam(params, "telephonyDeviceId", deviceReport.getTelephonyDeviceId());
        }

        if (!TextUtils.isEmpty(deviceReport.getTelephonyImei())) {
            addParam(params, "telephonyImei", deviceReport.getTelephonyImei());
        }

        if (!TextUtils.isEmpty(deviceReport.getTelephonyMeid())) {
            addParam(params, "telephonyMeid", deviceReport.getTelephonyMeid());
        }
    }

    private void addFloat(List<NameValuePair> params, String name, float value) {
        addParam(params, name, Float.toString(value));
    }

    private void addInt(List<NameValuePair> params, String name, int value) {
        addParam(params, name, Integer.toString(value));
    }

    private void addLong(List<NameValuePair> params, String name, long value) {
        addParam(params, name, Long.toString(value));
    }

    /**
     * Every typed helper ends up here. The value is not checked, so a null is stored as it is, and
     * a name that repeats becomes a second pair rather than replacing the first.
     */
    private void addParam(List<NameValuePair> params, String name, String value) {
        params.add(new BasicNameValuePair(name, value));
    }

    private void addBoolean(List<NameValuePair> params, String name, boolean value)
    {
        addParam(params, name, Boolean.toString(value));
    }

    /**
     * Sends the jitter samples as a JSON array, for example [12.0,15.5], under pings. It writes to
     * the field directly and skips the key when the sample list is null.
     */
    private void addPings(SpeedTestResult result)
    {
        List<Double> pings = result.getJitterSamples();

        if (pings != null) {
            JSONArray pingsArray = new JSONArray(pings);
            addParam(params, "pings", pingsArray.toString());
        }
    }

    /**
     * Samples are added only when a config exists and is enabled. SamplesJsonConverter turns the
     * whole result into one JSON object, sent as text.
     */
    private void addSamples(
            List<NameValuePair> params,
            SpeedTestResult result,
            SpeedTestConfig config) {
        if (config == null || !config.getEnabled()) {
            return;
        }

        SamplesJsonConverter converter = new SamplesJsonConverter();
        JSONObject json = converter.toJson(result);

        params.add(new BasicNameValuePair("samples", json.toString()));
    }

    /**
     * The key names depend on the cell type. CDMA gives cdma_cell_id, GSM gives gsm_cell_id plus
     * gsm_lac, and any other type, a null location or a missing fine location permission adds
     * nothing.
     */
    private void addCellIds(List<NameValuePair> params, TelephonyManager telephonyManager) {
        if (!permissions.isFineLocationPermissionGranted()) {
            return;
        }

        final CellLocation location = telephonyManager.getCellLocation();
        if (location != null) {
            if (location instanceof CdmaCellLocation) {
                final CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) location;
                params.add(new BasicNameValuePair("cdma_cell_id", Integer.toString(cdmaCellLocation.getBaseStationId())));
            }
            else if (location instanceof GsmCellLocation) {
                final GsmCellLocation gsmCellLocation = (GsmCellLocation) location;
                params.add(new BasicNameValuePair("gsm_cell_id", Integer.toString(gsmCellLocation.getCid())));
                params.add(new BasicNameValuePair("gsm_lac", Integer.toString(gsmCellLocation.getLac())));
            }
        }

    }

    /**
     * Nothing here is added without the phone-state permission. A null software version is
     * sent as an empty string, and the subscriber id is sent only below Android Q.
     */
    private void addDeviceSoftwareInfo(List<NameValuePair> params, TelephonyManager telephonyManager) {
        if (!permissions.isTelephonyPermissionGranted()) {
            return;
        }
        String deviceSoftwareVersion = telephonyManager.getDeviceSoftwareVersion();
        params.add(new BasicNameValuePair("dsv", deviceSoftwareVersion == null ? "" : deviceSoftwareVersion));

        if (AndroidVersion.getSdkInt() < Build.VERSION_CODES.Q) {
            addParam(params, "imsi", telephonyManager.getSubscriberId());
        }
    }

    /**
     * Returns without adding anything when WifiCompat yields no WifiManager. Link speed comes from
     * the current connection info in Mbps. Frequency is added only when WifiInfoCompat reports
     * one, and band support is always added once the manager exists.
     */
    private void addWifiInfo(List<NameValuePair> params)
    {
        Result2<WifiManager> wifiManager = WifiCompat.getWifiManager(context);
        if (!wifiManager.hasValue()) {
            return;
        }
        WifiManager manager = wifiManager.getValue();

        WifiInfo info = manager.getConnectionInfo();

        addInt(params, "wifi_link_speed", info.getLinkSpeed());

        Result2<Integer> res = WifiInfoCompat.getFrequency(info);
        if (res.hasValue()) {
            addInt(params,"wifi_frequency", res.getValue());
        }

        addBoolean(params, "wifi_is_5GHz_supported", manager.is5GHzBandSupported());
    }

    /**
     * Splits the id into its upper and lower 16 bits. Example: 74565 gives a high part of 1 and a
     * low part of 74565 - 65536 = 9029, so the result is "1:9029". The shift keeps the sign, so -2
     * becomes "-1:65534". Only -1 maps to an empty string.
     */
    private static String formatCellId(int cellId)
    {
        if (cellId == -1)
            return "";
        int cellIdHigh = cellId >> 16;
        int cellIdLow = cellId - (cellIdHigh << 16);
        return String.format(Locale.US, "%d:%d", cellIdHigh, cellIdLow);
    }

    /**
     * Protected so a subclass can supply its own display parameters to addExtraParams.
     */
    @VisibleForTesting
    protected DisplayQueryParameters createExtraParams()
    {
        return new DisplayQueryParameters(context);
    }

    /**
     * Protected so a subclass can supply the version source that addReportParams reads.
     */
    @VisibleForTesting
    protected AppVersionManager createAppVersion() {
        return new AppVersionManager(context);
    }

    public void setPostLocations(LocationReport report)
    {
        locationReport.setPostLocation(report);
    }

    public void setPreLocations(LocationReport report)
    {
        locationReport.setPreLocation(report);
    }

    /**
     * Returns the current list, or a new empty one if none exists, and clears the field. The
     * caller then owns that list, and the next add that calls getParams starts a fresh one.
     */
    public List<NameValuePair> takeParams() {
        List<NameValuePair> params = getParams();
        this.params = null;
        return params;
    }

    /**
     * Writes to the result object, not to params. EndCell holds the formatted cell id, MccMnc
     * holds the network operator string, and the post-test connection type comes from the legacy
     * collector.
     */
    public void addEndCellInfo(SpeedTestResult result) {
        result.putProperty("EndCell", formatCellId(getCellId()));
        result.putProperty("MccMnc", getNetworkOperator3());
        result.setPostConnectionType(legacyReportData.getConnectionType());
    }

    /**
     * Records the start-of-test state on the result: Wi-Fi details, connection and network types,
     * and a freshly refreshed location whose fields are set only when a location was found.
     * StartCell holds the formatted id, and StartCell_Int holds the raw id that addReportParams
     * later sends as start_cell_id.
     */
    public void addStartCellInfo(SpeedTestResult result) {
        WifiStatus wifiStatus = new WifiStatus(context, permissions);
        result.setWifiSsid(wifiStatus.getSsid());
        result.setWifiBssid(wifiStatus.getBssid());
        result.setWifiRssi(Integer.toString(wifiStatus.getRssi()));
        CurrentLocationManager.LocationResult2 location = locationProvider.refreshAndUpdateCurrentLocation();
        Location loc = location.getLocation();
        LocationSource locSrc = location.getSource();
        result.setPreConnectionType(legacyReportData.getConnectionType());
        result.setNetworkType(legacyReportData.getNetworkType());
        result.setNetworkSubtype(legacyReportData.getNetworkSubtype());

        if (loc != null) {
            result.setLatitude(loc.getLatitude());
            result.setLongitude(loc.getLongitude());
            result.setLocationAccuracy(loc.getAccuracy());
            result.setStatus(locSrc);
        }

        int cellId = getCellId();
        result.putProperty("StartCell", formatCellId(cellId));
        result.putProperty("StartCell_Int", Integer.toString(cellId));
    }

    /**
     * Appends the device, app, network, telephony, signal and config fields for one result. It
     * expects addStartCellInfo and addEndCellInfo to have filled the result first, because values
     * such as the connection types and Wi-Fi fields are read back from it.
     */
    protected void addReportParams(
            List<NameValuePair> params,
            SpeedTestResult result,
            SpeedTestConfig config) {
        final AppVersionManager appVersion = createAppVersion();

        // The time zone id and offset are taken from the result through TimeZoneSnapshot, and are
        // sent further down as timezone_id and timezone_offset.
        final TimeZoneSnapshot timeZone = new TimeZoneSnapshot(result);

        params.add(new BasicNameValuePair("preConnType", Integer.toString(result.getPreConnectionType())));
        params.add(new BasicNameValuePair("postConnType", Integer.toString(result.getPostConnectionType())));
        params.add(new BasicNameValuePair("preDeviceIpAddress", result.getPreDeviceIpAddress()));
        params.add(new BasicNameValuePair("postDeviceIpAddress", result.getPostDeviceIpAddress()));
        params.add(new BasicNameValuePair("clientIp", result.getExternalIp()));
        params.add(new BasicNameValuePair("serverid", Long.toString(result.getServerId())));
        params.add(new BasicNameValuePair("android_api", Integer.toString(Build.VERSION.SDK_INT)));
        params.add(new BasicNameValuePair("fingerprint", Build.FINGERPRINT));
        params.add(new BasicNameValuePair("brand", Build.BRAND));
        params.add(new BasicNameValuePair("device", Build.DEVICE));
        params.add(new BasicNameValuePair("hardware", HardwareInfo.getHardware()));
        params.add(new BasicNameValuePair("build_id", Build.ID));
        params.add(new BasicNameValuePair("manufacturer", Build.MANUFACTURER));
        params.add(new BasicNameValuePair("model", Build.MODEL));
        params.add(new BasicNameValuePair("product", Build.PRODUCT));
        params.add(new BasicNameValuePair("radio", DeviceRadio.getRadio()));
        params.add(new BasicNameValuePair("appversion", appVersion.getAppVersionShort().getVersion()));
        params.add(new BasicNameValuePair("appversion_extended", appVersion.getAppVersionExtended().getVersion()));
        addDeviceIds(params);

        if (config != null) {
            final SuiteConfig suiteConfig;
            // A TCP test reports the thread counts of the TCP (V3) suite, and any other method uses
            // the default suite. With no config, dtc and utc are left out.
            if (result.getProtocol() == SpeedTestResult.Protocol.Tcp) {
                suiteConfig = config.getV3Config();
            } else {
                suiteConfig = config.getSuiteConfig();
            }

            params.add(new BasicNameValuePair("dtc", Integer.toString(suiteConfig.getDownloadThreadCount())));
            params.add(new BasicNameValuePair("utc", Integer.toString(suiteConfig.getUploadThreadCount())));
        }

        {
            // The property exists only after addStartCellInfo has run. Without it no start_cell_id
            // is sent, and when the permission was missing the value sent is "-1".
            final String cellIdString = result.getProperty("StartCell_Int");
            if (cellIdString != null) {
                params.add(new BasicNameValuePair("start_cell_id", cellIdString));
            }
        }
        params.add(new BasicNameValuePair("wifi_ssid", result.getWifiSsid()));
        params.add(new BasicNameValuePair("wifi_bssid", result.getWifiBssid()));
        params.add(new BasicNameValuePair("wifi_rssi", result.getWifiRssi()));
        // A second WifiStatus is queried at report time. wifi_secure is "1" or "0", and it is left
        // out when the security state is unknown.
        WifiStatus status = new WifiStatus(context, permissions);
        if (status.isCurrentNetworkSecured().hasValue()) {
            params.add(new BasicNameValuePair("wifi_secure", status.isCurrentNetworkSecured().getValue() ? "1" : "0"));
        }
        addWifiInfo(params);
        params.add(new BasicNameValuePair("timezone_id", timeZone.getTimeZoneId()));
        params.add(new BasicNameValuePair("timezone_offset", Integer.toString(timeZone.getOffset())));

        // Any exception in this block is logged and skips the rest of the block, including the
        // software and cell id fields. The fields after the block are still added.
        try {
            TelephonyManager manager = TelephonyCompat2.getTelephonyManager(context);
            int type = manager.getPhoneType();
            String operator = manager.getNetworkOperator();
            String operatorName = manager.getNetworkOperatorName();
            String countryCode = manager.getNetworkCountryIso();
            String altSimOperator;
            String simOperator = manager.getSimOperator();
            String simOperatorName = manager.getSimOperatorName();
            SpeedTestSimOperator actualOperator = new SpeedTestSimOperator(simOperatorName, "", simOperator);
            SpeedTestSimOperator altOperator;
            // The alternate operator is resolved only when the resolver reports a changed state.
            // Otherwise a blank operator is used. A null from the resolver turns all three alt
            // fields into empty strings.
            if (simOperatorResolver.isStateChanged()) {
                altOperator = simOperatorResolver.resolveOperator(actualOperator);
            } else {
                altOperator = new SpeedTestSimOperator("", "", "");
            }
            altSimOperator = altOperator == null ? "" : altOperator.getCode();

            // Each null from TelephonyManager is sent as an empty string, so these keys are always
            // present once the block gets this far.
            params.add(new BasicNameValuePair("network_operator", operator == null ? "" : operator));
            params.add(new BasicNameValuePair("network_operator_name", operatorName == null ? "" : operatorName));
            params.add(new BasicNameValuePair("network_operator_country", countryCode == null ? "" : countryCode));
            params.add(new BasicNameValuePair("sim_operator", simOperator == null ? "" : simOperator));
            params.add(new BasicNameValuePair("sim_operator_name", simOperatorName == null ? "" : simOperatorName));
            params.add(new BasicNameValuePair("alt_sim_operator", altSimOperator));
            params.add(new BasicNameValuePair("alt_sim_operator_alpha_short", altOperator != null ? altOperator.getShortName() : ""));
            params.add(new BasicNameValuePair("alt_sim_operator_alpha_long", altOperator != null ? altOperator.getLongName() : ""));
            params.add(new BasicNameValuePair("pt", Integer.toString(type)));
            addDeviceSoftwareInfo(params, manager);
            addCellIds(params, manager);
        }
        catch (Exception e) {
            Log.e(TAG, "Error getting TelephonyManager instance", e);
        }

        SignalStrengthTracker.SignalStrengthSample sample = signalInfoProvider.getLatestSignal();

        // The seven values are joined with commas in a fixed order: CDMA dBm and Ec/Io, EVDO dBm,
        // Ec/Io and SNR, GSM bit error rate and signal strength. Locale.US keeps the digits in
        // ASCII. An invalid sample adds no signal key.
        if (sample.isValid()) {
            String signalParams = String.format(Locale.US, "%d,%d,%d,%d,%d,%d,%d",
                    sample.getCdmaDbm(), sample.getCdmaEcio(),
                    sample.getEvdoDbm(), sample.getEvdoEcio(), sample.getEvdoSnr(),
                    sample.getGsmBitErrorRate(), sample.getGsmSignalStrength());

            params.add(new BasicNameValuePair("signal", signalParams));
        }

        // configTag is the server host from the config, and it is left out when there is no config
        // or the host is empty.
        String configTag;

        if (config == null) {
            configTag = null;
        } else {
            configTag = config.getServerHost();
        }

        if (!TextUtils.isEmpty(configTag)) {
            params.add(new BasicNameValuePair("configTag", configTag));
        }

        if (result.getProtocol() != null) {
            params.add(new BasicNameValuePair("testmethod", result.getProtocol().toString()));
        }

        if (!TextUtils.isEmpty(result.getSuiteNotice())) {
            addParam(params, "suiteNotice", result.getSuiteNotice());
        }

        addSamples(params, result, config);

        // This is the last pair added by this method, after the samples, so it always ends the
        // block of report fields.
        params.add(new BasicNameValuePair("isRooted", Boolean.toString(rootDetector.isRooted())));

    }

    /**
     * Adds the base64 of the network detection object found in the ping result, and nothing when
     * that object is absent. It writes to the field directly, so the list must already exist.
     */
    public void addNetworkDetection(PingResult result)
    {
        JSONObject json = getNetworkDetection(result);
        if (json != null) {
            // The detection object is turned into bytes with the platform default charset, which
            // is UTF-8 on Android, and then encoded with SyrarioUtils.encode.
            String b64 = SyrarioUtils.encode(json.toString().getBytes());
            addParam(params, "startNetworkDeviceDetection", b64);
        }
    }

    /**
     * Copies every display parameter as its own pair. The order follows the map's key set, and a
     * null value goes in as it is.
     */
    public void addExtraParams() {
        List<NameValuePair> params = getParams();

        Map<String, String> extraParams = createExtraParams().getDisplayParameters();
        for (String key : extraParams.keySet()) {
            String value = extraParams.get(key);
            addParam(params, key, value);
        }

    }

    /**
     * getParams is called only so the field list exists, because both helpers below write to
     * this.params rather than to a passed list.
     */
    public void addCellJson(JSONObject cellInfo)
    {
        getParams();
        addCellInfos(cellInfo);
        addCellLocation(cellInfo);
    }

    /**
     * Nothing is added when the info or its id is null or empty. gaidOptOut carries the
     * limit-ad-tracking flag as "true" or "false".
     */
    public void addAdvertisingId(AdvertisingIdClient.Info advertisingId) {
        if (advertisingId == null || TextUtils.isEmpty(advertisingId.getId())) {
            return;
        }

        List<NameValuePair> params = getParams();
        params.add(new BasicNameValuePair("gaid", advertisingId.getId()));
        params.add(new BasicNameValuePair("gaidOptOut", Boolean.toString(advertisingId.isLimitAdTrackingEnabled())));
    }

    /**
     * Building the pair cancels any pending last-known lookup. Both keys are always added,
     * possibly as "{}" when no snapshot or last-known value exists. This method writes to the
     * field directly.
     */
    public void addLastKnownLocations()
    {
        Pair<JSONObject, JSONObject> pair = locationReport.buildLocationPair();
        params.add(new BasicNameValuePair("preLastKnownLocations", pair.first.toString()));
        params.add(new BasicNameValuePair("postLastKnownLocations", pair.second.toString()));
    }

    /**
     * The list keeps duplicate names, so if addReportParams also runs, two preDeviceIpAddress
     * pairs are sent, the second one taken from the result.
     */
    public void addPreDeviceIp(String preDeviceIp)
    {
        List<NameValuePair> params = getParams();
        params.add(new BasicNameValuePair("preDeviceIpAddress", preDeviceIp));
    }

    /**
     * A null options object adds nothing. Otherwise the mapped Connections model fills three
     * bracketed keys, and the VPN flag is written with String.valueOf. The field list must already
     * exist.
     */
    public void addConnections(ConnectionTestOptions options)
    {
        if (options == null) {
            return;
        }

        Connections connections = ReportModelMapperKt.toConnections(options);
        params.add(new BasicNameValuePair("connections[mode]", connections.getMode()));
        params.add(new BasicNameValuePair("connections[selectionMethod]", connections.getSelectionMethod()));
        params.add(new BasicNameValuePair("connections[isVpn]", String.valueOf(connections.getVpn())));
    }

    /**
     * Missing download, upload and latency values, all -1, only log a warning, and the report is
     * still built. The location is refreshed again here and overwrites the start-of-test
     * coordinates on the result when a fix is available. Otherwise the coordinates already on the
     * result are sent, and altitude and locAccuracy are left out.
     */
    public void addResultData(SpeedTestResult result, SpeedTestConfig config)
    {
        /*
         * Build up the parameters object to be submitted to server
         */
        List<NameValuePair> params = getParams();

        if (result.getDownloadBytesPerSecond() == -1
                && result.getUploadBytesPerSecond() == -1
                && result.getLatencyMs() == -1) {
            Log.w(TAG, "postResultData: Download, upload and latency values do not exist.");
        }

        params.add(new BasicNameValuePair("guid", result.getResultGuid()));

        final String downloadKbps = toKbps(result.getDownloadBytesPerSecond());
        final String uploadKbps = toKbps(result.getUploadBytesPerSecond());
        final String ping = Long.toString(result.getLatencyMs());

        CurrentLocationManager.LocationResult2 location = locationProvider.refreshAndUpdateCurrentLocation();
        Location loc = location.getLocation();
        if (loc != null) {
            result.setLatitude(loc.getLatitude());
            result.setLongitude(loc.getLongitude());
            result.setLocationAccuracy(loc.getAccuracy());
            result.setStatus(location.getSource());
        }

        params.add(new BasicNameValuePair("latitude", SpeedTestDatabase.getDecimalFormat().format(result.getLatitude())));
        params.add(new BasicNameValuePair("longitude", SpeedTestDatabase.getDecimalFormat().format(result.getLongitude())));
        if (loc != null) {
            params.add(new BasicNameValuePair("altitude", SpeedTestDatabase.getDecimalFormat().format(loc.getAltitude())));
            addFloat(params, "locAccuracy", loc.getAccuracy());
        }
        // Reads the source set on the result by this method or by addStartCellInfo, so the result
        // must already carry a status.
        params.add(new BasicNameValuePair("coord_src", Integer.toString(result.getStatus().getValue())));

        params.add(new BasicNameValuePair("download", downloadKbps));
        params.add(new BasicNameValuePair("upload", uploadKbps));
        params.add(new BasicNameValuePair("ping", ping));
        params.add(new BasicNameValuePair("jitter", Float.toString(result.getLatencyJitterMs())));
        addPings(result);
        params.add(new BasicNameValuePair("ploss_sent", Integer.toString(result.getPacketsSent())));
        params.add(new BasicNameValuePair("ploss_recv", Integer.toString(result.getPacketsReceived())));
        params.add(new BasicNameValuePair("dct", Integer.toString(result.getDct())));
        params.add(new BasicNameValuePair("displayProviderName", result.getDisplayProviderName()));

        addReportParams(params, result, config);
    }

    /**
     * With no config, the host list is empty, so the first route is chosen. Nothing is added when
     * there are no route reports or every route's host is a configured ping host. Of the chosen
     * route, only the first two hops go into tr, and trLatencyN still looks at the full hop list.
     */
    public void addTraceRoute(TraceRouteReportBuilder report, SpeedTestConfig config) {
        /*
         * Add traceroute information
         */
        List<String> pingHostnames = config == null ? new ArrayList<String>() : config.getPingConfig().getHosts();
        TraceRouteReportBuilder.RouteReport defaultRoute = null;
        List<TraceRouteReportBuilder.RouteReport> destinations = report.getReport().getRouteReports();
        if (destinations != null) {
            // Pick the first route whose host is not in the configured host list
            for (TraceRouteReportBuilder.RouteReport route : destinations) {
                if (!pingHostnames.contains(route.getHost())) {
                    defaultRoute = route;
                    break;
                }
            }

            if (defaultRoute == null) {
                return;
            }

            JsonHelper jhelper = new JsonHelper("TestReportBuilder");
            JSONArray arr = new JSONArray();
            final List<VideoStageParams> hops = defaultRoute.getHops();
            for (VideoStageParams hop : hops) {
                // The hop array is capped at two entries. For example, a route with five hops
                // yields tr with hops one and two only.
                if (arr.length() == 2) {
                    break;
                }

                JSONObject ho = new JSONObject();
                VideoStageResult result = defaultRoute.getBestHost(hop);
                jhelper.putIfNotNull(ho, "ip", defaultRoute.getIP(result));
                // The conversion truncates, so a time of 1500 microseconds is sent as 1 ms.
                jhelper.putIfNotNull(ho, "time", TimeUnit.MICROSECONDS.toMillis(result.getTimeMicros()));
                jhelper.putIndexed(arr, arr.length(), ho);
            }

            addParam(params, "tr", arr.toString());
            addTraceLatency(params, hops, defaultRoute);
        }
    }

    /**
     * Adds trLatencyN only when the best host of the last hop has the same IP as the route's
     * target, which means the trace reached it. Example: a last hop at 23400 microseconds from the
     * target IP gives trLatencyN 23. An empty hop list or a null route adds nothing.
     */
    @VisibleForTesting
    void addTraceLatency(List<NameValuePair> params, List<VideoStageParams> hops, TraceRouteReportBuilder.RouteReport defaultRoute) {
        if (hops.size() == 0 || defaultRoute == null) {
            return;
        }
        VideoStageResult lastHopResult = defaultRoute.getBestHost(hops.get(hops.size() - 1));
        if (lastHopResult.getIp().equals(defaultRoute.getIp())) {
            addLong(params, "trLatencyN",
                    TimeUnit.MICROSECONDS.toMillis(lastHopResult.getTimeMicros()));
        }
    }

    /**
     * userType falls back to "consumer" when the remote config has no value. customerId is added
     * only when a value is stored, so consumers without one send only userType.
     */
    public void addUserInfo()
    {
        List<NameValuePair> params = getParams();

        String userType = remoteConfig
                .getString("user_type:String", "consumer");
        params.add(new BasicNameValuePair("userType", userType));

        String mdmCustomerId = remoteConfig.getString("customer_id:String", null);
        if (mdmCustomerId == null) {
            return;
        }
        params.add(new BasicNameValuePair("customerId", mdmCustomerId));
    }
}
