/*
 * Checks Digester built from a Salter of app version and device id. The same body gives the same
 * Base64 digest, whose decoded bytes match the lowercase hex from getDigestForStream. Changing the
 * version or the body changes the digest. A stream whose read throws gives an empty result instead
 * of an exception.
 */
package com.dranenor.speedtest.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

/** The salted checksum of a request body, as the graph builds the Digester from a Salter. */
public class DigesterTest {

    /**
     * Builds a fresh stream each time, since a digest reads the stream to its end.
     */
    private static InputStream body(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aBodyGetsOneChecksumPerSaltInBothForms() {
        Digester digester = new Digester(new Salter("5.1.0", "android-id"));
        String base64 = digester.digest(body("{\"download\":1}"));
        // The hex form is computed on a second stream of the same body.
        String hex = digester.getDigestForStream(body("{\"download\":1}"));

        assertEquals(base64, digester.digest(body("{\"download\":1}")));
        StringBuilder decoded = new StringBuilder();
        // Each decoded byte becomes two lowercase hex digits, so the two forms can be compared as
        // strings.
        for (byte b : Base64.getDecoder().decode(base64)) {
            decoded.append(String.format("%02x", b));
        }
        assertEquals(hex, decoded.toString());

        // Only the version differs, so the salt alone changes the digest.
        assertNotEquals(base64, new Digester(new Salter("5.2.0", "android-id")).digest(body("{\"download\":1}")));
        assertNotEquals(base64, digester.digest(body("{\"download\":2}")));
    }

    @Test
    public void anUnreadableBodyGivesAnEmptyChecksum() {
        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("gone");
            }
        };
        // Salter accepts a null device id here, and the read failure becomes an empty string.
        assertEquals("", new Digester(new Salter("5.1.0", null)).digest(broken));
    }
}
