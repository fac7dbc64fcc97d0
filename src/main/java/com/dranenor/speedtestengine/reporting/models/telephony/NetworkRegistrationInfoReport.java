/*
 * Defines an immutable report of one network registration record, with its value class generated
 * by AutoValue and serialized by Gson. Callers get a builder from builder(), set the values that
 * are known and call build(). Every property except parcelMetadata is nullable and may stay unset.
 * Gson reads and writes the report through the generated adapter from typeAdapter, which needs a
 * Gson instance passed in.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;
import com.dranenor.speedtestengine.reporting.models.ReportBase;
import com.dranenor.speedtestengine.reporting.models.CellIdentityReport;
import com.dranenor.speedtestengine.reporting.models.ParcelMetadataReport;

import java.util.ArrayList;

@AutoValue
@SuppressWarnings("unused")
public abstract class NetworkRegistrationInfoReport extends ReportBase implements
        CellIdentityModel {
    public abstract ParcelMetadataReport parcelMetadata();

    @Nullable
    public abstract Integer domain();

    @Nullable
    public abstract Integer transportType();

    @Nullable
    public abstract Boolean isRegistered();

    @Nullable
    public abstract Integer accessNetworkTechnology();

    @Nullable
    public abstract Integer registrationState();

    @Nullable
    public abstract Integer nrState();

    @Nullable
    public abstract CellIdentityReport cellIdentity();

    @Nullable
    public abstract String registeredPlmn();

    @Nullable
    public abstract Integer rejectCause();

    @Nullable
    public abstract Boolean emergencyOnly();

    @Nullable
    public abstract ArrayList<Integer> availableServices();

    @Nullable
    public abstract Boolean isSearching();

    @Nullable
    public abstract Boolean isRoaming();

    @Nullable
    public abstract Integer roamingType();

    @Nullable
    public abstract Boolean isNonTerrestrialNetwork();

    /**
     * An abstract toString() accessor would override Object.toString, so the value lives in
     * string() and is mapped to the JSON key "toString" here.
     */
    @Nullable
    @SerializedName("toString")
    public abstract String string();

    /**
     * Returns a new generated builder with nothing set; builders from separate calls share no
     * state.
     */
    public static NetworkRegistrationInfoReport.Builder builder() {
        return new $AutoValue_NetworkRegistrationInfoReport.Builder();
    }

    /**
     * Gives Gson the generated adapter, which reads and writes each property under its JSON key,
     * such as "toString" for string().
     */
    public static TypeAdapter<NetworkRegistrationInfoReport> typeAdapter(Gson gson) {
        return new $AutoValue_NetworkRegistrationInfoReport.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder extends CellIdentityModel.Builder<Builder> {
        public abstract Builder parcelMetadata(
                ParcelMetadataReport metadata);

        public abstract Builder domain(@Nullable Integer value);

        public abstract Builder transportType(@Nullable Integer value);

        public abstract Builder isRegistered(@Nullable Boolean value);

        public abstract Builder accessNetworkTechnology(@Nullable Integer value);

        public abstract Builder registrationState(@Nullable Integer value);

        public abstract Builder nrState(@Nullable Integer value);

        public abstract Builder cellIdentity(@Nullable CellIdentityReport value);

        public abstract Builder registeredPlmn(@Nullable String value);

        public abstract Builder rejectCause(@Nullable Integer value);

        public abstract Builder emergencyOnly(@Nullable Boolean value);

        public abstract Builder availableServices(@Nullable ArrayList<Integer> value);

        public abstract Builder isSearching(@Nullable Boolean value);

        public abstract Builder isRoaming(@Nullable Boolean value);

        public abstract Builder roamingType(@Nullable Integer value);

        public abstract Builder isNonTerrestrialNetwork(@Nullable Boolean value);

        public abstract Builder string(@Nullable String value);

        /**
         * Throws IllegalStateException if parcelMetadata was never set; any other unset property
         * is null in the report.
         */
        public abstract NetworkRegistrationInfoReport build();
    }


}
