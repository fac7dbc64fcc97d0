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
 */
@AutoValue
public abstract class SubscriptionManagerReport extends ReportBase implements CellIdentityModel {
    public static TypeAdapter<SubscriptionManagerReport> typeAdapter(Gson gson) {
        return new AutoValue_SubscriptionManagerReport.GsonTypeAdapter(gson);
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
    public abstract static class Builder extends CellIdentityModel.Builder<SubscriptionManagerReport.Builder> {
        public abstract Builder setDefaultDataId(@Nullable Integer val);

        public abstract Builder setDefaultSmsId(@Nullable Integer val);

        public abstract Builder setDefaultVoiceId(@Nullable Integer val);

        public abstract Builder setActiveCount(@Nullable Integer val);

        public abstract Builder setSubscriptionCount(@Nullable Integer val);

        public abstract SubscriptionManagerReport build();
    }

    /**
     * Returns a fresh builder. Set only the values that could actually be read.
     */
    public static SubscriptionManagerReport.Builder builder() {
        return new AutoValue_SubscriptionManagerReport.Builder();
    }
}
