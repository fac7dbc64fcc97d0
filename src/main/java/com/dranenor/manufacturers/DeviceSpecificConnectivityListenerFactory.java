/*
 * Every call builds a new DeviceSpecificConnectivityListenerPolicy, never a shared one.
 */
package com.dranenor.manufacturers;

public final class DeviceSpecificConnectivityListenerFactory {

    private DeviceSpecificConnectivityListenerFactory() {
    }

    public static DeviceSpecificConnectivityListenerPolicy createConnectivityListenerPolicy() {
        return new DeviceSpecificConnectivityListenerPolicy();
    }
}
