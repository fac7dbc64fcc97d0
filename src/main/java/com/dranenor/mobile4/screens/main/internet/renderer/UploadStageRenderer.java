package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.EngineStatus;
import com.dranenor.mobile4.screens.main.MainState;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;
import com.dranenor.speedtest.refresh.RefreshGate;

public class UploadStageRenderer extends ScreenRenderer<MainRenderable, InternetViewLayer, InternetViewLayer.ViewState> {

  private final RefreshGate refreshController;

  public UploadStageRenderer(RefreshGate refreshController) {
    this.refreshController = refreshController;
  }

  @Override
  public void render(int units, MainRenderable renderable, InternetViewLayer.ViewState viewState) {
    // The gate is reset before the stage check below, so completion, cancel and error states reach
    // it even though they return early.
    if (renderable.getMainState().getState().isOneOf(EngineStatus.UPLOAD_COMPLETED,
                                                     EngineStatus.CANCEL_SUITE,
                                                     EngineStatus.ERROR_DURING_TEST)) {
      refreshController.reset();
    }

    if (renderable.getMainState().getState() != EngineStatus.UPLOAD_STAGE) {
      return;
    }
    MainState mState = renderable.getMainState();
    // The ping-completed transition plays only for units 0, and only if the ping test state is not
    // visible yet.
    if (units == 0) {
      if (viewState.getPingTestState().isNotVisible()) {
        layer.showPingCompletedTransition(mState.getDetails());
      }
    }
    // Transfer details are applied on every render while the ping test is visible, with units 1
    // passed as a flag.
    if (viewState.getPingTestState().isVisible()) {
      layer.applyTransferDetails(mState.getDetails(), units == 1, refreshController.shouldRefresh());
    }
  }
}
