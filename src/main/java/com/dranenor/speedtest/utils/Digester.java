package com.dranenor.speedtest.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Salted checksum of a request body: an HMAC-SHA256 of the stream keyed by the {@link Salter}'s
 * salt. {@link #digest} gives it in Base64 (the checksum header the request interceptor decodes),
 * {@link #getDigestForStream} in hex. A stream that cannot be read gives an empty string, which the
 * callers refuse to send.
 */
public class Digester {

    private static final String ALGORITHM = "HmacSHA256";

    private final byte[] salt;

    public Digester(Salter salter) {
        this.salt = salter.getSalt();
    }

    /** Keyed by the seed's token (the older generation's key source). */
    public Digester(TokenSeed seed) {
        this.salt = seed.toToken().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public String digest(InputStream input) {
        final byte[] mac = mac(input);
        return mac == null ? "" : Base64.getEncoder().encodeToString(mac);
    }

    public String getDigestForStream(InputStream input) {
        final byte[] mac = mac(input);
        if (mac == null) {
            return "";
        }
        final StringBuilder hex = new StringBuilder(mac.length * 2);
        for (byte b : mac) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    private byte[] mac(InputStream input) {
        try {
            final Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(salt, ALGORITHM));
            final byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                mac.update(buffer, 0, read);
            }
            return mac.doFinal();
        } catch (IOException | GeneralSecurityException e) {
            return null;
        }
    }
}
