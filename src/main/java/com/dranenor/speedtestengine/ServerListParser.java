package com.dranenor.speedtestengine;

import android.os.SystemClock;

/**
 * Told by RetrieveServerListTask each time a config document has been fetched and parsed, before
 * its settings are handed on; keeps the count and the time of the last one.
 */
public class ServerListParser {

    private int retrievedCount;
    private long lastRetrievedElapsedMillis = -1;

    public synchronized void onConfigRetrieved() {
        retrievedCount++;
        lastRetrievedElapsedMillis = SystemClock.elapsedRealtime();
    }

    public synchronized int getRetrievedCount() {
        return retrievedCount;
    }

    /** -1 until a config has been retrieved. */
    public synchronized long getLastRetrievedElapsedMillis() {
        return lastRetrievedElapsedMillis;
    }
}
