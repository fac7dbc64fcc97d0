/*
 * Builds a report from the user type stored in SettingsDb and, when advertising info is supplied,
 * the advertising ID and its limit-ad-tracking flag.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.SettingsDb;

abstract public class UserReport extends ReportBase {
    public static UserReport create(SettingsDb settingsDb, AdvertisingIdClient.Info advertisingIdInfo) {
        String advertisingIdRawVal = null;
        Boolean safeBoolValue = null;
        // Without advertising info both values stay null, and the report is still built with only
        // the user type.
        if (advertisingIdInfo != null) {
            advertisingIdRawVal = advertisingIdInfo.getId();
            safeBoolValue = advertisingIdInfo.isLimitAdTrackingEnabled();
        }

        // The user type is read under that settings key and defaults to "consumer" when unset.
        // settingsDb is dereferenced unconditionally, so it must not be null.
        return new AutoValue_UserReport(settingsDb.getString("user_type:String", "consumer"), advertisingIdRawVal, safeBoolValue);
    }

    public static TypeAdapter<UserReport> typeAdapter(Gson gson) {
        return new AutoValue_UserReport.GsonTypeAdapter(gson);
    }

    abstract public String getUserType();

    abstract public Boolean getLimitAdTrackingEnabled();

    abstract public String getAdvertisingId();
}
