/*
 * Describes one stored video test row in the video_results table, keyed by a string guid. Every
 * other field is mutable and defaults to null or false, so a row can be created from its guid
 * alone and filled in afterward.
 */
package com.dranenor.speedtestengine.videostore

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "video_results")
data class Result(
    @PrimaryKey val guid: String,
    var timestamp: Long? = null,
    var shareable: Boolean = false,
    var provider: String? = null,
    var connType: Int? = null,
    var isSpeedtestVpn: Boolean? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var loadTimeMs: Int? = null,
    var maxResolution: String? = null,
    var bufferingPct: Float? = null,
    var internalIp: String? = null,
    var externalIp: String? = null,
    var ssid: String? = null,
    var testQuality: String? = null,
    var appVersion: String? = null,
    var appVersionExtended: String? = null
) {
    /**
     * Prints every field as a name=value pair in declaration order. This override replaces the
     * data class's generated version, so any new field must be added here by hand.
     */
    override fun toString(): String =
        "Result(guid=$guid, timestamp=$timestamp, shareable=$shareable, provider=$provider, connType=$connType" +
            ", isSpeedtestVpn=$isSpeedtestVpn, latitude=$latitude, longitude=$longitude, loadTimeMs=$loadTimeMs" +
            ", maxResolution=$maxResolution, bufferingPct=$bufferingPct, internalIp=$internalIp, externalIp=$externalIp, ssid=" +
            "$ssid, testQuality=$testQuality, appVersion=$appVersion, appVersionExtended=$appVersionExtended)"
}
