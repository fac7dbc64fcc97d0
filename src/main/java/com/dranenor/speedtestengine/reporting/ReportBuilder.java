/*
 * Assembles one JSON report for a speed-test run by pushing many small JSON fragments into a
 * shared InProgressReport, each nested under a path such as start, end, config, user or device.
 * startReportWithOptions refreshes permission state, initializes the event recorder and queues the
 * initiation, device, app, user, start, permissions, guid/revision and platform sections. Callers
 * then add config values or IP addresses and call addEndData, which drains recorded events and
 * logs and captures an end snapshot. completeReport or completeRecording finishes the report.
 * DenyList filters decide which start-side sections are gathered. Every merge goes through
 * mergeJson or mergeSingle, which subscribe to the report and log failures instead of throwing.
 */
package com.dranenor.speedtestengine.reporting;

import android.content.Context;
import android.location.Location;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.dranenor.android.AndroidVersion;
import com.dranenor.androidcompat.TelephonyCompat2;
import com.dranenor.framework.FailableResult;
import com.dranenor.framework.Result2;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.app.permissions.PermissionsManager;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.EnvironmentReport;
import com.dranenor.speedtestengine.LiveVpnStatus;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestSimOperator;
import com.dranenor.speedtestengine.SimOperatorResolver;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.WifiStatus;
import com.dranenor.speedtestengine.reporting.consumer.ConsumerReportBuilderDelegate;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource;
import com.dranenor.speedtestengine.reporting.models.ActivityManagerReport;
import com.dranenor.speedtestengine.reporting.models.AppReport;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.KeyguardManagerReportBase;
import com.dranenor.speedtestengine.reporting.models.KeyguardManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.ReportEntry;
import com.dranenor.speedtestengine.reporting.models.ReportJsonKt;
import com.dranenor.speedtestengine.reporting.models.ReportProvider;
import com.dranenor.speedtestengine.reporting.models.TimeSummaryReport;
import com.dranenor.speedtestengine.reporting.models.TrafficStatsReport;
import com.dranenor.speedtestengine.reporting.models.UsageStatsManagerReport;
import com.dranenor.speedtestengine.reporting.models.telephony.GlobalTelephonyManagerReport2;
import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReport2;
import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.TelephonyManagerReportFactory;
import com.dranenor.speedtestengine.reporting.models.telephony.ims.ImsManagerReport;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.reporting.subreports.ManufacturerReport;
import com.dranenor.speedtestengine.reporting.subreports.PackagePermissionsReport;
import com.dranenor.speedtestengine.reporting.subreports.PowerReport;
import com.dranenor.speedtestengine.server.ThrowableReport;
import com.dranenor.telephony.ImsMmTelRegistrationInfoMonitor;
import com.dranenor.telephony.ImsRcsRegistrationInfoMonitor;
import com.dranenor.telephony.SignalStrengthTracker;
import com.dranenor.tools.logging.Logger;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Each instance serves a single report identified by one guid. The report, the recorder and the
 * data sources are shared by the start, end and completion calls. Calls therefore run in this
 * order: a start method first, then any additions, then addEndData, then completeReport or
 * completeRecording. completeReport checks the recorder that flushEvents shuts down.
 */
public class ReportBuilder {

    /**
     * Written as the top-level schemaRevision key beside guid by addGuidAndRevision.
     */
    private static final int SCHEMA_REVISION = 2;

    private static final String TAG = "ReportBuilder";

    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    /**
     * With source retention the annotation is dropped at compile time and cannot be read by
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {}

    private final Context context;
    private final ReportVpnInfo vpnStatusSource;
    private final LegacyNetworkDataSource connectionInfo;
    private final CurrentLocationManager.BackgroundLocationRefresher locationProvider;
    private final SimOperatorResolver simResolver;
    private final SettingsDb settings;

    private final EnvironmentReport environment;
    private final AppReport.Factory appInfo;
    private final PowerReport powerInfo;
    private final LocationReport locationReport;
    private final EnvironmentReport.ReportOptions environmentProbe;
    private final SignalStrengthTracker telephonyMonitor;
    private final ManufacturerReport eventsReport;

    /**
     * Must not be null, as the constructor checks. It is written at the report root as guid and
     * returned unchanged by getGuid.
     */
    private final String guid;

    /**
     * Sink for every fragment. mergeJson and mergeSingle feed it, completeReport calls process()
     * on it and completeRecording calls delete() on it.
     */
    private final InProgressReport report;

    private final PermissionsManager permissionManager;
    private final PermissionsChecker permissionState;
    private final PackagePermissionsReport permissionsReport;
    private final TelephonyManagerReportFactory telephonyReports;
    private final SubscriptionManagerReportFactory subscriptionSource;
    private final ImsManagerReportFactory profile;
    private final DeviceReport.Factory modelBuilder;
    private final ReportProvider<UsageStatsManagerReport> usageStatsSource;
    private final ReportProvider<TrafficStatsReport> trafficSource;
    private final ReportProvider<TimeSummaryReport> timeSource;
    private final KeyguardManagerReportFactory keyguardSource;
    private final ActivityManagerReport.Factory activityManagerSource;
    private final ImsMmTelRegistrationInfoMonitor networkState;
    private final ImsRcsRegistrationInfoMonitor radioState;
    /**
     * Source of log lines. addLogs merges its JSON at the report root when it holds any logs.
     */
    private final ReportLogger logSource;
    private final DeviceIdManager extraData;
    /**
     * Event recorder. It is initialized at report start and drained and shut down by flushEvents;
     * completeReport checks its shutdown result again.
     */
    private final ReportSource recorder;
    /**
     * When true, addEndData stops after flushing events and logs, so the report gets no end
     * section from it.
     */
    private final boolean skipEnd;
    private final IspInfo.RxSingleProvider providerSource;
    /**
     * Notified with the report and the filter part-way through the start sequence, after the
     * initiation, device, app and user data have been queued and before the start section.
     */
    private final ConsumerReportBuilderDelegate reportConsumer;

    public ReportBuilder(
            Context context,
            SettingsDb settings,
            ReportVpnInfo vpnStatusSource,
            LegacyNetworkDataSource connectionInfo,
            CurrentLocationManager.BackgroundLocationRefresher locationProvider,
            SimOperatorResolver simResolver,
            SignalStrengthTracker telephonyMonitor,
            EnvironmentReport environment,
            EnvironmentReport.ReportOptions environmentProbe,
            AppReport.Factory appInfo,
            PowerReport powerInfo,
            LocationReport locationReport,
            ManufacturerReport eventsReport,
            InProgressReport report,
            String guid,
            PermissionsManager permissionManager,
            PermissionsChecker permissionState,
            PackagePermissionsReport permissionsReport,
            TelephonyManagerReportFactory telephonyReports,
            SubscriptionManagerReportFactory subscriptionSource,
            ImsManagerReportFactory profile,
            DeviceReport.Factory modelBuilder,
            ReportProvider<UsageStatsManagerReport> usageStatsSource,
            ReportProvider<TrafficStatsReport> trafficSource,
            ReportProvider<TimeSummaryReport> timeSource,
            KeyguardManagerReportFactory keyguardSource,
            ActivityManagerReport.Factory activityManagerSource,
            ImsMmTelRegistrationInfoMonitor networkState,
            ImsRcsRegistrationInfoMonitor radioState,
            ReportLogger logSource,
            DeviceIdManager extraData,
            ReportSource recorder,
            boolean skipEnd,
            IspInfo.RxSingleProvider providerSource,
            ConsumerReportBuilderDelegate reportConsumer
    ) {
        // Only guid is null-checked. The other dependencies are stored as given, so a null one
        // surfaces only when a method that uses it runs.
        if (guid == null) {
            throw new NullPointerException("Null guid given");
        }
        this.context = context;
        this.settings = settings;
        this.vpnStatusSource = vpnStatusSource;
        this.connectionInfo = connectionInfo;
        this.locationProvider = locationProvider;
        this.environment = environment;
        this.appInfo = appInfo;
        this.powerInfo = powerInfo;
        this.eventsReport = eventsReport;
        this.locationReport = locationReport;
        this.environmentProbe = environmentProbe;
        this.simResolver = simResolver;
        this.telephonyMonitor = telephonyMonitor;

        this.guid = guid;

        this.report = report;
        this.permissionManager = permissionManager;
        this.permissionState = permissionState;
        this.permissionsReport = permissionsReport;
        this.telephonyReports = telephonyReports;
        this.subscriptionSource = subscriptionSource;
        this.profile = profile;
        this.modelBuilder = modelBuilder;
        this.usageStatsSource = usageStatsSource;
        this.trafficSource = trafficSource;
        this.timeSource = timeSource;
        this.keyguardSource = keyguardSource;
        this.activityManagerSource = activityManagerSource;
        this.networkState = networkState;
        this.radioState = radioState;
        this.logSource = logSource;
        this.extraData = extraData;
        this.recorder = recorder;
        this.skipEnd = skipEnd;
        this.providerSource = providerSource;
        this.reportConsumer = reportConsumer;
    }

    /**
     * Merges nothing when the logger has no entries. Otherwise the logger's JSON is merged as-is
     * at the report root, with no path prefix added here.
     */
    private void addLogs() {
        if (logSource.getLogs().isEmpty()) {
            return;
        }
        JsonReportBuilder builder = new JsonReportBuilder();
        builder.merge(logSource.getLogsAsJson());
        mergeJson(builder.getJson());
    }

    /**
     * The user section is gated by the filter's user key. The sub-list is passed on so that gaid
     * and gaidOptOut can be denied separately. The user type and customer ID written by
     * addUserInfo are not checked against the filter.
     */
    protected void addUserData(DenyList filter) {
        if (!filter.isAllowed("user")) {
            return;
        }

        filter = filter.getSubList("user");

        JsonReportBuilder builder = new JsonReportBuilder();

        addGaidData(builder, filter);
        addUserInfo(builder);

        mergeJson(builder.getJson());
    }

    /**
     * user.type falls back to consumer when no value is stored under that settings key.
     * user.customerId is written only when a stored customer ID exists.
     */
    private void addUserInfo(JsonReportBuilder builder) {
        builder.merge(JsonReportBuilder.buildJson(
                settings.getString("user_type:String", "consumer"),
                "user", "type"));

        String customerId = settings.getString("customer_id:String", null);
        if (customerId == null) {
            return;
        }
        builder.merge(JsonReportBuilder.buildJson(customerId, "user", "customerId"));
    }

    /**
     * Not filtered by any DenyList. The package permissions are converted to JSON and nested at
     * user.permissions through mergeJson's path argument.
     */
    private void addPermissions() {
        mergeJson(
                ReportJsonKt.toJsonObject(permissionsReport.getPackagePermissions()),
                "user",
                "permissions"
        );
    }

    /**
     * This helper and the two below share one pattern. A null model from the factory merges
     * nothing; otherwise the model is converted with ReportJsonKt and nested under the varargs
     * path, which callers begin with start or end.
     */
    private void addTelephonyData(JsonReportBuilder builder, String ...path) {
        @Nullable GlobalTelephonyManagerReport2 report = telephonyReports.buildReport();
        if (report == null) {
            return;
        }
        builder.merge(JsonReportBuilder.buildJson(
                ReportJsonKt.toJsonObject(report),
                path));
    }

    private void addSubscriptionData(JsonReportBuilder builder, String ...path) {
        @Nullable SubscriptionManagerReport2 report = subscriptionSource.getSubscriptionReport();
        if (report == null) {
            return;
        }
        builder.merge(JsonReportBuilder.buildJson(
                ReportJsonKt.toJsonObject(report),
                path));
    }

    private void addImsData(JsonReportBuilder builder, String ...path) {
        // The IMS factory receives the permission checker, so its result depends on the permission
        // state refreshed at report start.
        @Nullable ImsManagerReport report = profile.createImsReport(permissionState);
        if (report == null) {
            return;
        }
        builder.merge(JsonReportBuilder.buildJson(
                ReportJsonKt.toJsonObject(report),
                path));
    }

    /**
     * Supplies DenyList.createDefault() so callers without a filter can add both timezone keys.
     * buildCoreEnvironment uses it for each start and end snapshot.
     */
    void addTimeZone(JsonReportBuilder builder, Date date, TimeZone timezone) {
        addTimeZoneDetails(builder, date, timezone, DenyList.createDefault());
    }

    /**
     * Writes location.timezoneId and location.timezoneOffset relative to the given builder's root.
     * Each key is written only if the filter allows it, and nothing is written when date or
     * timezone is null.
     */
    void addTimeZoneDetails(JsonReportBuilder builder, Date date, TimeZone timezone, DenyList filter) {
        if (date == null || timezone == null) {
            return;
        }

        if (filter.isAllowed("timezoneId")) {
            builder.merge(JsonReportBuilder.buildJson(timezone.getID(), "location", "timezoneId"));
        }

        if (filter.isAllowed("timezoneOffset")) {
            // getOffset returns milliseconds, including any daylight-saving shift in force at that
            // instant. Dividing by 1000 gives seconds: for UTC+5:30, 19800000 ms becomes 19800,
            // and for UTC-5, -18000000 becomes -18000.
            long offset = timezone.getOffset(date.getTime()) / 1000;
            builder.merge(JsonReportBuilder.buildJson(offset, "location", "timezoneOffset"));
        }
    }

    /**
     * Reads the local address text from settings at call time and merges it under whatever path
     * the caller passes.
     */
    @Deprecated
    private void addDeviceIpAddress(JsonReportBuilder builder, String ...path) {
        String ip = settings.getLocalAddressText();
        builder.merge(JsonReportBuilder.buildJson(ip, path));
    }

    /**
     * The filter is asked about the full path including the prefix, so a start entry and an end
     * entry can be denied independently. The builder is merged even when it stayed empty.
     */
    @Deprecated
    private void addDeviceIpAddressFrom(String prefix, DenyList filter) {
        JsonReportBuilder builder = new JsonReportBuilder();

        if (filter.isPathAllowed(prefix, "network", "deviceIpAddress")) {
            addDeviceIpAddress(builder, prefix, "network", "deviceIpAddress");
        }

        mergeJson(builder.getJson());
    }

    /**
     * Gated by the filter's device key. The matching sub-list is handed to the factory so that it
     * can leave out individual device fields.
     */
    private void addDeviceData(DenyList filter) {
        if (filter.isAllowed("device")) {
            JsonReportBuilder builder = new JsonReportBuilder();
            DeviceReport model = modelBuilder.create(filter.getSubList("device"));
            builder.merge(JsonReportBuilder.buildJson(ReportJsonKt.toJsonObject(model), "device"));
            mergeJson(builder.getJson());
        }
    }

    /**
     * Any exception from the advertising ID lookup leaves both gaid keys out, with only a debug
     * log. A null info or an empty ID also skips both keys, even when only gaidOptOut would be
     * allowed.
     */
    private void addGaidData(JsonReportBuilder builder, DenyList filter) {
        AdvertisingIdClient.Info info;
        try {
            info = getAdvertisingInfo(context);
        } catch (Exception e) {
            Log.d(TAG, "Failed to get gaid: " + LogUtils.describeThrowable(e));
            // ignore and leave gaid out of the report
            return;
        }
        if (info == null || TextUtils.isEmpty(info.getId())) {
            return;
        }
        // The two keys are filtered independently. gaidOptOut carries the limit-ad-tracking flag
        // from the same lookup.
        if (filter.isAllowed("gaid")) {
            builder.merge(JsonReportBuilder.buildJson(info.getId(), "user", "gaid"));
        }

        if (filter.isAllowed("gaidOptOut")) {
            builder.merge(JsonReportBuilder.buildJson(info.isLimitAdTrackingEnabled(), "user", "gaidOptOut"));
        }
    }

    /**
     * If the app report's JSON string fails to parse, the JSONException is logged and the
     * still-empty builder is merged, so the start sequence carries on without an app section.
     */
    private void addAppData() {
        JsonReportBuilder builder = new JsonReportBuilder();
        try {
            AppReport appReport = appInfo.create();
            builder.merge(JsonReportBuilder.buildJson(new JSONObject(appReport.toJson()), "app"));
        } catch (JSONException e) {
            Logger.logError(e);
        }
        mergeJson(builder.getJson());
    }

    /**
     * device.platform is a fixed string and is not filtered.
     */
    private void addPlatform() {
        JsonReportBuilder builder = new JsonReportBuilder();
        builder.merge(JsonReportBuilder.buildJson("android", "device", "platform"));
        mergeJson(builder.getJson());
    }

    /**
     * The whole start section is gated by the start key. addStartDetails receives only the
     * sub-list, so every key it checks is relative to start.
     */
    protected void addStartData(LiveVpnStatus vpn, DenyList filter) {
        if (!filter.isAllowed("start")) {
            return;
        }
        addStartDetails(vpn, filter.getSubList("start"));
    }

    /**
     * Gathers the start snapshot. Synchronous pieces collect in one local builder that is merged
     * once at the end. Location, provider and live VPN state come from Singles merged separately
     * through mergeSingle, so when they land in the report is not tied to the order of steps here.
     */
    protected void addStartDetails(LiveVpnStatus vpn, DenyList filter) {
        JsonReportBuilder builder = new JsonReportBuilder();

        Timber.d("SlowReports ReportBuilder#addStartDataToReport");
        // The location report is asynchronous, so it is mapped to start.location and merged on its
        // own rather than through the local builder.
        if (filter.isAllowed("location")) {
            mergeSingle(
                    locationReport.buildReport()
                            .map(location -> JsonReportBuilder.buildJson(location, "start", "location")));
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport power");
        if (filter.isAllowed("power")) {
            JSONObject report = powerInfo.buildReport(context);
            builder.merge(JsonReportBuilder.buildJson(report, "start", "power"));
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport provider");
        if (filter.isAllowed("provider")) {
            // The ISP info Single is converted with ReportJsonKt and nested at start.provider once
            // it emits.
            mergeSingle(providerSource.ispInfoSingle()
                    .map(info ->
                            JsonReportBuilder.buildJson(
                                    ReportJsonKt.toJsonObject(info),
                                    "start",
                                    "provider"
                            )
                    ));
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport vpn status");
        // The filter is relative to start, so the path checked is extended/connectivity/isVpn
        // while the value lands at start.extended.connectivity.isVpn. addVpnStatus checks
        // isSpeedtestVpn against the same filter separately.
        if (filter.isPathAllowed("extended", "connectivity", "isVpn")) {
            addVpnStatus(vpn, "start", filter);
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport keyguard manager");
        if (filter.isAllowed("keyguardManager")) {
            @Nullable KeyguardManagerReportBase report = keyguardSource.create();
            if (report != null) {
                builder.merge(JsonReportBuilder.buildJson(
                        ReportJsonKt.toJsonObject(report),
                        "start", "keyguardManager"));
            }
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport activity manager");
        if (filter.isAllowed("activityManager")) {
            ActivityManagerReport report = activityManagerSource.build();
            builder.merge(JsonReportBuilder.buildJson(ReportJsonKt.toJsonObject(report), "start", "activityManager"));
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport core env");
        // buildCoreEnvironment returns timestamp, location and network keys at its own root.
        // Wrapping it with start places them at start.timestamp, start.location and start.network.
        // Each call also refreshes the current location.
        if (filter.isAllowed("core")) {
            builder.merge(JsonReportBuilder.buildJson(buildCoreEnvironment(), "start"));
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport external ip");
        // Written to config.externalIp rather than under start. The value is the stored MyIp
        // setting, which may be null.
        if (filter.isAllowed("externalIp")) {
            builder.merge(JsonReportBuilder.buildJson(settings.getStringOrNull("MyIp", null), "config", "externalIp"));
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport pre extended");
        if (filter.isAllowed("extended")) {
            // The extended sub-list lets the environment report drop its own keys. The
            // data-enabled, events, telephony, subscription and IMS entries below merge into the
            // same start.extended object.
            JSONObject report = environment.buildReport(environmentProbe, filter.getSubList("extended"));
            builder.merge(JsonReportBuilder.buildJson(report, "start", "extended"));
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport data enabled");
        // Omitted entirely when TelephonyCompat2 cannot determine the data state.
        if (filter.isPathAllowed("extended", "telephony", "isDataEnabled")) {
            addDataEnabled(builder, "start");
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport events");
        if (filter.isPathAllowed("extended", "connectivity", "events")) {
            builder.merge(JsonReportBuilder.buildJson(
                    eventsReport.buildReport(), "start", "extended", "connectivity", "events"));
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport, telephony manager");
        if (filter.isPathAllowed("extended", "telephony", "telephonyManager")) {
            addTelephonyData(builder, "start","extended", "telephony", "telephonyManager");
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport sub manager");
        if (filter.isPathAllowed("extended", "telephony", "subscriptionManager")) {
            addSubscriptionData(builder, "start","extended", "telephony", "subscriptionManager");
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport, ims manager");
        if (filter.isPathAllowed("extended", "telephony", "ims")) {
            addImsData(builder, "start","extended", "telephony", "ims");
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport, timezone");
        // A temporary builder is needed because addTimeZoneDetails writes location.* at its own
        // root. Wrapping that result with start yields start.location.timezoneId and
        // start.location.timezoneOffset next to the core location fields.
        if (filter.isAllowed("timezoneId") || filter.isAllowed("timezoneOffset")) {
            JsonReportBuilder temp = new JsonReportBuilder();
            addTimeZoneDetails(temp, new Date(), TimeZone.getDefault(), filter);
            builder.merge(JsonReportBuilder.buildJson(temp.getJson(), "start"));
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport usage");
        // The provider receives the usageStatsManager sub-list and may return null, in which case
        // the key is skipped.
        if (filter.isAllowed("usageStatsManager")) {
            @Nullable
            UsageStatsManagerReport report = usageStatsSource.provide(filter.getSubList("usageStatsManager"));
            if (report != null) {
                builder.merge(JsonReportBuilder.buildJson(ReportJsonKt.toJsonObject(report), "start", "usageStatsManager"));
            }
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport traffic");
        // Checked as network/trafficStats. The provider receives the sub-list taken from network
        // and then trafficStats, so it sees only the keys below that node.
        if (filter.isPathAllowed("network", "trafficStats")) {
            @Nullable
            TrafficStatsReport report = trafficSource.provide(filter.getSubList("network").getSubList("trafficStats"));
            if (report != null) {
                builder.merge(JsonReportBuilder.buildJson(ReportJsonKt.toJsonObject(report), "start", "network", "trafficStats"));
            }
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport time");
        if (filter.isAllowed("time")) {
            @Nullable
            TimeSummaryReport report = timeSource.provide(filter.getSubList("time"));
            if (report != null) {
                builder.merge(JsonReportBuilder.buildJson(ReportJsonKt.toJsonObject(report), "start", "time"));
            }
        }

        Timber.d("SlowReports ReportBuilder#addStartDataToReport merging");
        // One merge for every synchronous start fragment. If a provider above throws, this line is
        // not reached, and the Single-based merges already started remain the only start data.
        mergeJson(builder.getJson());
    }

    /**
     * TelephonyCompat2 returns a result wrapper. When it is not ok, the key is left out rather
     * than written as false. The prefix selects start or end.
     */
    private void addDataEnabled(JsonReportBuilder builder, String prefix) {
        Result2<Boolean> enabled = TelephonyCompat2.isDataEnabled(context);
        if (!enabled.isOk()) {
            return;
        }
        builder.merge(JsonReportBuilder.buildJson(enabled.getValue(), prefix, "extended", "telephony", "isDataEnabled"));
    }

    /**
     * isSpeedtestVpn is merged immediately when allowed. isVpn is not checked against the filter
     * here, because callers gate it. It comes from the supplied live status when one is given, and
     * otherwise from the VPN source's asynchronous isVpnConnected Single.
     */
    private void addVpnStatus(LiveVpnStatus status, String target, DenyList filter) {
        String [] jsonKey = {target, "extended", "connectivity", "isVpn"};
        String [] jsonKey2 = {target, "extended", "connectivity", "isSpeedtestVpn"};

        // The path is relative to the caller's filter. addEndData passes the default DenyList
        // here.
        if (filter.isPathAllowed("extended", "connectivity", "isSpeedtestVpn")) {
            mergeJson(JsonReportBuilder.buildJson(vpnStatusSource.isSpeedtestVpn(), jsonKey2));
        }

        if (status != null) {
            JsonReportBuilder builder = new JsonReportBuilder();
            builder.merge(JsonReportBuilder.buildJson(status.isVpn(), jsonKey));
            mergeJson(builder.getJson());
        } else {
            mergeSingle(vpnStatusSource.isVpnConnected().map(value -> JsonReportBuilder.buildJson(value, jsonKey)));
        }
    }

    /**
     * Puts guid and schemaRevision at the report root in one fragment.
     */
    private void addGuidAndRevision() {
        JsonReportBuilder builder = new JsonReportBuilder();
        builder.merge(JsonReportBuilder.buildJson(getGuid(), "guid"));
        builder.merge(JsonReportBuilder.buildJson(SCHEMA_REVISION, "schemaRevision"));
        mergeJson(builder.getJson());
    }

    /**
     * Builds the observer for one merge subscription. Completion and subscription are ignored. The
     * tag segments are joined with '/' as warning context, e.g. user/permissions, and are empty
     * for mergeSingle.
     */
    private io.reactivex.CompletableObserver createMergeObserver(String...tag) {
        return new io.reactivex.CompletableObserver() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // A DeletePreemptedException skips the error log, but the warning below is still
                // written for it.
                if (!(e instanceof InProgressReport.DeletePreemptedException)) {
                    Logger.logError(e);
                }
                Logger.logWarning("Reporting", "mergeIntoReport failed: "
                        + LogUtils.describeThrowable(e), LogUtils.joinObjects("/", (Object[])tag));
            }
        };
    }

    /**
     * The report merges the Single's JSON once it emits. This call only subscribes, so failures
     * reach the observer rather than the caller.
     */
    public void mergeSingle(io.reactivex.Single<JSONObject> items) {
        this.report.merge(items).subscribe(createMergeObserver());
    }

    /**
     * With a path, the JSON is nested first: mergeJson(obj, "user", "permissions") merges
     * {user:{permissions:obj}}. With no path, it is merged at the root as given.
     */
    public void mergeJson(JSONObject json, String ...path) {
        // Nest the object under the given path before merging
        if (path.length >= 1) {
            JsonReportBuilder builder = new JsonReportBuilder();
            builder.merge(JsonReportBuilder.buildJson(json, path));
            json = builder.getJson();
        }
        // The merge is subscribed, not awaited; a failure is only logged, under the path as tag.
        report.merge(io.reactivex.Single.just(json)).subscribe(createMergeObserver(path));
    }

    /**
     * Discards the in-progress report through delete() instead of processing it. Errors are only
     * logged.
     */
    public void completeRecording() {
        report.delete()
                .subscribe(new io.reactivex.CompletableObserver() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(e);
                    }
                });
    }

    /**
     * Processes the accumulated report. Nothing is waited on, and any error is only logged.
     */
    public void completeReport() {
        report.process().subscribe(new io.reactivex.CompletableObserver() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // Checked on subscription. If recorder.shutdown() returns false an error is
                // logged, but processing still goes ahead. addEndData's flushEvents is the step
                // that shuts the recorder down beforehand.
                if (!recorder.shutdown()) {
                    Logger.logError(new RuntimeException("You need to shutdown all recorders before report is completed"));
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.logError(e);
            }
        });
    }

    public String getGuid() {
        return guid;
    }

    /**
     * Uses the default DenyList for the full start sequence.
     */
    public void startReportWithInitiation(LiveVpnStatus vpnStatus, String reason) {
        startReportWithOptions(vpnStatus, reason, DenyList.createDefault());
    }

    public void startReportWithOptions(LiveVpnStatus vpnStatus, String reason, DenyList filter) {
        Timber.d("SlowReports ReportBuilder#startReportWithInitiation");
        // blockingAwait blocks the calling thread until permission state is refreshed. The steps
        // below that read the permission checker (IMS, Wi-Fi, cell location, IMSI) therefore see
        // current values.
        permissionManager.updatePermissionsState().blockingAwait();
        Timber.d("SlowReports ReportBuilder#startReportWithInitiation initializing recorder");
        // The recorder is initialized before any fragment is queued, so events recorded from here
        // on are available to flushEvents at the end.
        recorder.initialize();

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add reason");
        addInitiation(reason);

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add device data");
        addDeviceData(filter);

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add app data");
        addAppData();

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add user data");
        addUserData(filter);

        // The consumer delegate gets the live report and the filter at this point, after
        // initiation, device, app and user data and before the start section.
        reportConsumer.onStartDataCompleted(report, filter);

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add start data");
        addStartData(vpnStatus, filter);

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add permission data");
        addPermissions();

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add guid and revision");
        addGuidAndRevision();

        Timber.d("SlowReports ReportBuilder#startReportWithInitiation add platform");
        addPlatform();
    }

    /**
     * A null VPN status makes addVpnStatus fall back to the VPN source's asynchronous query.
     */
    public void startReport(String reason) {
        startReportWithInitiation(null, reason);
    }

    public void startReportWithFilter(String reason, DenyList filter) {
        startReportWithOptions(null, reason, filter);
    }

    /**
     * Writes the value at config.<property> with no filter check. A repeated property merges into
     * the same key.
     */
    public void addConfigValue(String property, String value) {
        JsonReportBuilder builder = new JsonReportBuilder();
        builder.merge(JsonReportBuilder.buildJson(value, "config", property));
        mergeJson(builder.getJson());
    }

    /**
     * Nothing is written when both addresses are null. Otherwise externalIpAddress is written at
     * start.network without a filter check, and deviceIpAddress only when
     * start/network/deviceIpAddress is allowed. Either value may itself be null.
     */
    public void addIpAddresses(String deviceIp, String externalIp, DenyList filter) {
        JsonReportBuilder builder = new JsonReportBuilder();

        if (deviceIp != null || externalIp != null) {
            if (filter.isPathAllowed("start", "network", "deviceIpAddress")) {
                builder.merge(JsonReportBuilder.buildJson(deviceIp, "start", "network", "deviceIpAddress"));
            }
            builder.merge(JsonReportBuilder.buildJson(externalIp, "start", "network", "externalIpAddress"));
        }

        mergeJson(builder.getJson());
    }

    /**
     * Null VPN status means isVpn at end comes from the VPN source's asynchronous query.
     */
    public void addEndDataDefault() {
        addEndData(null);
    }

    /**
     * Captures the end snapshot using default DenyLists, so the caller's start filter does not
     * apply here. Location, provider and VPN state arrive through separate Singles, while the rest
     * is collected in one builder merged at the end.
     */
    public void addEndData(LiveVpnStatus vpn) {
        Timber.d("SlowReports ReportBuilder#addEndData ");
        Timber.d("SlowReports ReportBuilder#addEndData add events");
        // Events and logs are merged before the skipEnd check, so they reach the report even when
        // no end snapshot is taken. flushEvents also shuts the recorder down ahead of
        // completeReport.
        flushEvents();
        Timber.d("SlowReports ReportBuilder#addEndData add logs");
        addLogs();

        if (skipEnd) {
            return;
        }

        Timber.d("SlowReports ReportBuilder#addEndData lcoation");

        mergeSingle(locationReport.buildReport()
                .map(location -> JsonReportBuilder.buildJson(location, "end", "location")));

        JsonReportBuilder builder = new JsonReportBuilder();
        Timber.d("SlowReports ReportBuilder#addEndData vpn data");
        // isSpeedtestVpn and isVpn land under end.extended.connectivity and are merged separately
        // from the builder.
        addVpnStatus(vpn, "end", DenyList.createDefault());
        Timber.d("SlowReports ReportBuilder#addEndData core env");
        builder.merge(JsonReportBuilder.buildJson(buildCoreEnvironment(), "end"));

        Timber.d("SlowReports ReportBuilder#addEndData environment");
        // The local name hides the field, so the environment source is reached through this.
        JSONObject environment = this.environment.buildReport(environmentProbe, DenyList.createDefault());
        builder.merge(JsonReportBuilder.buildJson(environment, "end", "extended"));

        Timber.d("SlowReports ReportBuilder#addEndData power");
        JSONObject power = powerInfo.buildReport(context);
        builder.merge(JsonReportBuilder.buildJson(power,"end", "power"));

        // Omitted when the data-enabled state cannot be read, as at start.
        addDataEnabled(builder, "end");

        Timber.d("SlowReports ReportBuilder#addEndData provider");
        mergeSingle(providerSource.ispInfoSingle()
                .map(info ->
                        JsonReportBuilder.buildJson(
                                ReportJsonKt.toJsonObject(info),
                                "end",
                                "provider"
                        )
                ));

        Timber.d("SlowReports ReportBuilder#addEndData keyguard");
        // The keyguard and usage, traffic and time reports below skip their key when they return
        // null.
        @Nullable KeyguardManagerReportBase keyguardReport = keyguardSource.create();
        if (keyguardReport != null) {
            builder.merge(JsonReportBuilder.buildJson(
                    ReportJsonKt.toJsonObject(keyguardReport),
                    "end", "keyguardManager"));
        }

        Timber.d("SlowReports ReportBuilder#addEndData events");
        builder.merge(JsonReportBuilder.buildJson(
                eventsReport.buildReport(), "end", "extended", "connectivity", "events"));

        Timber.d("SlowReports ReportBuilder#addEndData usage");
        @Nullable
        UsageStatsManagerReport usageReport = usageStatsSource.provide(DenyList.createDefault());
        if (usageReport != null) {
            builder.merge(JsonReportBuilder.buildJson(ReportJsonKt.toJsonObject(usageReport), "end", "usageStatsManager"));
        }

        Timber.d("SlowReports ReportBuilder#addEndData traffic");
        @Nullable
        TrafficStatsReport trafficReport = trafficSource.provide(DenyList.createDefault());
        if (trafficReport != null) {
            builder.merge(JsonReportBuilder.buildJson(ReportJsonKt.toJsonObject(trafficReport), "end", "network", "trafficStats"));
        }

        Timber.d("SlowReports ReportBuilder#addEndData time");
        @Nullable
        TimeSummaryReport timeReport = timeSource.provide(DenyList.createDefault());
        if (timeReport != null) {
            builder.merge(JsonReportBuilder.buildJson(ReportJsonKt.toJsonObject(timeReport), "end", "time"));
        }

        Timber.d("SlowReports ReportBuilder#addEndData telephony");
        addTelephonyData(builder, "end","extended", "telephony", "telephonyManager");

        Timber.d("SlowReports ReportBuilder#addEndData subscription");
        addSubscriptionData(builder, "end","extended", "telephony", "subscriptionManager");

        Timber.d("SlowReports ReportBuilder#addStartDataToReport, ims manager");
        addImsData(builder, "end","extended", "telephony", "ims");

        Timber.d("SlowReports ReportBuilder#addEndData activity");
        ActivityManagerReport activityReport = activityManagerSource.build();
        builder.merge(JsonReportBuilder.buildJson(
                ReportJsonKt.toJsonObject(activityReport), "end", "activityManager"));

        Timber.d("SlowReports ReportBuilder#addEndData merging");
        mergeJson(builder.getJson());
        Timber.d("SlowReports ReportBuilder#addEndData merged");
    }

    /**
     * Drains the recorded events sorted oldest first by date, so entries dated t=5 and t=3 come
     * out as t=3 then t=5. They are written as a top-level events array only when the list is
     * non-empty.
     */
    void flushEvents() {
        Comparator<ReportEntry> sort = (ReportEntry e1, ReportEntry e2) ->
                e1.getDate().compareTo(e2.getDate());
        List<ReportEntry> events = recorder.getReports(sort);

        if (!events.isEmpty()) {
            JsonReportBuilder builder = new JsonReportBuilder();
            builder.merge(JsonReportBuilder.buildJson(ReportJsonKt.toJsonArray(events), "events"));
            mergeJson(builder.getJson());
        }
        // Shutdown runs even when no events were recorded.
        recorder.shutdown();
    }

    @Deprecated
    public void addEndDeviceIpAddress() {
        addDeviceIpAddressFrom("end", DenyList.createDefault());
    }

    @Deprecated
    public void addStartDeviceIpAddress(DenyList filter) {
        addDeviceIpAddressFrom("start", filter);
    }

    /**
     * Writes end.network.deviceIpAddress with no filter check. A null deviceIp is passed through
     * to the builder as is.
     */
    public void setEndDeviceIpAddress(String deviceIp) {
        JsonReportBuilder builder = new JsonReportBuilder();
        builder.merge(JsonReportBuilder.buildJson(deviceIp, "end", "network", "deviceIpAddress"));
        mergeJson(builder.getJson());
    }

    /**
     * The reason passed to the start methods is written at config.initiation.
     */
    private void addInitiation(String initiation) {
        JsonReportBuilder builder = new JsonReportBuilder();
        builder.merge(JsonReportBuilder.buildJson(initiation, "config", "initiation"));
        mergeJson(builder.getJson());
    }

    /**
     * Builds a snapshot relative to its own root, holding timestamp, location.* and network.*
     * keys, and is used for both the start and end sections. The telephony block sits in a catch,
     * so a failure there drops the telephony keys not yet added, but the signal and connection
     * type added afterwards are still included.
     */
    private JSONObject buildCoreEnvironment() {
        JsonReportBuilder builder = new JsonReportBuilder();

        Date now = new Date();
        builder.merge(JsonReportBuilder.buildJson(now, "timestamp"));
        addTimeZone(builder, now, TimeZone.getDefault());
        addWifiData(builder);

        // Runs synchronously. Latitude, longitude, accuracy, altitude and the coordinate source
        // are written only when a location comes back.
        CurrentLocationManager.LocationResult2 result = locationProvider.refreshAndUpdateCurrentLocation();
        Location location = result.getLocation();
        if (location != null) {
            builder.merge(JsonReportBuilder.buildJson(location.getLatitude(), "location", "latitude"));
            builder.merge(JsonReportBuilder.buildJson(location.getLongitude(), "location", "longitude"));
            builder.merge(JsonReportBuilder.buildJson(location.getAccuracy(), "location", "accuracy"));
            builder.merge(JsonReportBuilder.buildJson(location.getAltitude(), "location", "altitude"));
            builder.merge(JsonReportBuilder.buildJson(result.getSource(), "location", "coordSrc"));
        }
        builder.merge(JsonReportBuilder.buildJson(connectionInfo.getDct(), "network", "dct"));

        try {
            TelephonyManager telephonyManager = TelephonyCompat2.getTelephonyManager(context);
            String simOperatorAlphaShort = telephonyManager.getSimOperator();
            String simOperatorAlphaLong = telephonyManager.getSimOperatorName();
            // The compound operator is built from the SIM operator name, an empty string and the
            // SIM operator value, and is used only as input to the resolver.
            SpeedTestSimOperator simOperatorCompound = new SpeedTestSimOperator(simOperatorAlphaLong, "", simOperatorAlphaShort);

            SpeedTestSimOperator altOperator = null;
            // The resolver is consulted only when it reports a state change. Otherwise, or when it
            // returns null, an operator built from three empty strings keeps the alt keys present.
            if (simResolver.isStateChanged()) {
                altOperator = simResolver.resolveOperator(simOperatorCompound);

            }

            if (altOperator == null) {
                altOperator = new SpeedTestSimOperator("", "", "");
            }

            // Read directly from TelephonyManager. The SIM entries repeat the getters already used
            // for the compound operator.
            builder.merge(JsonReportBuilder.buildJson(telephonyManager.getNetworkOperator(), "network", "networkOperator"));
            builder.merge(JsonReportBuilder.buildJson(telephonyManager.getNetworkOperatorName(), "network", "networkOperatorName"));
            builder.merge(JsonReportBuilder.buildJson(telephonyManager.getNetworkCountryIso(), "network", "networkOperatorCountry"));
            builder.merge(JsonReportBuilder.buildJson(telephonyManager.getSimOperator(), "network", "simOperator"));
            builder.merge(JsonReportBuilder.buildJson(telephonyManager.getSimOperatorName(), "network", "simOperatorName"));

            // Records whether the resolver reported a change, reading isStateChanged a second
            // time.
            builder.merge(JsonReportBuilder.buildJson(simResolver.isStateChanged(), "network", "altSimOperator"));
            builder.merge(JsonReportBuilder.buildJson(altOperator.getShortName(), "network", "altSimOperatorAlphaShort"));
            builder.merge(JsonReportBuilder.buildJson(altOperator.getLongName(), "network", "altSimOperatorAlphaLong"));


            // Stored as the raw TelephonyManager phone-type integer.
            builder.merge(JsonReportBuilder.buildJson(telephonyManager.getPhoneType(), "network", "phoneType"));

            // Cell location and software info each check their own permission, so each can be
            // missing independently.
            addCellLocation(builder, telephonyManager);

            addDeviceSoftwareInfo(builder, telephonyManager);
        } catch (Exception e) {
            Log.d(TAG, "Error getting TelephonyManager instance", e);
        }

        // Only a sample that reports itself valid is written. Its seven fields are joined in a
        // fixed order with Locale.US so that the digits and minus signs stay ASCII whatever the
        // device locale, e.g. -75,-10,-80,-6,8,99,20.
        SignalStrengthTracker.SignalStrengthSample signal = telephonyMonitor.getLatestSignal();
        if (signal.isValid()) {
            String signalValue = String.format(Locale.US, "%d,%d,%d,%d,%d,%d,%d",
                    signal.getCdmaDbm(),
                    signal.getCdmaEcio(),
                    signal.getEvdoDbm(),
                    signal.getEvdoEcio(),
                    signal.getEvdoSnr(),
                    signal.getGsmBitErrorRate(),
                    signal.getGsmSignalStrength());
            builder.merge(JsonReportBuilder.buildJson(signalValue, "network", "signal"));
        }
        // Written even when the telephony block failed.
        builder.merge(JsonReportBuilder.buildJson(connectionInfo.getConnType(), "network", "connType"));

        return builder.getJson();
    }

    /**
     * Requires fine-location permission. For a CDMA cell, the base station ID goes to cdmaCellId
     * and startCellId. For a GSM cell, the cell ID goes to gsmCellId and startCellId, plus gsmLac.
     * A null location or another cell type writes nothing.
     */
    private void addCellLocation(JsonReportBuilder builder, TelephonyManager telephonyManager) {
        if (!permissionState.isFineLocationPermissionGranted()) {
            return;
        }
        CellLocation loc = telephonyManager.getCellLocation();
        if (loc != null) {
            if (loc instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaloc = (CdmaCellLocation) loc;
                builder.merge(JsonReportBuilder.buildJson(cdmaloc.getBaseStationId(), "network", "cdmaCellId"));
                builder.merge(JsonReportBuilder.buildJson(cdmaloc.getBaseStationId(), "network", "startCellId"));
            } else if (loc instanceof GsmCellLocation) {
                GsmCellLocation gsmloc = (GsmCellLocation) loc;
                builder.merge(JsonReportBuilder.buildJson(gsmloc.getCid(), "network", "gsmCellId"));
                builder.merge(JsonReportBuilder.buildJson(gsmloc.getCid(), "network", "startCellId"));
                builder.merge(JsonReportBuilder.buildJson(gsmloc.getLac(), "network", "gsmLac"));
            }
        }
    }

    /**
     * Protected factory so that a subclass can supply its own Wi-Fi status. A new instance is made
     * for every core snapshot.
     */
    protected WifiStatus createWifiInfo() {
        return new WifiStatus(context, permissionState);
    }

    /**
     * All Wi-Fi keys are skipped when not connected. wifiSecure holds a boolean on success or a
     * throwable sub-report on failure, so the key's JSON type depends on the outcome.
     */
    private void addWifiData(JsonReportBuilder builder) {
        WifiStatus wifiInfo = createWifiInfo();
        if (!wifiInfo.isConnected()) {
            return;
        }

        builder.merge(JsonReportBuilder.buildJson(wifiInfo.getSsid(), "network", "wifiSsid"));
        builder.merge(JsonReportBuilder.buildJson(wifiInfo.getBssid(), "network", "wifiBssid"));
        builder.merge(JsonReportBuilder.buildJson(wifiInfo.getRssi(), "network", "wifiRssi"));

        FailableResult<Boolean> secured = wifiInfo.isCurrentNetworkSecured();
        builder.merge(JsonReportBuilder.buildJson(
                secured.isOk() ?
                        wifiInfo.isCurrentNetworkSecured().getValue() :
                        ThrowableReport.createThrowableSubReport(secured.getFailure()),
                "network",
                "wifiSecure"
        ));
    }

    /**
     * Both keys are skipped without the phone-state permission.
     */
    private void addDeviceSoftwareInfo(JsonReportBuilder builder, TelephonyManager telephonyManager) {
        if (!permissionState.isTelephonyPermissionGranted()) {
            return;
        }

        // The device software version is written under network.version.
        builder.merge(JsonReportBuilder.buildJson(telephonyManager.getDeviceSoftwareVersion(), "network", "version"));

        // IMSI (International Mobile Subscriber Identity)
        if (AndroidVersion.sdkInt() < 29) {
            // getSubscriberId is read only below API 29. From API 29 on, non-privileged apps
            // cannot read it, so the imsi key is omitted there.
            builder.merge(JsonReportBuilder.buildJson(telephonyManager.getSubscriberId(), "network", "imsi"));
        }
    }

    /**
     * The advertising ID lookup is a blocking call and must not run on the main thread. Its
     * checked exceptions, and any others, are caught in addGaidData.
     */
    private AdvertisingIdClient.Info getAdvertisingInfo(Context context)
            throws GooglePlayServicesNotAvailableException, IOException, GooglePlayServicesRepairableException {
        return AdvertisingIdClient.getAdvertisingIdInfo(context);
    }

}
