/*
 * Maps rows of an Android Cursor over stored speed-test results into SpeedTestResult objects. The
 * constructor looks up each column index by name once. Each getter reads the cursor's current row,
 * so the caller must position the cursor before calling a getter or toResult. toResult calls
 * nearly every getter to fill a result. A few readers return null for a SQL NULL, and some also
 * for a column missing from the query.
 */
package com.dranenor.speedtestengine;

import android.database.Cursor;

import com.dranenor.speedtestengine.reporting.IspInfo;
import com.dranenor.tools.logging.Logger;

import java.util.Date;

public class TestResultCursor {

    /**
     * This class never moves or closes the cursor; getCursor returns it to the owner.
     */
    private final Cursor cursor;

    /**
     * Each index is -1 when the query did not include that column, because getColumnIndex returns
     * -1 for unknown names.
     */
    private final int conntypeColumn;
    private final int internalIpColumn;
    private final int dateColumn;
    private final int dataColumn;
    private final int downloadBytesColumn;
    private final int downloadColumn;
    private final int externalIpColumn;
    private final int guidColumn;
    private final int jitterColumn;
    private final int latitudeColumn;
    private final int longitudeColumn;
    private final int latencyColumn;
    private final int networkNameColumn;
    private final int notesColumn;
    private final int packetsReceivedColumn;
    private final int packetsSentColumn;
    private final int resultidColumn;
    private final int serveridColumn;
    private final int servernameColumn;
    private final int sponsornameColumn;
    private final int uploadBytesColumn;
    private final int uploadColumn;
    private final int ispNameColumn;
    private final int rowIdColumn;
    private final int connectionModeColumn;
    private final int latencyCompleteColumn;
    private final int downloadCompleteColumn;
    private final int uploadCompleteColumn;
    private final int isSpeedtestVpnColumn;
    private final int speedtestVpnCityColumn;
    private final int serverLatitudeColumn;
    private final int serverLongitudeColumn;

    private final int idlePingColumn;
    private final int idleJitterColumn;
    private final int idlePingMinColumn;
    private final int idlePingMaxColumn;

    private final int downloadPingColumn;
    private final int downloadJitterColumn;
    private final int downloadPingMinColumn;
    private final int downloadPingMaxColumn;

    private final int uploadPingColumn;
    private final int uploadJitterColumn;
    private final int uploadPingMinColumn;
    private final int uploadPingMaxColumn;

    /**
     * Indexes are resolved once per cursor instead of once per row, so all later reads are by
     * position.
     */
    public TestResultCursor(Cursor resultSetCursor) {
        cursor = resultSetCursor;

        guidColumn = resultSetCursor.getColumnIndex("guid");

        resultidColumn = resultSetCursor.getColumnIndex("resultid");

        conntypeColumn = resultSetCursor.getColumnIndex("conntype");

        latitudeColumn = resultSetCursor.getColumnIndex("latitude");

        longitudeColumn = resultSetCursor.getColumnIndex("longitude");

        downloadColumn = resultSetCursor.getColumnIndex("download");

        uploadColumn = resultSetCursor.getColumnIndex("upload");

        latencyColumn = resultSetCursor.getColumnIndex("latency");

        serveridColumn = resultSetCursor.getColumnIndex("serverid");

        servernameColumn = resultSetCursor.getColumnIndex("servername");

        dateColumn = resultSetCursor.getColumnIndex("date");

        internalIpColumn = resultSetCursor.getColumnIndex("internalip");

        externalIpColumn = resultSetCursor.getColumnIndex("externalip");

        dataColumn = resultSetCursor.getColumnIndex("data");

        downloadBytesColumn = resultSetCursor.getColumnIndex("downloadBytes");

        uploadBytesColumn = resultSetCursor.getColumnIndex("uploadBytes");

        jitterColumn = resultSetCursor.getColumnIndex("jitter");

        packetsSentColumn = resultSetCursor.getColumnIndex("packetssent");

        packetsReceivedColumn = resultSetCursor.getColumnIndex("packetsreceived");

        sponsornameColumn = resultSetCursor.getColumnIndex("sponsorname");

        networkNameColumn = resultSetCursor.getColumnIndex("networkname");

        ispNameColumn = resultSetCursor.getColumnIndex("ispname");

        rowIdColumn = resultSetCursor.getColumnIndex("_id");

        connectionModeColumn = resultSetCursor.getColumnIndex("connection_mode");

        latencyCompleteColumn = resultSetCursor.getColumnIndex("latency_complete");

        downloadCompleteColumn = resultSetCursor.getColumnIndex("download_complete");

        uploadCompleteColumn = resultSetCursor.getColumnIndex("upload_complete");

        isSpeedtestVpnColumn = resultSetCursor.getColumnIndex("is_speedtest_vpn");

        speedtestVpnCityColumn = resultSetCursor.getColumnIndex("speedtest_vpn_city");

        serverLatitudeColumn = resultSetCursor.getColumnIndex("server_latitude");

        serverLongitudeColumn = resultSetCursor.getColumnIndex("server_longitude");

        idlePingColumn = resultSetCursor.getColumnIndex("idle_ping");

        idleJitterColumn = resultSetCursor.getColumnIndex("idle_jitter");

        idlePingMinColumn = resultSetCursor.getColumnIndex("idle_ping_min");

        idlePingMaxColumn = resultSetCursor.getColumnIndex("idle_ping_max");

        downloadPingColumn = resultSetCursor.getColumnIndex("download_ping");

        downloadJitterColumn = resultSetCursor.getColumnIndex("download_jitter");

        downloadPingMinColumn = resultSetCursor.getColumnIndex("download_ping_min");

        downloadPingMaxColumn = resultSetCursor.getColumnIndex("download_ping_max");

        uploadPingColumn = resultSetCursor.getColumnIndex("upload_ping");

        uploadJitterColumn = resultSetCursor.getColumnIndex("upload_jitter");

        uploadPingMinColumn = resultSetCursor.getColumnIndex("upload_ping_min");

        uploadPingMaxColumn = resultSetCursor.getColumnIndex("upload_ping_max");

        notesColumn = resultSetCursor.getColumnIndex("notes");
    }

    /**
     * Returns null for a missing column or a NULL value, false for 0 and true for 1. Any other
     * integer, for example 2, also gives false.
     */
    private Boolean readNullableBoolean(int colIndex) {
        if (colIndex == -1 || cursor.isNull(colIndex)) {
            return null;
        }

        final int value = cursor.getInt(colIndex);
        if (value == 0) {
            return false;
        }
        return value == 1;
    }

    public double getLongitude() {
        return cursor.getDouble(longitudeColumn);
    }

    public String getNetworkName() {
        return cursor.getString(networkNameColumn);
    }

    public String getNotes() {
        return cursor.getString(notesColumn);
    }

    public int getPacketsReceived() {
        return cursor.getInt(packetsReceivedColumn);
    }

    public int getPacketsSent() {
        return cursor.getInt(packetsSentColumn);
    }

    public long getResultId() {
        return cursor.getLong(resultidColumn);
    }

    public long getServerId() {
        return cursor.getLong(serveridColumn);
    }

    /**
     * Checks for NULL so an unknown server coordinate stays null instead of being read as a
     * number.
     */
    public Double getServerLatitude() {
        if (cursor.isNull(serverLatitudeColumn)) {
            return null;
        }

        return cursor.getDouble(serverLatitudeColumn);
    }

    public Double getServerLongitude() {
        if (cursor.isNull(serverLongitudeColumn)) {
            return null;
        }

        return cursor.getDouble(serverLongitudeColumn);
    }

    public String getServerName() {
        return cursor.getString(servernameColumn);
    }

    public String getSpeedtestVpnCity() {
        return cursor.getString(speedtestVpnCityColumn);
    }

    public String getSponsorName() {
        return cursor.getString(sponsornameColumn);
    }

    /**
     * Negative stored values are clamped, for example -1 becomes 0.
     */
    public long getUpload() {
        return Math.max(0, cursor.getLong(uploadColumn));
    }

    /**
     * A NULL byte count becomes null, so it can be told apart from a real 0.
     */
    public Long getUploadBytes() {
        if (cursor.isNull(uploadBytesColumn)) {
            return null;
        }
        return cursor.getLong(uploadBytesColumn);
    }

    public Boolean getUploadComplete() {
        return readNullableBoolean(uploadCompleteColumn);
    }

    public float getUploadJitter() {
        return cursor.getFloat(uploadJitterColumn);
    }

    public long getUploadPing() {
        return cursor.getLong(uploadPingColumn);
    }

    public long getUploadPingMax() {
        return cursor.getLong(uploadPingMaxColumn);
    }

    public long getUploadPingMin() {
        return cursor.getLong(uploadPingMinColumn);
    }

    /**
     * A NULL flag is logged as an exception and treated as false. Any stored value other than 1
     * also gives false.
     */
    public boolean isSpeedtestVpn() {
        if (cursor.isNull(isSpeedtestVpnColumn)) {
            Logger.logException(new RuntimeException("Null isSpeedtestVpn flag"));
            return false;
        }
        return cursor.getInt(isSpeedtestVpnColumn) == 1;
    }

    /**
     * Builds a new result from the current row. loadPropertiesJson receives the raw data column.
     * The three completion flags are set only when the row has a value, so a NULL leaves the
     * result's own default.
     */
    public SpeedTestResult toResult() {
        SpeedTestResult test = new SpeedTestResult();
        test.setResultGuid(getGuid());
        test.setSessionId(getRowId());
        test.setResultId(getResultId());
        test.setConnectionType(getConnectionType());
        test.setErrorCode(getConnectionType().ordinal());
        test.setLatitude(getLatitude());
        test.setLongitude(getLongitude());
        test.setDownloadBytesPerSecond(getDownload());
        test.setUploadBytesPerSecond(getUpload());
        test.setLatencyMs(getLatency());
        test.setServerId(getServerId());
        test.setServerHost(getServerName());
        test.setTimestamp(getDate());
        test.setInternalIp(getInternalIp());
        test.setExternalIp(getExternalIp());
        test.loadPropertiesJson(getData());
        test.setDownloadBytes(getDownloadBytes());
        test.setUploadBytes(getUploadBytes());
        test.setSponsorName(getSponsorName());
        test.setPacketsSent(getPacketsSent());
        test.setPacketsReceived(getPacketsReceived());
        test.setLatencyJitterMs(getJitter());
        test.setClientInfo(IspInfo.of(getIspName()));
        // Single-connection mode is true only for the exact string "single"; a null or missing
        // mode gives false.
        test.setSingleConnection("single".equals(getConnectionMode()));
        test.setVpn(isSpeedtestVpn());
        test.setVpnCity(getSpeedtestVpnCity());
        test.setServerLatitude(getServerLatitude());
        test.setServerLongitude(getServerLongitude());

        // Each ping group is passed in the order ping, minimum, maximum, jitter.
        test.setIdlePingStats(getIdlePing(), getIdlePingMin(),
                getIdlePingMax(), getIdleJitter());

        test.setDownloadPingStats(getDownloadPing(), getDownloadPingMin(),
                getDownloadPingMax(), getDownloadJitter());

        test.setUploadStats(getUploadPing(), getUploadPingMin(),
                getUploadPingMax(), getUploadJitter());

        test.setNotes(getNotes());

        final Boolean latencyComplete = getLatencyComplete();
        if (latencyComplete != null) {
            test.setLatencyComplete(latencyComplete);
        }

        final Boolean downloadComplete = getDownloadComplete();
        if (downloadComplete != null) {
            test.setDownloadComplete(downloadComplete);
        }

        final Boolean uploadComplete = getUploadComplete();
        if (uploadComplete != null) {
            test.setUploadComplete(uploadComplete);
        }
        return test;
    }

    /**
     * Returns null when the column is missing from the query or holds NULL.
     */
    public String getConnectionMode() {
        if (connectionModeColumn == -1 || cursor.isNull(connectionModeColumn)) {
            return null;
        }

        return cursor.getString(connectionModeColumn);
    }

    /**
     * The stored integer code is turned into a NetworkType by getTypeFromValue.
     */
    public NetworkType getConnectionType() {
        return NetworkType.getTypeFromValue(cursor.getInt(conntypeColumn));
    }

    public Cursor getCursor() {
        return cursor;
    }

    public String getData() {
        return cursor.getString(dataColumn);
    }

    /**
     * The stored long is read as milliseconds since the epoch, which is what the Date(long)
     * constructor expects.
     */
    public Date getDate() {
        return new Date(cursor.getLong(dateColumn));
    }
    /**
     * Clamped at zero like getUpload, so a negative stored speed reads as 0.
     */
    public long getDownload() {
        return Math.max(0, cursor.getLong(downloadColumn));
    }

    /**
     * Returns null for NULL, the same way getUploadBytes does.
     */
    public Long getDownloadBytes() {
        if (cursor.isNull(downloadBytesColumn)) {
            return null;
        }
        return cursor.getLong(downloadBytesColumn);
    }
    public Boolean getDownloadComplete() {
        return readNullableBoolean(downloadCompleteColumn);
    }
    public float getDownloadJitter() {
        return cursor.getFloat(downloadJitterColumn);
    }

    public long getDownloadPing() {
        return cursor.getLong(downloadPingColumn);
    }

    public long getDownloadPingMax() {
        return cursor.getLong(downloadPingMaxColumn);
    }

    public long getDownloadPingMin() {
        return cursor.getLong(downloadPingMinColumn);
    }

    public String getExternalIp() {
        return cursor.getString(externalIpColumn);
    }

    public String getGuid() {
        return cursor.getString(guidColumn);
    }

    public float getIdleJitter() {
        return cursor.getFloat(idleJitterColumn);
    }

    public long getIdlePing() {
        return cursor.getLong(idlePingColumn);
    }



    public long getIdlePingMax() {
        return cursor.getLong(idlePingMaxColumn);
    }

    public long getIdlePingMin() { return cursor.getLong(idlePingMinColumn); }

    public String getInternalIp() {
        return cursor.getString(internalIpColumn);
    }

    public String getIspName() {
        return cursor.getString(ispNameColumn);
    }

    public float getJitter() {
        return cursor.getFloat(jitterColumn);
    }

    public long getLatency() {
        return cursor.getLong(latencyColumn);
    }

    public Boolean getLatencyComplete() {
        return readNullableBoolean(latencyCompleteColumn);
    }

    public double getLatitude() {
        return cursor.getDouble(latitudeColumn);
    }

    /**
     * Returns null when the column is missing or NULL. toResult uses this as the session id.
     */
    public Long getRowId() {
        if (rowIdColumn == -1 || cursor.isNull(rowIdColumn)) {
            return null;
        }

        return cursor.getLong(rowIdColumn);
    }

}
