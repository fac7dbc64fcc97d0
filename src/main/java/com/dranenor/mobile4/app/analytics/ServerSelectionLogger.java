/*
 * Turns ServerManager callbacks into analytics events. The constructor registers the instance as a
 * listener. Selection and favourite changes set the serverSelectMethod user property and log the
 * primary server with the saved ISP and carrier details, and a failed state logs a failure event.
 * Server list changes and selection starts are ignored.
 */
package com.dranenor.mobile4.app.analytics;

import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.ServerSelection2;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.TestServer;
import com.dranenor.tools.logging.EventLogger;

/**
 * Set up logging for server selection events
 */
public class ServerSelectionLogger implements ServerManager.ServerManagerListener {

    /**
     * Settings store read for the ISP and carrier attributes each time an event is logged.
     */
    private final SettingsDb preferences;

    public ServerSelectionLogger(SettingsDb preferences, ServerManager serverManager) {
        this.preferences = preferences;
        // Registration happens here, so constructing the logger is enough to start receiving
        // events.
        serverManager.addListener(this);
    }

    private void logServerDetails(String event, TestServer server) {
        // ISP and carrier values default to null when unset. serverName carries the locality and
        // serverLocation carries the IP.
        EventLogger.logEventWithAttributes(
                event,
                AnalyticsEvents.toEventMap(
                        "ispId", preferences.getSettingString("ISPId", null),
                        "ispName", preferences.getSettingString("ISPName", null),
                        "carrierId", preferences.getSettingString("carrierId", null),
                        "carrierName", preferences.getSettingString("carrierName", null),
                        "serverId", String.valueOf(server.getId()),
                        "serverName", server.getLocality(),
                        "serverLocation", server.getIp(),
                        "serverDistance", String.valueOf(server.getDistance())));
    }

    @Override
    public void onServersChanged() {
        // No need to do anything here
    }

    @Override
    public void onState(int state) {
        // Only state 2 is logged; every other state is ignored.
        if (state == 2) {
            EventLogger.logEvent("findServerFailure");
        }
    }

    @Override
    public void onSelectionChanged(ServerSelection2 selection) {
        // A null selection logs nothing and leaves the user property untouched.
        if (selection == null) {
            return;
        }

        // Type 2 is reported as a manual pick; every other type is reported as automatic.
        if (selection.getType() == 2) {
            EventLogger.setUserProperty("serverSelectMethod", "Selected");
            logServerDetails("selectServer", selection.getPrimaryServer());
        } else {
            EventLogger.setUserProperty("serverSelectMethod", "Auto");
            logServerDetails("selectServerAuto", selection.getPrimaryServer());
        }
    }

    @Override
    public void onFavoriteChanged(ServerSelection2 selection) {
        // A null favourite means the preferred server was cleared, so only the unset event is
        // logged and the property is left as it is.
        if (selection == null) {
            EventLogger.logEvent("unsetPreferredServer");
        } else {
            EventLogger.setUserProperty("serverSelectMethod", "Preferred");
            logServerDetails("setPreferredServer", selection.getPrimaryServer());
        }
    }

    @Override
    public void onSelectionStart() {
        // No need to do anything here
    }
}
