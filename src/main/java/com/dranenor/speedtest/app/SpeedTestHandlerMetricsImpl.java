/*
 * Turns speed-test engine callbacks into analytics events sent through EventLogger: one event each
 * for begin, completion, on-device completion, failure, cancellation and upload failure.
 * Parameters come from the SpeedTestResult, from ISP and carrier values read through Analytics2,
 * from the latest shown network status and from the personal-best tracker. Apart from its injected
 * collaborators the class keeps no state, so each callback builds its event on its own, and
 * several callbacks log nothing.
 */
package com.dranenor.speedtest.app;

import android.content.Context;

import com.dranenor.error.ErrorType;
import com.dranenor.error.SpeedTestError;
import com.dranenor.error.Stage;
import com.dranenor.networkstatus.main.NetworkStatusUiState;
import com.dranenor.speedtest.app.networkstatus.NetworkStatusMetricProvider;
import com.dranenor.speedtestengine.Analytics2;
import com.dranenor.speedtestengine.ConnectionTestOptions;
import com.dranenor.speedtestengine.SpeedTestHandlerMetrics;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.tools.logging.EventLogger;
import com.dranenor.tools.logging.Logger;
import com.dranenor.utils.MapUtils;

import java.util.HashMap;
import java.util.Map;

public class SpeedTestHandlerMetricsImpl implements SpeedTestHandlerMetrics {

    private static final String CONNECTION_TEST_TYPE = "connectionTestType";
    private static final String CONNECTION_TEST_TYPE_SELECTION_METHOD = "connectionTestTypeSelectionMethod";

    private static final String RESULT_DOWNLOAD = "resultDownload";
    private static final String RESULT_UPLOAD = "resultUpload";
    private static final String RESULT_ID = "resultId";
    private static final String RESULT_PING = "resultPing";
    private static final String RESULT_JITTER = "resultJitter";
    private static final String RESULT_LOSS = "resultLoss";

    private static final String TEST_RESULT_COUNT = "testResultCount";
    private static final String CONNECTION_TYPE = "connectionType";
    private static final String IS_PERSONAL_BEST = "isPersonalBest";

    private static final String ERROR_CODE = "errorCode";
    private static final String EXCEPTION = "exception";
    private static final String MESSAGE = "message";


    private static final String CELLULAR = "Cellular";
    private static final String WIFI = "Wifi";
    private static final String BLUETOOTH = "Bluetooth";
    private static final String ETHERNET = "Ethernet";
    private static final String VPN = "Vpn";
    private static final String UNKNOWN = "Unknown";

    private static final String BEGIN_TEST = "beginTest";
    private static final String COMPLETE_TEST_ON_DEVICE = "completeTestOnDevice";
    private static final String FAIL_CONFIG_LOAD = "failConfigLoad";
    private static final String FAIL_TEST = "failTest";
    private static final String COMPLETE_TEST = "completeTest";

    private static final String FAIL_UPLOAD_TEST = "failUploadTest";
    private static final String CANCEL_TEST = "cancelTest";

    private static final String ISP_ID = "ispId";
    private static final String ISP_NAME = "ispName";
    private static final String CARRIER_ID = "carrierId";
    private static final String CARRIER_NAME = "carrierName";

    private static final String SERVER_ID = "serverId";
    private static final String SERVER_NAME = "serverName";
    private static final String SERVER_LOCATION = "serverLocation";

    private final Context context;
    private final NetworkStatusMetricProvider networkStatus;
    private final PersonalBestMetricProvider personalBestTracker;

    public SpeedTestHandlerMetricsImpl(Context context, NetworkStatusMetricProvider networkStatus, PersonalBestMetricProvider personalBestTracker) {
        this.context = context;
        this.networkStatus = networkStatus;
        this.personalBestTracker = personalBestTracker;
    }

    /** The network status last shown, by name; null while none has been shown. */
    private String lastConnectionStatus() {
        NetworkStatusUiState.NetworkStatus last = networkStatus.latestNetworkStatus();
        return last == null ? null : String.valueOf(last.getStatus());
    }

    private double toMbps(long bitsPerSecond) {
        // The 8d literal makes the arithmetic double, so large inputs cannot overflow long; e.g.
        // 125000 yields 8 * 125000 / 1000 = 1000.0.
        return 8d * bitsPerSecond / 1000;
    }


    private static String connectionMode(boolean singleConnection) {
        return singleConnection ? "single" : "multi";
    }

    private static String connectionTypeOf(SpeedTestResult result) {
        // The connection type is derived from the result's getTotalPackets value, which
        // connectionTypeName reads as a transport code.
        return connectionTypeName(result.getTotalPackets());
    }

    private static String connectionTypeName(int transport) {
        // Only the integer quotient by 1000 selects the name: e.g. 1005 / 1000 = 1 gives Wifi,
        // while 7000 falls to the default and yields "7000-Unknown".
        switch (transport / 1000) {
            case 3:
                return ETHERNET;
            case 2:
                return BLUETOOTH;
            case 1:
                return WIFI;
            case 0:
                return CELLULAR;
            case 4:
                return VPN;
            default:
                return transport + "-" + UNKNOWN;
        }
    }

    private Map<String, Object> serverParams(SpeedTestResult result) {
        // A null result yields an empty map, so onTestCompleted still logs an event with only the
        // status and personal-best parameters.
        if (result == null) {
            return new HashMap<>();
        }
        // ISP and carrier values are read from Analytics2 storage by key and fall back to null;
        // the remaining entries come from the result.
        return MapUtils.mapOf(
                ISP_ID, Analytics2.getString(context, "ISPId", null),
                ISP_NAME, Analytics2.getString(context, "ISPName", null),
                CARRIER_ID, Analytics2.getString(context, CARRIER_ID, null),
                CARRIER_NAME, Analytics2.getString(context, CARRIER_NAME, null),
                SERVER_ID, Long.toString(result.getServerId()),
                SERVER_LOCATION, result.getServerHost(),
                SERVER_NAME, result.getSponsorName(),
                CONNECTION_TYPE, connectionTypeOf(result)
        );
    }

    private static String selectionMethod(boolean manual) {
        return manual ? "manual" : "auto";
    }

    @Override
    public void onEngineStarted() {
        // Nothing
    }

    @Override
    public void onEngineStopped() {
        // Nothing
    }

    @Override
    public void onResultUploadFailed(SpeedTestResult speedTestResult, Exception ex) {
        // Only the exception's localized message is sent; the result adds no parameters.
        EventLogger.logEventWithParams(FAIL_UPLOAD_TEST, MapUtils.mapOf(
                EXCEPTION, ex.getLocalizedMessage()
        ));
    }

    @Override
    public void onTestError(SpeedTestError err, SpeedTestResult result) {
        // A null error is replaced with an UNKNOWN stage and type, so the branches below can read
        // its type and exception.
        if (err == null) {
            err = SpeedTestError.builder()
                    .setStage(Stage.UNKNOWN)
                    .setType(ErrorType.UNKNOWN)
                    .setException(new Exception("Unknown Error"))
                    .build();
        }

        String code = err.getType().getEnglishText();
        // String.valueOf turns a missing exception into the text "null" instead of failing.
        String exception = String.valueOf(err.getException());

        // Cancellation logs cancelTest, a failure to download the server list logs failConfigLoad,
        // and every other error type logs failTest with the error type's English text as the code.
        if (err.getType() == ErrorType.TEST_CANCELLED) {
            if (result != null && result.isUploadComplete()) {
                // A cancelled test whose results completed is not reported
                return;
            }
            EventLogger.logEvent(CANCEL_TEST);
        } else if (err.getType() == ErrorType.COULD_NOT_DOWNLOAD_SERVERS) {
            EventLogger.logEvent(FAIL_CONFIG_LOAD);
        } else {
            if (result == null) {
                EventLogger.logEventWithParams(FAIL_TEST, MapUtils.mapOf(
                        ERROR_CODE, code,
                        EXCEPTION, exception,
                        MESSAGE, "no results"
                ));
            } else {
                Throwable exc = err.getException();
                // With a result present, the exception parameter is the localized message, or
                // empty when the error carries no exception.
                String exc_desc = exc != null ? exc.getLocalizedMessage() : "";

                EventLogger.logEventWithParams(FAIL_TEST, MapUtils.mapOf(
                        ERROR_CODE, err.getType().getEnglishText(),
                        EXCEPTION, exc_desc
                ));
            }
        }

    }

    @Override
    public void onInvalidClockTick(String wallclockTick, String monotonicTick) {
        // Logged as an issue rather than an analytics event, with both tick strings in one
        // message.
        Logger.logIssue("InvalidClockTick:" +
                " clock=" + wallclockTick +
                " monotonic=" + monotonicTick);
    }

    @Override
    public void onTestCompletedOnDevice(SpeedTestResult result) {
        // Without a result only a "no results" message is sent; otherwise the event carries
        // download, upload, ping and the personal-best flag.
        if (result == null) {
            EventLogger.logEventWithParams(COMPLETE_TEST_ON_DEVICE, MapUtils.mapOf(
                    MESSAGE, "no results"
            ));
        } else {
            EventLogger.logEventWithParams(COMPLETE_TEST_ON_DEVICE, MapUtils.mapOf(
                    RESULT_DOWNLOAD, toMbps(result.getDownloadBytesPerSecond()),
                    RESULT_UPLOAD, toMbps(result.getUploadBytesPerSecond()),
                    RESULT_PING, result.getLatencyMs(),
                    IS_PERSONAL_BEST, String.valueOf(personalBestTracker.isPersonalBest(result))
            ));
        }
    }

    @Override
    public void onTestBegin(ConnectionTestOptions cto, SpeedTestResult result) {
        // Read first and added only when non-null, so the parameter is absent until some status
        // has been shown.
        String networkType = lastConnectionStatus();
        // Both cto and result are dereferenced here without a null check, so onTestBegin needs
        // them non-null.
        Map<String, Object> params = MapUtils.mapOf(
                ISP_ID, Analytics2.getString(context, "ISPId", null),
                ISP_NAME, Analytics2.getString(context, "ISPName", null),
                CARRIER_ID, Analytics2.getString(context, CARRIER_ID, null),
                CARRIER_NAME, Analytics2.getString(context, CARRIER_NAME, null),
                CONNECTION_TEST_TYPE, connectionMode(cto.isSingleThreadedTest()),
                CONNECTION_TEST_TYPE_SELECTION_METHOD, selectionMethod(cto.isUserSelectedThreadingMode()),
                SERVER_ID, Long.toString(result.getServerId()),
                SERVER_LOCATION, result.getServerHost(),
                SERVER_NAME, result.getSponsorName(),
                CONNECTION_TYPE, connectionTypeOf(result));
        if (networkType != null) {
            params.put("lastConnectionStatus", networkType);
        }

        EventLogger.logEventWithParams(BEGIN_TEST, params);
    }

    @Override
    public void onTestCompleted(SpeedTestResult result) {
        String networkType = lastConnectionStatus();

        Map<String, Object> params = serverParams(result);
        if (result != null) {
            // The result counter grows only for completed tests that carry a result.
            EventLogger.incrementCounter(TEST_RESULT_COUNT);
            // Uses the same "carrierName" key as CARRIER_NAME, so this replaces the carrier name
            // that serverParams read from Analytics2.
            params.put("carrierName", result.getClientInfoId());
            params.put(RESULT_DOWNLOAD, toMbps(result.getDownloadBytesPerSecond()));
            params.put(RESULT_UPLOAD, toMbps(result.getUploadBytesPerSecond()));
            params.put(RESULT_PING, result.getLatencyMs());
            params.put(RESULT_ID, String.valueOf(result.getResultId()));
            params.put(RESULT_JITTER, String.valueOf(result.getLatencyJitterMs()));
            // Any negative loss value from computeLossPercent is reported as -1; e.g. -3 becomes
            // -1.
            float lossPercent = SpeedTestResult.computeLossPercent(result.getPacketsSent(), result.getPacketsReceived());
            if (lossPercent < 0) {
                params.put(RESULT_LOSS, -1.f);
            } else {
                params.put(RESULT_LOSS, lossPercent);
            }
        }
        if (networkType != null) {
            params.put("lastConnectionStatus", networkType);
        }
        // Added for every completed test, including one without a result, so the tracker is
        // queried with whatever result arrived.
        params.put(IS_PERSONAL_BEST, String.valueOf(personalBestTracker.isPersonalBest(result)));
        EventLogger.logEventWithParams(COMPLETE_TEST, params);
    }

    @Override
    public void onResultUploaded(SpeedTestResult result) {
        // Nothing
    }

    @Override
    public void onEngineReset() {
        // Nothing
    }

    // The analytics report only the core upload's failure (onResultUploadFailed); like
    // onResultUploaded, the other upload milestones log no event.
    @Override
    public void resultUploadBegin(SpeedTestResult result) {
        // Nothing
    }

    @Override
    public void extendedResultUploadBegin() {
        // Nothing
    }

    @Override
    public void extendedResultUploadDone() {
        // Nothing
    }

    @Override
    public void extendedResultUploadError() {
        // Nothing
    }

}
