/*
 * Builds and uploads speed test reports in two parts: a parameter list assembled by a
 * TestResultReportBuilder and an extended JSON report. onFailed starts a fresh builder and
 * extended report holding device, app version and pre-test environment data, onStatusChanged and
 * onServersLoaded add detection, result, traceroute, location and post-test data, and createResult
 * hands both objects to a ServerResult and clears its own fields. onResult copies the result and
 * runs a PrepareAndUploadOp, which finalises the parameter list, reports it to ZDBB, saves the
 * result locally and then posts the list to the engine API URL. On a completed post the server id
 * goes to both result copies and the local record, and the extended report gets that id and a
 * geocoded address before its own upload. HTTP delegate callbacks run on the serial background
 * worker, and each op notifies its ProgressListener at most once.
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
import com.dranenor.framework.O2Provider;
import com.dranenor.framework.Result2;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.framework.concurrent.ProxyThreadDispatcher;
import com.dranenor.func.FArg3;
import com.dranenor.rx.RxTools;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.app.RootedDeviceChecker;
import com.dranenor.speedtest.app.ZDBBEvents;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.utils.Salter;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.FailedPartialConfigProvider;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;
import com.dranenor.speedtestengine.reporting.models.ReportJsonKt;
import com.dranenor.speedtestengine.reporting.models.LocationReport.AddressContainer.AddressReport;
import com.dranenor.speedtestengine.reporting.subreports.LocationReport;
import com.dranenor.speedtestengine.server.TestResultReportBuilder;
import com.dranenor.speedtestengine.server.ToJsonMixin;
import com.dranenor.speedtestengine.server.TraceRouteReportBuilder;
import com.dranenor.telephony.SignalStrengthMonitor;
import com.dranenor.tools.logging.O2DevMetrics;
import com.dranenor.utils.JsonUtils;
import com.dranenor.zwanooutils.HttpAsyncTask;
import com.dranenor.zwanooutils.HttpAsyncTaskDelegate;
import com.dranenor.zwanooutils.HttpChecksumTask;
import com.dranenor.zwanooutils.HttpObfuscateTask;
import com.dranenor.zwanooutils.StyledTextUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * gather all data and results and route to backend. handle completion handlers and errors. pass a
 * reference to the user's test result for subsequent updating
 * <p/>
 * the state of the object is created when {@link #onTestConfigured} is invoked, and populated
 * throughout completion of the test. the completed report is retrieved via {@link
 * #createResultForUpload}, which moves ownership of the state out of this object; it is called AFTER
 * {@link #onTestComplete(SpeedTestResult, SpeedTestConfig)}.
 * <p/>
 * purpose of the object is to allow the user of this class to pass a {@link SpeedTestResult} object in various
 * stages of completion, and as each stage is reached mutate the data in the object in various different
 * states of completion, and eventually capture that mutable final state in a prepared-for-upload
 * {@link ServerResult} container.
 */
public class ResultReporterImpl implements ResultReporter {

    /**
     * Used both as the log tag and as the tag for every ToJsonMixin created here.
     */
    private static final String TAG = "TestResultSubmitter";

    
    /**
     * Adapts onUploadReportSuccess to the FArg3 shape that uploadReportAsync takes; FArg3 must
     * return a value, so the lambda returns a null cast to Void.
     */
    private final FArg3<Void, PrepareAndUploadOp, Long, String> mOnUploadReportSuccess
            = ((op, resultId, resultGuid) ->
    {
        onUploadReportSuccess(op, resultId, resultGuid);
        return (Void) null;
    });


    // extended report keys
    @VisibleForTesting
    protected static final String REPORTKEY_PRE_ENV     = new String(new byte[]{112, 114, 101, 84, 101, 115, 116, 69, 110, 118});
    /**
     * Written in onServersLoaded with the post-test environment snapshot, possibly null.
     */
    @VisibleForTesting
    protected static final String REPORTKEY_POST_ENV    = new String(new byte[]{112, 111, 115, 116, 84, 101, 115, 116, 69, 110, 118});
    /**
     * Written by copyResultIdToExtendedReport once the main upload has produced a server id.
     */
    @VisibleForTesting
    protected static final String REPORTKEY_RESULT_ID   = new String(new byte[]{97, 110, 100, 114, 111, 105, 100, 95, 114, 101, 115, 117, 108, 116, 95, 105, 100});
    /**
     * Filled in onFailed from the legacy device id data source.
     */
    @VisibleForTesting
    protected static final String REPORTKEY_DEVICE_ID   = new String(new byte[]{105, 109, 101, 105});
    /**
     * Filled in onFailed from a DeviceReport created with the default deny list.
     */
    @VisibleForTesting
    protected static final String REPORTKEY_ANDROID_ID  = new String(new byte[]{97, 110, 100, 114, 111, 105, 100, 73, 100});
    /**
     * Filled in onFailed with the extended app version string.
     */
    @VisibleForTesting
    protected static final String REPORTKEY_APP_VERSION = new String(new byte[]{97, 112, 112, 118, 101, 114, 115, 105, 111, 110, 95, 101, 120, 116, 101, 110, 100, 101, 100});
    @VisibleForTesting
    protected static final String REPORTKEY_GAID        = new String(new byte[]{103, 97, 105, 100});
    @VisibleForTesting
    protected static final String REPORTKEY_GAID_OPT_OUT= new String(new byte[]{103, 97, 105, 100, 79, 112, 116, 79, 117, 116});
    /**
     * Holds the whole section built by addAddressToExtendedReport_network: coordinates, location
     * source and the geocoded address.
     */
    @VisibleForTesting
    protected static final String REPORTKEY_ADDRESS_SECTION     = new String(new byte[]{97, 100, 100, 114, 101, 115, 115, 73, 110, 102, 111});
    @VisibleForTesting
    protected static final String REPORTKEY_TRACEROUTE          = new String(new byte[]{116, 114, 97, 99, 101, 82, 111, 117, 116, 101});
    /**
     * Back-filled from the geocoded address section only when that address carries a country code.
     */
    @VisibleForTesting
    protected static final String REPORTKEY_COUNTRY_CODE        = new String(new byte[]{99, 111, 117, 110, 116, 114, 121, 95, 99, 111, 100, 101});

    // Mixin to enhance JSON
    private final ToJsonMixin mJsonMixin;

    // dependencies unpacked into a container for easy passing in the constructor of this class.
    // also passed on to the objects created from here.
    public static class IntegrationHelper {
        private final Context mContext;
        /**
         * Runs the proxied HTTP delegate callbacks, the local save subscription and the extended
         * upload step, so those steps share this executor.
         */
        private final ExecutorService mSerialBackgroundWorker;
        /**
         * Given to each HTTP task as the executor for its network work.
         */
        private final ExecutorService mBackgroundExecutor;
        private final SettingsDb mSettings;
        private final RootedDeviceChecker mRootedDeviceChecker;
        private final SpeedTestHandlerMetrics mMetrics;
        private final ZDBBEvents mZDBB;
        private final TraceRouteReportBuilder mTraceRouteReportBuilder;
        private final Salter mSalter;
        private final CurrentLocationManager.BackgroundLocationRefresher mBackgroundLocationRefresher;
        private final SpeedTestSimListener mSpeedTestSimListener;
        private final SignalStrengthMonitor mSignalStrengthMonitor;
        private final LocationReport mLocationReport;
        private final PermissionsChecker mPermissionsChecker;
        private final DeviceReport.Factory mDeviceReportFactory;
        private final O2Provider<Geocoder> mGeocoderProvider;
        private final ReportVpnInfo mReportVpnInfo;
        private final DeviceIdManager mDeviceIdManager;
        private final ConfigurationProvider mConfigurationProvider;
        private final FailedPartialConfigProvider mFailedPartialConfigProvider;
        private final LegacyNetworkDataSource mLegacyNetworkDataSource;
        private final LegacyDeviceIdDataSource mLegacyDeviceIdDataSource;
        private final SpeedTestResultPersistenceHandler mSpeedTestResultPersistenceHandler;

        public IntegrationHelper(
                Context context,
                ExecutorService serialBackgroundWorker,
                ExecutorService backgroundExecutor,
                SpeedTestHandlerMetrics metrics,
                ZDBBEvents ZDBB,
                SettingsDb settings,
                RootedDeviceChecker rootedDeviceChecker,
                TraceRouteReportBuilder traceRouteReportBuilder,
                Salter salter,
                CurrentLocationManager.BackgroundLocationRefresher backgroundLocationRefresher,
                SpeedTestSimListener speedTestSimListener,
                SignalStrengthMonitor signalStrengthMonitor,
                LocationReport locationReport,
                PermissionsChecker permissionsChecker,
                DeviceReport.Factory deviceReportFactory,
                O2Provider<Geocoder> geocoderProvider,
                ReportVpnInfo reportVpnInfo,
                DeviceIdManager deviceIdManager,
                ConfigurationProvider configurationProvider,
                FailedPartialConfigProvider failedPartialConfigProvider,
                LegacyNetworkDataSource legacyNetworkDataSource,
                LegacyDeviceIdDataSource legacyDeviceIdDataSource,
                SpeedTestResultPersistenceHandler speedTestResultPersistenceHandler
        ) {
            mContext = context;
            mSerialBackgroundWorker = serialBackgroundWorker;
            mBackgroundExecutor = backgroundExecutor;
            mSettings = settings;
            mRootedDeviceChecker = rootedDeviceChecker;
            mMetrics = metrics;
            mZDBB = ZDBB;
            mTraceRouteReportBuilder = traceRouteReportBuilder;
            mSalter = salter;
            mBackgroundLocationRefresher = backgroundLocationRefresher;
            mSpeedTestSimListener = speedTestSimListener;
            mSignalStrengthMonitor = signalStrengthMonitor;
            mLocationReport = locationReport;
            mPermissionsChecker = permissionsChecker;
            mDeviceReportFactory = deviceReportFactory;
            mGeocoderProvider = geocoderProvider;
            mReportVpnInfo = reportVpnInfo;
            mDeviceIdManager = deviceIdManager;
            mConfigurationProvider = configurationProvider;
            mFailedPartialConfigProvider = failedPartialConfigProvider;
            mLegacyNetworkDataSource = legacyNetworkDataSource;
            mLegacyDeviceIdDataSource = legacyDeviceIdDataSource;
            mSpeedTestResultPersistenceHandler = speedTestResultPersistenceHandler;
        }

        /**
         * Returns a new builder on every call, so each upload configures its own task.
         */
        public HttpChecksumTask.Builder createChecksumUploadBuilder() {
            return new HttpChecksumTask.Builder();
        }

        public HttpObfuscateTask.Builder createObfuscateUploadBuilder() {
            return new HttpObfuscateTask.Builder();
        }

        /**
         * Note the argument order: the op's constructor takes the externally owned result before
         * the op-owned one, and this method swaps them to match.
         */
        public PrepareAndUploadOp createPrepareAndUploadOp(
                String submitExtendedReportUrl,
                TestResultReportBuilder testReportBuilder,
                JSONObject extendedReport,
                SpeedTestResult opOwnedTestResult,
                SpeedTestResult externallyOwnedTestResult,
                ProgressListener callback
        ) {
            return new PrepareAndUploadOp(
                    mContext,
                    this,
                    submitExtendedReportUrl,
                    testReportBuilder,
                    externallyOwnedTestResult,
                    opOwnedTestResult,
                    extendedReport,
                    callback,
                    mGeocoderProvider);
        }

        public HttpAsyncTaskDelegate createProxyToSBW(HttpAsyncTaskDelegate delegate) {
            // proxy the delegate callbacks onto the serial background worker
            return ProxyThreadDispatcher.create(
                    getSerialBackgroundWorker(),
                    HttpAsyncTaskDelegate.class,
                    delegate);
        }

        /**
         * Creates a fresh builder on every call; onFailed relies on this so each test starts from
         * an empty parameter set.
         */
        public TestResultReportBuilder createTestReportBuilder() {
            return new TestResultReportBuilder(
                    mContext,
                    mLegacyNetworkDataSource,
                    mLegacyDeviceIdDataSource,
                    mSettings,
                    mRootedDeviceChecker,
                    mBackgroundLocationRefresher,
                    mSpeedTestSimListener,
                    mSignalStrengthMonitor,
                    mPermissionsChecker,
                    mDeviceReportFactory,
                    mReportVpnInfo,
                    mDeviceIdManager);
        }

        /**
         * Throws when Play services is missing or the lookup fails; addAdvertisingIdToReport
         * catches any exception and passes null on.
         */
        public AdvertisingIdClient.Info getAdvertisingIdClientInfo(Context context)
                throws GooglePlayServicesNotAvailableException, IOException, GooglePlayServicesRepairableException {
            return AdvertisingIdClient.getAdvertisingIdInfo(context);
        }

        public AppVersionManager getAppVersionManager() {
            // A new AppVersionManager is built on each call.
            return new AppVersionManager(mContext);
        }

        public ExecutorService getBackgroundExecutor() {
            return mBackgroundExecutor;
        }

        /**
         * Read on every call, so the extended-report switch reflects the provider's config at the
         * moment of the upload, not at test start.
         */
        public PartialFailedConfig getConfig() {
            return mFailedPartialConfigProvider.getCurrentFailedPartialConfig();
        }

        public DeviceReport.Factory getDeviceReportFactory() {
            return mDeviceReportFactory;
        }

        /**
         * Read on every call; its API URL is where the main report parameters are posted.
         */
        public SpeedTestConfig getEngineConfig() {
            return mConfigurationProvider.getConfig();
        }

        public EnvironmentReport getEnvironmentReport() {
            // Creates a new EnvironmentReport per call; used for both the pre-test and post-test
            // snapshots.
            return EnvironmentReport.create(mContext, mPermissionsChecker);
        }

        public LegacyDeviceIdDataSource getLegacyDeviceIdDataSource() {
            return mLegacyDeviceIdDataSource;
        }

        public LegacyNetworkDataSource getLegacyNetworkDataSource() {
            return mLegacyNetworkDataSource;
        }

        public LocationReport getLocationReport() {
            return mLocationReport;
        }

        public SpeedTestHandlerMetrics getMetrics() {
            return mMetrics;
        }

        public Salter getSalter() {
            return mSalter;
        }

        public Executor getSerialBackgroundWorker() {
            return mSerialBackgroundWorker;
        }

        public SettingsDb getSettings() {
            return mSettings;
        }

        public SpeedTestResultPersistenceHandler getSpeedTestResultPersistenceHandler() {
            return mSpeedTestResultPersistenceHandler;
        }

        public TraceRouteReportBuilder getTraceRouteReportBuilder() {
            return mTraceRouteReportBuilder;
        }

        public ZDBBEvents getZDBB() {
            return mZDBB;
        }
    }

    private final IntegrationHelper mDeps;

    // active transaction state
    private TestResultReportBuilder mActiveBuilder;
    /**
     * Both fields are set together by onFailed and cleared together by createResult, so they are
     * null outside an active test.
     */
    private JSONObject mExtendedReport;

    /**
     * One mixin serves all extended report writes made by the reporter itself; the op creates its
     * own.
     */
    public ResultReporterImpl(IntegrationHelper dependencies) {
        mDeps = dependencies;
        mJsonMixin = new ToJsonMixin(TAG);
    }

    /**
     * Steps run in this order on the calling thread: the ad id and user info must reach the
     * builder before createReport takes its params, and createReport must come before the ZDBB
     * report and the upload, which both read mTestReport. Only the local save is moved to the
     * serial worker, and the main upload starts from its outcome.
     */
    private void runPrepareAndUploadOp(PrepareAndUploadOp op) {
        // get ad id
        op.addAdvertisingIdToReport();

        // include user type and customer id in the report
        op.addUserTypeAndCustomerIdToReport();

        // create the report for submission
        op.createReport();

        // report to ZDBB
        op.submitReportToZdbb();

        // create the SpeedTestResult in the DB, then upload the report with the returned uuid
        op.insertTestResultInDBPreUpload().subscribeOn(Schedulers.from(mDeps.getSerialBackgroundWorker())).subscribe(new DisposableSingleObserver<String>() {
            @Override
            public void onError(Throwable e) {
                // A failed local save does not stop the upload; a fixed constant UUID string is
                // passed as the statement id instead.
                op.uploadReportAsync(mOnUploadReportSuccess, "00000000-0000-0000-0000-000000000000");
            }

            @Override
            public void onSuccess(String statementUuid) {
                // The uuid returned by the save identifies the local record that
                // updateTestResultInDBPostUpload later stamps with the server id.
                op.uploadReportAsync(mOnUploadReportSuccess, statementUuid);
            }
        });
    }

    /**
     * Holds the state of one upload: the builder, the parameter list taken from it, the extended
     * report and two copies of the result. The flag mIsCallbackInvoked ensures the
     * ProgressListener hears at most one of onProgress, onPartialError or onError for this op.
     */
    protected static class PrepareAndUploadOp {
        private final Context mContext;
        private final IntegrationHelper mIntegrationHelper;
        private final String mUrl;

        @VisibleForTesting
        protected TestResultReportBuilder mBuilder;
        @VisibleForTesting
        protected final SpeedTestResult mExternallyOwnedResult;
        /**
         * The op's own copy: it is saved locally, supplies coordinates and status for the address
         * section, and its id is passed to the listener.
         */
        @VisibleForTesting
        protected final SpeedTestResult mOpOwnedResult;
        /**
         * Null until createReport runs; the ZDBB report and the main upload both read it.
         */
        private List<NameValuePair> mTestReport;
        private final JSONObject mExtendedReport;
        private final ProgressListener mCallback;
        private final O2Provider<Geocoder> mGeocoderProvider;
        /**
         * Set by every listener notification and checked before each one, so later outcomes are
         * ignored after the first.
         */
        private boolean mIsCallbackInvoked = false;

        public PrepareAndUploadOp(
                Context context,
                IntegrationHelper integrationHelper,
                String url,
                TestResultReportBuilder builder,
                SpeedTestResult externallyOwnedResult,
                SpeedTestResult opOwnedResult,
                JSONObject extendedReport,
                ProgressListener callback,
                O2Provider<Geocoder> geocoderProvider
        ) {
            mContext = context;
            mIntegrationHelper = integrationHelper;
            mUrl = url;
            mBuilder = builder;
            mExternallyOwnedResult = externallyOwnedResult;
            mOpOwnedResult = opOwnedResult;
            mExtendedReport = extendedReport;
            mCallback = callback;
            mGeocoderProvider = geocoderProvider;
        }

        /**
         * False once a notification has been sent or when no listener was given.
         */
        private boolean canInvokeCallback() {
            return !mIsCallbackInvoked && mCallback != null;
        }

        private void dispatchDelegateToSBW(HttpAsyncTask task, HttpAsyncTaskDelegate delegate) {
            // deliver the delegate callbacks on the serial background worker
            task.setDelegate(mIntegrationHelper.createProxyToSBW(delegate));
        }

        /**
         * Serialises the extended report as it stands now, so later changes to the JSONObject are
         * not sent. The post runs asynchronously: this returns (true, null) once the task is
         * started, and the HTTP outcome reaches the listener only through the delegate.
         */
        private Pair<Boolean, Exception> innerSubmitExtendedReport() {
            final String json = mExtendedReport.toString();
            HttpChecksumTask task = mIntegrationHelper.createObfuscateUploadBuilder()
                    .setSalter(mIntegrationHelper.getSalter())
                    .setContext(mContext)
                    .setExecutor(mIntegrationHelper.getBackgroundExecutor())
                    .setUrl(mUrl)
                    .setHttpMethod("POST")
                    .setHttpBody(json)
                    .build();

            HttpAsyncTaskDelegate delegate = new HttpAsyncTaskDelegate() {
                @Override
                public void onHttpAsyncTaskFail(HttpAsyncTask httpTask, Throwable caughtThrowable) {
                    // The error metric is recorded even when the listener has already been
                    // notified.
                    mIntegrationHelper.getMetrics().extendedResultUploadError();
                    if (canInvokeCallback()) {
                        mCallback.onPartialError(mOpOwnedResult.getResultId(), new Exception(caughtThrowable));
                        mIsCallbackInvoked = true;
                    }
                }

                @Override
                public void onHttpAsyncTaskSuccess(HttpAsyncTask httpTask, String response) {
                    mIntegrationHelper.getMetrics().extendedResultUploadDone();
                    final int responseCode = httpTask.getResponseStatusCode();
                    // A status of 400 or above is reported as a partial error; for example 500
                    // builds the message "Response code 500 with response (truncated): " plus the
                    // body passed through StyledTextUtils.truncate with 20. Any lower status
                    // reports progress instead, again only if no notification was sent yet.
                    if (canInvokeCallback() && responseCode >= 400) {
                        Exception e = new Exception(String.format(
                                Locale.US,
                                "Response code %d with response (truncated): %s",
                                responseCode,
                                StyledTextUtils.truncate(response, 20)));
                        mCallback.onPartialError(mOpOwnedResult.getResultId(), e);
                        mIsCallbackInvoked = true;
                    } else if (canInvokeCallback()) {
                        mCallback.onProgress(mOpOwnedResult.getResultId());
                        mIsCallbackInvoked = true;
                    }
                }

                @Override
                public void onHttpAsyncTaskComplete(HttpAsyncTask task) {
                }
            };
            // The delegate is attached before execute so the task already has it when it finishes.
            dispatchDelegateToSBW(task, delegate);

            // Marks the start for metrics before the task runs; the delegate records done or
            // error.
            mIntegrationHelper.getMetrics().extendedResultUploadBegin();
            task.execute();

            return Pair.create(true, null);
        }

        /**
         * Called from onUploadReportSuccess on the io scheduler, and the extended upload is
         * chained after it, so the address section is in place before the JSON is serialised.
         */
        public void addAddressToExtendedReport_network() {
            double fLatitude = mOpOwnedResult.getLatitude();
            double fLongitude = mOpOwnedResult.getLongitude();
            Integer iLocationSource = null;
            // locationSource stays null when the result has no status.
            if (mOpOwnedResult.getStatus() != null) {
                iLocationSource = mOpOwnedResult.getStatus().getValue();
            }

            // A local mixin is used because this static nested class cannot reach the reporter's
            // own mJsonMixin.
            ToJsonMixin jm = new ToJsonMixin(TAG);
            final JSONObject json = new JSONObject();

            // original location
            jm.jsonPutNotNullSafe(json, "latitude", fLatitude);
            jm.jsonPutNotNullSafe(json, "longitude", fLongitude);
            jm.jsonPutNotNullSafe(json, "locationSource", iLocationSource);

            // geocoded address
            AddressReport address
                    = AddressReport.geocodeWithProvider(mGeocoderProvider, fLatitude, fLongitude);
            // Geocoding may yield null; the section then holds only the coordinates and location
            // source.
            if (address != null) {
                jm.jsonPutNotNullSafe(json, "address", ReportJsonKt.toJsonObject(address));
            }

            // add the whole address section
            jm.jsonPutNotNullSafe(mExtendedReport, REPORTKEY_ADDRESS_SECTION, json);

            // grab country code for back-filling
            Result2<String> countryCode
                    = JsonUtils.getByPath(json, String.class, "address", "countryCode");
            // For example, if the geocoded address JSON is {"countryCode":"DE", ...} under
            // "address", the path lookup finds "DE" and it is also written at the top level under
            // the country code key; with no address or no country code nothing is added.
            if (countryCode.hasValue()) {
                // back-fill country code if detected
                jm.jsonPutNotNullSafe(mExtendedReport, REPORTKEY_COUNTRY_CODE, countryCode.getValue());
            }
        }

        /**
         * The builder always receives a call here, with null when the lookup failed.
         */
        public void addAdvertisingIdToReport() {
            AdvertisingIdClient.Info advertisingId = null;
            try {
                // this will throw if the device does not have google play services
                advertisingId = mIntegrationHelper.getAdvertisingIdClientInfo(mContext);
            } catch (Exception e) {
                // log and continue without an advertising id
                Log.d(TAG, "Failed to get gaid: " + LogUtils.describeThrowable(e));
            }

            // Must run before createReport so the id ends up in the taken parameter list.
            mBuilder.addAdvertisingId(advertisingId);
        }

        public void addUserTypeAndCustomerIdToReport() {
            mBuilder.addUserInfo();
        }

        /**
         * By this point the id is the one the server returned, or 0 when its response could not be
         * parsed.
         */
        public void copyResultIdToExtendedReport() {
            long resultId = mOpOwnedResult.getResultId();
            ToJsonMixin jm = new ToJsonMixin(TAG);
            jm.jsonPutNotNullSafe(mExtendedReport, REPORTKEY_RESULT_ID, resultId);
        }

        /**
         * Must run before submitReportToZdbb and uploadReportAsync, which both read mTestReport.
         */
        public void createReport() {
            mTestReport = mBuilder.takeParams();
        }

        public Single<String> insertTestResultInDBPreUpload() {
            // A result where download, upload and latency are all -1 is only flagged to dev
            // metrics; it is still saved.
            if (mOpOwnedResult.getDownloadBytesPerSecond() == -1
                    && mOpOwnedResult.getUploadBytesPerSecond() == -1
                    && mOpOwnedResult.getLatencyMs() == -1) {
                O2DevMetrics.watch("insertTestResultInDB: Download, upload and latency values do not exist.");
            }

            // The saved record carries -1 as its id until updateTestResultInDBPostUpload writes
            // the server id against the returned uuid.
            mOpOwnedResult.setResultId(-1);
            return mIntegrationHelper.getSpeedTestResultPersistenceHandler()
                    .saveSpeedTestResult(mOpOwnedResult);
        }

        /**
         * Keeps the op's copy and the caller's result in step, so the caller sees the server id.
         */
        public void updateResultId(long resultId) {
            // keep both copies of the result in sync
            mOpOwnedResult.setResultId(resultId);
            mExternallyOwnedResult.setResultId(resultId);
        }

        /**
         * Called from onUploadReportSuccess with the uuid from the local save, or the constant
         * UUID if that save failed.
         */
        public void updateTestResultInDBPostUpload(String statementUuid) {
            if (mOpOwnedResult.getDownloadBytesPerSecond() == -1
                    && mOpOwnedResult.getUploadBytesPerSecond() == -1
                    && mOpOwnedResult.getLatencyMs() == -1) {
                Log.w(TAG, "insertTestResultInDB: Download, upload and latency values do not exist.");
            }

            // only results with a valid id can be updated
            if (mOpOwnedResult.getResultId() <= 0) {
                return;
            }

            // Errors are logged and then turned into completion by onErrorComplete, so a failed
            // update does not reach the subscriber and the extended report still goes out.
            mIntegrationHelper.getSpeedTestResultPersistenceHandler()
                    .updateSpeedTestResultWithId(statementUuid, mOpOwnedResult.getResultId())
                    .doOnError(e -> Log.w(TAG, "Error updating the resultId " + e.getMessage()))
                    .onErrorComplete()
                    .subscribe();
        }

        /**
         * Sends the finalised parameter list to ZDBB, minus any device id entry.
         */
        public void submitReportToZdbb() {
            ArrayList<NameValuePair> strippedData = new ArrayList<>();
            if (mTestReport != null) {
                // strip the device id before reporting
                for (NameValuePair nameValuePair : mTestReport) {
                    // Drops only entries whose name is exactly "imei" (case-sensitive); all other
                    // pairs keep their order.
                    if (!"imei".equals(nameValuePair.getName())) {
                        strippedData.add(nameValuePair);
                    }
                }
            }
            // Called even when mTestReport is null, in which case ZDBB receives an empty list.
            mIntegrationHelper.getZDBB().speedTestsComplete(strippedData);
        }

        /**
         * Sends only when a URL is set and the current failed-partial config enables extended
         * reports. Otherwise it reports progress at once: for example an empty mobile API URL
         * gives onProgress with the result id and no extended upload.
         */
        public void uploadExtendedReportAsync() {
            if (!TextUtils.isEmpty(mUrl) && mIntegrationHelper.getConfig().isSendExtendedReports()) {
                Pair<Boolean, Exception> submitResult = innerSubmitExtendedReport();
                if (!submitResult.first) {
                    mIntegrationHelper.getMetrics().extendedResultUploadError();
                    if (submitResult.second != null) {
                        O2DevMetrics.alarm(new Exception("Error submitting extended report", submitResult.second));
                    }
                }
            } else if (canInvokeCallback()) {
                mCallback.onProgress(mOpOwnedResult.getResultId());
                mIsCallbackInvoked = true;
            }
        }

        /**
         * Posts the parameter list; the success delegate hands the parsed server id and the
         * statement uuid to onSuccessCallback, which drives the local update and the extended
         * report.
         */
        public void uploadReportAsync(FArg3<Void, PrepareAndUploadOp, Long, String> onSuccessCallback, String statementUuid) {
            mIntegrationHelper.getMetrics().resultUploadBegin(mExternallyOwnedResult);

            // The target is the engine config's API URL, not mUrl, which is the extended report
            // URL.
            final HttpChecksumTask httpPostTask = mIntegrationHelper.createChecksumUploadBuilder()
                    .setContext(mContext)
                    .setExecutor(mIntegrationHelper.getBackgroundExecutor())
                    .setUrl(mIntegrationHelper.getEngineConfig().getApiUrl())
                    .setHttpMethod("POST")
                    .setPostData(mTestReport)
                    .setSalter(mIntegrationHelper.getSalter())
                    .build();

            // use the fail condition to alarm on errors etc, we'll deal with the uuid and success stuff separately
            HttpAsyncTaskDelegate delegate = new HttpAsyncTaskDelegate() {
                @Override
                public void onHttpAsyncTaskComplete(HttpAsyncTask task) {
                }

                @Override
                public void onHttpAsyncTaskFail(HttpAsyncTask task, Throwable caughtThrowable) {
                    // The message includes the task's response status code next to the throwable's
                    // message.
                    if (caughtThrowable != null) {
                        Log.e(TAG, String.format("Http %s error: %d",
                                caughtThrowable.getMessage(),
                                httpPostTask.getResponseStatusCode()), caughtThrowable);
                    } else {
                        Log.e(TAG, "Http Async Task Failed: unknown reason");
                    }

                    // The failure metric is always recorded, whatever the listener state.
                    mIntegrationHelper.getMetrics().onResultUploadFailed(mExternallyOwnedResult, new Exception(caughtThrowable));

                    // On a failed post the listener gets onError and onSuccessCallback is not run,
                    // so neither the local update nor the extended upload happens.
                    if (canInvokeCallback()) {
                        mCallback.onError(new Exception(caughtThrowable));
                        mIsCallbackInvoked = true;
                    }
                }

                @Override
                public void onHttpAsyncTaskSuccess(HttpAsyncTask task, String response) {
                    boolean success = true;
                    // Starts at 0 and stays 0 when the body does not parse; for example a body of
                    // " 12345\n" trims to 12345, while "OK" throws and sets success to false.
                    long resultId = 0;
                    try {
                        // Check response for bad data and log the error and store as 0
                        resultId = Long.parseLong(httpPostTask.getResponseText().trim());
                    } catch (Exception e) {
                        success = false;
                        Log.e(TAG, String.format("Bad response from server for result post. Error: %s and Response: %s", e.getMessage(), response));
                    }

                    // The id is applied even when it is 0, so both result copies then carry 0.
                    updateResultId(resultId);

                    // The success metric is recorded even for error status codes or unparseable
                    // bodies.
                    mIntegrationHelper.getMetrics().onResultUploaded(mExternallyOwnedResult);
                    final int responseCode = task.getResponseStatusCode();
                    // A status of 400 or above or an unparseable body turns into onError with a
                    // truncated copy of the body.
                    if (canInvokeCallback() && (responseCode >= 400 || !success)) {
                        Exception e = new Exception(String.format(
                                Locale.US,
                                "Response code %d with response (truncated): %s",
                                responseCode,
                                StyledTextUtils.truncate(response, 20)));
                        mCallback.onError(e);
                        mIsCallbackInvoked = true;
                    }

                    // Runs even after onError; because the flag is then already set, the later
                    // uploadExtendedReportAsync sends no progress notification, though the
                    // extended upload itself still runs when enabled.
                    onSuccessCallback.exec(
                            PrepareAndUploadOp.this,
                            resultId,
                            statementUuid);
                }
            };

            // Delegate callbacks are proxied onto the serial worker, so they run on the same
            // executor as the extended upload step.
            dispatchDelegateToSBW(httpPostTask, delegate);

            httpPostTask.execute();
        }
    }

    /**
     * Moves the active builder and extended report into the ServerResult; this reporter then holds
     * no state until onFailed starts the next test.
     */
    @Override
    public ServerResult createResult(SpeedTestResult result) {
        ServerResult r = new ServerResult(
                mActiveBuilder,
                result,
                mExtendedReport);

        // Clearing here means a later onStatusChanged or onServersLoaded needs a new onFailed call
        // first, since both use mActiveBuilder directly.
        mActiveBuilder = null;
        mExtendedReport = null;

        return r;
    }

    /**
     * Only stage 3 adds the network detection result; any other stage value is ignored.
     */
    @Override
    public void onStatusChanged(int solidStage, PingResult deviceDetectionResult) {
        switch (solidStage) {
            case 3:
                mActiveBuilder.addNetworkDetection(deviceDetectionResult);
                break;
        }
    }

    /**
     * Requires onFailed to have set up the builder and extended report. Result data is added
     * before the traceroute, and locations and the post-test environment follow.
     */
    @Override
    public void onServersLoaded(SpeedTestResult opOwnedTestResult, SpeedTestConfig config) {
        mActiveBuilder.addEndCellInfo(opOwnedTestResult);

        // prep the report with the data
        mActiveBuilder.addResultData(opOwnedTestResult, config);

        // traceroute complete so add to report
        mActiveBuilder.addTraceRoute(mDeps.getTraceRouteReportBuilder(), config);

        mActiveBuilder.setPostLocations(mDeps.getLocationReport());
        mActiveBuilder.addLastKnownLocations();

        // gather/add post test environment
        JSONObject postTestEnv = mDeps.getEnvironmentReport().createReport(DenyList.createDefault());
        // A null post-test environment adds no cell JSON to the builder, but is still passed to
        // the extended report write.
        if (postTestEnv != null) {
            mActiveBuilder.addCellJson(postTestEnv);
        }

        // add post test environment to extended report
        mJsonMixin.jsonPutNotNullSafe(mExtendedReport, REPORTKEY_POST_ENV, postTestEnv);

        // add routing
        mJsonMixin.jsonPutNotNullSafe(
                mExtendedReport,
                REPORTKEY_TRACEROUTE,
                mDeps.getTraceRouteReportBuilder().getReport().buildReport());
    }

    /**
     * Starts a new report: the builder is replaced and seeded with start cell info, extra params,
     * pre-test locations and connection options, and a new extended report gets device, Android
     * and app version ids plus the pre-test environment.
     */
    @Override
    public void onFailed(SpeedTestResult opOwnedResult, SpeedTestConfig config, ConnectionTestOptions options) {
        // Replaces any builder left from an earlier test that was not taken by createResult.
        mActiveBuilder = mDeps.createTestReportBuilder();
        mActiveBuilder.addStartCellInfo(opOwnedResult);

        mActiveBuilder.addExtraParams();
        mActiveBuilder.setPreLocations(mDeps.getLocationReport());
        mActiveBuilder.addConnections(options);

        // discard old extended report if there was one for some reason
        mExtendedReport = new JSONObject();

        // add device id to the extended report
        mJsonMixin.jsonPutNotNullSafe(mExtendedReport, REPORTKEY_DEVICE_ID, mDeps.getLegacyDeviceIdDataSource().getDeviceId());

        // add legacy android key to extended report
        mJsonMixin.jsonPutNotNullSafe(
                mExtendedReport,
                REPORTKEY_ANDROID_ID,
                mDeps.getDeviceReportFactory().create(DenyList.createDefault()).getAndroidId());

        // record app version in extended report
        mJsonMixin.jsonPutNotNullSafe(
                mExtendedReport,
                REPORTKEY_APP_VERSION,
                mDeps.getAppVersionManager().getAppVersionExtended().getVersion());

        // capture the state of the pre-test environment
        mJsonMixin.jsonPutNotNullSafe(
                mExtendedReport,
                REPORTKEY_PRE_ENV,
                mDeps.getEnvironmentReport().createReport(DenyList.createDefault()));
    }

    /**
     * Runs with the server id after the main post: the id is applied, the local record updated,
     * the id copied into the extended report, then geocoding on the io scheduler and the extended
     * upload on the serial worker, in that order through andThen.
     */
    @VisibleForTesting
    protected void onUploadReportSuccess(PrepareAndUploadOp op, Long resultId, String statementUuid) {
        // A null id skips the update, leaving the ids set by uploadReportAsync in place.
        if (resultId != null) {
            op.updateResultId(resultId);
        }

        // write back data now that it has the correct result id
        op.updateTestResultInDBPostUpload(statementUuid);

        // add resultId to extended report (if it exists)
        op.copyResultIdToExtendedReport();

        // add address to extended results, then upload the extended report
        Completable.fromAction(() -> op.addAddressToExtendedReport_network())
                .subscribeOn(Schedulers.io())
                .andThen(Completable.fromAction(() -> op.uploadExtendedReportAsync())
                        .subscribeOn(Schedulers.from(mDeps.getSerialBackgroundWorker())))
                .subscribe(RxTools.selfDisposingCompletableObserver(true));
    }

    /**
     * @return a JSONObject representing the extended report currently being built.
     * <p/>
     * This is meant for use by the unit test suite.
     */
    @VisibleForTesting
    protected JSONObject peekExtendedReport() {
        // Returns the live object rather than a copy, so edits through it change the report.
        return mExtendedReport;
    }

    /**
     * Entry point for upload: takes the ServerResult from createResult along with a frozen config
     * and an optional listener.
     */
    @Override
    public void onResult(
            ServerResult resultForUpload,
            SpeedTestConfig frozenConfig,
            ProgressListener callback
    ) {
        // This is the caller's result object; only its id is changed later, via updateResultId.
        final SpeedTestResult submitOwnedResult = resultForUpload.getInfo();

        // deep-clone the test result as we have no control over the lifetime or mutability
        // of the object that was passed to us, so the op works on its own snapshot
        final SpeedTestResult opOwnedResult = new SpeedTestResult(submitOwnedResult);
        // The frozen config's mobile API URL becomes the extended report target and the
        // ServerResult's builder supplies the parameter list.
        runPrepareAndUploadOp(
                mDeps.createPrepareAndUploadOp(
                        frozenConfig.getMobileApiUrl(),
                        resultForUpload.getServer(),
                        resultForUpload.getJson(),
                        opOwnedResult,
                        submitOwnedResult,
                        callback));
    }
}
