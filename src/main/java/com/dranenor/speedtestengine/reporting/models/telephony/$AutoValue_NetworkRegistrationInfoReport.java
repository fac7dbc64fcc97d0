/*
 * Keeps one network registration reading as an immutable value of eighteen fields, plus a fluent
 * Builder that collects them and a Gson TypeAdapter that moves them to and from JSON. Writing
 * turns each non-null field into a JSON tree through the supplied Gson and writes the object in
 * one step. Reading parses the whole object, pulls each key back with its matching type and hands
 * the values to the builder from NetworkRegistrationInfoReport.builder(). Both directions share
 * one key list, so a field added to one must also be added to the other and to equals, hashCode
 * and toString.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.dranenor.speedtestengine.reporting.models.CellIdentityReport;
import com.dranenor.speedtestengine.reporting.models.ParcelMetadataReport;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The value, builder and Gson adapter of the older NetworkRegistrationInfoReport (written by hand in
 * AutoValue's form; AutoValue_NetworkRegistrationInfoReport is NetworkRegistrationInfoReport2's
 * value). Only parcelMetadata is required. JSON keys are the property names, the source class
 * under "class" and the registration info's text under "toString"; nulls are left out.
 */
final class $AutoValue_NetworkRegistrationInfoReport extends NetworkRegistrationInfoReport {
    /**
     * Unlike ClosedSubscriberGroupInfoReport, nothing here rejects a null source class; when it is
     * null, the JSON simply has no key for it.
     */
    private final String sourceClass;
    /**
     * This is the one field that both build() and the constructor insist on, so every instance has
     * it and its JSON always carries a "parcelMetadata" entry.
     */
    private final ParcelMetadataReport parcelMetadata;
    private final Integer domain;
    private final Integer transportType;
    private final Boolean isRegistered;
    private final Integer accessNetworkTechnology;
    private final Integer registrationState;
    private final Integer nrState;
    private final CellIdentityReport cellIdentity;
    private final String registeredPlmn;
    private final Integer rejectCause;
    private final Boolean emergencyOnly;
    /**
     * equals compares this list element by element and in order, so the same services listed in
     * another order make a different report.
     */
    private final ArrayList<Integer> availableServices;
    private final Boolean isSearching;
    private final Boolean isRoaming;
    private final Integer roamingType;
    private final Boolean isNonTerrestrialNetwork;
    /**
     * This is distinct from this object's own toString(), which prints the field as string=...
     * among the others.
     */
    private final String string;

    /**
     * The constructor is private, so the Builder is the only way in. build() tests parcelMetadata
     * first, so callers meet its IllegalStateException; this NullPointerException guards the
     * constructor itself.
     */
    private $AutoValue_NetworkRegistrationInfoReport(String sourceClass, ParcelMetadataReport parcelMetadata, Integer domain, Integer transportType, Boolean isRegistered, Integer accessNetworkTechnology, Integer registrationState, Integer nrState, CellIdentityReport cellIdentity, String registeredPlmn, Integer rejectCause, Boolean emergencyOnly, ArrayList<Integer> availableServices, Boolean isSearching, Boolean isRoaming, Integer roamingType, Boolean isNonTerrestrialNetwork, String string) {
        if (parcelMetadata == null) {
            throw new NullPointerException("Null parcelMetadata");
        }
        this.sourceClass = sourceClass;
        this.parcelMetadata = parcelMetadata;
        this.domain = domain;
        this.transportType = transportType;
        this.isRegistered = isRegistered;
        this.accessNetworkTechnology = accessNetworkTechnology;
        this.registrationState = registrationState;
        this.nrState = nrState;
        this.cellIdentity = cellIdentity;
        this.registeredPlmn = registeredPlmn;
        this.rejectCause = rejectCause;
        this.emergencyOnly = emergencyOnly;
        this.availableServices = availableServices;
        this.isSearching = isSearching;
        this.isRoaming = isRoaming;
        this.roamingType = roamingType;
        this.isNonTerrestrialNetwork = isNonTerrestrialNetwork;
        this.string = string;
    }

    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public ParcelMetadataReport parcelMetadata() {
        return parcelMetadata;
    }

    @Override
    public Integer domain() {
        return domain;
    }

    @Override
    public Integer transportType() {
        return transportType;
    }

    @Override
    public Boolean isRegistered() {
        return isRegistered;
    }

    @Override
    public Integer accessNetworkTechnology() {
        return accessNetworkTechnology;
    }

    @Override
    public Integer registrationState() {
        return registrationState;
    }

    @Override
    public Integer nrState() {
        return nrState;
    }

    @Override
    public CellIdentityReport cellIdentity() {
        return cellIdentity;
    }

    @Override
    public String registeredPlmn() {
        return registeredPlmn;
    }

    @Override
    public Integer rejectCause() {
        return rejectCause;
    }

    @Override
    public Boolean emergencyOnly() {
        return emergencyOnly;
    }

    @Override
    public ArrayList<Integer> availableServices() {
        return availableServices;
    }

    @Override
    public Boolean isSearching() {
        return isSearching;
    }

    @Override
    public Boolean isRoaming() {
        return isRoaming;
    }

    @Override
    public Integer roamingType() {
        return roamingType;
    }

    @Override
    public Boolean isNonTerrestrialNetwork() {
        return isNonTerrestrialNetwork;
    }

    @Override
    public String string() {
        return string;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any NetworkRegistrationInfoReport and reads the other side through its
        // accessors, so an instance of another implementation with equal values is equal.
        // Objects.equals treats two nulls as equal and a null against a value as different.
        if (!(o instanceof NetworkRegistrationInfoReport)) {
            return false;
        }
        NetworkRegistrationInfoReport that = (NetworkRegistrationInfoReport) o;
        return Objects.equals(sourceClass, that.getSourceClass())
                && Objects.equals(parcelMetadata, that.parcelMetadata())
                && Objects.equals(domain, that.domain())
                && Objects.equals(transportType, that.transportType())
                && Objects.equals(isRegistered, that.isRegistered())
                && Objects.equals(accessNetworkTechnology, that.accessNetworkTechnology())
                && Objects.equals(registrationState, that.registrationState())
                && Objects.equals(nrState, that.nrState())
                && Objects.equals(cellIdentity, that.cellIdentity())
                && Objects.equals(registeredPlmn, that.registeredPlmn())
                && Objects.equals(rejectCause, that.rejectCause())
                && Objects.equals(emergencyOnly, that.emergencyOnly())
                && Objects.equals(availableServices, that.availableServices())
                && Objects.equals(isSearching, that.isSearching())
                && Objects.equals(isRoaming, that.isRoaming())
                && Objects.equals(roamingType, that.roamingType())
                && Objects.equals(isNonTerrestrialNetwork, that.isNonTerrestrialNetwork())
                && Objects.equals(string, that.string());
    }

    @Override
    public int hashCode() {
        // Objects.hash runs over the same eighteen fields that equals compares, so equal reports
        // hash alike. Null fields still count toward the result, and the argument order affects
        // it.
        return Objects.hash(sourceClass, parcelMetadata, domain, transportType, isRegistered, accessNetworkTechnology, registrationState, nrState, cellIdentity, registeredPlmn, rejectCause, emergencyOnly, availableServices, isSearching, isRoaming, roamingType, isNonTerrestrialNetwork, string);
    }

    @Override
    public String toString() {
        // This debug text prints null for unset values and is not the JSON form, which leaves them
        // out.
        return "NetworkRegistrationInfoReport{"
                + "sourceClass=" + sourceClass
                + ", parcelMetadata=" + parcelMetadata
                + ", domain=" + domain
                + ", transportType=" + transportType
                + ", isRegistered=" + isRegistered
                + ", accessNetworkTechnology=" + accessNetworkTechnology
                + ", registrationState=" + registrationState
                + ", nrState=" + nrState
                + ", cellIdentity=" + cellIdentity
                + ", registeredPlmn=" + registeredPlmn
                + ", rejectCause=" + rejectCause
                + ", emergencyOnly=" + emergencyOnly
                + ", availableServices=" + availableServices
                + ", isSearching=" + isSearching
                + ", isRoaming=" + isRoaming
                + ", roamingType=" + roamingType
                + ", isNonTerrestrialNetwork=" + isNonTerrestrialNetwork
                + ", string=" + string
                + "}";
    }

    /**
     * Each setter stores its value, null included, and returns this for chaining. A second call to
     * the same setter overwrites the first. build() does not reset anything, so one builder can
     * build again.
     */
    static final class Builder extends NetworkRegistrationInfoReport.Builder {
        private String sourceClass;
        private ParcelMetadataReport parcelMetadata;
        private Integer domain;
        private Integer transportType;
        private Boolean isRegistered;
        private Integer accessNetworkTechnology;
        private Integer registrationState;
        private Integer nrState;
        private CellIdentityReport cellIdentity;
        private String registeredPlmn;
        private Integer rejectCause;
        private Boolean emergencyOnly;
        private ArrayList<Integer> availableServices;
        private Boolean isSearching;
        private Boolean isRoaming;
        private Integer roamingType;
        private Boolean isNonTerrestrialNetwork;
        private String string;

        @Override
        public NetworkRegistrationInfoReport.Builder setSourceClass(String sourceClass) {
            this.sourceClass = sourceClass;
            return this;
        }

        /**
         * There is no null check here, so a missing parcel metadata is caught only when build()
         * runs.
         */
        @Override
        public NetworkRegistrationInfoReport.Builder parcelMetadata(ParcelMetadataReport value) {
            this.parcelMetadata = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder domain(Integer value) {
            this.domain = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder transportType(Integer value) {
            this.transportType = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder isRegistered(Boolean value) {
            this.isRegistered = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder accessNetworkTechnology(Integer value) {
            this.accessNetworkTechnology = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder registrationState(Integer value) {
            this.registrationState = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder nrState(Integer value) {
            this.nrState = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder cellIdentity(CellIdentityReport value) {
            this.cellIdentity = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder registeredPlmn(String value) {
            this.registeredPlmn = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder rejectCause(Integer value) {
            this.rejectCause = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder emergencyOnly(Boolean value) {
            this.emergencyOnly = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder availableServices(ArrayList<Integer> value) {
            this.availableServices = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder isSearching(Boolean value) {
            this.isSearching = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder isRoaming(Boolean value) {
            this.isRoaming = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder roamingType(Integer value) {
            this.roamingType = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder isNonTerrestrialNetwork(Boolean value) {
            this.isNonTerrestrialNetwork = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport.Builder string(String value) {
            this.string = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport build() {
            // A builder given nothing but parcel metadata still builds. Its JSON is then
            // {"parcelMetadata": ...} alone, since the adapter drops the seventeen null fields.
            if (parcelMetadata == null) {
                throw new IllegalStateException("Missing required properties: parcelMetadata");
            }
            return new $AutoValue_NetworkRegistrationInfoReport(sourceClass, parcelMetadata, domain, transportType, isRegistered, accessNetworkTechnology, registrationState, nrState, cellIdentity, registeredPlmn, rejectCause, emergencyOnly, availableServices, isSearching, isRoaming, roamingType, isNonTerrestrialNetwork, string);
        }
    }

    /**
     * Converts through a JsonObject tree rather than streaming field by field. On write, key order
     * follows the put calls; on read, keys may come in any order and unknown keys are ignored.
     */
    static final class GsonTypeAdapter extends TypeAdapter<NetworkRegistrationInfoReport> {
        /**
         * This Gson is used for every nested value, so parcelMetadata, cellIdentity and the
         * services list are written and read with whatever adapters it has for their types.
         */
        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, NetworkRegistrationInfoReport report) throws IOException {
            // A null report becomes JSON null, which read() turns back into null.
            if (report == null) {
                out.nullValue();
                return;
            }
            // Keys appear in the output in the order they are added here. A null value adds no key
            // at all rather than a JSON null.
            JsonObject json = new JsonObject();
            put(json, "class", report.getSourceClass());
            put(json, "parcelMetadata", report.parcelMetadata());
            put(json, "domain", report.domain());
            put(json, "transportType", report.transportType());
            put(json, "isRegistered", report.isRegistered());
            put(json, "accessNetworkTechnology", report.accessNetworkTechnology());
            put(json, "registrationState", report.registrationState());
            put(json, "nrState", report.nrState());
            put(json, "cellIdentity", report.cellIdentity());
            put(json, "registeredPlmn", report.registeredPlmn());
            put(json, "rejectCause", report.rejectCause());
            put(json, "emergencyOnly", report.emergencyOnly());
            put(json, "availableServices", report.availableServices());
            put(json, "isSearching", report.isSearching());
            put(json, "isRoaming", report.isRoaming());
            put(json, "roamingType", report.roamingType());
            put(json, "isNonTerrestrialNetwork", report.isNonTerrestrialNetwork());
            put(json, "toString", report.string());
            // The finished tree is written to out in one step, after every field has been
            // converted.
            Streams.write(json, out);
        }

        /**
         * Uses gson.toJsonTree, which picks the adapter by the value's runtime class. Skipping
         * nulls means an absent field and a null field read back the same.
         */
        private void put(JsonObject json, String key, Object value) {
            if (value != null) {
                json.add(key, gson.toJsonTree(value));
            }
        }

        /**
         * Returns null both for a missing key and for an explicit JSON null, so either one leaves
         * the builder field null. Otherwise the element is decoded as the TypeToken's type, which
         * keeps generic arguments such as the element type of ArrayList<Integer>.
         */
        private <T> T get(JsonObject json, String key, TypeToken<T> type) {
            JsonElement element = json.get(key);
            return element == null || element.isJsonNull() ? null : gson.fromJson(element, type.getType());
        }

        @Override
        public NetworkRegistrationInfoReport read(JsonReader in) throws IOException {
            // Parses the whole value into a tree first, so that keys can be fetched by name in any
            // order.
            JsonElement element = Streams.parse(in);
            // A top-level JSON null stands for a null report, mirroring write().
            if (element.isJsonNull()) {
                return null;
            }
            // Any other non-object value, such as an array or a number, makes getAsJsonObject
            // throw IllegalStateException.
            JsonObject json = element.getAsJsonObject();
            NetworkRegistrationInfoReport.Builder builder = NetworkRegistrationInfoReport.builder();
            // The "class" key feeds setSourceClass; a missing key leaves it null, which this class
            // accepts.
            builder.setSourceClass(get(json, "class", new TypeToken<String>() {}));
            builder.parcelMetadata(get(json, "parcelMetadata", new TypeToken<ParcelMetadataReport>() {}));
            builder.domain(get(json, "domain", new TypeToken<Integer>() {}));
            builder.transportType(get(json, "transportType", new TypeToken<Integer>() {}));
            builder.isRegistered(get(json, "isRegistered", new TypeToken<Boolean>() {}));
            builder.accessNetworkTechnology(get(json, "accessNetworkTechnology", new TypeToken<Integer>() {}));
            builder.registrationState(get(json, "registrationState", new TypeToken<Integer>() {}));
            builder.nrState(get(json, "nrState", new TypeToken<Integer>() {}));
            builder.cellIdentity(get(json, "cellIdentity", new TypeToken<CellIdentityReport>() {}));
            builder.registeredPlmn(get(json, "registeredPlmn", new TypeToken<String>() {}));
            builder.rejectCause(get(json, "rejectCause", new TypeToken<Integer>() {}));
            builder.emergencyOnly(get(json, "emergencyOnly", new TypeToken<Boolean>() {}));
            // The anonymous TypeToken subclass keeps the Integer element type, so the list
            // elements decode as Integer.
            builder.availableServices(get(json, "availableServices", new TypeToken<ArrayList<Integer>>() {}));
            builder.isSearching(get(json, "isSearching", new TypeToken<Boolean>() {}));
            builder.isRoaming(get(json, "isRoaming", new TypeToken<Boolean>() {}));
            builder.roamingType(get(json, "roamingType", new TypeToken<Integer>() {}));
            builder.isNonTerrestrialNetwork(get(json, "isNonTerrestrialNetwork", new TypeToken<Boolean>() {}));
            // The "toString" key maps back to the string field, which is the reverse of write().
            builder.string(get(json, "toString", new TypeToken<String>() {}));
            // Any field the JSON lacks stays unset on the builder, so whether the result is
            // complete is left to build().
            return builder.build();
        }
    }
}
