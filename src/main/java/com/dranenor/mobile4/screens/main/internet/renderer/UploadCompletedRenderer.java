/*
 * Shows the upload-completed stage when the engine reports it, at once for units 0 and through a
 * transition for any other value.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSEngine;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

public class UploadCompletedRenderer extends ScreenRenderer<RSApp, InternetFragmentViewLayer, InternetFragmentViewLayer.VLState> {
  @Override
  public void render(int units, RSApp renderable, InternetFragmentViewLayer.VLState viewState) {
    if (renderable.getEngine().getEngineState() != RSEngineState.UPLOAD_COMPLETED) {
      return;
    }

    // Returning when the upload view is already visible or on its way there keeps repeated renders
    // from starting the show again.
    if (viewState.getUploadState().isVisibleOrTransitioningTo()) {
      return;
    }

    RSEngine mState = renderable.getEngine();
    if (units == 0) {
      layer.showUploadStageCompletedImmediate(mState.getTestResults());
    } else {
      layer.showUploadStageCompletedTransition(mState.getTestResults());
    }
  }
}
