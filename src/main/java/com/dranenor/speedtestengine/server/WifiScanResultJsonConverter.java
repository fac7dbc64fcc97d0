/*
 * Converts a Wi-Fi ScanResult to a JSON object of its public fields, optional values read through
 * ScanResultCompat and, where available, its information elements packed as Base64. toJson
 * collects the fields, then asks ScanResultCompat for the element list and passes it on only when
 * that succeeds. getInformationElementsEncoded rejects empty lists and SDK levels below 30 before
 * encodeInformationElements serializes every element into one byte stream. A failure during
 * encoding yields null, and a null encoding leaves the IEs key out.
 */
package com.dranenor.speedtestengine.server;

import android.net.wifi.ScanResult;

import com.dranenor.android.AndroidVersion;
import com.dranenor.androidcompat.ScanResultCompat;
import com.dranenor.framework.Result2;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.List;

import org.json.JSONObject;

public class WifiScanResultJsonConverter
{
    private static final String TAG = "ScanResultToJson";

    protected final JsonHelper log;

    public WifiScanResultJsonConverter()
    {
        this.log = new JsonHelper(TAG);
    }

    private String encodeInformationElements(List<ScanResult.InformationElement> ies)
    {

        try {
            // Serialize each element as: id, length, [id extension], payload
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            for (ScanResult.InformationElement ie: ies) {
                if (ie == null) { continue; }
                // duplicate() gives an independent position and limit, so reading the payload here
                // does not move the position of the element's own buffer.
                ByteBuffer bb = ie.getBytes().duplicate();
                // remaining() counts only the bytes from the buffer's current position to its
                // limit, and only those bytes are copied.
                int size = bb.remaining();
                byte[] bytes = new byte[size];
                bb.get(bytes);
                // For example, an element with id 0 and a 3-byte payload writes 0, 3 and then the
                // 3 bytes. An element with id 255, extension e and a 2-byte payload writes 255, 3,
                // e and then the 2 bytes.
                int id = ie.getId();

                stream.write((byte)id);
                if (id == 255) {
                    // This is an extension and requires the use of the ID Extension
                    try {
                        int ext = ie.getIdExt();
                        // Size includes the extension
                        stream.write((byte)(size + 1));
                        stream.write((byte)ext);
                    } catch (Exception e) {
                        stream.write((byte)size);
                    }
                } else {
                    stream.write((byte)size);
                }
                stream.write(bytes);
            }

            // byte[] -> string
            byte[] bytes = stream.toByteArray();
            // An empty stream, such as one from a list holding only null elements, returns null
            // rather than an empty string. An exception anywhere in the loop also ends with null.
            if (bytes.length > 0) {
                return Base64.getEncoder().encodeToString(bytes);
            }
        } catch (Exception e) {/* ignore */}
        return null;
    }

    String getInformationElementsEncoded(List<ScanResult.InformationElement> ies)
    {
        // Null and empty lists are rejected before the version check, so the encoder is only
        // reached with at least one entry.
        if (ies == null || ies.isEmpty()) {
            return null;
        }

        if (AndroidVersion.getSdkVersion() < 30) {
            // Information Elements only became available at 30 (Android 11.x).
            return null;
        }
        return encodeInformationElements(ies);
    }

    public JSONObject toJson(ScanResult result)
    {
        if (result == null) {
            return null;
        }

        JSONObject json = log.objectWithClass(result);
        log.putIfNotNull(json, "BSSID", result.BSSID);
        log.putIfNotNull(json, "SSID", result.SSID);
        log.putIfNotNull(json, "capabilities", result.capabilities);
        log.putIfNotNull(json, "frequency", result.frequency);
        log.putIfNotNull(json, "level", result.level);
        log.putIfPresent(json, "centerFreq0", ScanResultCompat.getCenterFreq0(result));
        log.putIfPresent(json, "centerFreq1", ScanResultCompat.getCenterFreq1(result));
        log.putIfPresent(json, "channelWidth", ScanResultCompat.getChannelWidth(result));
        log.putIfPresent(json, "operatorFriendlyName", ScanResultCompat.getOperatorFriendlyName(result));
        log.putIfPresent(json, "timestamp", ScanResultCompat.getTimestamp(result));
        log.putIfPresent(json, "venueName", ScanResultCompat.getVenueName(result));
        log.putIfPresent(json, "wifiStandard", ScanResultCompat.getWifiStandard(result));

        // The compat call reports availability through a Result2 rather than throwing, so an
        // unavailable element list just skips the IEs key.
        Result2<List<ScanResult.InformationElement>> ies = ScanResultCompat.getInformationElements(result);
        if (ies.isOk()) {
            // Only try to encode and add if the IEs were available
            String encoded = getInformationElementsEncoded(ies.getValue());
            if (encoded != null) {
                log.putIfNotNull(json, "IEs", encoded);
            }
        }

        return json;
    }
}
