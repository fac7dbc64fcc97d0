/*
 * Holds one network registration record as an immutable value: cell identity, parcel metadata,
 * registration, roaming and search flags, several integer codes, and a free-form string. Instances
 * come from builder() and move to and from JSON through the adapter from typeAdapter(gson), both
 * backed by AutoValue_NetworkRegistrationInfoReport. Every getter starts with get, so AutoValue
 * removes only that prefix and Boolean properties keep their Is: getIsRegistered() pairs with
 * setIsRegistered().
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;
import com.dranenor.speedtestengine.reporting.models.CellIdentityReport;
import com.dranenor.speedtestengine.reporting.models.ParcelMetadataReport;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.ArrayList;

public abstract class NetworkRegistrationInfoReport2 extends ReportBase implements CellIdentityModel {

    public static Builder builder() {
        return new AutoValue_NetworkRegistrationInfoReport.Builder();
    }

    public static TypeAdapter<NetworkRegistrationInfoReport2> typeAdapter(Gson gson) {
        return new AutoValue_NetworkRegistrationInfoReport.GsonTypeAdapter(gson);
    }

    public abstract CellIdentityReport getCellIdentity();

    public abstract Integer getDomain();

    public abstract Integer getRejectCause();

    public abstract ParcelMetadataReport getParcelMetadata();

    /**
     * Declared as ArrayList, not List, so setAvailableServices() only accepts an ArrayList, and
     * other list types must be copied into one first.
     */
    public abstract ArrayList<Integer> getAvailableServices();

    /**
     * A Boolean read through a get prefix, unlike isEmergencyOnly() in
     * BoundTelephonyManagerReport; both still map to a property named emergencyOnly.
     */
    public abstract Boolean getEmergencyOnly();

    public abstract Boolean getIsNonTerrestrialNetwork();

    public abstract Integer getNrState();

    public abstract String getRegisteredPlmn();

    public abstract Boolean getIsSearching();

    public abstract Integer getRoamingType();

    public abstract Boolean getIsRegistered();

    public abstract Integer getSatelliteTechnology();

    public abstract Integer getAccessNetworkTechnology();

    /**
     * An Integer here, while BoundTelephonyManagerReport holds its registration state as a String.
     */
    public abstract Integer getRegistrationState();

    public abstract Boolean getIsRoaming();

    public abstract Integer getTransportType();

    @SerializedName("toString")
    public abstract String getString();

    public abstract static class Builder extends CellIdentityModel.Builder<Builder> {
        public abstract Builder setCellIdentity(CellIdentityReport value);

        public abstract Builder setAccessNetworkTechnology(Integer value);

        public abstract Builder setAvailableServices(ArrayList<Integer> value);

        public abstract Builder setDomain(Integer value);

        public abstract Builder setEmergencyOnly(Boolean value);

        public abstract Builder setIsNonTerrestrialNetwork(Boolean value);

        public abstract Builder setIsRegistered(Boolean value);

        public abstract Builder setIsRoaming(Boolean value);

        public abstract Builder setIsSearching(Boolean value);

        public abstract Builder setNrState(Integer value);

        public abstract Builder setParcelMetadata(ParcelMetadataReport value);

        public abstract Builder setRegisteredPlmn(String value);

        public abstract Builder setRegistrationState(Integer value);

        public abstract Builder setRejectCause(Integer value);

        public abstract Builder setRoamingType(Integer value);

        public abstract Builder setSatelliteTechnology(Integer value);

        public abstract Builder setTransportType(Integer value);

        public abstract Builder setString(String value);

        public abstract NetworkRegistrationInfoReport2 build();
    }
}
