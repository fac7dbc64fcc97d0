package com.dranenor.speedtestengine;

/**
 * Builds the DeviceIdManager over the app's settings store (StaticSettingsDb, read when the guid
 * is first asked for: the graph sets its context when it first builds SettingsDb).
 */
public final class DeviceIdManagerFactory {

    private DeviceIdManagerFactory() {
    }

    public static DeviceIdManager create() {
        return new DeviceIdManager();
    }
}
