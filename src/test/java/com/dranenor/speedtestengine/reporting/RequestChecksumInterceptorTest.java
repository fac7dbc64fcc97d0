/*
 * Calls signRequest directly, without an OkHttp chain, on a POST with a small JSON body and on a
 * GET with no body. The expected digest is computed separately by the same Digester over the
 * original bytes, which ties the header value to the body as it was before encoding.
 */
package com.dranenor.speedtestengine.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranenor.speedtest.utils.Digester;
import com.dranenor.speedtest.utils.Salter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The checksum interceptor of outgoing report requests: a body is replaced by its encoded form
 * with the body's salted digest in a header; a request without a body goes out as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestChecksumInterceptorTest {

    /**
     * One digester instance serves both the interceptor and the test, so both digests come from
     * the same fixed Salter inputs.
     */
    private final Digester digester = new Digester(new Salter("1.0.0", "android-id"));
    private final RequestChecksumInterceptor interceptor = new RequestChecksumInterceptor(digester);

    @Test
    public void bodyIsReplacedAndItsDigestSent() throws IOException {
        byte[] json = "[{\"guid\":\"a\"}]".getBytes(StandardCharsets.UTF_8);
        Request request = new Request.Builder()
                .url("http://localhost/reports")
                .post(RequestBody.create(json, MediaType.get("application/json")))
                .build();

        Request signed = interceptor.signRequest(request);

        assertEquals("POST", signed.method());
        assertEquals("base64", signed.header("X-Transfer-Encoding"));
        String digest = digester.digest(new ByteArrayInputStream(json));
        // The test does not fix the header's name; it only needs the digest to appear in some
        // header value.
        assertTrue(signed.headers().toMultimap().values().stream().anyMatch(v -> v.contains(digest)));
        Buffer sent = new Buffer();
        signed.body().writeTo(sent);
        assertTrue(sent.size() > 0);
        // The sent body is not empty and no longer reads as the original JSON.
        assertNotEquals(new String(json, StandardCharsets.UTF_8), sent.readUtf8());
        // The content type changes from application/json to application/octet-stream with a utf-8
        // charset.
        assertEquals("application/octet-stream; charset=utf-8", signed.body().contentType().toString());
    }

    @Test
    public void requestWithoutBodyPassesUnchanged() {
        Request request = new Request.Builder().url("http://localhost/reports").get().build();

        // assertSame requires the very same instance back, not an equal copy.
        assertSame(request, interceptor.signRequest(request));
    }
}
