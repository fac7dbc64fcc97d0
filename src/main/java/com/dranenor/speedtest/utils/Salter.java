package com.dranenor.speedtest.utils;

import java.nio.charset.StandardCharsets;

/**
 * The salt of the request checksums, built from the extended app version and the Android ID (the
 * graph's form of {@link TokenSeed}'s two parts, joined the same way with a colon). A Salter made
 * from other values, e.g. after an upgrade, gives other checksums.
 */
public class Salter {

    private final String version;
    private final String androidId;

    public Salter(String version, String androidId) {
        this.version = version;
        this.androidId = androidId;
    }

    /**
     * The salt bytes: version and Android ID joined with a colon; a null part counts as "null".
     */
    public byte[] getSalt() {
        return (version + ":" + androidId).getBytes(StandardCharsets.UTF_8);
    }
}
