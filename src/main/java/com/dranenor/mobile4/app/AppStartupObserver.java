/*
 * Reports app open and close to analytics as the ActivityMonitor signals visibility changes. On
 * each move to foreground it sets user properties, records the network signal permission state,
 * requests the Firebase installation ID and logs openApp; on each move to background it logs
 * closeApp and asks Tag Manager to dispatch. register must be called for any of this to happen.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.installations.FirebaseInstallations;
import com.dranenor.android.DeviceFeatureChecks;
import com.dranenor.app.ActivityMonitor;
import com.dranenor.mobile4.app.analytics.PermissionAnalytics;
import com.dranenor.mobile4.app.analytics.PermissionAnalyticsKtKt;
import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;
import com.dranenor.tools.logging.EventLogger;
import com.dranenor.utils.MapUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppStartupObserver implements ActivityMonitor.VisibilityListener {

    /**
     * Locale.US keeps the digits and form of the install date the same whatever the device
     * language is.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    private final ActivityMonitor appLifecycle;
    private final BGReportManager reports;
    private final Context context;
    private final AppVersionManager settings;

    public AppStartupObserver(ActivityMonitor appLifecycle,
                              BGReportManager reports,
                              AppVersionManager settings,
                              Context context) {
        this.appLifecycle = appLifecycle;
        this.reports = reports;
        this.context = context;
        this.settings = settings;
    }

    private String getInstallDate() {
        // The install time is read as epoch milliseconds for the package and formatted as
        // month/day/year.
        long install = DeviceFeatureChecks.getInstallTime(context, context.getPackageName());
        return dateFormat.format(new Date(install));
    }

    @Override
    public void onVisibilityChanged(boolean appInForeground) {
        if (appInForeground) {
            EventLogger.setUserProperties(MapUtils.mapOf(
              "testResultCount", "0",
              "installDate", getInstallDate(),
              "versionName", settings.getCurrentVersion().getVersion()
            ));

            // Records whether background reporting is enabled as the state of the network signal
            // screen permission.
            PermissionAnalyticsKtKt.trackPermissionState(PermissionAnalytics.Permission.NETWORK_SIGNAL_SCREEN, reports.isReportingEnabled());

            //Grab the device's Firebase installation ID and add it to analytics
            FirebaseInstallations.getInstance().getId()
              .addOnSuccessListener(id -> EventLogger.setUserProperty("firebaseId", id))
              .addOnFailureListener(Throwable::printStackTrace);
            // The installation ID arrives asynchronously, so openApp may be logged before
            // firebaseId is set; a failed lookup is only printed.
            EventLogger.logEvent("openApp");

        } else {
            EventLogger.logEvent("closeApp");
            //have gtm upload analytics when app sent to background
            TagManager.getInstance(context).dispatch();
        }
    }

    public void register() {
        appLifecycle.addListenerAndNotify(this);
    }
}
