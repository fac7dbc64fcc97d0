/*
 * Reports the app's standby bucket from UsageStatsManager, along with the service's runtime class
 * name, which is serialized under "class". of() guards against a null context and passes the
 * application context and the running SDK level to fromContext. fromContext returns null whenever
 * no report can be made.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.tools.logging.Logger;

abstract public class UsageStatsManagerReport extends ReportBase {

    static UsageStatsManagerReport fromContext(Context context, int sdkVersion) {
        // The SDK level is a parameter here, supplied by of() from Build.VERSION.SDK_INT. For
        // example, 27 returns null straight away, while 28 or higher goes on to query the service.
        if (sdkVersion < 28) {
            return null;
        }
        try {
            UsageStatsManager service = (UsageStatsManager) context.getSystemService("usagestats");
            // The service can be absent, which gives null as well instead of a
            // NullPointerException on the next call.
            if (service == null) {
                return null;
            }
            return UsageStatsManagerReport.build(
                    service.getClass().getName(),
                    service.getAppStandbyBucket());
        } catch (java.lang.SecurityException ex) {
            Logger.logException(ex);
        }
        return null;
    }

    public static UsageStatsManagerReport of(Context context, DenyList denyList) {
        if (context == null) {
            return null;
        }
        return UsageStatsManagerReport.fromContext(context.getApplicationContext(), Build.VERSION.SDK_INT);
    }

    static UsageStatsManagerReport build(String className, int appStandbyBucket) {
        return new AutoValue_UsageStatsManagerReport(className, appStandbyBucket);
    }

    public static TypeAdapter<UsageStatsManagerReport> typeAdapter(Gson gson) {
        return new AutoValue_UsageStatsManagerReport.GsonTypeAdapter(gson);
    }

    @SerializedName("class")
    abstract public String getClassName();

    abstract public int getAppStandbyBucket();
}
