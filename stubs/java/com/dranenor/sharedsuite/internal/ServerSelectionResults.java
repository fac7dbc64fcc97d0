// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

import java.util.List;
import java.util.Locale;

/** What a server selection found: every server's ping outcome and the reachable ones, fastest first. */
public class ServerSelectionResults {
    private final VectorPingDetails pingDetails;
    private final List<Server> selectedServers;

    ServerSelectionResults(VectorPingDetails pingDetails, List<Server> selectedServers) {
        this.pingDetails = pingDetails;
        this.selectedServers = selectedServers;
    }

    public List<Server> getSelectedServers() {
        return selectedServers;
    }

    public VectorPingDetails getPingDetails() {
        return pingDetails;
    }

    public String toJsonString() {
        StringBuilder pings = new StringBuilder();
        for (int i = 0; i < pingDetails.size(); i++) {
            PingDetails d = pingDetails.get(i);
            if (i > 0) {
                pings.append(',');
            }
            pings.append(String.format(Locale.US,
                    "{\"serverId\":%d,\"success\":%b,\"latencyMicros\":%d,\"jitterMicros\":%d,\"errorCode\":%d}",
                    d.getServer().getId(), d.isSuccess(), d.getLatencyMicros(), d.getJitterMicros(),
                    d.getError().getCode()));
        }
        StringBuilder selected = new StringBuilder();
        for (Server s : selectedServers) {
            if (selected.length() > 0) {
                selected.append(',');
            }
            selected.append(s.getId());
        }
        return "{\"pings\":[" + pings + "],\"selected\":[" + selected + "]}";
    }

    /** The handle a SWIG proxy passes for this object: null is 0. */
    public static long getCPtr(ServerSelectionResults serverSelectionResults) {
        return serverSelectionResults == null ? 0 : System.identityHashCode(serverSelectionResults);
    }
}
