/*
 * Records app open and close analytics by listening to AppVisibilityMonitor. After initialize()
 * registers it, each switch to visible sets shared attributes on O2EventLog (install date,
 * version, a test result count and the network-signal permission state), starts an asynchronous
 * Firebase installation id lookup and logs an openApp event. Each switch to hidden logs closeApp
 * and asks TagManager to dispatch. The install date comes from the package install time, formatted
 * by the one SimpleDateFormat held in a field.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.installations.FirebaseInstallations;
import com.dranenor.android.PackageManagerUtils;
import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.mobile4.app.analytics.PermissionAnalytics;
import com.dranenor.mobile4.app.analytics.PermissionAnalyticsKtx;
import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;
import com.dranenor.tools.logging.O2EventLog;
import com.dranenor.utils.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GlobalAnalyticEventDetector implements AppVisibilityMonitor.AppVisibilityListener {

    private final AppVisibilityMonitor mAppVisibilityMonitor;
    private final BGReportManager mBGReportManager;
    private final Context mContext;
    /**
     * Fixed pattern and Locale.US keep digits and order the same on every device; SimpleDateFormat
     * uses the JVM default time zone, so the day shown follows the device's zone.
     */
    private final SimpleDateFormat mLocalizedFormatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    private final AppVersionManager mAppVersionManager;

    public GlobalAnalyticEventDetector(
            AppVisibilityMonitor appVisibilityMonitor, BGReportManager bgReportManager, AppVersionManager versionManager, Context context) {
        mAppVisibilityMonitor = appVisibilityMonitor;
        mBGReportManager = bgReportManager;
        mContext = context;
        mAppVersionManager = versionManager;
    }

    /**
     * The constructor does not register the listener, so no open or close events are logged until
     * this is called.
     */
    public void initialize() {
        mAppVisibilityMonitor.addListener(this);
    }

    @Override
    public void onAppVisibleStateChange(boolean visible) {

        if (visible) {

            // Attributes are set again on every transition to visible; testResultCount is always
            // the literal string "0" here.
            O2EventLog.addAttrs(CollectionUtils.toMap(
                    "testResultCount", "0",
                    "installDate", getInstallDateString(),
                    "versionName", mAppVersionManager.getAppVersionShort().getVersion()
                    ));
            // Records whether signal data collection is enabled in the BGReportManager as the
            // permission attribute for the network signal screen.
            PermissionAnalyticsKtx.setPermissionAttr(
                    PermissionAnalytics.Permission.NETWORK_SIGNAL_SCREEN, mBGReportManager.isSignalDataEnabled());

            // The id lookup runs asynchronously, so the openApp event below may be logged before
            // firebaseId is set; on failure only a stack trace is printed and the attribute stays
            // unset.
            FirebaseInstallations.getInstance().getId()
                    .addOnSuccessListener(
                            firebaseId -> O2EventLog.addAttr("firebaseId", firebaseId))
                    .addOnFailureListener(Throwable::printStackTrace);

            O2EventLog.addEvent("openApp");
        } else {
            O2EventLog.addEvent("closeApp");

            TagManager tagManager = TagManager.getInstance(mContext);
            tagManager.dispatch(); // Force upload of events while the app is being closed.
        }
    }

    /**
     * Reads the package install time in milliseconds for this app's own package and formats it as
     * MM/dd/yyyy.
     */
    private String getInstallDateString() {
        long installTime = PackageManagerUtils.getPackageInstallTimeMillis(mContext, mContext.getPackageName());
        return mLocalizedFormatter.format(new Date(installTime));
    }
}
