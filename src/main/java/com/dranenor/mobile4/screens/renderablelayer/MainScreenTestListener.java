/*
 * Keeps the server shown on the main renderable in step with ServerManager. Once register() adds
 * the listener, favorite and selection events take the selection's primary server and turn it into
 * an RSServer flagged with whether it matches the current favorite. That RSServer is then
 * published through the layer's prepareStateForUpdate and publishState cycle, and the start of a
 * selection clears the server.
 */
package com.dranenor.mobile4.screens.renderablelayer;

import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSServer;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.ServerSelection2;
import com.dranenor.speedtestengine.TestServer;

public class MainScreenTestListener implements ServerManager.ServerManagerListener {

  private final RenderableLayer<RSApp> renderableLayer;
  private final ServerManager serverManager;

  public MainScreenTestListener(
      RenderableLayer<RSApp> renderableLayer,
      ServerManager serverManager) {
    this.renderableLayer = renderableLayer;
    this.serverManager = serverManager;
  }

  /**
   * A null server maps to null, which callers store on the renderable as having no server.
   */
  private RSServer buildState(TestServer testServer) {
    if (testServer == null) {
      return null;
    }
    return new RSServer(testServer.getLocality(), testServer.getIp(), isSameAsCurrent(testServer));
  }

  /**
   * Compares ids against the favorite fetched from ServerManager at call time. The result is false
   * when either server is null.
   */
  private boolean isSameAsCurrent(TestServer testServer) {
    if (testServer == null) {
      return false;
    }
    TestServer favoriteServer = this.serverManager.getFavoriteServer();
    if (favoriteServer == null) {
      return false;
    }
    return favoriteServer.getId() == testServer.getId();
  }

  /**
   * No event reaches the layer until this has been called.
   */
  public void register() {
    serverManager.addListener(this);
  }

  @Override
  public void onServersChanged() {

  }

  @Override
  public void onState(int i) {

  }

  @Override
  public void onFavoriteChanged(ServerSelection2 serverSelection) {
    // A null selection publishes a null server instead of failing.
    TestServer primaryServer = serverSelection == null ? null : serverSelection.getPrimaryServer();
    RSServer state = this.buildState(primaryServer);
    RSApp mainRenderable = renderableLayer.prepareStateForUpdate();
    mainRenderable.setServer(state);
    renderableLayer.publishState(mainRenderable);
  }

  @Override
  public void onSelectionChanged(ServerSelection2 serverSelection) {
    // A null argument falls back to ServerManager's current selection, so a bare notification
    // still republishes the active server.
    ServerSelection2 current =
        serverSelection == null ? serverManager.getCurrentSelection() : serverSelection;
    TestServer testServer = current.getPrimaryServer();
    RSServer testServerCountry = this.buildState(testServer);
    RSApp mainRenderable = renderableLayer.prepareStateForUpdate();
    mainRenderable.setServer(testServerCountry);
    renderableLayer.publishState(mainRenderable);
  }

  @Override
  public void onSelectionStart() {
    // Clears the server while a new selection is in progress. The layer then holds no server until
    // onSelectionChanged or onFavoriteChanged sets one.
    RSApp mainRenderable = renderableLayer.prepareStateForUpdate();
    mainRenderable.setServer(null);
    renderableLayer.publishState(mainRenderable);
  }
}
