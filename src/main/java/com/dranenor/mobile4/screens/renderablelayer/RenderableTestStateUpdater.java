/*
 * Maps each suite callback onto the engine part of the main renderable. It sets an RSEngineState
 * for the phase, then fills the current RSTestResult with ping, download, upload and result-id
 * data. Restart, cancel and reset set the engine count to zero and swap in a fresh RSTestResult.
 * An error also swaps in fresh results but sets the count according to the exception type.
 */
package com.dranenor.mobile4.screens.renderablelayer;

import com.dranenor.mobile4.app.SuiteListener;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSTestResult;
import com.dranenor.mobile4.screens.main.RSServer;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSEngine;
import com.dranenor.mobile4.screens.main.RSProvider;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.RSTransferTestResult;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtestengine.RetrieveServerListTask;
import com.dranenor.speedtestengine.SpeedTestResult;

/**
 * Turns suite events into changes on the current RSApp, mutating it in place and emitting
 * the same object after each change.
 */
public class RenderableTestStateUpdater implements SuiteListener {
  private final RenderableLayer<RSApp> renderableLayer;

  public RenderableTestStateUpdater(RenderableLayer<RSApp> renderableLayer) {
    this.renderableLayer = renderableLayer;
  }

  /**
   * Count 0 is the value after restart, cancel and reset, while onError sets it to 1 or 2 instead.
   */
  private void clearStage(RSApp mainRenderable) {
    mainRenderable.getEngine().setCount(0);
  }

  /**
   * Stores the server and provider references in the results, so the results keep them even if a
   * later event replaces the renderable's server.
   */
  private void applyResults(
      RSTestResult hostInfo,
      RSServer hostSubject,
      RSProvider rsProvider
  ) {
    hostInfo.setHost(hostSubject);
    hostInfo.setProvider(rsProvider);
  }

  /**
   * Replaces the results object rather than clearing it, so any earlier reference to the old
   * RSTestResult keeps its values and sees no later writes.
   */
  private void resetStats(RSApp mainRenderable) {
    RSTestResult hostInfo = new RSTestResult();
    mainRenderable.getEngine().setTestResults(hostInfo);
  }

  @Override
  public void onResult(SpeedTestResult testStatistics) {
    RSApp mainRenderable = renderableLayer.prepareStateForUpdate();
    // Writes into whichever details object is current, so after a reset the result id lands on the
    // fresh one.
    RSTestResult details = mainRenderable.getEngine().getTestResults();
    details.setResultId(testStatistics.getResultId());
    renderableLayer.publishState(mainRenderable);
  }

  @Override
  public void onDownloadProgress(PingResult testResultData) {
    // Called repeatedly during download. Each call overwrites the value with the reported progress
    // and rate, and updates the latency figures only when a summary is present, otherwise leaving
    // the previous ones.
    RSApp mainRenderable = renderableLayer.prepareStateForUpdate();
    RSEngine mainState = mainRenderable.getEngine();

    mainState.setEngineState(RSEngineState.DOWNLOAD_STAGE);

    RSTransferTestResult downloadResult = mainState.getTestResults().getDownloadResult();
    downloadResult.setValue(testResultData.getProgress(), testResultData.getBytesPerSecond());
    if (testResultData.getSummary() != null) {
      // Minimum latency is taken as maximum minus spread. For example, maximum 40 and spread 15
      // give 25 before roundLatency. Jitter is the spread and latency is the mean.
      downloadResult.setMinLatency(SpeedTestResult.roundLatency(testResultData.getSummary().getMaximum() - testResultData.getSummary().getSpread()));
      downloadResult.setJitter(SpeedTestResult.roundLatency(testResultData.getSummary().getSpread()));
      downloadResult.setLatency(SpeedTestResult.roundLatency(testResultData.getSummary().getMean()));
    }
    renderableLayer.publishState(mainRenderable);
  }

  @Override
  public void onDownloadCompleted(PingResult testResultData) {
    RSApp mainRenderable = renderableLayer.prepareStateForUpdate();
    RSEngine mainState = mainRenderable.getEngine();
    RSTestResult hostInfo = mainState.getTestResults();
    mainState.setEngineState(RSEngineState.DOWNLOAD_COMPLETED);
    // Progress is set to 1.0 on completion, so the stage shows as full regardless of the last
    // progress report.
    hostInfo.getDownloadResult().setValue(1.0F, testResultData.getBytesPerSecond());
    if (testResultData.getSummary() != null) {
      hostInfo.getDownloadResult().setMinLatency(SpeedTestResult.roundLatency(testResultData.getSummary().getMaximum() - testResultData.getSummary().getSpread()));
      hostInfo.getDownloadResult().setLatency(SpeedTestResult.roundLatency(testResultData.getSummary().getMean()));
      hostInfo.getDownloadResult().setJitter(SpeedTestResult.roundLatency(testResultData.getSummary().getSpread()));
    }
    // The download duration is stored as elapsed without scaling, unlike the ping duration, which
    // is divided by 1000.
    hostInfo.setDownloadDuration(testResultData.getElapsed());
    renderableLayer.publishState(mainRenderable);
  }

  @Override
  public void onRestart() {
    RSApp mainRenderable = renderableLayer.prepareStateForUpdate();

    this.clearStage(mainRenderable);
    this.resetStats(mainRenderable);

    mainRenderable.getEngine().setEngineState(RSEngineState.RESTART_SUITE);
    renderableLayer.publishState(mainRenderable);
  }

  @Override
  public void onError(Exception e) {
    RSApp mainRenderable = renderableLayer.prepareStateForUpdate();

    // Only the results are reset here. The count is not cleared first because it is overwritten
    // below.
    resetStats(mainRenderable);
    RSEngine mainState = mainRenderable.getEngine();

    mainState.setEngineState(RSEngineState.ERROR_DURING_TEST);
    // NoServersFound sets count 2 and every other exception sets 1, so the two cases can be told
    // apart from the state.
    if (e instanceof RetrieveServerListTask.NoServersFound) {
      mainState.setCount(2);
    } else {
      mainState.setCount(1);
    }

    renderableLayer.publishState(mainRenderable);
  }

  @Override
  public void onSuiteCompleted() {
    RSApp mainRenderable = renderableLayer.prepareStateForUpdate();

    RSEngine mainState = mainRenderable.getEngine();
    mainState.setEngineState(RSEngineState.SUITE_COMPLETED);

    renderableLayer.publishState(mainRenderable);
  }

  @Override
  public void onSuiteCleared() {
    // This is the same count and results reset as in onRestart and onSuiteReset; only the engine
    // state set afterwards differs.
    RSApp mainRenderable = renderableLayer.prepareStateForUpdate();
    clearStage(mainRenderable);
    resetStats(mainRenderable);

    RSEngine mainState = mainRenderable.getEngine();
    mainState.setEngineState(RSEngineState.CANCEL_SUITE);

    renderableLayer.publishState(mainRenderable);
  }

  @Override
  public void onUploadCompleted(PingResult testResultData) {
    RSApp mainRenderable = renderableLayer.prepareStateForUpdate();
    RSEngine mainState = mainRenderable.getEngine();
    RSTestResult hostInfo = mainState.getTestResults();
    // Mirrors onDownloadCompleted for the upload side: full progress, latency figures when a
    // summary exists, and elapsed as the duration.
    mainState.setEngineState(RSEngineState.UPLOAD_COMPLETED);
    hostInfo.getUploadResult().setValue(1.0F, testResultData.getBytesPerSecond());
    if (testResultData.getSummary() != null) {
      hostInfo.getUploadResult().setMinLatency(SpeedTestResult.roundLatency(testResultData.getSummary().getMaximum() - testResultData.getSummary().getSpread()));
      hostInfo.getUploadResult().setLatency(SpeedTestResult.roundLatency(testResultData.getSummary().getMean()));
      hostInfo.getUploadResult().setJitter(SpeedTestResult.roundLatency(testResultData.getSummary().getSpread()));
    }
    hostInfo.setUploadDuration(testResultData.getElapsed());
    renderableLayer.publishState(mainRenderable);
  }

  @Override
  public void onSuiteStarted() {
    RSApp mainRenderable = renderableLayer.prepareStateForUpdate();
    RSEngine state = mainRenderable.getEngine();
    state.setEngineState(RSEngineState.PREPARING_SUITE);
    renderableLayer.publishState(mainRenderable);
  }

  @Override
  public void onUploadProgress(PingResult testResultData) {
    RSApp mainRenderable = renderableLayer.prepareStateForUpdate();
    RSEngine mainState = mainRenderable.getEngine();
    // Mirrors onDownloadProgress, writing into the upload result instead.
    mainState.setEngineState(RSEngineState.UPLOAD_STAGE);
    RSTransferTestResult uploadResult = mainState.getTestResults().getUploadResult();
    uploadResult.setValue(testResultData.getProgress(), testResultData.getBytesPerSecond());
    if (testResultData.getSummary() != null) {
      uploadResult.setMinLatency(SpeedTestResult.roundLatency(testResultData.getSummary().getMaximum() - testResultData.getSummary().getSpread()));
      uploadResult.setJitter(SpeedTestResult.roundLatency(testResultData.getSummary().getSpread()));
      uploadResult.setLatency(SpeedTestResult.roundLatency(testResultData.getSummary().getMean()));
    }
    renderableLayer.publishState(mainRenderable);
  }

  @Override
  public void onLatencyCompleted(PingResult testResultData) {
    RSApp mainRenderable = renderableLayer.prepareStateForUpdate();
    RSTestResult details = mainRenderable.getEngine().getTestResults();
    // Server and provider are attached at the end of the latency stage, so the results carry
    // whatever server the renderable held at that moment.
    this.applyResults(
        details,
        mainRenderable.getServer(),
        mainRenderable.getProvider()
    );

    RSEngine mainState = mainRenderable.getEngine();
    // This is the same object as details above, since nothing in between replaces it.
    RSTestResult hostInfo = mainState.getTestResults();
    mainState.setEngineState(RSEngineState.LATENCY_COMPLETED);
    if (testResultData.getSummary() != null) {
      // With a summary, ping uses the same maximum-minus-spread rule as the transfer stages and
      // jitter is the spread. Without a summary, jitter is left untouched by this call.
      hostInfo.setPingValue(SpeedTestResult.roundLatency(testResultData.getSummary().getMaximum() - testResultData.getSummary().getSpread()));
      hostInfo.setJitterValue(SpeedTestResult.roundLatency(testResultData.getSummary().getSpread()));
    } else {
      // The double cast keeps the fraction: an elapsed value of 2500 gives 2.5 before rounding.
      hostInfo.setPingValue(SpeedTestResult.roundLatency((double)testResultData.getElapsed() / 1000));
    }
    // The ping duration is elapsed divided by 1000 as a float, so 2500 becomes 2.5F.
    hostInfo.setPingDuration(testResultData.getElapsed() / 1000.0F);
    renderableLayer.publishState(mainRenderable);
  }

  @Override
  public void onSuiteReset() {
    RSApp mainRenderable = renderableLayer.prepareStateForUpdate();

    this.clearStage(mainRenderable);
    this.resetStats(mainRenderable);
    // After the same count and results reset used by onRestart, the engine returns to IDLE rather
    // than RESTART_SUITE.
    mainRenderable.getEngine().setEngineState(RSEngineState.IDLE);

    renderableLayer.publishState(mainRenderable);
  }
}
