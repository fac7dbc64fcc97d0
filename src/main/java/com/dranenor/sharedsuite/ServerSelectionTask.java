/*
 * Runs server selection over a caller-supplied list of servers and exposes the results. start()
 * converts each ServerInfo to an internal server config and builds a session with a fresh
 * listener, thread factory and monotonic clock. It then applies the selection config and creates
 * and runs the selection. Every result getter reads from that selection object, so before start()
 * they return an empty list or null. cancel() forwards to the selection only once one exists.
 */
package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.Server;
import com.dranenor.sharedsuite.internal.ServerSelection;
import com.dranenor.sharedsuite.internal.Session;
import com.dranenor.sharedsuite.internal.SuiteClock;
import com.dranenor.sharedsuite.internal.SystemClock;
import com.dranenor.sharedsuite.internal.ThreadFactory;
import com.dranenor.sharedsuite.internal.ThroughputClockType;
import com.dranenor.sharedsuite.internal.VectorPingDetails;
import com.dranenor.sharedsuite.internal.VectorServerConfig;

import java.util.LinkedList;
import java.util.List;

public class ServerSelectionTask {

  private final ServerSelectionConfig config;
  private final List<ServerInfo> servers;
  private Session session;
  private HttpFactory sessionListener;
  private ServerSelection serverSelection;

  public ServerSelectionTask(ServerSelectionConfig config, List<ServerInfo> servers) {
    this.config = config;
    this.servers = servers;
  }

  private boolean hasSelectedServers() {
    // True only when results exist and the selected-server list is non-empty, which makes the
    // get(0) in findSelectedServer safe.
    return serverSelection != null && serverSelection.getResults() != null && serverSelection.getResults().getSelectedServers() != null && !serverSelection.getResults().getSelectedServers().isEmpty();
  }

  public void cancel() {
    if (serverSelection != null) {
      serverSelection.cancel();
    }
  }

  public List<LatencyDetail> getPingResults() {
    if (hasSelectedServers() == false) {
      // Returns an empty list rather than null here, unlike getSelectedServers2, which returns
      // null in the same case.
      return new LinkedList<LatencyDetail>();
    }


    List<LatencyDetail> ret = new LinkedList<LatencyDetail>();

    // Each internal ping detail is converted in index order, so the output keeps the internal
    // ordering.
    VectorPingDetails pringDetails = serverSelection.getResults().getPingDetails();
    for (int i = 0; i < pringDetails.size(); i++) {
      ret.add(LatencyDetail.fromInternal(pringDetails.get(i)));
    }

    return ret;
  }

  public String getResultsJson() {
    // Results JSON is returned whenever results exist, even if no server was selected.
    if (serverSelection != null && serverSelection.getResults() != null ) {
      return serverSelection.getResults().toJsonString();
    }

    return null;
  }

  public ServerInfo findSelectedServer() {
    if (hasSelectedServers() == false) {
      return null;
    }

    // Only the first selected server is considered. It is matched back to the caller's list by id,
    // so the caller's own instance is returned, or null if no id matches.
    Server selectedServer = serverSelection.getResults().getSelectedServers().get(0);
    for (ServerInfo appServer : this.servers) {
      if (appServer.getId() == selectedServer.getId()) {
        return appServer;
      }
    }

    return null;
  }

  public List<ServerInfo> getSelectedServers2() {
    if (hasSelectedServers() == false) {
      return null;
    }

    List<ServerInfo> ret = new LinkedList<ServerInfo>();
    for (Server selectedServer : this.serverSelection.getResults().getSelectedServers()) {
      // These are new ServerInfo objects built from internal data, not the instances passed to the
      // constructor.
      ret.add(ServerInfo.fromInternal(selectedServer));
    }

    return ret;
  }

  public void start() {
    VectorServerConfig serverConfigs = new VectorServerConfig();
    for (ServerInfo server : this.servers) {
      serverConfigs.add(server.toServerConfig());
    }

    this.sessionListener = new HttpFactory();

    this.session = new Session(this.sessionListener);
    this.session.setServers(serverConfigs);
    this.session.setThreadFactory(new ThreadFactory());
    SuiteClock clock = new SuiteClock(ThroughputClockType.Clock_Monotonic, new SystemClock());
    this.session.setClock(clock);
    // The selection config must be placed on the session's suite before ServerSelection is
    // constructed from that session.
    this.session.getSuite().setServerSelection(this.config.toInternal());

    this.serverSelection = new ServerSelection(this.session);
    this.serverSelection.run();
  }

}
