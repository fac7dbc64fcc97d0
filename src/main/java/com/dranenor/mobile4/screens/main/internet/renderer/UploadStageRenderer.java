/*
 * Drives the upload stage display and owns a refresh gate that paces how often the layer refreshes
 * upload numbers. The gate is reset when the engine finishes the upload, cancels or errors, and
 * the rest runs only during the upload stage.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSEngine;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;
import com.dranenor.speedtest.refresh.RefreshGate;

public class UploadStageRenderer extends ScreenRenderer<RSApp, InternetFragmentViewLayer, InternetFragmentViewLayer.VLState> {

  private final RefreshGate refreshController;

  public UploadStageRenderer(RefreshGate refreshController) {
    this.refreshController = refreshController;
  }

  @Override
  public void render(int units, RSApp renderable, InternetFragmentViewLayer.VLState viewState) {
    if (renderable.getEngine().getEngineState().isOneOf(RSEngineState.UPLOAD_COMPLETED,
                                                     RSEngineState.CANCEL_SUITE,
                                                     RSEngineState.ERROR_DURING_TEST)) {
      // The reset comes before the stage check because all three states lie outside the upload
      // stage and would otherwise return first.
      refreshController.reset();
    }

    if (renderable.getEngine().getEngineState() != RSEngineState.UPLOAD_STAGE) {
      return;
    }
    RSEngine mState = renderable.getEngine();
    if (units == 0) {
      if (viewState.getDownloadState().isNotVisible()) {
        layer.showDownloadStageCompletedImmediate(mState.getTestResults());
      }
    }
    if (viewState.getDownloadState().isVisible()) {
      // The second argument is true only when units is 1, and the gate's answer decides whether
      // this call refreshes.
      layer.updateUploadStage(mState.getTestResults(), units == 1, refreshController.refreshIfNeeded());
    }
  }
}
