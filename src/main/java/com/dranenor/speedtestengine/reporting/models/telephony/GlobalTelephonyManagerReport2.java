/*
 * Describes a device-wide telephony snapshot: counts and capability flags that apply across the
 * device, plus one BoundTelephonyManagerReport per element of getInstances(). Instances come from
 * builder() and are read or written as JSON through the adapter from typeAdapter(gson). Both of
 * these return parts of AutoValue_GlobalTelephonyManagerReport, which supplies the state behind
 * these abstract getters.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.List;

public abstract class GlobalTelephonyManagerReport2 extends ReportBase implements CellIdentityModel {

    /**
     * Returns a new builder on each call; its setters chain, and build() yields a
     * GlobalTelephonyManagerReport2.
     */
    public static Builder builder() {
        return new AutoValue_GlobalTelephonyManagerReport.Builder();
    }

    public static TypeAdapter<GlobalTelephonyManagerReport2> typeAdapter(Gson gson) {
        return new AutoValue_GlobalTelephonyManagerReport.GsonTypeAdapter(gson);
    }

    public abstract Integer getActiveModemCount();

    public abstract Integer getCardIdForDefaultEuicc();

    public abstract Integer getDataActivity();

    public abstract Boolean isDataCapable();

    public abstract Boolean isDataEnabled();

    public abstract Integer getDataNetworkType();

    public abstract Integer getDataState();

    public abstract Boolean isHearingAidCompatibilitySupported();

    /**
     * An Integer here, while BoundTelephonyManagerReport exposes isMultiSimSupported() as a
     * Boolean, so the two reports type this property differently.
     */
    public abstract Integer getMultiSimSupported();

    public abstract Integer getPreferredOpportunisticDataSubscription();

    public abstract Integer getSimCount();

    public abstract Boolean isSmsCapable();

    public abstract Integer getSupportedModemCount();

    public abstract Boolean isVoiceCapable();

    /**
     * Elements are full per-instance reports, so this report nests whole
     * BoundTelephonyManagerReport values rather than identifiers.
     */
    public abstract List<BoundTelephonyManagerReport> getInstances();

    /**
     * Self-typed like the other report builders: it passes its own type to
     * CellIdentityModel.Builder.
     */
    public abstract static class Builder extends CellIdentityModel.Builder<Builder> {
        public abstract Builder setActiveModemCount(Integer value);

        public abstract Builder setCardIdForDefaultEuicc(Integer value);

        public abstract Builder setDataActivity(Integer value);

        public abstract Builder setDataCapable(Boolean value);

        public abstract Builder setDataEnabled(Boolean value);

        public abstract Builder setDataNetworkType(Integer value);

        public abstract Builder setDataState(Integer value);

        public abstract Builder setHearingAidCompatibilitySupported(Boolean value);

        public abstract Builder setInstances(List<BoundTelephonyManagerReport> value);

        public abstract Builder setMultiSimSupported(Integer value);

        public abstract Builder setPreferredOpportunisticDataSubscription(Integer value);

        public abstract Builder setSimCount(Integer value);

        public abstract Builder setSmsCapable(Boolean value);

        public abstract Builder setSupportedModemCount(Integer value);

        public abstract Builder setVoiceCapable(Boolean value);

        public abstract Builder setTtyModeSupported(Boolean value);

        public abstract GlobalTelephonyManagerReport2 build();
    }
}
