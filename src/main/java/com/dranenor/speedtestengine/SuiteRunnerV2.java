/*
 * Runs a latency, a download and an upload test in sequence against one HTTP server, one stage for
 * each advance() call. TestState records whether the runner is idle with stages left or with none,
 * running a task, finished, or invalid because the server name is not a usable URI. advance
 * prepares and starts a task for the stage at stageIndex. The task reports back through the
 * TaskListener methods, which move stageIndex on or end the suite, then relay to the
 * RunnerListener. Progress goes through ProgressTicker, which keeps emitting timed snapshots
 * between task updates. The caller calls advance after each onStageComplete, and once more after
 * the last stage to get onSuiteComplete.
 */
package com.dranenor.speedtestengine;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dranenor.error.ErrorType;
import com.dranenor.error.SpeedTestError;
import com.dranenor.error.Stage;
import com.dranenor.framework.AppScheduler;
import com.dranenor.framework.HandlerScheduler;
import com.dranenor.sharedsuite.DownloadSegment;
import com.dranenor.sharedsuite.DynamicAlgReading;
import com.dranenor.sharedsuite.LatencySample;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.RunnerListener;
import com.dranenor.sharedsuite.SpeedTestRunner;
import com.dranenor.sharedsuite.StageEvent;
import com.dranenor.sharedsuite.ThroughputSample2;
import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.tasks.DownloadTestTask;
import com.dranenor.speedtestengine.tasks.LatencyTestTask;
import com.dranenor.speedtestengine.tasks.TestTask;
import com.dranenor.speedtestengine.tasks.UploadTask;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class SuiteRunnerV2 implements TaskListener {

    private static final String TAG = "SuiteRunnerV2";

    private enum TestState {
        InvalidInitialization,
        Idle_MoreTests,
        Idle_NoMoreTests,
        Active,
        Done
    }

    /**
     * Turns sparse progress samples into a steady stream. Each begin emits the sample at once and
     * then posts ticks every INTERVAL_MS that recompute a rate from that sample's bytes over its
     * elapsed time plus the time since.
     */
    static class ProgressTicker {
        private final AppScheduler handler;
        private final Clock clock;

        private static long INTERVAL_MS = 125;
        private static final long ONE_SECOND_MS = 1000;
        /**
         * Marks that no stage is being reported. A tick that sees it does nothing and posts no
         * further tick.
         */
        private static final long NO_TIME = -1;

        private int stage;
        private int tickCount = 0;
        private long startTime = NO_TIME;
        private PingResult lastSample;
        private RunnerListener listener;
        private final Runnable tickRunnable = new Runnable() {
            @Override
            public void run() {
                onTick();
            }
        };

        public ProgressTicker(AppScheduler handler, Clock clock) {
            this.handler = handler;
            this.clock = clock;
        }

        private void onTick() {
            long now = clock.currentTimeMillis();
            long nextTickTime = startTime + tickCount * INTERVAL_MS;
            // A tick acts only once its own due time, startTime + tickCount * INTERVAL_MS, has
            // come. Otherwise it posts nothing, so the chain ends until begin is called again.
            if (startTime != NO_TIME && now >= nextTickTime) {
                // With tickCount 1 and a sample taken 2,000,000 µs in with 1,000,000 bytes: nowMs
                // = 125 + 2000 = 2125, and the rate is 1,000,000 * 1000 / 2125 = 470588. Later
                // ticks add 125 ms each, so the rate falls until a new sample arrives.
                long nowMs = INTERVAL_MS * tickCount + lastSample.getElapsedMicros() / 1000;
                long downBitsPerSecond = lastSample.getBytes();
                long kbps = 0;
                if (nowMs > 0) {
                    kbps = downBitsPerSecond * 1000 / nowMs;
                } else {
                    // Falls back to the sample's own rate when no positive duration is available.
                    kbps = lastSample.getBytesPerSecond();
                }

                PingResult snapshot = new ResultSnapshot(
                        lastSample.getProgress(),
                        kbps,
                        downBitsPerSecond,
                        TimeUnit.MILLISECONDS.toMicros(nowMs)
                );
                scheduleTick();
                if (listener != null) {
                    listener.onStageProgress(stage, snapshot);
                }
            }
        }

        private void scheduleTick() {
            // Incremented before posting, so the tick that runs checks its own due time.
            ++tickCount;
            handler.postDelayed(tickRunnable, INTERVAL_MS);
        }

        /**
         * Each new sample restarts the timing from the current clock and emits the sample
         * unchanged before any computed snapshot.
         */
        public void begin(int stage, PingResult result) {
            reset();
            startTime = clock.currentTimeMillis();
            lastSample = result;
            this.stage = stage;
            scheduleTick();
            if (listener != null) {
                listener.onStageProgress(stage, result);
            }
        }

        public void reset() {
            startTime = NO_TIME;
            tickCount = 0;
        }

        public void setListener(RunnerListener listener) {
            this.listener = listener;
        }

    }

    private final ExecutorService executor;
    private final String sessionId;
    private final SuiteConfig config;
    private final TestServer serverInfo;
    private RunnerListener listener;
    private TestState state;
    /**
     * Built lazily by getStages. onTaskComplete reads the field directly, relying on
     * prepareCurrentTest having called getStages first.
     */
    private List<Integer> stages = null;
    /**
     * Index into getStages. It is 0 after a valid construction and -1 when invalid or after a
     * failure.
     */
    private int stageIndex = -1;
    /**
     * Stage code in use, following the getStages order: 1 latency, 2 download, 3 upload. 0 means
     * no stage is prepared.
     */
    private int currentStage = 0;
    private TestTask currentTask = null;
    private ProgressTicker reporter;
    private URL currentUrl = null;
    private URI baseUri;
    private long stageStartNanos;
    private boolean verbose = false;

    public SuiteRunnerV2(ExecutorService executor,
                         String sessionId,
                         SuiteConfig config,
                         TestServer serverInfo) {

        this.executor = executor;
        this.sessionId = sessionId;
        this.config = config;
        this.serverInfo = serverInfo;

        boolean valid = false;
        // The runner is usable only if the server name is non-empty and parses as a URI. Otherwise
        // the first advance reports a failure.
        if (!TextUtils.isEmpty(serverInfo.getName())) {
            try {
                baseUri = new URI(serverInfo.getName());
                valid = true;
                state = TestState.Idle_MoreTests;
                stageIndex = 0;
            } catch (URISyntaxException ignored) {
            }
        }

        if (!valid) {
            state = TestState.InvalidInitialization;
        }

        // Created in both cases, because fail() calls reporter.reset even for an invalid runner.
        initReporter();
    }

    private void resetStage() {
        currentStage = 0;
        currentUrl = null;
        currentTask = null;
        stageStartNanos = 0;
    }

    private URL buildDownloadUrl() throws MalformedURLException, URISyntaxException {
        URI uri = baseUri.resolve("random4000x4000.jpg");
        if (config.isUseSessionId()) {
            Uri.Builder builder = Uri.parse(uri.toString()).buildUpon();
            builder.appendQueryParameter("guid", sessionId);
            uri = new URI(builder.build().toString());
        }
        return uri.toURL();
    }

    private void finishSuite() {
        state = TestState.Done;
        if (listener != null) {
            listener.onSuiteComplete();
        }
    }

    /**
     * Ends the suite: it clears the stage, stops the ticker, sets stageIndex to -1 and marks the
     * runner Done, so a later advance only logs. It reports code 0 and a placeholder exception
     * when there is no error object, and the type's code with a placeholder when the error has no
     * exception.
     */
    private void fail(SpeedTestError speedTestError) {
        // The stage is captured before resetStage sets currentStage to 0, so the listener learns
        // which stage failed.
        int stage = currentStage;
        resetStage();
        reporter.reset();
        stageIndex = -1;
        state = TestState.Done;

        if (listener != null) {
            if (speedTestError == null) {
                listener.onStageError(stage, 0, new Exception("No error provided"));
            } else {
                Exception e = speedTestError.getException();
                if (e == null) {
                    listener.onStageError(stage,
                               speedTestError.getType().getErrorCode(),
                               new Exception("No error provided"));
                } else {
                    listener.onStageError(stage, speedTestError.getType().getErrorCode(), e);
                }
            }
        }
    }

    private void initReporter() {
        reporter = createReporter(createMessenger());
    }

    private void prepareCurrentTest() {
        try {
            URL url;
            // advance calls this only in Idle_MoreTests, where stageIndex is below the stage
            // count. A code other than 1 to 3 leaves task and URL null, and startCurrentTest then
            // does nothing.
            currentStage = getStages().get(stageIndex);
            switch (currentStage) {
                case 1:
                    currentTask = createLatencyTask(this);
                    url = baseUri.resolve("latency.txt").toURL();
                    currentUrl = url;
                    if (verbose) {
                        SpeedTestEngine.getInstance().getDelegates().log(TAG, String.format("Preparing Latency Test. Url: %s", currentUrl.toString()));
                    }
                    break;
                case 2:
                    currentTask = createDownloadTask(this, config.getDownloadThreadCount());
                    url = buildDownloadUrl();
                    currentUrl = url;
                    if (verbose) {
                        SpeedTestEngine.getInstance().getDelegates().log(TAG, String.format("Preparing Download Test. Url: %s", currentUrl.toString()));
                    }
                    break;
                case 3:
                    currentTask = createUploadTask(this, config.getUploadThreadCount());
                    // The upload goes to the server name's URL itself, not to a resolved file.
                    url = baseUri.toURL();
                    currentUrl = url;
                    if (verbose) {
                        SpeedTestEngine.getInstance().getDelegates().log(TAG, String.format("Preparing Upload Test. Url: %s", currentUrl.toString()));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SpeedTestError error = SpeedTestError.builder()
                    .setStage(Stage.getErrorStage(currentStage))
                    .setType(ErrorType.PREPARING_CURRENT_TEST)
                    .setException(e)
                    .build();
            // fail sets the state to Done, which makes the following startCurrentTest skip its
            // work.
            fail(error);
        }
    }

    private void startCurrentTest() {
        // Skipped when preparation has just failed.
        if (state != TestState.Done) {
            try {
                if (verbose) {
                    SpeedTestEngine.getInstance().getDelegates().log(TAG, String.format("Starting %s Test.", SpeedTestRunner.stageName(currentStage)));
                }

                switch (currentStage) {
                    case 1:
                    case 2:
                    case 3:
                        // The state becomes Active before the task starts, so an advance during
                        // the task only logs a warning.
                        state = TestState.Active;
                        currentTask.start(currentUrl);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                SpeedTestError error = SpeedTestError.builder()
                        .setStage(Stage.getErrorStage(currentStage))
                        .setType(ErrorType.STARTING_CURRENT_TEST)
                        .setException(e)
                        .build();
                fail(error);
            }
        }
    }

    @Override
    public void onTaskError(SpeedTestError error) {
        fail(error);
    }

    @Override
    public void onTaskProgress(PingResult result) {
        // Each task progress update restarts the ticker from this sample.
        reporter.begin(currentStage, result);
    }

    @Override
    public void onTaskNotice(String text) {
        Log.w(TAG, "Notice stage=" + currentStage + " notice=" + text);
        if (listener != null) {
            listener.onStageNotice(currentStage, text);
        }
    }

    @Override
    public void onTaskComplete(PingResult sample) {
        int stage = currentStage;
        resetStage();
        reporter.reset();
        // Moves to the next stage. Once all stages are done the state is Idle_NoMoreTests, and the
        // next advance calls finishSuite.
        ++stageIndex;
        if (stageIndex < stages.size()) {
            state = TestState.Idle_MoreTests;
        } else {
            state = TestState.Idle_NoMoreTests;
        }
        // The listener is called after the state update, so it can call advance from
        // onStageComplete and have the next stage start.
        if (listener != null) {
            listener.onStageComplete(stage, sample);
        }
    }

    @Override
    public void onTaskStart() {
        stageStartNanos = System.nanoTime();

        if (listener != null) {
            listener.onStageStart(currentStage);
        }
    }

    /**
     * Aborts the running task, if any, and reports a TEST_CANCELLED failure. That error carries no
     * exception, so the listener receives the "No error provided" placeholder.
     */
    public void cancelTest() {
        int stage = currentStage;
        TestTask task = currentTask;
        // The stage and task are captured first, because resetStage clears both.
        resetStage();
        if (task != null) {
            task.setAllTasksAborted(true);
        }
        // Nothing is reported if the suite has already finished or failed.
        if (state == TestState.Done) {
            return;
        }
        SpeedTestError error = SpeedTestError.builder()
                .setStage(Stage.getErrorStage(stage))
                .setType(ErrorType.TEST_CANCELLED)
                .build();
        fail(error);
    }

    @SuppressWarnings("WeakerAccess")
    protected TestTask createDownloadTask(TaskListener listener, int threadCount) {
        AppScheduler messenger = createMessenger();
        TestTask downloadTestTask = new DownloadTestTask(executor, messenger, config, listener, threadCount);
        // The configured limit is in seconds and is converted to milliseconds. For example, 15
        // becomes 15000.
        downloadTestTask.setTimeoutMillis((int) TimeUnit.SECONDS.toMillis(config.getDownloadMaxDurationSeconds()));
        return downloadTestTask;
    }

    @SuppressWarnings("WeakerAccess")
    protected AppScheduler createMessenger() {
        return new HandlerScheduler(new Handler());
    }

    @SuppressWarnings("WeakerAccess")
    protected TestTask createLatencyTask(TaskListener listener) {
        // Uses the regular latency sample count, unlike the server-selection check.
        LatencyTestTask latencyTestTask = new LatencyTestTask(executor, config, listener);
        latencyTestTask.setSampleCount(config.getLatencySampleCount());
        return latencyTestTask;
    }

    @SuppressWarnings("WeakerAccess")
    protected ProgressTicker createReporter(AppScheduler messenger) {
        return new ProgressTicker(messenger, Clock.getInstance());
    }

    @SuppressWarnings("WeakerAccess")
    protected TestTask createUploadTask(TaskListener listener, int threadCount) {
        AppScheduler messenger = createMessenger();
        TestTask uploadTask = new UploadTask(executor, messenger, config, listener, threadCount);
        uploadTask.setTimeoutMillis((int) TimeUnit.SECONDS.toMillis(config.getUploadMaxDurationSeconds()));
        return uploadTask;
    }

    /**
     * Builds the fixed order latency, download, upload on first use and returns the live list
     * itself.
     */
    public List<Integer> getStages() {
        if (stages == null) {
            // Latency, download, upload
            stages = new ArrayList<>(3);
            stages.add(1);
            stages.add(2);
            stages.add(3);
        }
        return stages;
    }

    /**
     * Each call does at most one step: report invalid setup, finish the suite, or prepare and
     * start the next stage. In Active or Done it only logs.
     */
    public void advance() {
        switch (state) {
            case InvalidInitialization:
                fail(SpeedTestError.builder()
                             .setStage(Stage.STANDBY)
                             .setType(ErrorType.PREPARING_CURRENT_TEST)
                             .build());
                break;
            case Idle_MoreTests:
            case Idle_NoMoreTests:
                if (state == TestState.Idle_NoMoreTests) {
                    finishSuite();
                } else {
                    prepareCurrentTest();
                    startCurrentTest();
                }
                break;
            case Active:
                Log.w(TAG, "nextTest called while in another test.");
                break;
            case Done:
                Log.w(TAG, "nextTest called while done");
                break;
            default:
                Log.w(TAG, "nextTest unexpected state");
        }
    }

    /**
     * Also gives the listener to the ticker, so progress snapshots reach the same listener as
     * stage events.
     */
    public void setListener(RunnerListener listener) {
        this.listener = listener;
        reporter.setListener(listener);
    }

    /**
     * A progress snapshot whose fields are mapped by position: value is returned by getProgress,
     * minimum by getBytesPerSecond, median by getBytes and average by getElapsedMicros. Every
     * other getter returns a fixed placeholder.
     */
    private static class ResultSnapshot extends PingResult {
        private final float value;
        private final long minimum;
        private final long median;
        private final long average;

        @Override
        public long getBytesPerSecond() {
            return minimum;
        }

        @Override
        public long getLatency() {
            return -1;
        }

        @Override
        public DynamicAlgReading getDynamicAlgReading() {
            return null;
        }

        @Override
        public long getElapsedMicros() {
            return average;
        }

        @Override
        public long getJitter() {
            return -1;
        }

        @Override
        public StageEvent getStageEvent() {
            return null;
        }

        @Override
        public long getPacketLoss() {
            return -1;
        }

        @Override
        public short getStatus() {
            return 0;
        }

        @Override
        public int getConnectionCount() {
            return -1;
        }

        @Override
        public int getThreadCount() {
            return -1;
        }

        @Override
        public float getProgress() {
            return value;
        }

        @Override
        public List<ThroughputSample2> getThroughputSamples() {
            return null;
        }

        @Override
        public PingResult getPrevious() {
            return null;
        }

        @Override
        public List<LatencySample> getLatencySamples() {
            return null;
        }

        @Override
        public String getMessage() {
            return null;
        }

        @Override
        public List<DownloadSegment> getDownloadSegments() {
            return null;
        }

        @Override
        public Protocol getProtocol() {
            return Protocol.Server;
        }

        @Override
        public long getBytes() {
            return median;
        }

        private ResultSnapshot(float value, long minimum, long median, long average) {
            this.value = value;
            this.minimum = minimum;
            this.median = median;
            this.average = average;
        }
    }
}
