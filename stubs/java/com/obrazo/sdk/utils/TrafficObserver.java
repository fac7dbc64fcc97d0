package com.obrazo.sdk.utils;

import android.net.TrafficStats;
import android.os.Process;

/**
 * Stand-in for the crowd measurement SDK core's traffic observer (not served by any registry):
 * the bytes this app sent and received since start(), from the system's per-uid counters.
 */
public class TrafficObserver {
    private long sentAtStart;
    private long receivedAtStart;

    public void start() {
        sentAtStart = TrafficStats.getUidTxBytes(Process.myUid());
        receivedAtStart = TrafficStats.getUidRxBytes(Process.myUid());
    }

    public long getBytesSent() {
        return Math.max(0L, TrafficStats.getUidTxBytes(Process.myUid()) - sentAtStart);
    }

    public long getBytesReceived() {
        return Math.max(0L, TrafficStats.getUidRxBytes(Process.myUid()) - receivedAtStart);
    }
}
