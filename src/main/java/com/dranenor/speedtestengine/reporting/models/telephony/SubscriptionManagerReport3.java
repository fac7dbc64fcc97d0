/*
 * Holds a Gson-serializable summary of default subscription ids and subscription counts, created
 * through the generated builder that builder() returns.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

/**
 * Summary of the default data, SMS and voice subscription ids and the subscription counts. Every
 * field is nullable, so a builder with nothing set still builds.
 * (The older generation of the built SubscriptionManagerReport2 / SubscriptionManagerReport.)
 */
@AutoValue
public abstract class SubscriptionManagerReport3 extends ReportBase implements CellIdentityModel {
    /**
     * Gson reads and writes the summary through the generated adapter built with the given Gson.
     */
    public static TypeAdapter<SubscriptionManagerReport3> typeAdapter(Gson gson) {
        return new AutoValue_SubscriptionManagerReport3.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract Integer defaultDataId();
    @Nullable
    public abstract Integer defaultSmsId();
    @Nullable
    public abstract Integer defaultVoiceId();
    @Nullable
    public abstract Integer activeCount();
    @Nullable
    public abstract Integer subscriptionCount();

    @AutoValue.Builder
    public abstract static class Builder extends CellIdentityModel.Builder<SubscriptionManagerReport3.Builder> {
        public abstract Builder setDefaultDataId(@Nullable Integer val);

        public abstract Builder setDefaultSmsId(@Nullable Integer val);

        public abstract Builder setDefaultVoiceId(@Nullable Integer val);

        public abstract Builder setActiveCount(@Nullable Integer val);

        public abstract Builder setSubscriptionCount(@Nullable Integer val);

        public abstract SubscriptionManagerReport3 build();
    }

    /**
     * Each call returns a new builder whose properties all start out null.
     */
    public static SubscriptionManagerReport3.Builder builder() {
        return new AutoValue_SubscriptionManagerReport3.Builder();
    }
}
