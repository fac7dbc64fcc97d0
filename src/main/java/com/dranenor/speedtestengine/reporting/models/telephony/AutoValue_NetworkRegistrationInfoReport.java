/*
 * Holds one immutable snapshot of a network registration, compares it by value, and moves it
 * between Java and JSON. The nested Builder collects values through chained setters, and build()
 * validates them before passing them positionally to the private constructor. equals() and
 * hashCode() cover the same 19 properties, so reports work as set members and map keys. The nested
 * Gson adapter writes through the getters and reads each key into a builder, so a report holding
 * only String, Integer, Boolean and integer-list values reads back equal to the one written.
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

/**
 * The value, builder and Gson adapter of NetworkRegistrationInfoReport2: the source class is required,
 * every other property may be null. JSON keys are the property names, the source class under
 * "class" and the registration info's text under "toString"; nulls are left out.
 */
final class AutoValue_NetworkRegistrationInfoReport extends NetworkRegistrationInfoReport2 {

    /**
     * The constructor rejects null here; every other field accepts null.
     */
    private final String sourceClass;
    private final CellIdentityReport cellIdentity;
    private final Integer domain;
    private final Integer rejectCause;
    private final ParcelMetadataReport parcelMetadata;
    /**
     * Stored as the list object passed in, so later changes to that list show through the getter
     * and alter the results of equals() and hashCode().
     */
    private final ArrayList<Integer> availableServices;
    private final Boolean emergencyOnly;
    private final Boolean isNonTerrestrialNetwork;
    private final Integer nrState;
    private final String registeredPlmn;
    private final Boolean isSearching;
    private final Integer roamingType;
    private final Boolean isRegistered;
    private final Integer satelliteTechnology;
    private final Integer accessNetworkTechnology;
    private final Integer registrationState;
    private final Boolean isRoaming;
    private final Integer transportType;
    /**
     * The registration info's text, kept as a plain property: it takes part in equals() and
     * hashCode() like any other field.
     */
    private final String string;

    /**
     * Takes every property positionally, in field order. The two String parameters and the many
     * Integer and Boolean ones can be swapped without a compile error, so callers must keep this
     * order. Only sourceClass is checked, with NullPointerException; build() checks it first, so
     * through the builder that failure shows as IllegalStateException.
     */
    private AutoValue_NetworkRegistrationInfoReport(String sourceClass, CellIdentityReport cellIdentity, Integer domain, Integer rejectCause, ParcelMetadataReport parcelMetadata, ArrayList<Integer> availableServices, Boolean emergencyOnly, Boolean isNonTerrestrialNetwork, Integer nrState, String registeredPlmn, Boolean isSearching, Integer roamingType, Boolean isRegistered, Integer satelliteTechnology, Integer accessNetworkTechnology, Integer registrationState, Boolean isRoaming, Integer transportType, String string) {
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.cellIdentity = cellIdentity;
        this.domain = domain;
        this.rejectCause = rejectCause;
        this.parcelMetadata = parcelMetadata;
        this.availableServices = availableServices;
        this.emergencyOnly = emergencyOnly;
        this.isNonTerrestrialNetwork = isNonTerrestrialNetwork;
        this.nrState = nrState;
        this.registeredPlmn = registeredPlmn;
        this.isSearching = isSearching;
        this.roamingType = roamingType;
        this.isRegistered = isRegistered;
        this.satelliteTechnology = satelliteTechnology;
        this.accessNetworkTechnology = accessNetworkTechnology;
        this.registrationState = registrationState;
        this.isRoaming = isRoaming;
        this.transportType = transportType;
        this.string = string;
    }

    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public CellIdentityReport getCellIdentity() {
        return cellIdentity;
    }

    @Override
    public Integer getDomain() {
        return domain;
    }

    @Override
    public Integer getRejectCause() {
        return rejectCause;
    }

    @Override
    public ParcelMetadataReport getParcelMetadata() {
        return parcelMetadata;
    }

    @Override
    public ArrayList<Integer> getAvailableServices() {
        return availableServices;
    }

    @Override
    public Boolean getEmergencyOnly() {
        return emergencyOnly;
    }

    @Override
    public Boolean getIsNonTerrestrialNetwork() {
        return isNonTerrestrialNetwork;
    }

    @Override
    public Integer getNrState() {
        return nrState;
    }

    @Override
    public String getRegisteredPlmn() {
        return registeredPlmn;
    }

    @Override
    public Boolean getIsSearching() {
        return isSearching;
    }

    @Override
    public Integer getRoamingType() {
        return roamingType;
    }

    @Override
    public Boolean getIsRegistered() {
        return isRegistered;
    }

    @Override
    public Integer getSatelliteTechnology() {
        return satelliteTechnology;
    }

    @Override
    public Integer getAccessNetworkTechnology() {
        return accessNetworkTechnology;
    }

    @Override
    public Integer getRegistrationState() {
        return registrationState;
    }

    @Override
    public Boolean getIsRoaming() {
        return isRoaming;
    }

    @Override
    public Integer getTransportType() {
        return transportType;
    }

    @Override
    public String getString() {
        return string;
    }

    /**
     * Value equality against any NetworkRegistrationInfoReport2, not only this class, comparing
     * all 19 properties through the other side's getters; Objects.equals treats two nulls as
     * equal. For example, two reports alike except that one has domain 1 and the other a null
     * domain are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NetworkRegistrationInfoReport2)) {
            return false;
        }
        NetworkRegistrationInfoReport2 that = (NetworkRegistrationInfoReport2) o;
        return Objects.equals(sourceClass, that.getSourceClass())
                && Objects.equals(cellIdentity, that.getCellIdentity())
                && Objects.equals(domain, that.getDomain())
                && Objects.equals(rejectCause, that.getRejectCause())
                && Objects.equals(parcelMetadata, that.getParcelMetadata())
                && Objects.equals(availableServices, that.getAvailableServices())
                && Objects.equals(emergencyOnly, that.getEmergencyOnly())
                && Objects.equals(isNonTerrestrialNetwork, that.getIsNonTerrestrialNetwork())
                && Objects.equals(nrState, that.getNrState())
                && Objects.equals(registeredPlmn, that.getRegisteredPlmn())
                && Objects.equals(isSearching, that.getIsSearching())
                && Objects.equals(roamingType, that.getRoamingType())
                && Objects.equals(isRegistered, that.getIsRegistered())
                && Objects.equals(satelliteTechnology, that.getSatelliteTechnology())
                && Objects.equals(accessNetworkTechnology, that.getAccessNetworkTechnology())
                && Objects.equals(registrationState, that.getRegistrationState())
                && Objects.equals(isRoaming, that.getIsRoaming())
                && Objects.equals(transportType, that.getTransportType())
                && Objects.equals(string, that.getString());
    }

    /**
     * Hashes the same 19 fields that equals() compares, in the same order, so equal reports get
     * equal hash codes; Objects.hash accepts null elements. Changing the shared availableServices
     * list after a report is used as a HashMap key changes this hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(sourceClass, cellIdentity, domain, rejectCause, parcelMetadata, availableServices, emergencyOnly, isNonTerrestrialNetwork, nrState, registeredPlmn, isSearching, roamingType, isRegistered, satelliteTechnology, accessNetworkTechnology, registrationState, isRoaming, transportType, string);
    }

    /**
     * Collects values through setters that store their argument unchanged, null included, and
     * return this for chaining; a later call for the same property overwrites the earlier one.
     */
    static final class Builder extends NetworkRegistrationInfoReport2.Builder {
        private String sourceClass;
        private CellIdentityReport cellIdentity;
        private Integer domain;
        private Integer rejectCause;
        private ParcelMetadataReport parcelMetadata;
        private ArrayList<Integer> availableServices;
        private Boolean emergencyOnly;
        private Boolean isNonTerrestrialNetwork;
        private Integer nrState;
        private String registeredPlmn;
        private Boolean isSearching;
        private Integer roamingType;
        private Boolean isRegistered;
        private Integer satelliteTechnology;
        private Integer accessNetworkTechnology;
        private Integer registrationState;
        private Boolean isRoaming;
        private Integer transportType;
        private String string;

        @Override
        public NetworkRegistrationInfoReport2.Builder setSourceClass(String value) {
            this.sourceClass = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setCellIdentity(CellIdentityReport value) {
            this.cellIdentity = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setDomain(Integer value) {
            this.domain = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setRejectCause(Integer value) {
            this.rejectCause = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setParcelMetadata(ParcelMetadataReport value) {
            this.parcelMetadata = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setAvailableServices(ArrayList<Integer> value) {
            this.availableServices = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setEmergencyOnly(Boolean value) {
            this.emergencyOnly = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setIsNonTerrestrialNetwork(Boolean value) {
            this.isNonTerrestrialNetwork = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setNrState(Integer value) {
            this.nrState = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setRegisteredPlmn(String value) {
            this.registeredPlmn = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setIsSearching(Boolean value) {
            this.isSearching = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setRoamingType(Integer value) {
            this.roamingType = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setIsRegistered(Boolean value) {
            this.isRegistered = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setSatelliteTechnology(Integer value) {
            this.satelliteTechnology = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setAccessNetworkTechnology(Integer value) {
            this.accessNetworkTechnology = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setRegistrationState(Integer value) {
            this.registrationState = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setIsRoaming(Boolean value) {
            this.isRoaming = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setTransportType(Integer value) {
            this.transportType = value;
            return this;
        }

        @Override
        public NetworkRegistrationInfoReport2.Builder setString(String value) {
            this.string = value;
            return this;
        }

        /**
         * Rejects an unset or null sourceClass with IllegalStateException before the constructor's
         * own null check is reached. Every other property is passed through as set, null included,
         * and each call creates a new report, so the builder can be reused.
         */
        @Override
        public NetworkRegistrationInfoReport2 build() {
            if (sourceClass == null) {
                throw new IllegalStateException("Missing required properties: sourceClass");
            }
            return new AutoValue_NetworkRegistrationInfoReport(sourceClass, cellIdentity, domain, rejectCause, parcelMetadata, availableServices, emergencyOnly, isNonTerrestrialNetwork, nrState, registeredPlmn, isSearching, roamingType, isRegistered, satelliteTechnology, accessNetworkTechnology, registrationState, isRoaming, transportType, string);
        }
    }

    /**
     * Converts reports to and from JSON objects using the Gson instance passed in, which
     * serializes and parses every property value, including the nested CellIdentityReport and
     * ParcelMetadataReport.
     */
    static final class GsonTypeAdapter extends TypeAdapter<NetworkRegistrationInfoReport2> {
        /**
         * Built once and shared by all adapters. The captured generic type makes Gson read
         * availableServices elements as Integer, rather than as the Double that Gson by default
         * gives numbers of unknown type.
         */
        private static final Type INT_LIST = new TypeToken<ArrayList<Integer>>() {}.getType();

        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, NetworkRegistrationInfoReport2 report) throws IOException {
            // A null report is written as JSON null, which read() turns back into null.
            if (report == null) {
                out.nullValue();
                return;
            }
            // Each property goes through its getter, so any NetworkRegistrationInfoReport2
            // implementation is written in full, and put() drops properties that are null.
            JsonObject json = new JsonObject();
            put(json, "class", report.getSourceClass());
            put(json, "cellIdentity", report.getCellIdentity());
            put(json, "domain", report.getDomain());
            put(json, "rejectCause", report.getRejectCause());
            put(json, "parcelMetadata", report.getParcelMetadata());
            put(json, "availableServices", report.getAvailableServices());
            put(json, "emergencyOnly", report.getEmergencyOnly());
            put(json, "isNonTerrestrialNetwork", report.getIsNonTerrestrialNetwork());
            put(json, "nrState", report.getNrState());
            put(json, "registeredPlmn", report.getRegisteredPlmn());
            put(json, "isSearching", report.getIsSearching());
            put(json, "roamingType", report.getRoamingType());
            put(json, "isRegistered", report.getIsRegistered());
            put(json, "satelliteTechnology", report.getSatelliteTechnology());
            put(json, "accessNetworkTechnology", report.getAccessNetworkTechnology());
            put(json, "registrationState", report.getRegistrationState());
            put(json, "isRoaming", report.getIsRoaming());
            put(json, "transportType", report.getTransportType());
            // getString() is stored under "toString", not "string"; read() looks up the same key,
            // so the two must change together.
            put(json, "toString", report.getString());
            Streams.write(json, out);
        }

        /**
         * Adds a key only for a non-null value, converted by Gson from the value's runtime class.
         * For example, a registrationState of 1 becomes "registrationState": 1, while a null one
         * adds no key.
         */
        private void put(JsonObject json, String name, Object value) {
            if (value != null) {
                json.add(name, gson.toJsonTree(value));
            }
        }

        @Override
        public NetworkRegistrationInfoReport2 read(JsonReader in) throws IOException {
            // Parses one complete JSON value: JSON null gives a null report, and getAsJsonObject()
            // below throws IllegalStateException for any other value that is not an object.
            JsonElement element = Streams.parse(in);
            if (element.isJsonNull()) {
                return null;
            }
            JsonObject json = element.getAsJsonObject();
            // Keys are looked up one by one, so their order does not matter and unknown keys are
            // ignored; an input without "class" leaves sourceClass null. For example,
            // {"class":"X","isRoaming":true,"availableServices":[1,2]} yields sourceClass "X",
            // isRoaming true, availableServices [1, 2] and every other property null.
            NetworkRegistrationInfoReport2.Builder builder = NetworkRegistrationInfoReport2.builder();
            builder.setSourceClass(this.<String>get(json, "class", String.class));
            builder.setCellIdentity(this.<CellIdentityReport>get(json, "cellIdentity", CellIdentityReport.class));
            builder.setDomain(this.<Integer>get(json, "domain", Integer.class));
            builder.setRejectCause(this.<Integer>get(json, "rejectCause", Integer.class));
            builder.setParcelMetadata(this.<ParcelMetadataReport>get(json, "parcelMetadata", ParcelMetadataReport.class));
            builder.setAvailableServices(this.<ArrayList<Integer>>get(json, "availableServices", INT_LIST));
            builder.setEmergencyOnly(this.<Boolean>get(json, "emergencyOnly", Boolean.class));
            builder.setIsNonTerrestrialNetwork(this.<Boolean>get(json, "isNonTerrestrialNetwork", Boolean.class));
            builder.setNrState(this.<Integer>get(json, "nrState", Integer.class));
            builder.setRegisteredPlmn(this.<String>get(json, "registeredPlmn", String.class));
            builder.setIsSearching(this.<Boolean>get(json, "isSearching", Boolean.class));
            builder.setRoamingType(this.<Integer>get(json, "roamingType", Integer.class));
            builder.setIsRegistered(this.<Boolean>get(json, "isRegistered", Boolean.class));
            builder.setSatelliteTechnology(this.<Integer>get(json, "satelliteTechnology", Integer.class));
            builder.setAccessNetworkTechnology(this.<Integer>get(json, "accessNetworkTechnology", Integer.class));
            builder.setRegistrationState(this.<Integer>get(json, "registrationState", Integer.class));
            builder.setIsRoaming(this.<Boolean>get(json, "isRoaming", Boolean.class));
            builder.setTransportType(this.<Integer>get(json, "transportType", Integer.class));
            // The text is read from the same "toString" key that write() produces.
            builder.setString(this.<String>get(json, "toString", String.class));
            return builder.build();
        }

        /**
         * Treats an absent key and an explicit JSON null alike, returning null. Otherwise Gson
         * converts the element to the requested type and throws when its shape does not fit, such
         * as an object where a Boolean is expected.
         */
        private <T> T get(JsonObject json, String name, Type type) {
            JsonElement value = json.get(name);
            return value == null || value.isJsonNull() ? null : gson.<T>fromJson(value, type);
        }
    }
}
