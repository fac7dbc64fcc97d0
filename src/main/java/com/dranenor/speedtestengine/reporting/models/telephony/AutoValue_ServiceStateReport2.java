/*
 * Keeps one snapshot of phone and network state as a value object built through its Builder, and
 * converts it to and from JSON. The Builder's setters only record values; autoBuild checks that
 * sourceClass is set and hands all 31 values to the private constructor, which checks it again and
 * stores them. The adapter writes by calling every accessor, so it depends on the getters and not
 * on the fields. It reads by parsing the whole object, decoding each key with the shared Gson and
 * passing the results through the builder. equals and hashCode cover all 31 properties, so two
 * reports decoded from the same JSON are equal whenever their nested values compare equal.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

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
import java.util.List;
import java.util.Objects;

/**
 * The value, builder and Gson adapter of ServiceStateReport2 (generated form, written by hand): the
 * source class is required, every other property may be null. JSON keys are the property names, the
 * source class under "class" and the service state's text under "toString"; nulls are left out.
 */
final class AutoValue_ServiceStateReport2 extends ServiceStateReport2 {

    /**
     * The only required property; every other field below may hold null.
     */
    private final String sourceClass;
    private final String carrierName;
    private final String networkOperator;
    private final ParcelMetadataReport networkType;
    private final Integer cellId;
    private final Integer lac;
    private final Boolean roaming;
    private final Integer phoneType;
    private final String serviceStateText;
    private final Integer simState;
    private final Integer rssi;
    private final Integer dataNetworkType;
    /**
     * This field holds the reference the builder was given, and neither the constructor nor the
     * accessor copies it. A caller that changes that list afterwards therefore changes this
     * report's equals result, its hashCode and its JSON.
     */
    private final List<Integer> cellIds;
    private final Integer voiceRegState;
    private final Integer dataRegState;
    private final Integer channelNumber;
    private final Integer bandwidth;
    private final Boolean emergencyOnly;
    private final Boolean carrierAggregation;
    private final Boolean canMakeCalls;
    private final Boolean manualSelection;
    private final Boolean roamingIndicator;
    private final Boolean dataRoaming;
    private final Integer dataRate;
    /**
     * Handled the same way as cellIds: it is stored and returned as the given reference and
     * compared element by element, in order.
     */
    private final List<NetworkRegistrationInfoReport2> cellInfos;
    private final Integer cdmaDbm;
    private final Integer evdoDbm;
    private final Integer gsmSignal;
    private final String simCountry;
    private final String simOperator;
    private final String operatorAlpha;

    /**
     * The constructor is private, so within this file autoBuild is its only caller. The null check
     * repeats the builder's and keeps the rule that getSourceClass returns null for no instance of
     * this class, throwing NullPointerException if a null ever arrives.
     */
    private AutoValue_ServiceStateReport2(String sourceClass, String carrierName, String networkOperator, ParcelMetadataReport networkType, Integer cellId, Integer lac, Boolean roaming, Integer phoneType, String serviceStateText, Integer simState, Integer rssi, Integer dataNetworkType, List<Integer> cellIds, Integer voiceRegState, Integer dataRegState, Integer channelNumber, Integer bandwidth, Boolean emergencyOnly, Boolean carrierAggregation, Boolean canMakeCalls, Boolean manualSelection, Boolean roamingIndicator, Boolean dataRoaming, Integer dataRate, List<NetworkRegistrationInfoReport2> cellInfos, Integer cdmaDbm, Integer evdoDbm, Integer gsmSignal, String simCountry, String simOperator, String operatorAlpha) {
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.carrierName = carrierName;
        this.networkOperator = networkOperator;
        this.networkType = networkType;
        this.cellId = cellId;
        this.lac = lac;
        this.roaming = roaming;
        this.phoneType = phoneType;
        this.serviceStateText = serviceStateText;
        this.simState = simState;
        this.rssi = rssi;
        this.dataNetworkType = dataNetworkType;
        this.cellIds = cellIds;
        this.voiceRegState = voiceRegState;
        this.dataRegState = dataRegState;
        this.channelNumber = channelNumber;
        this.bandwidth = bandwidth;
        this.emergencyOnly = emergencyOnly;
        this.carrierAggregation = carrierAggregation;
        this.canMakeCalls = canMakeCalls;
        this.manualSelection = manualSelection;
        this.roamingIndicator = roamingIndicator;
        this.dataRoaming = dataRoaming;
        this.dataRate = dataRate;
        this.cellInfos = cellInfos;
        this.cdmaDbm = cdmaDbm;
        this.evdoDbm = evdoDbm;
        this.gsmSignal = gsmSignal;
        this.simCountry = simCountry;
        this.simOperator = simOperator;
        this.operatorAlpha = operatorAlpha;
    }

    /**
     * Never null, because of the constructor check; the adapter writes it under "class".
     */
    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public String carrierName() {
        return carrierName;
    }

    @Override
    public String networkOperator() {
        return networkOperator;
    }

    @Override
    public ParcelMetadataReport networkType() {
        return networkType;
    }

    @Override
    public Integer cellId() {
        return cellId;
    }

    @Override
    public Integer lac() {
        return lac;
    }

    @Override
    public Boolean roaming() {
        return roaming;
    }

    @Override
    public Integer phoneType() {
        return phoneType;
    }

    @Override
    public String serviceStateText() {
        return serviceStateText;
    }

    @Override
    public Integer simState() {
        return simState;
    }

    @Override
    public Integer rssi() {
        return rssi;
    }

    @Override
    public Integer dataNetworkType() {
        return dataNetworkType;
    }

    @Override
    public List<Integer> cellIds() {
        return cellIds;
    }

    @Override
    public Integer voiceRegState() {
        return voiceRegState;
    }

    /**
     * This accessor is package-private, unlike the others, so code outside the package cannot call
     * it. The adapter, in the same package, still writes and reads it like every other property.
     */
    @Override
    Integer dataRegState() {
        return dataRegState;
    }

    @Override
    public Integer channelNumber() {
        return channelNumber;
    }

    @Override
    public Integer bandwidth() {
        return bandwidth;
    }

    @Override
    public Boolean emergencyOnly() {
        return emergencyOnly;
    }

    @Override
    public Boolean carrierAggregation() {
        return carrierAggregation;
    }

    @Override
    public Boolean canMakeCalls() {
        return canMakeCalls;
    }

    @Override
    public Boolean manualSelection() {
        return manualSelection;
    }

    @Override
    public Boolean roamingIndicator() {
        return roamingIndicator;
    }

    @Override
    public Boolean dataRoaming() {
        return dataRoaming;
    }

    @Override
    public Integer dataRate() {
        return dataRate;
    }

    @Override
    public List<NetworkRegistrationInfoReport2> cellInfos() {
        return cellInfos;
    }

    @Override
    public Integer cdmaDbm() {
        return cdmaDbm;
    }

    @Override
    public Integer evdoDbm() {
        return evdoDbm;
    }

    @Override
    public Integer gsmSignal() {
        return gsmSignal;
    }

    @Override
    public String simCountry() {
        return simCountry;
    }

    @Override
    public String simOperator() {
        return simOperator;
    }

    @Override
    public String operatorAlpha() {
        return operatorAlpha;
    }

    /**
     * Accepts any ServiceStateReport2, not only this class, and compares through the other
     * object's accessors, so a different implementation holding the same 31 values counts as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ServiceStateReport2)) {
            return false;
        }
        ServiceStateReport2 that = (ServiceStateReport2) o;
        // Objects.equals treats two nulls as equal and a null as unequal to any value. Lists
        // compare by element and by order, so cellIds [1, 2] and [2, 1] make two reports unequal.
        // The chain stops at the first property that differs.
        return Objects.equals(sourceClass, that.getSourceClass())
                && Objects.equals(carrierName, that.carrierName())
                && Objects.equals(networkOperator, that.networkOperator())
                && Objects.equals(networkType, that.networkType())
                && Objects.equals(cellId, that.cellId())
                && Objects.equals(lac, that.lac())
                && Objects.equals(roaming, that.roaming())
                && Objects.equals(phoneType, that.phoneType())
                && Objects.equals(serviceStateText, that.serviceStateText())
                && Objects.equals(simState, that.simState())
                && Objects.equals(rssi, that.rssi())
                && Objects.equals(dataNetworkType, that.dataNetworkType())
                && Objects.equals(cellIds, that.cellIds())
                && Objects.equals(voiceRegState, that.voiceRegState())
                && Objects.equals(dataRegState, that.dataRegState())
                && Objects.equals(channelNumber, that.channelNumber())
                && Objects.equals(bandwidth, that.bandwidth())
                && Objects.equals(emergencyOnly, that.emergencyOnly())
                && Objects.equals(carrierAggregation, that.carrierAggregation())
                && Objects.equals(canMakeCalls, that.canMakeCalls())
                && Objects.equals(manualSelection, that.manualSelection())
                && Objects.equals(roamingIndicator, that.roamingIndicator())
                && Objects.equals(dataRoaming, that.dataRoaming())
                && Objects.equals(dataRate, that.dataRate())
                && Objects.equals(cellInfos, that.cellInfos())
                && Objects.equals(cdmaDbm, that.cdmaDbm())
                && Objects.equals(evdoDbm, that.evdoDbm())
                && Objects.equals(gsmSignal, that.gsmSignal())
                && Objects.equals(simCountry, that.simCountry())
                && Objects.equals(simOperator, that.simOperator())
                && Objects.equals(operatorAlpha, that.operatorAlpha());
    }

    @Override
    public int hashCode() {
        // Hashes the same 31 values that equals compares, so equal reports always get equal hash
        // codes; a null member contributes 0 inside Objects.hash. The hash is recomputed on each
        // call, so it follows any later change to a stored list.
        return Objects.hash(sourceClass, carrierName, networkOperator, networkType, cellId, lac, roaming, phoneType, serviceStateText, simState, rssi, dataNetworkType, cellIds, voiceRegState, dataRegState, channelNumber, bandwidth, emergencyOnly, carrierAggregation, canMakeCalls, manualSelection, roamingIndicator, dataRoaming, dataRate, cellInfos, cdmaDbm, evdoDbm, gsmSignal, simCountry, simOperator, operatorAlpha);
    }

    /**
     * Holds values until autoBuild. Every property starts as null, and building does not clear
     * anything, so a second autoBuild after more setter calls carries over every value that was
     * not reset.
     */
    static final class Builder extends ServiceStateReport2.Builder {
        private String sourceClass;
        private String carrierName;
        private String networkOperator;
        private ParcelMetadataReport networkType;
        private Integer cellId;
        private Integer lac;
        private Boolean roaming;
        private Integer phoneType;
        private String serviceStateText;
        private Integer simState;
        private Integer rssi;
        private Integer dataNetworkType;
        private List<Integer> cellIds;
        private Integer voiceRegState;
        private Integer dataRegState;
        private Integer channelNumber;
        private Integer bandwidth;
        private Boolean emergencyOnly;
        private Boolean carrierAggregation;
        private Boolean canMakeCalls;
        private Boolean manualSelection;
        private Boolean roamingIndicator;
        private Boolean dataRoaming;
        private Integer dataRate;
        private List<NetworkRegistrationInfoReport2> cellInfos;
        private Integer cdmaDbm;
        private Integer evdoDbm;
        private Integer gsmSignal;
        private String simCountry;
        private String simOperator;
        private String operatorAlpha;

        /**
         * Each setter overwrites any earlier value, accepts null, and returns this so that calls
         * can be chained in any order. Only the source class decides whether building succeeds.
         */
        @Override
        public ServiceStateReport2.Builder setSourceClass(String value) {
            this.sourceClass = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setCarrierName(String value) {
            this.carrierName = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setNetworkOperator(String value) {
            this.networkOperator = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setNetworkType(ParcelMetadataReport value) {
            this.networkType = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setCellId(Integer value) {
            this.cellId = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setLac(Integer value) {
            this.lac = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setRoaming(Boolean value) {
            this.roaming = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setPhoneType(Integer value) {
            this.phoneType = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setServiceStateText(String value) {
            this.serviceStateText = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setSimState(Integer value) {
            this.simState = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setRssi(Integer value) {
            this.rssi = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setDataNetworkType(Integer value) {
            this.dataNetworkType = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setCellIds(List<Integer> value) {
            this.cellIds = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setVoiceRegState(Integer value) {
            this.voiceRegState = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setDataRegState(Integer value) {
            this.dataRegState = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setChannelNumber(Integer value) {
            this.channelNumber = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setBandwidth(Integer value) {
            this.bandwidth = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setEmergencyOnly(Boolean value) {
            this.emergencyOnly = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setCarrierAggregation(Boolean value) {
            this.carrierAggregation = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setCanMakeCalls(Boolean value) {
            this.canMakeCalls = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setManualSelection(Boolean value) {
            this.manualSelection = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setRoamingIndicator(Boolean value) {
            this.roamingIndicator = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setDataRoaming(Boolean value) {
            this.dataRoaming = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setDataRate(Integer value) {
            this.dataRate = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setCellInfos(List<NetworkRegistrationInfoReport2> value) {
            this.cellInfos = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setCdmaDbm(Integer value) {
            this.cdmaDbm = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setEvdoDbm(Integer value) {
            this.evdoDbm = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setGsmSignal(Integer value) {
            this.gsmSignal = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setSimCountry(String value) {
            this.simCountry = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setSimOperator(String value) {
            this.simOperator = value;
            return this;
        }

        @Override
        public ServiceStateReport2.Builder setOperatorAlpha(String value) {
            this.operatorAlpha = value;
            return this;
        }

        /**
         * The check is made here rather than in the setter, so setSourceClass(null) is allowed
         * along the way. For example, a builder holding only a carrier name throws
         * IllegalStateException with "Missing required properties: sourceClass" at this point.
         */
        @Override
        ServiceStateReport2 autoBuild() {
            if (sourceClass == null) {
                throw new IllegalStateException("Missing required properties: sourceClass");
            }
            // The arguments follow the constructor's parameter order exactly. Many neighbouring
            // values share a type, such as the run of Integer values, so a swap would compile and
            // silently move values between properties.
            return new AutoValue_ServiceStateReport2(sourceClass, carrierName, networkOperator, networkType, cellId, lac, roaming, phoneType, serviceStateText, simState, rssi, dataNetworkType, cellIds, voiceRegState, dataRegState, channelNumber, bandwidth, emergencyOnly, carrierAggregation, canMakeCalls, manualSelection, roamingIndicator, dataRoaming, dataRate, cellInfos, cdmaDbm, evdoDbm, gsmSignal, simCountry, simOperator, operatorAlpha);
        }
    }

    /**
     * Converts ServiceStateReport2 to and from a JsonObject. The Gson given to the constructor
     * encodes and decodes every nested value, including the two lists and the
     * ParcelMetadataReport.
     */
    static final class GsonTypeAdapter extends TypeAdapter<ServiceStateReport2> {
        /**
         * These are full generic types for the two list properties. With List.class, Gson's
         * default settings would decode [3, 5] as the Doubles 3.0 and 5.0, and cell info entries
         * as maps instead of NetworkRegistrationInfoReport2.
         */
        private static final Type INT_LIST = new TypeToken<List<Integer>>() {}.getType();
        private static final Type INFO_LIST = new TypeToken<List<NetworkRegistrationInfoReport2>>() {}.getType();

        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Reads only through accessors, so it can write any ServiceStateReport2 handed in, not
         * only instances of this class. A null report is written as a JSON null, which read turns
         * back into null.
         */
        @Override
        public void write(JsonWriter out, ServiceStateReport2 report) throws IOException {
            if (report == null) {
                out.nullValue();
                return;
            }
            // The adapter builds a tree first so that put can drop nulls. Keys come out in the
            // order of the put calls, starting with "class", because JsonObject keeps insertion
            // order.
            JsonObject json = new JsonObject();
            put(json, "class", report.getSourceClass());
            put(json, "carrierName", report.carrierName());
            put(json, "networkOperator", report.networkOperator());
            put(json, "networkType", report.networkType());
            put(json, "cellId", report.cellId());
            put(json, "lac", report.lac());
            put(json, "roaming", report.roaming());
            put(json, "phoneType", report.phoneType());
            // The key "toString" here and the one read decodes into serviceStateText must stay
            // identical, or the text will not survive a round trip.
            put(json, "toString", report.serviceStateText());
            put(json, "simState", report.simState());
            put(json, "rssi", report.rssi());
            put(json, "dataNetworkType", report.dataNetworkType());
            put(json, "cellIds", report.cellIds());
            put(json, "voiceRegState", report.voiceRegState());
            put(json, "dataRegState", report.dataRegState());
            put(json, "channelNumber", report.channelNumber());
            put(json, "bandwidth", report.bandwidth());
            put(json, "emergencyOnly", report.emergencyOnly());
            put(json, "carrierAggregation", report.carrierAggregation());
            put(json, "canMakeCalls", report.canMakeCalls());
            put(json, "manualSelection", report.manualSelection());
            put(json, "roamingIndicator", report.roamingIndicator());
            put(json, "dataRoaming", report.dataRoaming());
            put(json, "dataRate", report.dataRate());
            put(json, "cellInfos", report.cellInfos());
            put(json, "cdmaDbm", report.cdmaDbm());
            put(json, "evdoDbm", report.evdoDbm());
            put(json, "gsmSignal", report.gsmSignal());
            put(json, "simCountry", report.simCountry());
            put(json, "simOperator", report.simOperator());
            put(json, "operatorAlpha", report.operatorAlpha());
            // Nothing reaches out until this single write, so an exception thrown while building
            // the tree leaves the stream untouched.
            Streams.write(json, out);
        }

        /**
         * Only null is dropped, so a report with sourceClass "A" and roaming false becomes
         * {"class":"A","roaming":false}. toJsonTree encodes each value by its runtime class.
         */
        private void put(JsonObject json, String name, Object value) {
            if (value != null) {
                json.add(name, gson.toJsonTree(value));
            }
        }

        /**
         * The whole value is parsed before any decoding. A JSON null, or an empty input, which
         * Streams.parse also turns into a JSON null, gives a null report.
         */
        @Override
        public ServiceStateReport2 read(JsonReader in) throws IOException {
            JsonElement element = Streams.parse(in);
            if (element.isJsonNull()) {
                return null;
            }
            // Any other non-object value, such as an array or a number, makes getAsJsonObject
            // throw IllegalStateException.
            JsonObject json = element.getAsJsonObject();
            // Only the listed names are looked up, so unknown keys are ignored, and every property
            // receives a setter call, with null when its key is absent.
            ServiceStateReport2.Builder builder = ServiceStateReport2.builder();
            // A missing or null "class" key passes null here. Nothing fails until building reaches
            // the sourceClass check.
            builder.setSourceClass(this.<String>get(json, "class", String.class));
            builder.setCarrierName(this.<String>get(json, "carrierName", String.class));
            builder.setNetworkOperator(this.<String>get(json, "networkOperator", String.class));
            builder.setNetworkType(this.<ParcelMetadataReport>get(json, "networkType", ParcelMetadataReport.class));
            builder.setCellId(this.<Integer>get(json, "cellId", Integer.class));
            builder.setLac(this.<Integer>get(json, "lac", Integer.class));
            builder.setRoaming(this.<Boolean>get(json, "roaming", Boolean.class));
            builder.setPhoneType(this.<Integer>get(json, "phoneType", Integer.class));
            builder.setServiceStateText(this.<String>get(json, "toString", String.class));
            builder.setSimState(this.<Integer>get(json, "simState", Integer.class));
            builder.setRssi(this.<Integer>get(json, "rssi", Integer.class));
            builder.setDataNetworkType(this.<Integer>get(json, "dataNetworkType", Integer.class));
            // Decoded with the full List<Integer> type, so the JSON number 3 becomes the Integer
            // 3, while a fractional 3.5 makes Gson throw a JsonSyntaxException.
            builder.setCellIds(this.<List<Integer>>get(json, "cellIds", INT_LIST));
            builder.setVoiceRegState(this.<Integer>get(json, "voiceRegState", Integer.class));
            builder.setDataRegState(this.<Integer>get(json, "dataRegState", Integer.class));
            builder.setChannelNumber(this.<Integer>get(json, "channelNumber", Integer.class));
            builder.setBandwidth(this.<Integer>get(json, "bandwidth", Integer.class));
            builder.setEmergencyOnly(this.<Boolean>get(json, "emergencyOnly", Boolean.class));
            builder.setCarrierAggregation(this.<Boolean>get(json, "carrierAggregation", Boolean.class));
            builder.setCanMakeCalls(this.<Boolean>get(json, "canMakeCalls", Boolean.class));
            builder.setManualSelection(this.<Boolean>get(json, "manualSelection", Boolean.class));
            builder.setRoamingIndicator(this.<Boolean>get(json, "roamingIndicator", Boolean.class));
            builder.setDataRoaming(this.<Boolean>get(json, "dataRoaming", Boolean.class));
            builder.setDataRate(this.<Integer>get(json, "dataRate", Integer.class));
            builder.setCellInfos(this.<List<NetworkRegistrationInfoReport2>>get(json, "cellInfos", INFO_LIST));
            builder.setCdmaDbm(this.<Integer>get(json, "cdmaDbm", Integer.class));
            builder.setEvdoDbm(this.<Integer>get(json, "evdoDbm", Integer.class));
            builder.setGsmSignal(this.<Integer>get(json, "gsmSignal", Integer.class));
            builder.setSimCountry(this.<String>get(json, "simCountry", String.class));
            builder.setSimOperator(this.<String>get(json, "simOperator", String.class));
            builder.setOperatorAlpha(this.<String>get(json, "operatorAlpha", String.class));
            return builder.build();
        }

        /**
         * Treats an absent key and an explicit null the same way: {"rssi": null} and {} both give
         * rssi null. Otherwise the element is decoded with the given Type, and T is taken from the
         * caller's explicit type argument.
         */
        private <T> T get(JsonObject json, String name, Type type) {
            JsonElement value = json.get(name);
            // T is not checked at runtime here, so a Type that does not match the setter's
            // parameter shows up as a ClassCastException at the call site.
            return value == null || value.isJsonNull() ? null : gson.<T>fromJson(value, type);
        }
    }
}
