/*
 * Holds one speed test result for the signed-in account as forty-six final fields, built only
 * through the nested Builder because the constructor is private. A Builder starts with a fresh
 * random id, the current time as the date, Unknown as the connection type and empty graph lists,
 * and leaves every other field null until its setter is called. build hands the Builder to the
 * constructor, which copies each field across one for one. copyOfBuilder goes the other way: it
 * loads a new Builder with every field of this result, so a caller can change a few fields and
 * build a new result with the same id. The QueryField constants name the seven fields that store
 * queries can filter or sort on.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * A speed test result stored for the signed-in account (the account-sync schema's
 * UnivSpeedTestResult model), written by hand in the form Amplify's code generator gives: query
 * fields, getters, a builder and copyOfBuilder for changed copies.
 */
public final class UnivSpeedTestResult implements Model {
    /**
     * Each constant pairs the model name with one field's schema name, for building query
     * predicates and sort orders. Only these seven fields have a constant, so the other fields
     * can't be filtered through one here.
     */
    public static final QueryField USER_ID = QueryField.field("UnivSpeedTestResult", "userId");
    public static final QueryField GUID = QueryField.field("UnivSpeedTestResult", "guid");
    public static final QueryField DATE = QueryField.field("UnivSpeedTestResult", "date");
    public static final QueryField DOWNLOAD_KBPS = QueryField.field("UnivSpeedTestResult", "downloadKbps");
    public static final QueryField UPLOAD_KBPS = QueryField.field("UnivSpeedTestResult", "uploadKbps");
    public static final QueryField CONNECTION_TYPE = QueryField.field("UnivSpeedTestResult", "connectionType");
    public static final QueryField DEVICE_ID = QueryField.field("UnivSpeedTestResult", "deviceId");

    /**
     * Set from the Builder, which gives each new Builder a random UUID string. copyOfBuilder
     * carries this value over, so a changed copy keeps the same id.
     */
    private final String id;
    private final String userId;
    private final String guid;
    private final String resultId;
    private final String notes;
    /**
     * Defaults to the moment the Builder was created, not the moment build was called. A Builder
     * kept for a while before build therefore gives an older date.
     */
    private final Temporal.Timestamp date;
    /**
     * Speeds are kept as the strings the caller passes. Nothing here parses or checks them, so any
     * text, or null, is stored as given.
     */
    private final String downloadKbps;
    private final String uploadKbps;
    /**
     * Null only if a caller passes null, since the Builder starts at Unknown.
     */
    private final UniversalConnectionType connectionType;
    /**
     * Holds the same list object the Builder was given, not a copy, so later changes to that list
     * show through the getter. Left unset, it is the shared list from Collections.emptyList, which
     * rejects changes.
     */
    private final List<GraphSample> downloadGraphPoints;
    private final List<GraphSample> uploadGraphPoints;
    private final String deviceId;
    private final PlatformType platform;
    private final DeviceType device;
    private final String deviceModel;
    private final String ispName;
    private final String serverName;
    private final String sponsorName;
    private final ConnectionMode connectionMode;
    private final String externalIp;
    private final String internalIp;
    private final String ssid;
    /**
     * Boxed numeric types let null mean a value was never set. Unboxing one into an int or double
     * without a null check throws NullPointerException.
     */
    private final Integer pingMs;
    /**
     * Jitter values are Double while pings are Integer, so only jitter keeps fractions: a jitter
     * of 12.5 ms is stored, but a ping must be whole.
     */
    private final Double jitterMs;
    private final Integer idlePingMs;
    private final Double idleJitterMs;
    /**
     * No rule ties the minimum, average and maximum together. For example, idleMinPingMs 20,
     * idlePingMs 25 and idleMaxPingMs 18 are stored as given.
     */
    private final Integer idleMinPingMs;
    private final Integer idleMaxPingMs;
    private final Integer downloadPingMs;
    private final Double downloadJitterMs;
    private final Integer downloadMinPingMs;
    private final Integer downloadMaxPingMs;
    private final Integer uploadPingMs;
    private final Double uploadJitterMs;
    private final Integer uploadMinPingMs;
    private final Integer uploadMaxPingMs;
    private final Integer packetSent;
    private final Integer packetReceived;
    /**
     * Byte counts are strings, like the speeds, and are held without parsing.
     */
    private final String downloadBytes;
    private final String uploadBytes;
    /**
     * A Boolean rather than a boolean, so VPN state can stay unknown as null. Unboxing it in an if
     * test throws when it is null.
     */
    private final Boolean isVpn;
    private final String vpnServerCity;
    /**
     * Coordinates are strings as passed in; nothing checks their format or range.
     */
    private final String serverLatitude;
    private final String serverLongitude;
    private final String userLatitude;
    private final String userLongitude;

    /**
     * Copies every builder field one for one and runs no checks. Any field the caller left null
     * stays null, so a built result can lack userId or guid.
     */
    private UnivSpeedTestResult(Builder builder) {
        this.id = builder.id;
        this.userId = builder.userId;
        this.guid = builder.guid;
        this.resultId = builder.resultId;
        this.notes = builder.notes;
        this.date = builder.date;
        this.downloadKbps = builder.downloadKbps;
        this.uploadKbps = builder.uploadKbps;
        this.connectionType = builder.connectionType;
        this.downloadGraphPoints = builder.downloadGraphPoints;
        this.uploadGraphPoints = builder.uploadGraphPoints;
        this.deviceId = builder.deviceId;
        this.platform = builder.platform;
        this.device = builder.device;
        this.deviceModel = builder.deviceModel;
        this.ispName = builder.ispName;
        this.serverName = builder.serverName;
        this.sponsorName = builder.sponsorName;
        this.connectionMode = builder.connectionMode;
        this.externalIp = builder.externalIp;
        this.internalIp = builder.internalIp;
        this.ssid = builder.ssid;
        this.pingMs = builder.pingMs;
        this.jitterMs = builder.jitterMs;
        this.idlePingMs = builder.idlePingMs;
        this.idleJitterMs = builder.idleJitterMs;
        this.idleMinPingMs = builder.idleMinPingMs;
        this.idleMaxPingMs = builder.idleMaxPingMs;
        this.downloadPingMs = builder.downloadPingMs;
        this.downloadJitterMs = builder.downloadJitterMs;
        this.downloadMinPingMs = builder.downloadMinPingMs;
        this.downloadMaxPingMs = builder.downloadMaxPingMs;
        this.uploadPingMs = builder.uploadPingMs;
        this.uploadJitterMs = builder.uploadJitterMs;
        this.uploadMinPingMs = builder.uploadMinPingMs;
        this.uploadMaxPingMs = builder.uploadMaxPingMs;
        this.packetSent = builder.packetSent;
        this.packetReceived = builder.packetReceived;
        this.downloadBytes = builder.downloadBytes;
        this.uploadBytes = builder.uploadBytes;
        this.isVpn = builder.isVpn;
        this.vpnServerCity = builder.vpnServerCity;
        this.serverLatitude = builder.serverLatitude;
        this.serverLongitude = builder.serverLongitude;
        this.userLatitude = builder.userLatitude;
        this.userLongitude = builder.userLongitude;
    }

    /**
     * Each call gives a new Builder with its own random id and the current time as its date.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Loads a new Builder with all forty-six fields of this result, overwriting the fresh
     * Builder's own random id, current date and defaults at once. The copy therefore keeps this
     * result's id and date. A null here stays null instead of falling back to a default: a result
     * built with connectionType(null) copies as null, not Unknown. The graph lists are passed by
     * reference, so the copy and the original share them.
     */
    public Builder copyOfBuilder() {
        return new Builder()
                .id(id)
                .userId(userId)
                .guid(guid)
                .resultId(resultId)
                .notes(notes)
                .date(date)
                .downloadKbps(downloadKbps)
                .uploadKbps(uploadKbps)
                .connectionType(connectionType)
                .downloadGraphPoints(downloadGraphPoints)
                .uploadGraphPoints(uploadGraphPoints)
                .deviceId(deviceId)
                .platform(platform)
                .device(device)
                .deviceModel(deviceModel)
                .ispName(ispName)
                .serverName(serverName)
                .sponsorName(sponsorName)
                .connectionMode(connectionMode)
                .externalIp(externalIp)
                .internalIp(internalIp)
                .ssid(ssid)
                .pingMs(pingMs)
                .jitterMs(jitterMs)
                .idlePingMs(idlePingMs)
                .idleJitterMs(idleJitterMs)
                .idleMinPingMs(idleMinPingMs)
                .idleMaxPingMs(idleMaxPingMs)
                .downloadPingMs(downloadPingMs)
                .downloadJitterMs(downloadJitterMs)
                .downloadMinPingMs(downloadMinPingMs)
                .downloadMaxPingMs(downloadMaxPingMs)
                .uploadPingMs(uploadPingMs)
                .uploadJitterMs(uploadJitterMs)
                .uploadMinPingMs(uploadMinPingMs)
                .uploadMaxPingMs(uploadMaxPingMs)
                .packetSent(packetSent)
                .packetReceived(packetReceived)
                .downloadBytes(downloadBytes)
                .uploadBytes(uploadBytes)
                .isVpn(isVpn)
                .vpnServerCity(vpnServerCity)
                .serverLatitude(serverLatitude)
                .serverLongitude(serverLongitude)
                .userLatitude(userLatitude)
                .userLongitude(userLongitude);
    }

    /**
     * The identity Model uses for this result: the Builder's random UUID, or whatever was passed
     * to id().
     */
    @Override
    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getGuid() {
        return guid;
    }

    public String getResultId() {
        return resultId;
    }

    public String getNotes() {
        return notes;
    }

    public Temporal.Timestamp getDate() {
        return date;
    }

    public String getDownloadKbps() {
        return downloadKbps;
    }

    public String getUploadKbps() {
        return uploadKbps;
    }

    public UniversalConnectionType getConnectionType() {
        return connectionType;
    }

    /**
     * Returns the held list itself, which is possibly shared with the Builder's caller and with
     * copies made through copyOfBuilder.
     */
    public List<GraphSample> getDownloadGraphPoints() {
        return downloadGraphPoints;
    }

    public List<GraphSample> getUploadGraphPoints() {
        return uploadGraphPoints;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public PlatformType getPlatform() {
        return platform;
    }

    public DeviceType getDevice() {
        return device;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getIspName() {
        return ispName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public ConnectionMode getConnectionMode() {
        return connectionMode;
    }

    public String getExternalIp() {
        return externalIp;
    }

    public String getInternalIp() {
        return internalIp;
    }

    public String getSsid() {
        return ssid;
    }

    public Integer getPingMs() {
        return pingMs;
    }

    public Double getJitterMs() {
        return jitterMs;
    }

    public Integer getIdlePingMs() {
        return idlePingMs;
    }

    public Double getIdleJitterMs() {
        return idleJitterMs;
    }

    public Integer getIdleMinPingMs() {
        return idleMinPingMs;
    }

    public Integer getIdleMaxPingMs() {
        return idleMaxPingMs;
    }

    public Integer getDownloadPingMs() {
        return downloadPingMs;
    }

    public Double getDownloadJitterMs() {
        return downloadJitterMs;
    }

    public Integer getDownloadMinPingMs() {
        return downloadMinPingMs;
    }

    public Integer getDownloadMaxPingMs() {
        return downloadMaxPingMs;
    }

    public Integer getUploadPingMs() {
        return uploadPingMs;
    }

    public Double getUploadJitterMs() {
        return uploadJitterMs;
    }

    public Integer getUploadMinPingMs() {
        return uploadMinPingMs;
    }

    public Integer getUploadMaxPingMs() {
        return uploadMaxPingMs;
    }

    public Integer getPacketSent() {
        return packetSent;
    }

    public Integer getPacketReceived() {
        return packetReceived;
    }

    public String getDownloadBytes() {
        return downloadBytes;
    }

    public String getUploadBytes() {
        return uploadBytes;
    }

    /**
     * Returns null when VPN state was never set.
     */
    public Boolean getIsVpn() {
        return isVpn;
    }

    public String getVpnServerCity() {
        return vpnServerCity;
    }

    public String getServerLatitude() {
        return serverLatitude;
    }

    public String getServerLongitude() {
        return serverLongitude;
    }

    public String getUserLatitude() {
        return userLatitude;
    }

    public String getUserLongitude() {
        return userLongitude;
    }

    @Override
    public String toString() {
        // Shows only id, guid and resultId, so logging a result leaves out the IP addresses, SSID
        // and coordinates.
        return "UnivSpeedTestResult{id=" + id + ", guid=" + guid + ", resultId=" + resultId + "}";
    }

    /**
     * Mutable and unsynchronized; each setter stores its argument and returns the same Builder for
     * chaining. build can be called more than once, and every result it gives shares the id chosen
     * when this Builder was made, unless id() is called between builds.
     */
    public static final class Builder {
        /**
         * Drawn once per Builder, when it is constructed. Two builds from one Builder without a
         * call to id() give two results with the same id.
         */
        private String id = UUID.randomUUID().toString();
        private String userId;
        private String guid;
        private String resultId;
        private String notes;
        /**
         * Read from the clock when the Builder is created. date() replaces it, and date(null)
         * leaves the result with no date.
         */
        private Temporal.Timestamp date = Temporal.Timestamp.now();
        private String downloadKbps;
        private String uploadKbps;
        /**
         * The default category for results whose connection type is never set.
         */
        private UniversalConnectionType connectionType = UniversalConnectionType.Unknown;
        /**
         * Collections.emptyList returns one shared immutable list, so a result with no samples has
         * an empty list rather than null. Adding to that list throws
         * UnsupportedOperationException.
         */
        private List<GraphSample> downloadGraphPoints = Collections.emptyList();
        private List<GraphSample> uploadGraphPoints = Collections.emptyList();
        private String deviceId;
        private PlatformType platform;
        private DeviceType device;
        private String deviceModel;
        private String ispName;
        private String serverName;
        private String sponsorName;
        private ConnectionMode connectionMode;
        private String externalIp;
        private String internalIp;
        private String ssid;
        private Integer pingMs;
        private Double jitterMs;
        private Integer idlePingMs;
        private Double idleJitterMs;
        private Integer idleMinPingMs;
        private Integer idleMaxPingMs;
        private Integer downloadPingMs;
        private Double downloadJitterMs;
        private Integer downloadMinPingMs;
        private Integer downloadMaxPingMs;
        private Integer uploadPingMs;
        private Double uploadJitterMs;
        private Integer uploadMinPingMs;
        private Integer uploadMaxPingMs;
        private Integer packetSent;
        private Integer packetReceived;
        private String downloadBytes;
        private String uploadBytes;
        private Boolean isVpn;
        private String vpnServerCity;
        private String serverLatitude;
        private String serverLongitude;
        private String userLatitude;
        private String userLongitude;

        /**
         * Replaces the random id. Passing an existing result's id builds a result with that same
         * identity, which is how copyOfBuilder keeps it.
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder guid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder resultId(String resultId) {
            this.resultId = resultId;
            return this;
        }

        public Builder notes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder date(Temporal.Timestamp date) {
            this.date = date;
            return this;
        }

        public Builder downloadKbps(String downloadKbps) {
            this.downloadKbps = downloadKbps;
            return this;
        }

        public Builder uploadKbps(String uploadKbps) {
            this.uploadKbps = uploadKbps;
            return this;
        }

        public Builder connectionType(UniversalConnectionType connectionType) {
            this.connectionType = connectionType;
            return this;
        }

        /**
         * Stores the reference without copying it, so later changes to the list show in every
         * result built from this Builder.
         */
        public Builder downloadGraphPoints(List<GraphSample> downloadGraphPoints) {
            this.downloadGraphPoints = downloadGraphPoints;
            return this;
        }

        public Builder uploadGraphPoints(List<GraphSample> uploadGraphPoints) {
            this.uploadGraphPoints = uploadGraphPoints;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder platform(PlatformType platform) {
            this.platform = platform;
            return this;
        }

        public Builder device(DeviceType device) {
            this.device = device;
            return this;
        }

        public Builder deviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public Builder ispName(String ispName) {
            this.ispName = ispName;
            return this;
        }

        public Builder serverName(String serverName) {
            this.serverName = serverName;
            return this;
        }

        public Builder sponsorName(String sponsorName) {
            this.sponsorName = sponsorName;
            return this;
        }

        public Builder connectionMode(ConnectionMode connectionMode) {
            this.connectionMode = connectionMode;
            return this;
        }

        public Builder externalIp(String externalIp) {
            this.externalIp = externalIp;
            return this;
        }

        public Builder internalIp(String internalIp) {
            this.internalIp = internalIp;
            return this;
        }

        public Builder ssid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        /**
         * No range check: a zero or negative ping is stored as given.
         */
        public Builder pingMs(Integer pingMs) {
            this.pingMs = pingMs;
            return this;
        }

        public Builder jitterMs(Double jitterMs) {
            this.jitterMs = jitterMs;
            return this;
        }

        public Builder idlePingMs(Integer idlePingMs) {
            this.idlePingMs = idlePingMs;
            return this;
        }

        public Builder idleJitterMs(Double idleJitterMs) {
            this.idleJitterMs = idleJitterMs;
            return this;
        }

        public Builder idleMinPingMs(Integer idleMinPingMs) {
            this.idleMinPingMs = idleMinPingMs;
            return this;
        }

        public Builder idleMaxPingMs(Integer idleMaxPingMs) {
            this.idleMaxPingMs = idleMaxPingMs;
            return this;
        }

        public Builder downloadPingMs(Integer downloadPingMs) {
            this.downloadPingMs = downloadPingMs;
            return this;
        }

        public Builder downloadJitterMs(Double downloadJitterMs) {
            this.downloadJitterMs = downloadJitterMs;
            return this;
        }

        public Builder downloadMinPingMs(Integer downloadMinPingMs) {
            this.downloadMinPingMs = downloadMinPingMs;
            return this;
        }

        public Builder downloadMaxPingMs(Integer downloadMaxPingMs) {
            this.downloadMaxPingMs = downloadMaxPingMs;
            return this;
        }

        public Builder uploadPingMs(Integer uploadPingMs) {
            this.uploadPingMs = uploadPingMs;
            return this;
        }

        public Builder uploadJitterMs(Double uploadJitterMs) {
            this.uploadJitterMs = uploadJitterMs;
            return this;
        }

        public Builder uploadMinPingMs(Integer uploadMinPingMs) {
            this.uploadMinPingMs = uploadMinPingMs;
            return this;
        }

        public Builder uploadMaxPingMs(Integer uploadMaxPingMs) {
            this.uploadMaxPingMs = uploadMaxPingMs;
            return this;
        }

        /**
         * Sent and received counts are stored independently, and nothing checks that received is
         * at most sent. Any loss figure is left to the caller; for example, 100 sent and 97
         * received means 3 lost.
         */
        public Builder packetSent(Integer packetSent) {
            this.packetSent = packetSent;
            return this;
        }

        public Builder packetReceived(Integer packetReceived) {
            this.packetReceived = packetReceived;
            return this;
        }

        public Builder downloadBytes(String downloadBytes) {
            this.downloadBytes = downloadBytes;
            return this;
        }

        public Builder uploadBytes(String uploadBytes) {
            this.uploadBytes = uploadBytes;
            return this;
        }

        public Builder isVpn(Boolean isVpn) {
            this.isVpn = isVpn;
            return this;
        }

        public Builder vpnServerCity(String vpnServerCity) {
            this.vpnServerCity = vpnServerCity;
            return this;
        }

        /**
         * Latitude and longitude are separate strings; nothing checks that both members of a pair
         * are set together.
         */
        public Builder serverLatitude(String serverLatitude) {
            this.serverLatitude = serverLatitude;
            return this;
        }

        public Builder serverLongitude(String serverLongitude) {
            this.serverLongitude = serverLongitude;
            return this;
        }

        public Builder userLatitude(String userLatitude) {
            this.userLatitude = userLatitude;
            return this;
        }

        public Builder userLongitude(String userLongitude) {
            this.userLongitude = userLongitude;
            return this;
        }

        /**
         * Creates a result from the Builder's current state. The Builder stays usable, and later
         * setter calls don't change results already built, except through a shared graph list.
         */
        public UnivSpeedTestResult build() {
            return new UnivSpeedTestResult(this);
        }
    }
}
