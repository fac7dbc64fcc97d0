// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/**
 * Device discovery settings (SSDP/UPnP on the local network). The replacement suite discovers
 * nothing itself; it keeps the settings and the devices the app hands it (Suite.addDiscoveredDevices).
 */
public class DeviceDiscovery {
    private boolean autoDetect;
    private int retryCount;
    private boolean cacheEnabled;

    public DeviceDiscovery() {
    }

    public DeviceDiscovery(boolean autoDetect, int retryCount, boolean cacheEnabled) {
        this.autoDetect = autoDetect;
        this.retryCount = retryCount;
        this.cacheEnabled = cacheEnabled;
    }

    public boolean getAutoDetect() {
        return autoDetect;
    }

    public void setAutoDetect(boolean autoDetect) {
        this.autoDetect = autoDetect;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean getCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }
}
