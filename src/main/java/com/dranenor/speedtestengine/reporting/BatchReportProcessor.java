/*
 * Turns a list of queued reports into one JSON array and posts it to the upload URL with OkHttp on
 * a background scheduler. It then sorts the reports into uploaded and failed by the guids the
 * server echoes back, and tells a callback. startUpload drives the flow: buildPayload maps each
 * report through buildReportJson, which builds the measurement, app, user, device, config, live,
 * start and end sections from the report's raw data, and upload then issues the call. The one
 * piece of shared mutable state is currentCall. It marks a request in flight, is cleared when the
 * reactive chain ends, and lets cancel abort the request; a second startUpload is refused while it
 * is set.
 */
package com.dranenor.speedtestengine.reporting;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dranenor.framework.Result2;
import com.dranenor.framework.Stable;
import com.dranenor.framework.rx.SuccessObserver;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.server.JsonHelper;
import com.dranenor.tools.logging.Logger;
import com.dranenor.utils.JsonUtils;
import com.dranenor.zwanooutils.StyledTextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Report is bound to ReportEntry so the processor can read each entry's guid, type and data.
 */
public class BatchReportProcessor<Report extends ReportEntry> {
    private static final int MAX_UPLOAD_ATTEMPTS = 2;
    private static final int DEFAULT_BATCH_SIZE = 1;
    private static final int DEFAULT_RETRY_LIMIT = 2;

    /**
     * Maps key names in the raw report data to the names written out, for example dtc becomes
     * downloadThreadCount; copyFields writes any key not listed here under its own name. It is
     * built once in the constructor and wrapped read-only.
     */
    final Map<String, String> fieldAliases;
    /**
     * Scheduler the success and error callbacks are observed on; the executor constructor passes
     * the trampoline scheduler, so results are handled on the thread that emitted them.
     */
    @Stable
    final Scheduler observeScheduler;

    private final UploadCallback<Report> callback;
    /**
     * The batch this processor serves, held as given without copying: it is the source of the
     * payload and also the list passed to onCanceled and to onUploadFailed on a total failure.
     */
    private final List<Report> reports;
    /**
     * Scheduler the blocking HTTP execute is subscribed on.
     */
    private final Scheduler subscribeScheduler;
    private final OkHttpClient httpClient;
    private final String uploadUrl;

    /**
     * Helper, created with this class's name, whose put methods decide which values are written
     * into the outgoing JSON.
     */
    private final JsonHelper logger;

    /**
     * Non-null while a request is outstanding; volatile so that startUpload and cancel on other
     * threads see the value stored in upload and cleared in doFinally.
     */
    private volatile Call currentCall = null;

    public BatchReportProcessor(String uploadUrl,
                                OkHttpClient httpClient,
                                UploadCallback<Report> callback,
                                List<Report> reports,
                                Executor dispatcher) {
        // Wraps the executor as the subscribe scheduler and pairs it with trampoline, so the
        // callbacks run on the executor thread that performed the request.
        this(uploadUrl,
                httpClient,
                callback,
                reports,
                Schedulers.from(dispatcher),
                Schedulers.trampoline());
    }

    public BatchReportProcessor(String uploadUrl,
                                OkHttpClient httpClient,
                                UploadCallback<Report> callback,
                                List<Report> reports,
                                Scheduler subscribeScheduler,
                                Scheduler observeScheduler) {
        Map<String, String> fieldAliases = new HashMap<>();

        fieldAliases.put("dsv", "version");
        fieldAliases.put("dtc", "downloadThreadCount");
        fieldAliases.put("utc", "uploadThreadCount");
        fieldAliases.put("pt", "phoneType");
        fieldAliases.put("deviceId", "id");
        fieldAliases.put("locationSrc", "coordSrc");
        fieldAliases.put("configTag", "tag");
        fieldAliases.put("deviceGuid", "guid");
        fieldAliases.put("user_type", "type");
        fieldAliases.put("customer_id", "customerId");

        this.fieldAliases = Collections.unmodifiableMap(fieldAliases);

        this.uploadUrl = uploadUrl;
        this.reports = reports;
        this.httpClient = httpClient;
        this.callback = callback;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;

        logger = new JsonHelper("BatchReportProcessor");
    }

    /**
     * Parses the server response body as a JSON array.
     *
     * @param response result from HTTP request
     * @return JSONArray with result parsed to JSON
     */
    @Stable
    static JSONArray parseResponse(Response response)
            throws JSONException, IOException
    {
        // The code is read before the body so that both can go into the error message.
        final int code = response.code();
        // The body is read once, and the same string feeds both the parse and the error text.
        final String body = response.body().string();
        try {
            return new JSONArray(body);
        } catch (JSONException e) {
            // Rethrows with the HTTP code and the body passed through truncate with a limit of
            // 100, so a 500 with an HTML page yields a message that starts with "Unable to parse
            // server code 500".
            throw new JSONException(
                    String.format(Locale.US, "Unable to parse server code %d, response %s",
                            code,
                            StyledTextUtils.truncate(body, 100)));
        }
    }

    /**
     * Returns a copy of reports with every element equal to one in ok removed, keeping the
     * original order; with reports A, B, C and ok A, C the result is B. Matching uses the reports'
     * equals.
     */
    List<Report> findUnsent(List<Report> ok, List<Report> reports) {
        List<Report> failed = new ArrayList<>(reports.size());
        failed.addAll(reports);
        failed.removeAll(ok);

        return failed;
    }

    /**
     * Indexes the batch by guid, then walks the server array in order and collects the report for
     * each element that has a non-empty guid field; elements without one are skipped. If two
     * reports share a guid, the later one in from is the one the index keeps.
     */
    List<Report> mapToReports(List<Report> from, JSONArray response) {
        HashMap<String, Report> map = new HashMap<>();
        for (Report item : from) {
            map.put(item.getGuid(), item);
        }

        List<Report> result = new LinkedList<>();

        for (int i = 0; i < response.length(); i++) {
            String guid = response.optJSONObject(i).optString("guid", null);

            if (!TextUtils.isEmpty(guid)) {
                result.add(map.get(guid));
            }
        }

        return result;
    }

    /**
     * Logs an exception and returns when a call is already recorded. Otherwise it builds the whole
     * payload synchronously on the caller's thread, and upload then runs the request on
     * subscribeScheduler.
     */
    public void startUpload() {

        if (currentCall != null) {
            Logger.logException(
                    new Exception(
                            "Trying to call results endpoint while previous request in progress"));

            return;
        }

        log("Begin upload");

        JSONArray payload = buildPayload();
        upload(uploadUrl, payload.toString());
    }

    /**
     * For each listed key, reads the value at that path in from and hands it to putIfNotNull under
     * its alias, or under the key itself if it has no alias; for example, pt with value 2 goes
     * into to as phoneType: 2.
     */
    void copyFields(JSONObject from, JSONObject to, List<String> fields) {
        for (String field : fields) {
            String destField = fieldAliases.containsKey(field) ? fieldAliases.get(field) : field;
            Object value = JsonUtils.getByPath(from, Object.class, field).getValue();
            logger.putIfNotNull(to, destField, value);
        }
    }

    /**
     * Cancels the outstanding call and forgets it, so a new startUpload is accepted. The pending
     * chain still ends, sees call.isCanceled(), and reports the whole batch through onCanceled.
     */
    public void cancel() {
        if (currentCall != null) {
            log("Canceling");
            currentCall.cancel();
            currentCall = null;
        }
    }

    /**
     * Gathers connection, Wi-Fi, cell, operator and IP fields from a phase's core object into one
     * object and merges it under network.
     */
    private void addNetwork(JsonReportBuilder report, JSONObject data) {
        JSONObject network = new JSONObject();

        copyFields(
                data,
                network,
                Arrays.asList(
                        "connType",
                        "dct",
                        "startCellId",
                        "wifiSecure",
                        "wifiRssi",
                        "wifiLinkSpeed",
                        "wifiFrequency",
                        "dsv", //->version
                        "pt", //->phoneType
                        "gsmCellId",
                        "gsmLac",
                        "deviceIpAddress",
                        "wifiSsid",
                        "wifiBssid",
                        "networkOperatorName",
                        "networkOperator",
                        "networkOperatorCountry",
                        "simOperator",
                        "simOperatorName",
                        "altSimOperator",
                        "altSimOperatorAlphaShort",
                        "altSimOperatorAlphaLong",
                        "imsi",
                        "signal",
                        "externalIpAddress"
                )
        );

        // With none of the fields present, the report gets no empty network object.
        if (network.length() == 0) {
            return;
        }

        report.merge(JsonReportBuilder.buildJson(network, "network"));
    }

    /**
     * Merges a phase's extended object unchanged under extended; a null object, which is what a
     * missing path yields, adds nothing.
     */
    private void addExtended(JsonReportBuilder report, JSONObject data) {
        if (data == null) {
            return;
        }

        report.merge(JsonReportBuilder.buildJson(data, "extended"));
    }

    /**
     * Works like addNetwork for the position, timezone and address fields, merging them under
     * location, and adds nothing when none of them is present.
     */
    private void addLocation(JsonReportBuilder report, JSONObject data) {
        JSONObject location = new JSONObject();

        copyFields(
                data,
                location,
                Arrays.asList(
                        "latitude",
                        "longitude",
                        "accuracy",
                        "locationSrc", //->coordSrc
                        "altitude",
                        "timezoneId",
                        "timezoneOffset",
                        "address"
                )
        );

        if (location.length() == 0) {
            return;
        }

        report.merge(JsonReportBuilder.buildJson(location, "location"));
    }

    /**
     * Builds the start or end section. Phase pre starts from data.start and any other phase from
     * data.end, or from a fresh object when that key is missing. It then merges in the timestamp,
     * location and network from data.<phase>.core and the object at data.<phase>.extended.
     */
    private JSONObject buildPhaseData(JSONObject data, String phase) {
        String phaseKey = phase.equals("pre") ? "start" : "end";

        Result2<JSONObject> result = JsonUtils.getOptional(data, JSONObject.class, phaseKey);
        JSONObject phaseOutput = result.hasValue() ? result.getValue() : logger.newObject();

        JsonReportBuilder outputBuilder = new JsonReportBuilder(phaseOutput);

        JSONObject core = JsonUtils.getByPath(data, JSONObject.class, phase, "core").getValue();

        outputBuilder.merge(JsonReportBuilder.buildJson(
                JsonUtils.getByPath(core, Object.class, "timestamp").getValue(),
                "timestamp"));

        addLocation(outputBuilder, core);
        addNetwork(outputBuilder, core);

        addExtended(
                outputBuilder,
                JsonUtils.getByPath(data, JSONObject.class, phase, "extended").getValue()
        );

        return phaseOutput;
    }

    JSONObject buildPreData(JSONObject data) {
        return buildPhaseData(data, "pre");
    }

    JSONObject buildPostData(JSONObject data) {
        return buildPhaseData(data, "post");
    }

    /**
     * Returns data.live as it is, or an empty object, which buildReportJson then leaves out.
     */
    JSONObject buildLiveData(JSONObject data) {
        Result2<JSONObject> result = JsonUtils.getByPath(data, JSONObject.class, "live");

        return result.hasValue() ? result.getValue() : new JSONObject();
    }

    /**
     * Copies serverId, serverDns and serverSelectionMethod as id, dns and selectionMethod. It
     * returns null instead of an empty object, so the config section gets no server key when none
     * of them is present.
     */
    private JSONObject buildServerData(JSONObject data) {
        JSONObject server = new JSONObject();

        Result2<Integer> serverId = JsonUtils.getByPath(data, Integer.class, "serverId");
        logger.putIfPresent(server, "id", serverId);

        Result2<JSONArray> dns = JsonUtils.getByPath(data, JSONArray.class, "serverDns");
        logger.putIfPresent(server, "dns", dns);

        Result2<String> selectionMethod =
                JsonUtils.getByPath(data, String.class, "serverSelectionMethod");
        logger.putIfPresent(server, "selectionMethod", selectionMethod);

        return server.length() > 0 ? server : null;
    }

    // test 1 selects the download results, any other value the upload results
    private JSONObject buildSpeedData(JSONObject data, int test) {
        // Two layouts are accepted. One has a number under the phase name, such as download: 42.5,
        // with its details in sibling keys such as download_bytes and download_elapsed. The other
        // has an object under the name, which is taken whole.
        JSONObject speedData = new JSONObject();

        String name = test == 1 ? "download" : "upload";

        // The same key is read twice with different types so that either layout can be found.
        Result2<Number> speed = JsonUtils.getOptional(data, Number.class, name);
        Result2<JSONObject> legacySpeed = JsonUtils.getOptional(data, JSONObject.class, name);
        Result2<JSONArray> samples = JsonUtils.getOptional(data, JSONArray.class, name + "_samples");
        Result2<JSONArray> throughputStatistics =
                JsonUtils.getOptional(data, JSONArray.class, name + "_throughputStatistics");
        Result2<Number> bytes = JsonUtils.getOptional(data, Number.class, name + "_bytes");
        Result2<Number> elapsed = JsonUtils.getOptional(data, Number.class, name + "_elapsed");
        Result2<JSONObject> stop = JsonUtils.getOptional(data, JSONObject.class, name + "_stop");
        Result2<JSONObject> scaling = JsonUtils.getOptional(data, JSONObject.class, name + "_scaling");
        Result2<Number> failedConnections =
                JsonUtils.getOptional(data, Number.class, name + "_failedConnections");


        // The number layout takes precedence, and its detail keys are copied only together with
        // the speed.
        if (speed.hasValue()) {
            logger.putIfPresent(speedData, "speed", speed);
            logger.putIfPresent(speedData, "samples", samples);
            logger.putIfPresent(speedData, "throughputStatistics", throughputStatistics);
            logger.putIfPresent(speedData, "bytes", bytes);
            logger.putIfPresent(speedData, "elapsed", elapsed);
            logger.putIfPresent(speedData, "stop", stop);
            logger.putIfPresent(speedData, "scaling", scaling);
            logger.putIfPresent(speedData, "failedConnections", failedConnections);
        } else {
            // Without a number, the object under the name is used unchanged, or an empty object if
            // there is none.
            speedData = legacySpeed.hasValue() ? legacySpeed.getValue() : new JSONObject();
        }

        // An empty result becomes null, so buildMeasurementData writes no download or upload key.
        if (speedData.length() < 1) {
            return null;
        }

        return speedData;
    }

    /**
     * Creates the top-level object of a converted report: error, latency, save, packetLoss and
     * serverSelection copied by name, download and upload from buildSpeedData, and the raw
     * traceroute object. buildReportJson adds the remaining sections to this same object.
     */
    JSONObject buildMeasurementData(JSONObject data) {
        JSONObject measurement = new JSONObject();

        copyFields(
                data,
                measurement,
                Arrays.asList(
                        "error",
                        "latency",
                        "save",
                        "packetLoss",
                        "serverSelection"
                )
        );

        logger.putIfNotNull(measurement, "download", buildSpeedData(data, 1));
        logger.putIfNotNull(measurement, "upload", buildSpeedData(data, 2));

        logger.putIfNotNull(
                measurement,
                "traceroute",
                JsonUtils.getByPath(data, JSONObject.class, "traceroute").getValue()
        );

        return measurement;
    }

    /**
     * Starts from data.user if it is present and adds gaid and gaidOptOut taken from the top level
     * of data.
     */
    JSONObject buildUserData(JSONObject data) {
        Result2<JSONObject> result = JsonUtils.getByPath(data, JSONObject.class, "user");

        JSONObject user = result.hasValue() ? result.getValue() : new JSONObject();

        copyFields(
                data,
                user,
                Arrays.asList(
                        "gaid",
                        "gaidOptOut"
                )
        );

        return user;
    }

    /**
     * Sets platform to android and copies build and hardware fields from data.constants, renaming
     * deviceId to id and deviceGuid to guid. It then merges data.device, or an empty object, into
     * that result through a builder.
     */
    JSONObject buildDeviceData(JSONObject data) {
        JSONObject device = new JSONObject();

        logger.putSafely(device, "platform", "android");

        Result2<JSONObject> constants =
                JsonUtils.getOptional(data, JSONObject.class, "constants");

        copyFields(constants.getValue(),
                device,
                Arrays.asList(
                        "androidApi",
                        "deviceId", //->id
                        "fingerprint",
                        "brand",
                        "device",
                        "hardware",
                        "buildId",
                        "manufacturer",
                        "model",
                        "product",
                        "isRooted",
                        "radio",
                        "deviceGuid" //->guid
                )
        );

        JSONObject otherDeviceData = JsonUtils.getOptional(data, JSONObject.class, "device")
                .valueOrElse(logger.newObject());

        JsonReportBuilder deviceBuilder = new JsonReportBuilder(device);
        deviceBuilder.merge(otherDeviceData);
        device = deviceBuilder.getJson();

        return device;
    }

    /**
     * Returns the whole data.app object when it exists. Only when it is missing does it build an
     * object holding version, taken from data.constants.appversion.
     */
    JSONObject buildAppData(JSONObject data) {
        Result2<JSONObject> extractedResult =
                JsonUtils.getOptional(data, JSONObject.class, "app");

        JSONObject extracted = extractedResult.valueOr(null);
        if (extracted != null) {
            return extracted;
        } else {
            JSONObject app = new JSONObject();

            logger.putSafely(app, "version",
                    JsonUtils.getByPath(data, String.class, "constants", "appversion").getValue());

            return app;
        }
    }

    /**
     * Starts from data.config, or a new object, and adds the renamed top-level config fields,
     * pre.externalIp and the server section. It also adds config.error, download, upload and stop,
     * which are read from data.config, the same source the object may have started from.
     */
    JSONObject buildConfigData(JSONObject data) {
        Result2<JSONObject> result = JsonUtils.getByPath(data, JSONObject.class, "config");
        JSONObject config = result.hasValue() ? result.getValue() : new JSONObject();

        copyFields(
                data,
                config,
                Arrays.asList(
                        "closestPingDetails",
                        "closestServerId",
                        "configTag", //->tag
                        "dtc",
                        "retrievedAt",
                        "serverId",
                        "testMethod",
                        "utc"
                )
        );

        logger.putIfNotNull(
                config,
                "externalIp",
                JsonUtils.getByPath(data, Object.class, "pre", "externalIp").getValue()
        );

        logger.putIfNotNull(
                config,
                "error",
                JsonUtils.getByPath(data, Object.class, "config", "error").getValue()
        );

        logger.putIfNotNull(config, "server", buildServerData(data));

        logger.putIfNotNull(
                config,
                "download",
                JsonUtils.getByPath(data, Object.class, "config", "download").getValue()
        );

        logger.putIfNotNull(
                config,
                "upload",
                JsonUtils.getByPath(data, Object.class, "config", "upload").getValue()
        );

        logger.putIfNotNull(
                config, "stop",
                JsonUtils.getByPath(data, Object.class, "config", "stop").getValue()
        );

        return config;
    }

    /**
     * Assembles one report for upload: measurement fields at the top, then guid, schemaRevision 2,
     * the app, user, device, config, live, start and end sections, and any events and log arrays.
     * Sections go through putNonEmptyObject, so an empty one such as a missing live object is left
     * out. The uuid given here is the report's guid, which mapToReports later matches against the
     * server response.
     */
    JSONObject buildReportJson(JSONObject data, String uuid) {
        JSONObject converted = buildMeasurementData(data);

        //top level data
        logger.putSafely(converted, "guid", uuid);
        logger.putSafely(converted, "schemaRevision", 2);

        logger.putNonEmptyObject(converted, "app", buildAppData(data));
        logger.putNonEmptyObject(converted, "user", buildUserData(data));
        logger.putNonEmptyObject(converted, "device", buildDeviceData(data));
        logger.putNonEmptyObject(converted, "config", buildConfigData(data));
        logger.putNonEmptyObject(converted, "live", buildLiveData(data));
        logger.putNonEmptyObject(converted, "start", buildPreData(data));
        logger.putNonEmptyObject(converted, "end", buildPostData(data));

        logger.putIfPresentArray(
                converted,
                "events",
                JsonUtils.getOptional(data, JSONArray.class, "events")
        );

        logger.putIfPresentArray(
                converted,
                "log",
                JsonUtils.getOptional(data, JSONArray.class, "log")
        );

        return converted;
    }

    /**
     * Creates the call and records it before subscribing, so cancel can reach it at once. The
     * blocking execute runs on subscribeScheduler, the body is parsed into an array, and the
     * callbacks run on observeScheduler.
     */
    private void upload(String url, String payload) {
        final Call call = httpClient.newCall(buildRequest(url, payload));
        // Locks on this so that storing the call and the check in doFinally below cannot
        // interleave.
        synchronized (this) {
            currentCall = call;
        }

        io.reactivex.Single.fromCallable(() -> FirebasePerfOkHttpClient.execute(call))
                .map((response) -> parseResponse(response))
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .doFinally(() -> {
                    // Clears currentCall only if it still holds this call, so a call started after
                    // a cancel is not forgotten when the older chain ends.
                    synchronized (BatchReportProcessor.this) {
                        if (currentCall == call) {
                            clearCall();
                        }
                    }
                })
                .subscribe(new SuccessObserver<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray response) {

                        // A cancel that arrives after the response was received still reports the
                        // whole batch as canceled rather than uploaded.
                        if (call.isCanceled()) {
                            callback.onCanceled(reports);
                            return;
                        }

                        // Reports the server echoed count as uploaded and the rest as failed. With
                        // five sent and three echoed, onUploadFailed gets two and then onUploaded
                        // gets three; either call is skipped when its list is empty.
                        List<Report> uploaded = mapToReports(reports, response);
                        List<Report> failed = findUnsent(uploaded, reports);
                        log("Upload success with " + "ok=" + uploaded.size() + " failed=" + failed.size());

                        if (failed.size() > 0) {
                            callback.onUploadFailed(failed, new Exception("Could not save reports to server " + failed.toString()));
                        }

                        if (uploaded.size() > 0) {
                            callback.onUploaded(uploaded);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Native link errors are also passed on to the base observer
                        if (error instanceof UnsatisfiedLinkError) {
                            super.onError(error);
                        }

                        // Canceling an OkHttp call makes execute throw, so after cancel() this
                        // branch is the usual path and the whole batch goes to onCanceled.
                        if (call.isCanceled()) {
                            callback.onCanceled(reports);
                            return;
                        }

                        log("Upload failed with error=" + LogUtils.describeThrowable(error));

                        // Any other error, including a parse failure, fails the whole batch; a
                        // Throwable that is not an Exception is wrapped so the callback always
                        // receives an Exception.
                        callback.onUploadFailed(
                                reports,
                                error instanceof Exception ? (Exception) error : new Exception(error)
                        );
                    }
                });
    }

    /**
     * Keeps the order of reports, with each report becoming one element of the array.
     */
    JSONArray buildPayload() {
        List<JSONObject> items = new LinkedList<>();

        for (Report report : reports) {
            JSONObject data = report.getData();
            // Reports of type 6 and 7 are sent unchanged
            if (report.getType() == 6
                    || report.getType() == 7) {
                items.add(data);
            } else {
                items.add(buildReportJson(data, report.getGuid()));
            }
        }

        return toJsonArray(items);
    }

    JSONArray toJsonArray(List<JSONObject> items) {
        JSONArray result = new JSONArray();

        for (JSONObject item : items) {
            result.put(item);
        }

        return result;
    }

    /**
     * Posts the payload to path as JSON with the UTF-8 charset.
     */
    Request buildRequest(String path, String payload) {
        MediaType MEDIA_TYPE_JSON
                = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, payload);
        return new Request.Builder()
                .url(path)
                .post(body)
                .build();
    }

    private Response executeCall() throws Exception {
        return FirebasePerfOkHttpClient.execute(currentCall);
    }

    private void clearCall() throws Exception {
        currentCall = null;
    }

    /**
     * Verbose log under the tag Reporting, separate from the JSON helper.
     */
    private void log(String message) {
        Log.v("Reporting", "Batch processor: " + message);
    }

    /**
     * A single upload can call both onUploadFailed and onUploaded, in that order, while onCanceled
     * receives the full batch.
     */
    public interface UploadCallback<Report> {
        void onUploaded(List<Report> reports);

        void onUploadFailed(List<Report> reports, Exception e);

        void onCanceled(List<Report> reports);
    }

}
