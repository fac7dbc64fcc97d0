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

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The runner of {@link ServerSelection}.
 */
public class ServerSelectionRunner {
    /**
     * The configuration for the server selection
     */
    private final ServerSelectionConfig mConfig;
    /**
     * List of server configuration to provide server selection
     */
    private final List<ServerConfig> mServers;
    private HttpFactory mHttpFactory;
    private Session mSession;
    private volatile ServerSelection mServerSelection;


    public ServerSelectionRunner(ServerSelectionConfig config, List<ServerConfig> servers) {
        mConfig = config;
        mServers = servers;
    }

    /**
     * True only when at least one selected server exists. It is false before runSync has run and
     * when the selection picked nothing.
     */
    private boolean isSelectionSuccess() {
        return (mServerSelection != null
                && mServerSelection.getResults() != null
                && mServerSelection.getResults().getSelectedServers() != null
                && !mServerSelection.getResults().getSelectedServers().isEmpty());
    }

    public void cancel() {
        if (mServerSelection != null) {
            mServerSelection.cancel();
        }
    }

    /* Copy LatencyDetail into a new list from VectorPingDetails */
    public List<LatencyDetail> getLatencyDetails() {
        // Returns an empty list rather than null, unlike getSelectedServers, so callers can
        // iterate without a null check.
        if (!this.isSelectionSuccess()) {
            return new LinkedList<>();
        }

        List<LatencyDetail> answer = new LinkedList<>();
        VectorPingDetails vectorPingDetails = this.mServerSelection.getResults().getPingDetails();
        for (int i = 0; i < vectorPingDetails.size(); i++) {
            LatencyDetail latencyDetail = LatencyDetail.fromInternal(vectorPingDetails.get(i));
            answer.add(latencyDetail);
        }

        return answer;
    }

    /**
     * @return the results of the server selection as a JSON object
     */
    public String getResultJson() {
        if (mServerSelection != null && mServerSelection.getResults() != null) {
            return mServerSelection.getResults().toJsonString();
        }
        return null;
    }

    /**
     * Matches the selected server based on the identifier provided in the selected server config
     *
     * @return {@link ServerConfig} for selected server
     */
    public ServerConfig getSelectedServer() {
        if (!isSelectionSuccess()) {
            return null;
        }

        // Only the first selected server is matched. The result is null when no entry in mServers
        // has that id.
        Server selectedServer = mServerSelection.getResults().getSelectedServers().get(0);
        for (ServerConfig serverConfig : mServers) {
            if (serverConfig.id() == selectedServer.getId())
                return serverConfig;
        }
        return null;
    }

    /**
     * All the selected servers as a list of ServerConfig
     * @return the list of selected servers
     */
    public List<ServerConfig> getSelectedServers() {
        // Returns null, not an empty list, when nothing was selected.
        if (!isSelectionSuccess()) {
            return null;
        }
        // Entries are built from the native Server objects, not taken from mServers.
        List<ServerConfig> answer = new LinkedList<>();
        Iterator<Server> iterator = mServerSelection.getResults().getSelectedServers().iterator();
        while (iterator.hasNext()) {
            answer.add(ServerConfig.create(iterator.next()));
        }
        return answer;
    }

    /**
     * Invoke to run test on the current thread
     */
    public void runSync() {
        // Every config is copied into the native vector first, because the session must have its
        // servers and selection config before ServerSelection is built on it.
        final VectorServerConfig servers = new VectorServerConfig();
        for (final ServerConfig config : mServers) {
            servers.add(config.mapInternal());
        }

        mHttpFactory = new HttpFactory();
        mSession = new Session(mHttpFactory);
        mSession.setServers(servers);
        mSession.setThreadFactory(new ThreadFactory());
        mSession.setClock(new SuiteClock(ThroughputClockType.Clock_Monotonic, new SystemClock()));
        mSession.getSuite().setServerSelection(mConfig.toInternal());
        // Assigned before run() so that cancel(), called from another thread, can reach the
        // running selection.
        mServerSelection = new ServerSelection(mSession);

        // Blocks the calling thread until the selection finishes.
        mServerSelection.run();

    }

}
