/*
 * Translates internal suite listener callbacks into calls on a public SuiteProgressListener and
 * runs each call on the supplied executor. progress tracks the current stage so that onStageBegin
 * fires before the first reading of every stage. complete, error and suiteComplete set a
 * completion flag, after which most callbacks are dropped. Cancellation goes through a guarded
 * path that notifies the listener at most once and then runs the optional cleanup callback. BSSIDs
 * from the provider are gathered into a map that is attached to the suite when the final stage
 * completes.
 */
package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.IProgressListener;
import com.dranenor.sharedsuite.internal.IProgressListenerBase;
import com.dranenor.sharedsuite.internal.InvalidTimestampNotice;
import com.dranenor.sharedsuite.internal.IpInfo;
import com.dranenor.sharedsuite.internal.StageType;
import com.dranenor.sharedsuite.internal.StringMap;
import com.dranenor.sharedsuite.internal.Suite;
import com.dranenor.sharedsuite.internal.Type;

import java.io.IOException;
import java.util.concurrent.Executor;

import org.json.JSONObject;

class ProgressListenerWrapper extends IProgressListenerBase {

  /**
   * Keyed by BSSID with the value "bssid", so reading the same BSSID again overwrites its entry
   * instead of duplicating it.
   */
  private final StringMap bssidMap = new StringMap();
  final SuiteProgressListener mListener;
  private final Executor mCallbackExecutor;
  private final BSSIDProvider mBssidProvider;
  /**
   * Set by progress when a stage starts, and reset to StageTypeNone by complete and error.
   */
  private StageType mStageType = StageType.StageTypeLatency;
  /**
   * Compared with the converted stage of each completed reading to detect the last stage.
   */
  final int mFinalStageType;
  /**
   * Once true, complete, error, invalidTimestamp, ipLookupComplete and progress return early;
   * loadedLatencySample does not check it.
   */
  private boolean mIsComplete = false;
  private boolean mIsTestStarted = false;
  private Runnable mCleanupCallback;
  // Guard to ensure onSuiteCanceled() is only called once per test
  // Protected by synchronized methods since it's accessed from multiple threads
  private volatile boolean mCancelCallbackInvoked = false;

  ProgressListenerWrapper(
      SuiteProgressListener listener,
      Executor executor,
      int finalStageTypeInt,
      BSSIDProvider bssidProvider) {
    super();
    mListener = listener;
    mCallbackExecutor = executor;
    mFinalStageType = finalStageTypeInt;
    mBssidProvider = bssidProvider;
    // Reads the BSSID once at creation; complete reads it again, so a BSSID change during the test
    // adds both values.
    addBssidToMap();
  }

  private void addBssidToMap() {
    if (mBssidProvider != null) {
      String bssid = mBssidProvider.get();
      if (bssid != null) {
        bssidMap.put(bssid, "bssid");
      }
    }
  }

  void setCleanupCallback(Runnable cleanupCallback) {
    mCleanupCallback = cleanupCallback;
  }

  /**
   * Maps the stage active when an error arrives to an error type: 6 for latency, download or
   * upload, 4 when no stage is active (e.g. right after a stage completed), and 0 otherwise.
   */
  private static int errorTypeOf(StageType stageType) {
    if (stageType == StageType.StageTypeLatency
        || stageType == StageType.StageTypeDownload
        || stageType == StageType.StageTypeUpload) {
      return 6;
    }
    if (stageType == StageType.StageTypeNone) {
      return 4;
    }
    return 0;
  }

  /**
   * The flags are set before scheduling, so a second call returns at once; on the executor the
   * listener is told first and cleanup runs after it.
   */
  private synchronized void invokeCancelCallback() {
    if (mCancelCallbackInvoked) {
      return;
    }
    mCancelCallbackInvoked = true;
    mIsComplete = true;
    mCallbackExecutor.execute(
        () -> {
          mListener.onSuiteCanceled();
          if (mCleanupCallback != null) {
            mCleanupCallback.run();
          }
        });
  }

  @Override
  public void complete(Suite suite, com.dranenor.sharedsuite.internal.Reading reading) {
    if (mIsComplete) {
      return;
    }
    int stageTypeInt = SpeedTestRunner.stageTypeToInt(reading.getStageType());
    // When this matches, the suite is marked complete and the BSSID map is attached, so callbacks
    // arriving later are ignored.
    boolean isFinalStage = stageTypeInt == mFinalStageType;
    addBssidToMap();
    if (isFinalStage) {
      mIsComplete = true;
      suite.addDiscoveredDevices(bssidMap);
    }

    // Final readings carry the true flag and the suite stats JSON; progress readings use false and
    // null.
    final com.dranenor.sharedsuite.Reading wrappedReading =
        com.dranenor.sharedsuite.Reading.create(reading, true, suite.getSuiteStatsJson());

    // Between stages this makes isTestInProgress false and makes the next progress reading count
    // as a stage start.
    mStageType = StageType.StageTypeNone; // We're done with the one stage

    mCallbackExecutor.execute(() -> mListener.onStageComplete(stageTypeInt, wrappedReading));
  }

  /**
   * Lets outside code force the cancel notification, for instance when the suite never reports a
   * canceled completion; invokeCancelCallback checks the flag again.
   */
  synchronized void ensureCancelCallbackInvoked() {
    if (!mCancelCallbackInvoked) {
      invokeCancelCallback();
    }
  }

  @Override
  public void error(Suite suite, com.dranenor.sharedsuite.internal.Error error) {
    if (mIsComplete) {
      return;
    }
    // Both values are taken from the stage before it is reset on the next line.
    int errorType = errorTypeOf(mStageType);
    int stageTypeInt = SpeedTestRunner.stageTypeToInt(mStageType);
    // The internal error is reduced to its description and wrapped in an IOException for the
    // listener.
    final Exception ex = new IOException(SuiteError2.fromInternalError(error).describe());
    mStageType = StageType.StageTypeNone; // Our error is terminal
    mIsComplete = true;
    mCallbackExecutor.execute(() -> mListener.onError(stageTypeInt, errorType, ex));
  }

  @Override
  public void invalidTimestamp(Suite suite, InvalidTimestampNotice notice) {
    if (mIsComplete) {
      return;
    }
    // Takes the stage from the suite rather than from mStageType, so it is correct even between
    // stages.
    int stageType = SpeedTestRunner.stageTypeToInt(suite.getCurrentStageType());
    JSONObject json = new JSONObject();
    // Failed puts are ignored, so the notice string may lack some keys.
    try {
      json.put("mPrev", notice.getPrevTs());
      json.put("mNew", notice.getNewTs());
      json.put("mClockType", notice.getClockType());
      json.put("mMonotonicType", notice.getMonotonicType());
    } catch (Exception ignore) {
    }
    final String noticeStr = json.toString();
    mCallbackExecutor.execute(
        new Runnable() {
          @Override
          public void run() {
            mListener.onNotice(stageType, noticeStr);
          }
        });
  }

  @Override
  public void ipLookupComplete(Suite suite, String error, IpInfo info) {
    if (mIsComplete) {
      return;
    }
    int stageTypeInt = SpeedTestRunner.stageTypeToInt(mStageType);
    DeviceIpInfo deviceIpInfo = DeviceIpInfo.create(info);
    // A null error string reaches the listener as an empty string.
    mCallbackExecutor.execute(
        () -> mListener.onIPLookupComplete(stageTypeInt, error == null ? "" : error, deviceIpInfo));
  }

  public boolean isTestInProgress() {
    // True only after the first progress reading and while a stage is active.
    return mIsTestStarted && mStageType != StageType.StageTypeNone;
  }

  @Override
  public void loadedLatencySample(
      Type type, com.dranenor.sharedsuite.internal.AggregatedMeasurement aggregatedMeasurement) {
    try {
      // Types that cannot be mapped throw IllegalArgumentException, and such samples are dropped.
      AggregatedMeasurement.Type type_ = AggregatedMeasurement.create(type);
      AggregatedMeasurement sample = AggregatedMeasurement.create(aggregatedMeasurement);
      mCallbackExecutor.execute(() -> mListener.loadedLatencySample(type_, sample));
    } catch (IllegalArgumentException e) {
      // Ignore unknown type
    }
  }

  @Override
  public void progress(Suite suite, com.dranenor.sharedsuite.internal.Reading reading) {
    if (mIsComplete) {
      return;
    }
    boolean isFirstStageStart = !mIsTestStarted;
    mIsTestStarted = true;

    StageType stageType = reading.getStageType();
    int stageTypeInt = SpeedTestRunner.stageTypeToInt(stageType);
    // The first reading always starts a stage even though mStageType already starts at latency;
    // later readings start one only when the stage changes, e.g. latency to download.
    boolean isStageStart = (isFirstStageStart) || (mStageType != stageType);
    if (isStageStart) {
      mStageType = reading.getStageType();
    }

    final com.dranenor.sharedsuite.Reading wrappedReading =
        com.dranenor.sharedsuite.Reading.create(reading, false, null);
    mCallbackExecutor.execute(
        () -> {
          // onStageBegin and onProgress run in one task, so the listener always sees the begin
          // before that stage's first progress.
          if (isStageStart) {
            mListener.onStageBegin(stageTypeInt);
          }
          mListener.onProgress(stageTypeInt, wrappedReading);
        });
  }

  @Override
  public void suiteComplete(Suite suite, boolean canceled) {
    // Marking completion first drops any callbacks that arrive after this point.
    mIsComplete = true;
    if (canceled) {
      // Only the canceled path runs the cleanup callback; normal completion just notifies the
      // listener.
      invokeCancelCallback();
    } else {
      mCallbackExecutor.execute(mListener::onSuiteComplete);
    }
  }

  /**
   * Builds the internal listener that will forward its callbacks into a given wrapper.
   */
  interface ListenerFactory {
    IProgressListener create(ProgressListenerWrapper listener);
  }
}
