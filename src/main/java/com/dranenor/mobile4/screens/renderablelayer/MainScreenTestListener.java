package com.dranenor.mobile4.screens.renderablelayer;

import com.dranenor.mobile4.screens.main.HostSubject;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.ServerSelection2;
import com.dranenor.speedtestengine.TestServer;

/**
 * Mirrors server-selection events into the host subject of the current MainRenderable and re-emits
 * that same object.
 */
public class MainScreenTestListener implements ServerManager.ServerManagerListener {

  private final RenderableLayer<MainRenderable> renderableLayer;
  private final ServerManager serverManager;

  public MainScreenTestListener(
      RenderableLayer<MainRenderable> renderableLayer,
      ServerManager serverManager) {
    this.renderableLayer = renderableLayer;
    this.serverManager = serverManager;
  }

  /**
   * A null server gives a null subject, which clears the host shown on the renderable.
   */
  private HostSubject buildState(TestServer testServer) {
    if (testServer == null) {
      return null;
    }
    HostSubject hostSubject = new HostSubject();
    hostSubject.setIp(testServer.getIp());
    hostSubject.setLocality(testServer.getLocality());
    hostSubject.setSelected(isSameAsCurrent(testServer));
    return hostSubject;
  }

  /**
   * Only the favorite server counts as selected. Matching is by id, and a null server or favorite
   * yields false.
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
   * Callbacks only arrive after this is called; the constructor does not register.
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
  public void onCleared(ServerSelection2 serverSelection) {
    // A null selection is accepted and treated as having no primary server.
    TestServer primaryServer = serverSelection == null ? null : serverSelection.getPrimaryServer();
    HostSubject state = this.buildState(primaryServer);
    MainRenderable mainRenderable = renderableLayer.current();
    mainRenderable.setHostSubject(state);
    renderableLayer.emit(mainRenderable);
  }

  @Override
  public void onSelected(ServerSelection2 serverSelection) {
    ServerSelection2 current =
        serverSelection == null ? serverManager.getCurrentSelection() : serverSelection;
    TestServer testServer = current.getPrimaryServer();
    HostSubject testServerCountry = this.buildState(testServer);
    MainRenderable mainRenderable = renderableLayer.current();
    mainRenderable.setHostSubject(testServerCountry);
    renderableLayer.emit(mainRenderable);
  }

  @Override
  public void onSelectionStart() {
    MainRenderable mainRenderable = renderableLayer.current();
    // The host is cleared while a new selection is in progress.
    mainRenderable.setHostSubject(null);
    renderableLayer.emit(mainRenderable);
  }
}
