/*
 * Collects one speed test's report data and uploads it in two stages. onFailed starts a fresh
 * TestResultReportBuilder and an extended JSON with device and app details. onStatusChanged and
 * onServersLoaded add to them, and createResult hands both off inside a ServerResult and clears
 * the fields. onResult wraps that data in a SubmissionTask, which saves the result to the
 * database, posts the main report to the API URL and parses a numeric result id from the reply.
 * finishSubmission then records that id, adds geocoded location data and posts the extended JSON
 * when sending is enabled, while the task's submitted flag lets the progress listener hear at most
 * one outcome.
 */
package com.dranenor.speedtestengine;

import android.content.Context;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.dranenor.framework.Result2;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.framework.concurrent.AsyncInvocationHandler;
import com.dranenor.func.Func3;
import com.dranenor.rx.RxTools;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtest.app.RootedDeviceChecker;
import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.utils.TokenSeed;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.speedtestengine.reporting.FailedPartialConfigProvider;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.ReportJsonKt;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.server.JsonHelper;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;
import com.dranenor.speedtestengine.server.TestResultReportBuilder;
import com.dranenor.telephony.SignalStrengthTracker;
import com.dranenor.tools.logging.Logger;
import com.dranenor.utils.JsonUtils;
import com.dranenor.zwanooutils.HttpAsyncTask;
import com.dranenor.zwanooutils.HttpAsyncTaskDelegate;
import com.dranenor.zwanooutils.CacheIdTask;
import com.dranenor.zwanooutils.EncodedEntityTask;
import com.dranenor.zwanooutils.StyledTextUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class ResultSubmitter implements ResultReporter {

    private static final String TAG = "TestResultSubmitter";

    /**
     * Keys of the extended report JSON, built from byte arrays when the class loads. onFailed
     * fills startEnvironmentKey and onServersLoaded fills endEnvironmentKey.
     */
    @VisibleForTesting
    protected static final String startEnvironmentKey = new String(new byte[] { 112, 114, 101, 84, 101, 115, 116, 69, 110, 118 });
    @VisibleForTesting
    protected static final String endEnvironmentKey = new String(new byte[] { 112, 111, 115, 116, 84, 101, 115, 116, 69, 110, 118 });
    /**
     * Written by storeResultId after the server reply has set the id.
     */
    @VisibleForTesting
    protected static final String resultIdKey = new String(new byte[] { 97, 110, 100, 114, 111, 105, 100, 95, 114, 101, 115, 117, 108, 116, 95, 105, 100 });

    /**
     * onFailed fills this key and the next two from the legacy device id source, the device report
     * and the app version.
     */
    @VisibleForTesting
    protected static final String legacyDeviceIdKey = new String(new byte[] { 105, 109, 101, 105 });
    @VisibleForTesting
    protected static final String deviceIdentifierKey = new String(new byte[] { 97, 110, 100, 114, 111, 105, 100, 73, 100 });
    @VisibleForTesting
    protected static final String appVersionKey = new String(new byte[] { 97, 112, 112, 118, 101, 114, 115, 105, 111, 110, 95, 101, 120, 116, 101, 110, 100, 101, 100 });

    @VisibleForTesting
    protected static final String reservedKey = new String(new byte[] { 103, 97, 105, 100 });
    @VisibleForTesting
    protected static final String secondReservedKey = new String(new byte[] { 103, 97, 105, 100, 79, 112, 116, 79, 117, 116 });
    /**
     * addLocationInfo writes locationInfoKey and countryCodeKey; onServersLoaded writes
     * serverResultKey from the trace route report.
     */
    @VisibleForTesting
    protected static final String locationInfoKey = new String(new byte[] { 97, 100, 100, 114, 101, 115, 115, 73, 110, 102, 111 });
    @VisibleForTesting
    protected static final String serverResultKey = new String(new byte[] { 116, 114, 97, 99, 101, 82, 111, 117, 116, 101 });
    @VisibleForTesting
    protected static final String countryCodeKey = new String(new byte[] { 99, 111, 117, 110, 116, 114, 121, 95, 99, 111, 100, 101 });

    /**
     * Carries one result through both uploads in a fixed order. fetchAdvertisingId,
     * finishServerTest and fetchHeaders fill the request, insertTestResult saves to the database
     * and postResult sends the report. finishSubmission then drives setResultId, saveToDb,
     * storeResultId, addLocationInfo and submitExtendedReport.
     */
    protected static class SubmissionTask {

        @VisibleForTesting
        protected final SpeedTestResult testResult;
        @VisibleForTesting
        protected final SpeedTestResult reportedResult;

        private final ResultReporter.ProgressListener callback;
        private final SubmitterFactory factory;
        private final Context context;
        private final String extendedReportUrl;
        private final JSONObject reportJson;
        private final com.dranenor.framework.Provider<Geocoder> geocoderProvider;
        private List<NameValuePair> requestHeaders;
        /**
         * Set after any listener call and checked before every later one, so the listener gets at
         * most one of onProgress, onPartialError or onError.
         */
        private boolean submitted = false;

        @VisibleForTesting
        protected TestResultReportBuilder serverTest;

        public SubmissionTask(Context context,
                              SubmitterFactory factory,
                              String extendedReportUrl,
                              TestResultReportBuilder serverTest,
                              SpeedTestResult reportedResult,
                              SpeedTestResult testResult,
                              JSONObject jsonObject,
                              ResultReporter.ProgressListener callback,
                              com.dranenor.framework.Provider<Geocoder> geocoderProvider) {
            this.context = context;
            this.factory = factory;
            this.extendedReportUrl = extendedReportUrl;
            this.serverTest = serverTest;
            this.reportedResult = reportedResult;
            this.testResult = testResult;
            this.reportJson = jsonObject;
            this.callback = callback;
            this.geocoderProvider = geocoderProvider;
        }

        private boolean canNotifyCallback() {
            return !submitted && callback != null;
        }

        /**
         * Does not start the request: it only attaches the delegate, wrapped by the factory's
         * runOnExecutor, so callers must still call execute.
         */
        private void executeRequest(HttpAsyncTask req, HttpAsyncTaskDelegate cb) {
            req.setDelegate(factory.runOnExecutor(cb));
        }

        /**
         * Posts reportJson to extendedReportUrl and returns at once with (true, null); the upload
         * outcome arrives only through the delegate, which updates stats and notifies the
         * listener. A status of 400 or more counts as a partial error even though it arrives
         * through the success method.
         */
        private Pair<Boolean, Exception> postReport() {
            final String json = this.reportJson.toString();
            final CacheIdTask request = factory.newHttpRequestBuilder()
                    .setDigester(factory.getTaskRunner())
                    .setContext(context)
                    .setExecutor(factory.getSingleExecutor())
                    .setHost(this.extendedReportUrl)
                    .setPath("POST")
                    .setBody(json)
                    .build();

            executeRequest(request, new HttpAsyncTaskDelegate() {
                @Override
                public void onHttpAsyncTaskComplete(HttpAsyncTask task) {

                }

                @Override
                public void onHttpAsyncTaskSuccess(HttpAsyncTask task, String data) {
                    factory.getStats().extendedResultUploadDone();
                    final int responseCode = task.getResponseStatusCode();
                    if (canNotifyCallback() && responseCode >= 400) {
                        Exception e = new Exception(String.format(Locale.US,
                                "Response code %d with response (truncated): %s",
                                responseCode, StyledTextUtils.truncate(data, 20)));
                        callback.onPartialError(testResult.getResultId(), e);
                        submitted = true;
                    } else if (canNotifyCallback()) {
                        callback.onProgress(testResult.getResultId());
                        submitted = true;
                    }
                }

                @Override
                public void onHttpAsyncTaskFail(HttpAsyncTask task, Throwable e) {
                    factory.getStats().extendedResultUploadError();
                    if (canNotifyCallback()) {
                        callback.onPartialError(testResult.getResultId(), new Exception(e));
                        submitted = true;
                    }
                }
            });

            factory.getStats().extendedResultUploadBegin();
            request.execute();

            return Pair.create(true, (Exception)null);
        }

        /**
         * Builds the location object from the result's coordinates and status value, plus a
         * geocoded address when the geocoder returns one, and stores it in reportJson. The country
         * code is read back from address.countryCode in that object, so it is added only when
         * geocoding produced an address that carries one. finishSubmission runs this on the RxJava
         * io scheduler before submitExtendedReport, so these entries are present when the JSON is
         * posted.
         */
        public void addLocationInfo() {
            final Integer locationSource;
            final double latitude = testResult.getLatitude();
            final double longitude = testResult.getLongitude();
            // A null status gives a null locationSource.
            if (testResult.getStatus() != null) {
                locationSource = testResult.getStatus().getValue();
            }
            else {
                locationSource = null;
            }
            JsonHelper helper = new JsonHelper(TAG);

            JSONObject locationInfoJson = new JSONObject();
            helper.putIfNotNull(locationInfoJson, "latitude", latitude);
            helper.putIfNotNull(locationInfoJson, "longitude", longitude);
            helper.putIfNotNull(locationInfoJson, "locationSource", locationSource);

            com.dranenor.speedtestengine.reporting.models.LocationReport.AddressContainer.AddressReport geocodeResult = com.dranenor.speedtestengine.reporting.models.LocationReport.AddressContainer.AddressReport.geocodeWithProvider(
                    geocoderProvider,
                    latitude,
                    longitude
            );

            if (geocodeResult != null) {
                helper.putIfNotNull(locationInfoJson, "address", ReportJsonKt.toJsonObject(geocodeResult));
            }

            helper.putIfNotNull(reportJson, locationInfoKey, locationInfoJson);

            Result2<String> countryCode = JsonUtils.getByPath(locationInfoJson, String.class, "address", "countryCode");

            if (countryCode.hasValue()) {
                helper.putIfNotNull(reportJson, countryCodeKey, countryCode.getValue());
            }
        }

        /**
         * Any failure to get the id is logged and swallowed, and addAdvertisingId is then called
         * with null.
         */
        public void fetchAdvertisingId() {
            AdvertisingIdClient.Info info = null;
            try {
                info = factory.getAdvertisingIdInfo(context);
            } catch (Exception e) {
                Log.d(TAG, "Failed to get gaid: " + LogUtils.describeThrowable(e));
            }
            serverTest.addAdvertisingId(info);
        }

        public void finishServerTest() {
            serverTest.addUserInfo();
        }

        /**
         * postResult's headers come from the builder's params, so this runs after
         * fetchAdvertisingId and finishServerTest have added their data.
         */
        public void fetchHeaders() {
            requestHeaders = serverTest.takeParams();
        }

        /**
         * Saves the result with its id reset to -1 and emits the database id as a String. A result
         * with download, upload and latency all at -1 is only logged, not rejected.
         */
        public Single<String> insertTestResult() {
            if (this.testResult.getDownloadBytesPerSecond() == -1 && this.testResult.getUploadBytesPerSecond() == -1 && this.testResult.getLatencyMs() == -1) {
                Logger.logMessage("insertTestResultInDB: Download, upload and latency values do not exist.");
            }

            this.testResult.setResultId(-1);
            return factory.getDatabase().saveSpeedTestResult(this.testResult);
        }

        /**
         * Copies the current result id into reportJson; it runs after setResultId, so the JSON
         * holds the server's id, or 0 when the reply could not be parsed.
         */
        public void storeResultId() {
            long resultId = this.testResult.getResultId();
            JsonHelper helper = new JsonHelper(TAG);
            helper.putIfNotNull(reportJson, resultIdKey, resultId);
        }

        /**
         * Updates both result objects so the saved one and the reported one carry the same id.
         */
        public void setResultId(long resultId) {
            this.testResult.setResultId(resultId);
            this.reportedResult.setResultId(resultId);
        }

        /**
         * Only an id above zero is written back to the row dbId. The update is fire-and-forget:
         * errors are logged and turned into completion, so they never reach the subscriber. The
         * check for all metrics at -1 only logs.
         */
        public void saveToDb(String dbId) {
            if (this.testResult.getDownloadBytesPerSecond() == -1 && this.testResult.getUploadBytesPerSecond() == -1 && this.testResult.getLatencyMs() == -1) {
                Log.w(TAG, "insertTestResultInDB: Download, upload and latency values do not exist.");
            }

            if (this.testResult.getResultId() > 0) {
                factory.getDatabase().updateSpeedTestResultWithId(dbId, this.testResult.getResultId())
                        .doOnError(error -> Log.w(TAG, "Error updating the resultId " + error.getMessage()))
                        .onErrorComplete()
                        .subscribe();
            }
        }

        /**
         * Posts the extended report only when a URL is set and the session's failed-partial config
         * allows extended reports. Otherwise the listener gets onProgress directly, so it still
         * hears about the finished submission once.
         */
        public void submitExtendedReport() {
            if (!TextUtils.isEmpty(extendedReportUrl) && factory.getSessionState().isSendExtendedReports()) {
                final Pair<Boolean, Exception> result = postReport();

                if (!result.first) {
                    factory.getStats().extendedResultUploadError();
                    if (result.second != null) {
                        Logger.logException(new Exception("Error submitting extended report", result.second));
                    }
                }
            } else if (canNotifyCallback()) {
                callback.onProgress(testResult.getResultId());
                submitted = true;
            }
        }

        /**
         * Records the upload start, then posts the main report to the config's API URL with the
         * headers gathered by fetchHeaders. On success the trimmed response text is parsed as the
         * result id, e.g. " 12345\n" gives 12345, and a parse failure leaves it at 0.
         * resultCallback runs on every success callback, even after an error is reported, but
         * never on failure, so the extended report is sent only after the server answered.
         */
        public void postResult(Func3<Void, SubmissionTask, Long, String> resultCallback, String dbId) {
            this.factory.getStats().resultUploadBegin(reportedResult);

            final HttpAsyncTask request = this.factory.newRequestBuilder()
                    .setContext(context)
                    .setExecutor(this.factory.getSingleExecutor())
                    .setHost(this.factory.getTestConfig().getApiUrl())
                    .setPath("POST")
                    .setHeaders(requestHeaders)
                    .setDigester(this.factory.getTaskRunner())
                    .build();

            executeRequest(request, new HttpAsyncTaskDelegate() {
                @Override
                public void onHttpAsyncTaskComplete(HttpAsyncTask task) {
                }

                @Override
                public void onHttpAsyncTaskSuccess(HttpAsyncTask task, String data) {
                    long resultId = 0;
                    boolean rspStatusOk = true;

                    try {
                        String rspData = request.getResponseText();
                        resultId = Long.parseLong(rspData.trim());
                    } catch (Exception e) {
                        rspStatusOk = false;
                        Log.e(TAG, String.format("Bad response from server for result post. Error: %s and Response: %s", e.getMessage(), data));
                    }

                    // The id, possibly 0, is applied and stats count the upload before the status
                    // is checked.
                    setResultId(resultId);
                    factory.getStats().onResultUploaded(reportedResult);
                    final int responseCode = task.getResponseStatusCode();
                    // A status of 400 or more, or a body that is not a number, is reported once
                    // through onError; the steps after it still run.
                    if (canNotifyCallback() && (responseCode >= 400 || !rspStatusOk)) {
                        Exception e = new Exception(String.format(Locale.US,
                                "Response code %d with response (truncated): %s",
                                responseCode, StyledTextUtils.truncate(data, 20)));
                        callback.onError(e);
                        submitted = true;
                    }

                    resultCallback.apply(SubmissionTask.this, resultId, dbId);
                }

                @Override
                public void onHttpAsyncTaskFail(HttpAsyncTask task, Throwable e) {
                    // e may be null here; the Exception built from it below then has no cause.
                    if (e != null) {
                        Log.e(TAG, String.format("Http %s error: %d", e.getMessage(), request.getResponseStatusCode()), e);
                    } else {
                        Log.e(TAG, "Http Async Task Failed: unknown reason");
                    }

                    factory.getStats().onResultUploadFailed(reportedResult, new Exception(e));

                    if (canNotifyCallback()) {
                        callback.onError(new Exception(e));
                        submitted = true;
                    }
                }
            });

            request.execute();
        }
    }

    /**
     * Holds the engine's collaborators and hands them to submitters and tasks. Most getters return
     * the instance given to the constructor. getSessionState, getTestConfig, getLocationProvider,
     * createAppHelper, createServerTest and the request builder methods fetch or build a value on
     * each call.
     */
    public static class SubmitterFactory {
        private final Context context;
        private final ExecutorService executor;
        private final ExecutorService ioExecutor;
        private final SettingsDb settings;
        private final RootedDeviceChecker appState;
        private final SpeedTestHandlerMetrics statsTracker;
        private final TraceRouteReportBuilder serverManager;
        private final TokenSeed taskRunner;
        private final CurrentLocationManager.BackgroundLocationRefresher telephonyProvider;
        private final SimOperatorResolver resultQueue;
        private final SignalStrengthTracker telephony;
        private final LocationReport subreports;
        private final PermissionsChecker permissions;
        private final DeviceReport.Factory reportBuilder;
        private final com.dranenor.framework.Provider<Geocoder> geocoderProvider;
        private final ReportVpnInfo reportSettings;
        private final DeviceIdManager networkProvider;
        private final EngineState configProvider;
        private final FailedPartialConfigProvider sessionProvider;
        private final LegacyReportCollector legacyRecorder;
        private final LegacyDeviceIdDataSource legacyReporter;
        private final SpeedTestResultPersistenceHandler databaseProvider;

        public SubmitterFactory(Context context,
                                ExecutorService ioExecutor,
                                ExecutorService executor,
                                SpeedTestHandlerMetrics statsTracker,
                                SettingsDb settings,
                                RootedDeviceChecker appState,
                                TraceRouteReportBuilder serverManager,
                                TokenSeed taskRunner,
                                CurrentLocationManager.BackgroundLocationRefresher telephonyProvider,
                                SimOperatorResolver resultQueue,
                                SignalStrengthTracker telephony,
                                LocationReport subreports,
                                PermissionsChecker permissions,
                                DeviceReport.Factory reportBuilder,
                                com.dranenor.framework.Provider<Geocoder> geocoderProvider,
                                ReportVpnInfo reportSettings,
                                DeviceIdManager networkProvider,
                                EngineState configProvider,
                                FailedPartialConfigProvider sessionProvider,
                                LegacyReportCollector legacyRecorder,
                                LegacyDeviceIdDataSource legacyReporter,
                                SpeedTestResultPersistenceHandler databaseProvider) {
            this.context = context;
            this.ioExecutor = ioExecutor;
            this.executor = executor;
            this.settings = settings;
            this.appState = appState;
            this.statsTracker = statsTracker;
            this.serverManager = serverManager;
            this.taskRunner = taskRunner;
            this.telephonyProvider = telephonyProvider;
            this.resultQueue = resultQueue;
            this.telephony = telephony;
            this.subreports = subreports;
            this.permissions = permissions;
            this.reportBuilder = reportBuilder;
            this.geocoderProvider = geocoderProvider;
            this.reportSettings = reportSettings;
            this.networkProvider = networkProvider;
            this.configProvider = configProvider;
            this.sessionProvider = sessionProvider;
            this.legacyRecorder = legacyRecorder;
            this.legacyReporter = legacyReporter;
            this.databaseProvider = databaseProvider;
        }

        public CacheIdTask.CacheIdTaskBuilder newRequestBuilder() {
            return new CacheIdTask.CacheIdTaskBuilder();
        }

        public EncodedEntityTask.EncodedEntityTaskBuilder newHttpRequestBuilder() {
            return new EncodedEntityTask.EncodedEntityTaskBuilder();
        }

        /**
         * Names match the constructor: this method's testResult becomes the task's testResult and
         * reportedResult its reportedResult, and the builder and JSON are passed through.
         */
        public ResultSubmitter.SubmissionTask createSubmissionTask(String extendedReportUrl, TestResultReportBuilder builder, JSONObject jsonObject, SpeedTestResult testResult, SpeedTestResult reportedResult, ResultReporter.ProgressListener callback) {
            return new ResultSubmitter.SubmissionTask(context, this, extendedReportUrl, builder, reportedResult,
                    testResult, jsonObject, callback, geocoderProvider);
        }

        /**
         * A blocking Play services call; its declared exceptions propagate to fetchAdvertisingId,
         * which swallows them.
         */
        public AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) throws GooglePlayServicesNotAvailableException, IOException, GooglePlayServicesRepairableException {
            return AdvertisingIdClient.getAdvertisingIdInfo(context);
        }

        public AppVersionManager createAppHelper() {
            return new AppVersionManager(context);
        }

        public ExecutorService getSingleExecutor() {
            return executor;
        }

        public PartialFailedConfig getSessionState() {
            return sessionProvider.getCurrentFailedPartialConfig();
        }

        public DeviceReport.Factory getReportBuilder() {
            return reportBuilder;
        }

        public SpeedTestConfig getTestConfig() {
            return configProvider.getConfig();
        }

        public EnvironmentReport getLocationProvider() {
            return EnvironmentReport.create(context, permissions);
        }

        public LegacyDeviceIdDataSource getLegacyReporter() {
            return legacyReporter;
        }

        public LegacyReportCollector getLegacyRecorder() {
            return legacyRecorder;
        }

        public LocationReport getSubreports() {
            return subreports;
        }

        public SpeedTestHandlerMetrics getStats() {
            return this.statsTracker;
        }

        public TokenSeed getTaskRunner() {
            return this.taskRunner;
        }

        public Executor getBackgroundExecutor() {
            return this.ioExecutor;
        }

        public SettingsDb getPreferences() {
            return this.settings;
        }

        public SpeedTestResultPersistenceHandler getDatabase() {
            return databaseProvider;
        }

        /**
         * Returns a proxy of the delegate interface that AsyncInvocationHandler builds over the
         * background executor; postReport and postResult attach it to their requests.
         */
        public HttpAsyncTaskDelegate runOnExecutor(HttpAsyncTaskDelegate callback) {
            return AsyncInvocationHandler.newProxy(getBackgroundExecutor(), HttpAsyncTaskDelegate.class, callback);
        }

        /**
         * A fresh builder on each call; onFailed calls this to start each report.
         */
        public TestResultReportBuilder createServerTest() {
            return new TestResultReportBuilder(context, getLegacyRecorder(), getLegacyReporter(), settings,
                    appState, telephonyProvider, resultQueue, telephony, permissions, reportBuilder, reportSettings, networkProvider);
        }

        public TraceRouteReportBuilder getServerSettings() {
            return this.serverManager;
        }
    }

    private final SubmitterFactory factory;
    /**
     * Handed to every task's postResult and ends in finishSubmission.
     */
    private final Func3<Void, SubmissionTask, Long, String> resultIdCallback = this::submitResultId;

    private final JsonHelper jsonHelper;
    /**
     * Per-test state that lives from onFailed to createResult; both fields are null after
     * createResult until the next onFailed.
     */
    private TestResultReportBuilder serverTest;
    private JSONObject extendedJson;

    public ResultSubmitter(SubmitterFactory factory) {
        this.factory = factory;
        this.jsonHelper = new JsonHelper(TAG);
    }

    private Void submitResultId(SubmissionTask task, Long aLong, String dbId) {
        finishSubmission(task, aLong, dbId);
        return null;
    }

    /**
     * Fills the task's request data on the calling thread, then saves the result on the background
     * executor. postResult is called whether the save succeeds or fails, with a fixed dbId string
     * in the failure case.
     */
    private void requestResultId(final SubmissionTask task) {
        task.fetchAdvertisingId();
        task.finishServerTest();
        task.fetchHeaders();

        task.insertTestResult()
            .subscribeOn(Schedulers.from(this.factory.getBackgroundExecutor()))
            .subscribe(new DisposableSingleObserver<String>() {
                @Override
                public void onSuccess(String dbId) {
                    task.postResult(resultIdCallback, dbId);
                }

                @Override
                public void onError(Throwable e) {
                    task.postResult(resultIdCallback, "00000000-0000-0000-0000-000000000000");
                }
            });
    }

    /**
     * Needs serverTest from onFailed; only a processing value of 3 records the status.
     */
    @Override
    public void onStatusChanged(int processing, PingResult status) {
        if (processing == 3) {
            this.serverTest.addNetworkDetection(status);
        }
    }

    /**
     * Adds end-of-test data to the builder and the extended JSON, and needs the state set up by
     * onFailed. The environment report is built once and goes to the builder, when non-null, and
     * under endEnvironmentKey.
     */
    @Override
    public void onServersLoaded(SpeedTestResult lastResult, SpeedTestConfig config) {
        serverTest.addEndCellInfo(lastResult);
        serverTest.addResultData(lastResult, config);
        serverTest.addTraceRoute(factory.getServerSettings(), config);
        serverTest.setPostLocations(factory.getSubreports());
        serverTest.addLastKnownLocations();

        JSONObject testEnv = factory.getLocationProvider().createReport(DenyList.createDefault());
        if (testEnv != null) {
            serverTest.addCellJson(testEnv);
        }

        jsonHelper.putIfNotNull(extendedJson, endEnvironmentKey, testEnv);
        jsonHelper.putIfNotNull(extendedJson, serverResultKey, factory.getServerSettings().getReport().buildReport());
    }

    /**
     * Moves the builder and extended JSON into the ServerResult and clears the fields, so the
     * status and server callbacks work again only after onFailed creates new ones.
     */
    @Override
    public ServerResult createResult(SpeedTestResult result) {
        TestResultReportBuilder oldTest = serverTest;
        serverTest = null;

        JSONObject extendedReport = extendedJson;
        extendedJson = null;

        return new ServerResult(oldTest, result, extendedReport);
    }

    /**
     * Builds a second SpeedTestResult from the given one and starts the submission.
     */
    @Override
    public void onResult(final ServerResult first,
                         final SpeedTestConfig config,
                         final ProgressListener callback) {

        final SpeedTestResult testResult = first.getInfo();
        final SpeedTestResult reportedResult = new SpeedTestResult(testResult);

        // Get ready to post results
        JSONObject extendedReport = first.getJson();
        TestResultReportBuilder serverTest = first.getServer();
        // This argument order puts reportedResult in the factory's testResult slot. The task's
        // testResult, which is inserted into the database, is therefore the newly built object,
        // and its reportedResult is the one from ServerResult; setResultId updates both.
        final SubmissionTask task = factory.createSubmissionTask(config.getMobileApiUrl(), serverTest, extendedReport, reportedResult, testResult, callback);
        requestResultId(task);
    }

    /**
     * Starts a new report: a fresh builder with start cell info, extra params, pre-test locations
     * and connection options, and a new extended JSON with device ids, app version and the start
     * environment. Any builder or JSON left from an earlier test is replaced.
     */
    @Override
    public void onFailed(SpeedTestResult result, SpeedTestConfig config, ConnectionTestOptions options) {
        serverTest = factory.createServerTest();
        serverTest.addStartCellInfo(result);
        serverTest.addExtraParams();
        serverTest.setPreLocations(factory.getSubreports());
        serverTest.addConnections(options);

        extendedJson = new JSONObject();

        jsonHelper.putIfNotNull(extendedJson, legacyDeviceIdKey, factory.getLegacyReporter().getDeviceId());
        jsonHelper.putIfNotNull(extendedJson, deviceIdentifierKey, factory.getReportBuilder().create(DenyList.createDefault()).getAndroidId());
        jsonHelper.putIfNotNull(extendedJson, appVersionKey, factory.createAppHelper().getVersionInfo().getVersionName());
        jsonHelper.putIfNotNull(extendedJson, startEnvironmentKey, factory.getLocationProvider().createReport(DenyList.createDefault()));
    }

    /**
     * Applies the parsed id, updates the database row and stores the id in the JSON. It then runs
     * addLocationInfo on the io scheduler and submitExtendedReport on the background executor, and
     * andThen keeps that order so the location entries are in the JSON before it is posted.
     */
    @VisibleForTesting
    protected void finishSubmission(final SubmissionTask task, Long resultId, String dbId) {
        if (resultId != null) {
            task.setResultId(resultId);
        }

        task.saveToDb(dbId);
        task.storeResultId();
        Completable
              .fromAction(task::addLocationInfo)
              .subscribeOn(Schedulers.io())
              .andThen(Completable.fromAction(task::submitExtendedReport)
              .subscribeOn(Schedulers.from(factory.getBackgroundExecutor())))
              .subscribe(RxTools.selfDisposingCompletableObserver(true));
    }

    /**
     * Returns the JSON being built between onFailed and createResult, or null outside that span.
     */
    @VisibleForTesting
    protected JSONObject getExtendedJson() {
        return extendedJson;
    }
}
