/*
 * Keeps one anonymous device id per storage. The first getDeviceId call reads the stored value; if
 * there is none, it makes a random UUID, forces its last hex digit even, xors it with the key
 * bytes, encodes it and saves that encoded form. The encoded form is what is cached and stored,
 * and each getDeviceId call xors it back with the same key to return the plain text.
 */
package com.dranenor.speedtestengine;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.tools.logging.Logger;
import com.dranenor.utils.Closeables;
import com.dranenor.zwanooutils.SyrarioUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * DeviceIdentifier manages the per-device anonymous device id persisted in the settings storage
 */
public class DeviceIdentifier
{
    private final SettingsDb storage;
    /**
     * Encoded id as read from or written to storage, not the plain id; null until the first
     * getDeviceId call.
     */
    private String cachedId;

    private final String key;

    public DeviceIdentifier(SettingsDb storage, String key)
    {
        super();
        this.storage = storage;
        this.key = key;
        cachedId = null;
    }

    /**
     * Reverses encryptValue: decodes the string to bytes, xors them with the key bytes and builds
     * a String with the platform charset; returns null if the copy reports an IOException.
     */
    private String decryptValue(String encrypted)
    {
        // decode, then xor
        try {
            ByteArrayOutputStream dataWithCheckAndPadding = new ByteArrayOutputStream();
            Closeables.copy(
                    new GzipBase64Codec.XorInputStream(
                            key.getBytes(),
                            new ByteArrayInputStream(SyrarioUtils.decode(encrypted))
                    ),
                    dataWithCheckAndPadding
            );
            return new String(dataWithCheckAndPadding.toByteArray());
        } catch (IOException e) {
            // Our use case / ByteArrayStream ... IO won't throw
            Logger.reportException(new RuntimeException("Error dg", e));
        }

        return null;
    }

    private String deriveId()
    {
        return encryptValue(makeEvenHex(generateUuid()));
    }

    private String readStoredId()
    {
        return storage.getString("dg:String", null);
    }

    private String encryptValue(String raw)
    {
        // xor data, then encode
        ByteArrayOutputStream xord = new ByteArrayOutputStream();
        try {
            Closeables.copy(
                    new ByteArrayInputStream(raw.getBytes()),
                    new GzipBase64Codec.XorOutputStream(key.getBytes(), xord)
            );
        } catch (IOException e) {
            // Our use case / ByteArrayStream ... IO won't throw
            Logger.reportException(new RuntimeException("Error dg", e));
            // On a copy failure the encoded value is the empty string, and that is what
            // getDeviceId caches and stores.
            return "";
        }

        return SyrarioUtils.encode(xord.toByteArray());
    }

    private void storeId(String id)
    {
        storage.setString("dg:String", id);
    }

    // Forces the last hex digit of the value to be even.
    private String makeEvenHex(String data)
    {
        // Example: a UUID ending in "b" gives 11, which is odd, so it becomes (11+1)%16 = 12,
        // written "c"; one ending in "f" wraps to 0, written "0".
        int num = Character.digit(data.charAt(data.length() - 1), 16);
        if ((num % 2) == 0) {
            return data;
        }

        int odd = (num + 1) % 16;
        StringBuilder sb = new StringBuilder(data.length());
        sb.append(data.substring(0, data.length() - 1)).append(Integer.toHexString(odd));

        return sb.toString();
    }

    @VisibleForTesting
    protected String generateUuid()
    {
        return UUID.randomUUID().toString();
    }

    /**
     * Generates an anonymous device identifier
     *
     * @return the anonymous device identifier
     */
    public String getDeviceId()
    {
        boolean update = false;
        // Only the thread that derives a new id sets update, so only that thread writes it back,
        // and the write happens outside the lock.
        synchronized(this) {
            if (cachedId == null) {
                cachedId = readStoredId();
                if (cachedId == null) {
                    cachedId = deriveId();
                    update = true;
                }
            }
        }

        if (update) {
            storeId(cachedId);
        }

        // Decoding runs on every call, so callers get the plain id while the field and storage
        // keep the encoded form.
        return decryptValue(cachedId);
    }
}
