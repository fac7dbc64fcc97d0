/*
 * Drives a staged speed-test suite up to a target stage and exposes its statistics. create()
 * assembles the clock, socket, thread and DNS-recording collaborators, builds the suite from the
 * config, and wraps the caller's listener. advance() re-attaches a progress listener when needed
 * and starts the next stage unless a stage is running or the current stage equals the target.
 * cancel() cancels the stage, registers stop as the cleanup callback, and from a new thread waits
 * 500 ms before ensuring the cancel callback fires. stop() detaches the listener once; advance and
 * stop are synchronized on the runner.
 */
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

public class SpeedTestRunner {
  /**
   * Public stage numbers. stageTypeToInt maps internal types onto them but never produces
   * STAGE_UNKNOWN.
   */
  public static final int STAGE_NONE = 0;
  public static final int STAGE_LATENCY = 1;
  public static final int STAGE_DOWNLOAD = 2;
  public static final int STAGE_UPLOAD = 3;
  public static final int STAGE_UNKNOWN = -1;

  /**
   * 0x5, 0x6 and 0x7 share bits with 0x1, 0x2 and 0x4, so states must be compared for equality,
   * not tested as bit masks.
   */
  public static final int STATE_NOT_STARTED = 0x0;
  public static final int STATE_RUNNING = 0x1;
  public static final int STATE_FINISHED = 0x2;
  public static final int STATE_ERROR = 0x4;
  public static final int STATE_CANCELLED = 0x5;
  public static final int STATE_PAUSED = 0x6;
  public static final int STATE_RESUMED = 0x7;
  public static final int STATE_COMPLETE = 0x8;

  private final Executor executor;
  private final Suite suite;
  private final int targetStageType;
  private final ProgressListenerWrapper  stageRunner;
  private final ProgressListenerWrapper.ListenerFactory progressListenerFactory;
  /**
   * Read and written only inside the synchronized stop and advance.
   */
  private boolean stopped = false;

  SpeedTestRunner(Executor executor, Suite suite, int targetStageType, ProgressListenerWrapper stageRunner) {
    // Default factory: each call wraps the given wrapper in a new SmoothingProgressListener and
    // releases the SWIG Java proxies' ownership of both native objects, so the suite side holds
    // them. The field keeps only the most recently created listener.
    this(executor, suite, targetStageType, stageRunner, new ProgressListenerWrapper.ListenerFactory() {
      SmoothingProgressListener listener;
      @Override
      public IProgressListener create(ProgressListenerWrapper userRating) {
        this.listener = new SmoothingProgressListener(userRating);
        userRating.swigReleaseOwnership();
        this.listener.swigReleaseOwnership();
        return this.listener;
      }
    });
  }

  SpeedTestRunner(Executor executor, Suite suite, int targetStageType, ProgressListenerWrapper stageRunner,
                  ProgressListenerWrapper.ListenerFactory progressListenerFactory) {
    this.executor = executor;
    this.suite = suite;
    this.targetStageType = targetStageType;
    this.stageRunner = stageRunner;
    this.progressListenerFactory = progressListenerFactory;
  }

  public static SpeedTestRunner create(Executor executor, SuiteConfig config,
                                       SuiteProgressListener provider,
                                       BSSIDProvider callback) {
    final SystemClock systemClock = new SystemClock();
    final SuiteClock suiteClock = new SuiteClock(ThroughputClockType.Clock_Monotonic, systemClock);
    final SocketFactory socketFactory = new SocketFactory();
    final ThreadFactory threadFactory = new ThreadFactory();
    final DnsQueryRecorder dnsRecorder = new DnsQueryRecorder(threadFactory);
    final IFactory accountChecks = new HttpFactory();
    // Ownership of the native HTTP factory is released before it is handed to the suite.
    accountChecks.swigReleaseOwnership();
    final Suite suite = Suite.create(
        config.toInternalConfig(), socketFactory, suiteClock, threadFactory, dnsRecorder, accountChecks);
    // A null from Suite.create is turned into an exception, so a runner is never built around a
    // null suite.
    if (suite == null) {
      throw new IllegalStateException("null suite");
    }

    // When isEnableRotN() is true, the suite's software AES encryptor is enabled before the runner
    // is returned.
    if (config.isEnableRotN()) {
      suite.enableSoftwareAESEncryptor();
    }

    // The config's stage tier is used both as this runner's target stage and by the listener
    // wrapper.
    return new SpeedTestRunner(executor, suite, config.getStageTier(),
        new ProgressListenerWrapper(provider, executor, config.getStageTier(), callback));
  }

  /**
   * Sleeps 500 ms. On interrupt it restores the thread's interrupt flag and still goes on to
   * ensure the cancel callback runs.
   */
  private void pauseBriefly() {
    try {
      Thread.sleep(500);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }

    this.stageRunner.ensureCancelCallbackInvoked();
  }

  /**
   * For example, 3 gives "Upload", while -1 or any value outside 0–3 gives "Unknown".
   */
  public static String stageName(int stageType) {
    String stageName;
    switch(stageType) {
      case STAGE_NONE:
        stageName = "None";
        break;
      case STAGE_LATENCY:
        stageName = "Latency";
        break;
      case STAGE_DOWNLOAD:
        stageName = "Download";
        break;
      case STAGE_UPLOAD:
        stageName = "Upload";
        break;
      default:
        stageName = "Unknown";
        break;
    }
    return stageName;
  }

  /**
   * Any type other than latency, download or upload, including the loaded-latency TCP type, maps
   * to STAGE_NONE (0).
   */
  static int stageTypeToInt(StageType stageType) {
    int stageTypeInt = STAGE_NONE;
    if (stageType == StageType.StageTypeLatency) {
      stageTypeInt = STAGE_LATENCY;
    } else if (stageType == StageType.StageTypeDownload) {
      stageTypeInt = STAGE_DOWNLOAD;
    } else if (stageType == StageType.StageTypeUpload) {
      stageTypeInt = STAGE_UPLOAD;
    } else {
      stageTypeInt = STAGE_NONE;
    }
    return stageTypeInt;
  }

  public void cancel() {
    // The stage is cancelled first, and stop is then registered as the wrapper's cleanup callback.
    this.suite.cancelStage();
    this.stageRunner.setCleanupCallback(this::stop);
    // The delay runs on its own thread, so cancel() returns to the caller without sleeping.
    new Thread(() -> { this.pauseBriefly(); }).start();
  }

  public synchronized void stop() {
    // Idempotent: a second call returns without touching the suite.
    if (stopped) {
      return;
    }

    // Once stopped is set, advance() returns before it could re-attach a listener.
    this.suite.setProgressListener(null);
    stopped = true;
  }

  public String getConfigJson() {
    return this.suite.getConfigJson();
  }

  public String getLoadedLatencyTcpStats() {
    return getStageStatsJson(StageType.StageTypeLoadedLatencyTcp);
  }

  String getStageStatsJson(StageType stageType) {
    return this.suite.getStageStatsJson(stageType);
  }

  public String getSuiteStatsJson() {
    return this.suite.getSuiteStatsJson();
  }

  public InterfaceInfo getInterfaceInfo() {
    return InterfaceInfo.fromInternal(this.suite.getInterfaceInfo());
  }

  /**
   * Does nothing after stop() or while a stage is still in progress.
   */
  public synchronized void advance() {
    if (stopped || stageRunner.isTestInProgress()) {
      return;

    }

    // Recreate the progress listener when the suite no longer has one
    if (this.suite.getProgressListener() == null) {
      // The factory releases ownership of the new listener, so it is left to the suite rather than
      // this runner.
      this.suite.setProgressListener(progressListenerFactory.create(stageRunner));
    }

    // For example, with target STAGE_DOWNLOAD (2), nothing starts while the current stage is
    // download. When the current stage is latency (1), or any type mapped to 0, the next stage is
    // started.
    if (stageTypeToInt(this.suite.getCurrentStageType()) != this.targetStageType) {
      this.suite.startNextStage();
    }
  }

}
