/*
 * Holds a network type and an override network type, both nullable Integers, for a report. A value
 * is assembled through the chained Builder from builder() and finished with build(). typeAdapter
 * hands Gson an adapter for reading and writing it.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

/**
 * A TelephonyDisplayInfo: its network type and override network type, with the class they were
 * read from.
 */
public abstract class TelephonyDisplayInfo2 extends ReportBase implements CellIdentityModel {

    @Nullable
    public abstract Integer getNetworkType();

    @Nullable
    public abstract Integer getOverrideNetworkType();

    public static Builder builder() {
        // Each call creates a new TelephonyDisplayInfoReport.Builder, which must be a subtype of
        // Builder for this return to compile.
        return new TelephonyDisplayInfoReport.Builder();
    }

    public static TypeAdapter<TelephonyDisplayInfo2> typeAdapter(Gson gson) {
        return new AutoValue_TelephonyDisplayInfoReport.GsonTypeAdapter(gson);
    }

    public abstract static class Builder extends CellIdentityModel.Builder<Builder> {
        public abstract Builder setNetworkType(@Nullable Integer networkType);

        public abstract Builder setOverrideNetworkType(@Nullable Integer overrideNetworkType);

        public abstract TelephonyDisplayInfo2 build();
    }
}
