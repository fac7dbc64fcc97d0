// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** The dynamic algorithm's settings: connection scaling per direction and the stable stop. */
public class DynamicConfig {
    private boolean downloadScaling;
    private int downloadMaxConnections;
    private boolean uploadScaling;
    private int uploadMaxConnections;
    private boolean stableStop;
    private int stopCount;
    private int stopDelta;

    /**
     * A SWIG proxy would pass these values to its native object; this stub only keeps them in
     * fields for the getters.
     */
    public void setDownloadScaling(boolean enabled, int maxConnections) {
        downloadScaling = enabled;
        downloadMaxConnections = maxConnections;
    }

    public void setUploadScaling(boolean enabled, int maxConnections) {
        uploadScaling = enabled;
        uploadMaxConnections = maxConnections;
    }

    public void setStableStop(boolean enabled, int count, int delta) {
        stableStop = enabled;
        stopCount = count;
        stopDelta = delta;
    }

    public boolean isDownloadScaling() {
        return downloadScaling;
    }

    public int getDownloadMaxConnections() {
        return downloadMaxConnections;
    }

    public boolean isUploadScaling() {
        return uploadScaling;
    }

    public int getUploadMaxConnections() {
        return uploadMaxConnections;
    }

    public boolean isStableStop() {
        return stableStop;
    }

    public int getStopCount() {
        return stopCount;
    }

    public int getStopDelta() {
        return stopDelta;
    }
}
