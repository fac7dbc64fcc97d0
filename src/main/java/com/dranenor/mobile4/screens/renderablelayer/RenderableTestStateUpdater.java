package com.dranenor.mobile4.screens.renderablelayer;

import com.dranenor.mobile4.app.SuiteStateListener;
import com.dranenor.mobile4.screens.main.EngineStatus;
import com.dranenor.mobile4.screens.main.HostInfo;
import com.dranenor.mobile4.screens.main.HostSubject;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.MainState;
import com.dranenor.mobile4.screens.main.RSProvider;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.TransferTestResult;
import com.dranenor.sharedsuite.TestResultData;
import com.dranenor.speedtestengine.RetrieveServerListTask;
import com.dranenor.speedtestengine.TestStatistics;

/**
 * Turns suite events into changes on the current MainRenderable, mutating it in place and emitting
 * the same object after each change.
 */
public class RenderableTestStateUpdater implements SuiteStateListener {
  private final RenderableLayer<MainRenderable> renderableLayer;

  public RenderableTestStateUpdater(RenderableLayer<MainRenderable> renderableLayer) {
    this.renderableLayer = renderableLayer;
  }

  /**
   * Resets the count that onError sets to 1 or 2.
   */
  private void clearStage(MainRenderable mainRenderable) {
    mainRenderable.getMainState().setCount(0);
  }

  private void applyResults(
      HostInfo hostInfo,
      HostSubject hostSubject,
      RSProvider rsProvider
  ) {
    hostInfo.setHostSubject(hostSubject);
    hostInfo.setRsProvider(rsProvider);
  }

  /**
   * Replaces the details object, dropping the download, upload, ping and duration values gathered
   * so far.
   */
  private void resetStats(MainRenderable mainRenderable) {
    HostInfo hostInfo = new HostInfo();
    mainRenderable.getMainState().setDetails(hostInfo);
  }

  @Override
  public void onResult(TestStatistics testStatistics) {
    MainRenderable mainRenderable = renderableLayer.current();
    // Writes into whichever details object is current, so after a reset the duration lands on the
    // fresh one.
    HostInfo details = mainRenderable.getMainState().getDetails();
    details.setDuration(testStatistics.getDuration());
    renderableLayer.emit(mainRenderable);
  }

  @Override
  public void onDownloadProgress(TestResultData testResultData) {
    MainRenderable mainRenderable = renderableLayer.current();
    MainState mainState = mainRenderable.getMainState();

    mainState.setState(EngineStatus.DOWNLOAD_STAGE);

    TransferTestResult downloadResult = mainState.getDetails().getDownloadResult();
    downloadResult.addSample(testResultData.getValue(), testResultData.getTimestamp());
    // Without a summary only the sample is recorded; start, result and end keep their previous
    // values.
    if (testResultData.getSummary() != null) {
      downloadResult.setStartValue(TestStatistics.toDisplayValue(testResultData.getSummary().getMin()));
      downloadResult.setResultValue(TestStatistics.toDisplayValue(testResultData.getSummary().getMax()));
      downloadResult.setEndValue(TestStatistics.toDisplayAverage(testResultData.getSummary().getAverage()));
    }
    renderableLayer.emit(mainRenderable);
  }

  @Override
  public void onDownloadCompleted(TestResultData testResultData) {
    MainRenderable mainRenderable = renderableLayer.current();
    MainState mainState = mainRenderable.getMainState();
    HostInfo hostInfo = mainState.getDetails();
    mainState.setState(EngineStatus.DOWNLOAD_COMPLETED);
    hostInfo.getDownloadResult().addSample(1.0F, testResultData.getTimestamp());
    // As with progress, a missing summary leaves start, end and result unchanged.
    if (testResultData.getSummary() != null) {
      hostInfo.getDownloadResult().setStartValue(TestStatistics.toDisplayValue(testResultData.getSummary().getMin()));
      hostInfo.getDownloadResult().setEndValue(TestStatistics.toDisplayAverage(testResultData.getSummary().getAverage()));
      hostInfo.getDownloadResult().setResultValue(TestStatistics.toDisplayValue(testResultData.getSummary().getMax()));
    }
    hostInfo.setDownloadDuration(testResultData.getDownloadDuration());
    renderableLayer.emit(mainRenderable);
  }

  @Override
  public void onRestart() {
    MainRenderable mainRenderable = renderableLayer.current();

    // clearStage plus resetStats return count and details to their initial state before the new
    // status is set.
    this.clearStage(mainRenderable);
    this.resetStats(mainRenderable);

    mainRenderable.getMainState().setState(EngineStatus.RESTARTING_SUITE);
    renderableLayer.emit(mainRenderable);
  }

  @Override
  public void onError(Exception e) {
    MainRenderable mainRenderable = renderableLayer.current();

    // Stats are reset, but clearStage is not called because the count is overwritten just below.
    resetStats(mainRenderable);
    MainState mainState = mainRenderable.getMainState();

    mainState.setState(EngineStatus.ERROR_DURING_TEST);
    // The count separates a missing server list (2) from every other error (1).
    if (e instanceof RetrieveServerListTask.NoServersFound) {
      mainState.setCount(2);
    } else {
      mainState.setCount(1);
    }

    renderableLayer.emit(mainRenderable);
  }

  @Override
  public void onSuiteCompleted() {
    MainRenderable mainRenderable = renderableLayer.current();

    MainState mainState = mainRenderable.getMainState();
    mainState.setState(EngineStatus.SUITE_COMPLETED);

    renderableLayer.emit(mainRenderable);
  }

  @Override
  public void onSuiteCleared() {
    MainRenderable mainRenderable = renderableLayer.current();
    clearStage(mainRenderable);
    resetStats(mainRenderable);

    MainState mainState = mainRenderable.getMainState();
    mainState.setState(EngineStatus.CANCEL_SUITE);

    renderableLayer.emit(mainRenderable);
  }

  @Override
  public void onUploadCompleted(TestResultData testResultData) {
    MainRenderable mainRenderable = renderableLayer.current();
    MainState mainState = mainRenderable.getMainState();
    HostInfo hostInfo = mainState.getDetails();
    mainState.setState(EngineStatus.UPLOAD_COMPLETED);
    hostInfo.getUploadResult().addSample(1.0F, testResultData.getTimestamp());
    if (testResultData.getSummary() != null) {
      hostInfo.getUploadResult().setStartValue(TestStatistics.toDisplayValue(testResultData.getSummary().getMin()));
      hostInfo.getUploadResult().setEndValue(TestStatistics.toDisplayAverage(testResultData.getSummary().getAverage()));
      hostInfo.getUploadResult().setResultValue(TestStatistics.toDisplayValue(testResultData.getSummary().getMax()));
    }
    hostInfo.setUploadDuration(testResultData.getUploadDuration());
    renderableLayer.emit(mainRenderable);
  }

  @Override
  public void onSuiteStarted() {
    MainRenderable mainRenderable = renderableLayer.current();
    MainState state = mainRenderable.getMainState();
    state.setState(EngineStatus.CONNECTING);
    renderableLayer.emit(mainRenderable);
  }

  @Override
  public void onUploadProgress(TestResultData testResultData) {
    MainRenderable mainRenderable = renderableLayer.current();
    MainState mainState = mainRenderable.getMainState();
    mainState.setState(EngineStatus.UPLOAD_STAGE);
    TransferTestResult uploadResult = mainState.getDetails().getUploadResult();
    uploadResult.addSample(testResultData.getValue(), testResultData.getTimestamp());
    if (testResultData.getSummary() != null) {
      uploadResult.setStartValue(TestStatistics.toDisplayValue(testResultData.getSummary().getMin()));
      uploadResult.setResultValue(TestStatistics.toDisplayValue(testResultData.getSummary().getMax()));
      uploadResult.setEndValue(TestStatistics.toDisplayAverage(testResultData.getSummary().getAverage()));
    }
    renderableLayer.emit(mainRenderable);
  }

  @Override
  public void onLatencyCompleted(TestResultData testResultData) {
    MainRenderable mainRenderable = renderableLayer.current();
    HostInfo details = mainRenderable.getMainState().getDetails();
    // Copies the renderable's host subject and provider into the details, where they stay until
    // the next resetStats.
    this.applyResults(
        details,
        mainRenderable.getHostSubject(),
        mainRenderable.getRsProvider()
    );

    MainState mainState = mainRenderable.getMainState();
    HostInfo hostInfo = mainState.getDetails();
    mainState.setState(EngineStatus.PING_COMPLETED);
    if (testResultData.getSummary() != null) {
      hostInfo.setPingLatency(TestStatistics.toDisplayValue(testResultData.getSummary().getMin()));
      hostInfo.setPingJitter(TestStatistics.toDisplayValue(testResultData.getSummary().getMax()));
    } else {
      // Without a summary, elapsed is divided as a double: 1500 gives 1.5, where integer division
      // would give 1.
      hostInfo.setPingLatency(TestStatistics.toDisplayValue((double)testResultData.getElapsed() / 1000));
    }
    // Float division keeps the fraction, e.g. 250 becomes 0.25.
    hostInfo.setPingDuration(testResultData.getJitter() / 1000.0F);
    renderableLayer.emit(mainRenderable);
  }

  @Override
  public void onSuiteReset() {
    MainRenderable mainRenderable = renderableLayer.current();

    // Same reset as onRestart and onSuiteCleared; only the resulting status differs.
    this.clearStage(mainRenderable);
    this.resetStats(mainRenderable);
    mainRenderable.getMainState().setState(EngineStatus.IDLE);

    renderableLayer.emit(mainRenderable);
  }
}
