/*
 * Holds five nullable subscription ids for a report.
 * SubscriptionManagerReportFactory.getSubscriptionReport fills them through the builder: it sets
 * the source class first, then each id from SubscriptionCompat2, and ends with build().
 * typeAdapter hands Gson an adapter for reading and writing the built value.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

/**
 * The SubscriptionManager's default and active subscription ids. Only the source class is
 * required; an id that could not be read stays null.
 */
public abstract class SubscriptionManagerReport2 extends ReportBase implements CellIdentityModel {

    @Nullable
    public abstract Integer defaultSubscriptionId();

    @Nullable
    public abstract Integer defaultDataSubscriptionId();

    @Nullable
    public abstract Integer defaultSmsSubscriptionId();

    @Nullable
    public abstract Integer defaultVoiceSubscriptionId();

    @Nullable
    public abstract Integer activeDataSubscriptionId();

    public static Builder builder() {
        // Each call creates a new SubscriptionManagerReport.Builder. That class must be a subtype
        // of Builder for this return to compile.
        return new SubscriptionManagerReport.Builder();
    }

    public static TypeAdapter<SubscriptionManagerReport2> typeAdapter(Gson gson) {
        return new AutoValue_SubscriptionManagerReport.GsonTypeAdapter(gson);
    }

    /**
     * Every setter returns Builder, the type argument given to CellIdentityModel.Builder, so calls
     * chain in the factory from setSourceClass through the id setters to build().
     */
    public abstract static class Builder extends CellIdentityModel.Builder<Builder> {
        public abstract Builder setDefaultSubscriptionId(@Nullable Integer val);

        public abstract Builder setDefaultDataSubscriptionId(@Nullable Integer val);

        public abstract Builder setDefaultSmsSubscriptionId(@Nullable Integer val);

        public abstract Builder setDefaultVoiceSubscriptionId(@Nullable Integer val);

        public abstract Builder setActiveDataSubscriptionId(@Nullable Integer val);

        public abstract SubscriptionManagerReport2 build();
    }
}
