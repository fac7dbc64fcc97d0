package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.DnsQueryRecorder;
import com.dranenor.sharedsuite.internal.IFactory;
import com.dranenor.sharedsuite.internal.IProgressListener;
import com.dranenor.sharedsuite.internal.SmoothingProgressListener;
import com.dranenor.sharedsuite.internal.SocketFactory;
import com.dranenor.sharedsuite.internal.StageType;
import com.dranenor.sharedsuite.internal.Suite;
import com.dranenor.sharedsuite.internal.SuiteClock;
import com.dranenor.sharedsuite.internal.SystemClock;
import com.dranenor.sharedsuite.internal.ThreadFactory;
import com.dranenor.sharedsuite.internal.ThroughputClockType;

import java.util.concurrent.Executor;

/**
 * Runs the stages of a test suite. Instances are created via
 * {@link SuiteRunner#create(Executor, SuiteConfig, SuiteProgressListener, BSSIDProvider)};
 * each call to {@link #nextTest()} starts the next stage until the final stage is reached.
 */
public class SuiteRunner {
    /**
     * No error
     */
    public static final int ERROR_TYPE_NONE = -1;
    /**
     * General fall-back error
     */
    public static final int ERROR_TYPE_UNKNOWN = 0;
    /**
     * The engine initialization error
     */
    public static final int ERROR_TYPE_INIT_ENGINE = 1;
    /**
     * Indicates that we could not retrieve the servers to test
     */
    public static final int ERROR_TYPE_COULD_NOT_DOWNLOAD_SERVERS = 2;
    /**
     * This error indicates that we could not prepare the following test.
     */
    public static final int ERROR_TYPE_PREPARING_CURRENT_TEST = 4;
    /**
     * Unable to move forward with starting the current test
     * @see #nextTest
     */
    public static final int ERROR_TYPE_STARTING_CURRENT_TEST = 5;
    /**
     * A failure during the run of the current test
     * @see #nextTest
     */
    public static final int ERROR_TYPE_TEST_RUN = 6;
    /**
     * There was an IO error during the run of the current test.
     * @see #nextTest
     */
    public static final int ERROR_TYPE_TEST_RUN_IO = 7;
    /**
     * The test was cancelled
     * @see #cancel()
     */
    public static final int ERROR_TYPE_TEST_CANCELLED = 8;
    /**
     * These are the values stageTypeIntOf produces. STAGE_TYPE_NONE also covers every native stage
     * other than latency, download and upload.
     */
    public static final int STAGE_TYPE_NONE = 0;
    public static final int STAGE_TYPE_LATENCY = 1;
    public static final int STAGE_TYPE_DOWNLOAD = 2;
    public static final int STAGE_TYPE_UPLOAD = 3;


    private final Executor mCallbackExecutor;
    private final Suite mSuite;
    private final int mFinalStageType;
    private final ProgressListenerWrapper mProgressListener;
    private final ProgressListenerWrapper.ListenerFactory mListenerFactory;
    /**
     * A flag to know whether this session is dead
     */
    private boolean mIsTestFinished = false;

    /**
     * Build the suite with all the required parameters
     * @param executor the executor to be used as callback for {@code listener}
     * @param config the suite configuration
     * @param listener the callback interface for events
     * @param bssidProvider the BSSID provider passed to the progress listener wrapper
     * @return a suite runner to control the series of test to be run
     * @throws IllegalStateException when the returned {@link Suite} of the factory came up null
     */
    public static SuiteRunner create(Executor executor, SuiteConfig config,
                                     SuiteProgressListener listener, final BSSIDProvider bssidProvider) {

        final SystemClock clock = new SystemClock();
        final SuiteClock suiteClock = new SuiteClock(ThroughputClockType.Clock_Monotonic, clock);
        final SocketFactory socketFactory = new SocketFactory();
        final ThreadFactory threadFactory = new ThreadFactory();
        final DnsQueryRecorder queryRecorder = new DnsQueryRecorder(threadFactory);
        final IFactory httpFactory = new HttpFactory();
        // The Java proxy gives up ownership, so garbage collection of httpFactory does not delete
        // the native object that the suite keeps using.
        httpFactory.swigReleaseOwnership();

        final Suite suite = Suite.create(config.toInternalConfig(), socketFactory ,suiteClock, threadFactory, queryRecorder, httpFactory);
        if (suite == null) {
            throw new IllegalStateException("null suite");
        }
        /*Enable software encryption for ROTN tests*/
        if (config.isEnableRotN()) {
            suite.enableSoftwareAESEncryptor();
        }

        return new SuiteRunner(executor,
                suite, config.getStageTier(),
                new ProgressListenerWrapper(listener, executor, config.getStageTier(), bssidProvider));

    }

    /**
     * Any value outside 0 to 3 gives "Unknown".
     */
    public static String stageName(int stageType){
        switch (stageType){
            case STAGE_TYPE_NONE:
                return "None";
            case STAGE_TYPE_LATENCY:
                return "Latency";
            case STAGE_TYPE_DOWNLOAD:
                return "Download";
            case STAGE_TYPE_UPLOAD:
                return "Upload";
        }
        return "Unknown";
    }

    /**
     * Transforms the native stage type into an integer defined in this class
     */
    static int stageTypeIntOf(StageType stageType) {
        // Native stages not listed here, such as loaded latency, map to STAGE_TYPE_NONE.
        if (stageType == StageType.StageTypeLatency) {
            return STAGE_TYPE_LATENCY;
        } else if (stageType == StageType.StageTypeDownload) {
            return STAGE_TYPE_DOWNLOAD;
        } else if (stageType == StageType.StageTypeUpload) {
            return STAGE_TYPE_UPLOAD;
        } else {
            return STAGE_TYPE_NONE;
        }
    }

    /**
     * Cancel the current stage; {@link #cleanup()} is registered as the cleanup callback and a
     * background thread makes sure the cancel callback gets invoked.
     */
    public void cancel() {
        // Ordering matters here. The stage is cancelled first, then cleanup is registered so it
        // runs with the cancel callback. If no cancel callback has come from the stage after 500
        // ms, the background thread forces one.
        mSuite.cancelStage();
        mProgressListener.setCleanupCallback(this::cleanup);
        new Thread(() -> {
            try {
                /* Give the stage some time to wind down before forcing the cancel callback */
                Thread.sleep(500);
            } catch (InterruptedException ignored) {
                // Restores the interrupt flag. The forced callback below still runs.
                Thread.currentThread().interrupt();
            }
            mProgressListener.ensureCancelCallbackInvoked();
        }).start();
    }


    /**
     * Detaches the progress listener from the suite and marks this runner as finished.
     */
    public synchronized void cleanup() {
        // Synchronized together with this flag, so concurrent calls detach the listener only once.
        if(mIsTestFinished) { // Be sure that cleanup will not happen more than once
            return;
        }
        // Detaching the listener stops further native progress callbacks reaching the wrapper.
        mSuite.setProgressListener(null);
        mIsTestFinished = true;
    }

    /**
     * Get the configuration used in this suite
     * @return the configuration
     */
    public String getConfigJson(){
        return mSuite.getConfigJson();
    }

    /**
     * Retrieve the loaded latency stats
     * @return the loaded latency stats
     */
    public String getLoadedLatencyStats(){
        return getStageStatsJson(StageType.StageTypeLoadedLatencyTcp);
    }

    /**
     * Retrieve the stats for {@code stageType}
     * @param stageType to retrieve stats for
     * @return the stats for {@code stageType}
     */
     String getStageStatsJson(StageType stageType) {
        return mSuite.getStageStatsJson(stageType);
    }

    /**
     * Get the suite statistics in JSON format.
     * @return the suite statistics
     */
    public String getSuiteJson(){
        return mSuite.getSuiteStatsJson();
    }

    public InterfaceInfo interfaceInfo() {
        return InterfaceInfo.create(mSuite.getInterfaceInfo());
    }

    /**
     * Run the next test configured in this suite.
     * <ol>
     *     <li>Does nothing once the runner has been cleaned up</li>
     *     <li>Does nothing if there already is a test in progress</li>
     *     <li>Installs the progress listener on the suite if none is set yet</li>
     *     <li>Starts the next stage unless the final stage has been reached</li>
     * </ol>
     */
    public synchronized void nextTest() {
        /* Check if the suite has been cleaned up */
        if (mIsTestFinished) { return;}

        // A second call while a stage is running is ignored, not queued.
        if (mProgressListener.isTestInProgress()) { return; }

        // The listener is installed on the first call. After cleanup this line is never reached,
        // because of the check above.
        if (mSuite.getProgressListener() == null) {
            mSuite.setProgressListener(mListenerFactory.create(mProgressListener));
        }

        // For example, with final stage STAGE_TYPE_DOWNLOAD, once the current stage is download no
        // later call starts upload.
        boolean isSuiteEnded = stageTypeIntOf(mSuite.getCurrentStageType()) == mFinalStageType;
        if (!isSuiteEnded) {
            mSuite.startNextStage();
        }
    }

    /**
     * Uses a default factory that wraps the wrapper in a SmoothingProgressListener. The other
     * constructor accepts any factory.
     */
    SuiteRunner(Executor executor, Suite suite, int finalStageType, ProgressListenerWrapper progressListener){
        this(executor, suite, finalStageType, progressListener, new ProgressListenerWrapper.ListenerFactory() {
            // Holding the listener in a field keeps the Java object reachable while the native
            // suite calls into it.
            SmoothingProgressListener mSmoothingProgressListener;
            @Override
            public IProgressListener create(ProgressListenerWrapper callback) {
                mSmoothingProgressListener = new SmoothingProgressListener(callback);
                // Both objects release ownership to the native side, so collecting their Java
                // proxies does not delete the native objects.
                callback.swigReleaseOwnership();
                mSmoothingProgressListener.swigReleaseOwnership();
                return mSmoothingProgressListener;
            }
        });
    }

    SuiteRunner(Executor callbackExecutor,
                            Suite suite, int finalStageType,
                            ProgressListenerWrapper progressListener,
                            ProgressListenerWrapper.ListenerFactory listenerFactory) {
        mCallbackExecutor = callbackExecutor;
        mSuite = suite;
        mFinalStageType = finalStageType;
        mProgressListener = progressListener;
        mListenerFactory = listenerFactory;
    }


}
