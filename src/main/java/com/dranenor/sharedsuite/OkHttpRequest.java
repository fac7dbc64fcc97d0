/*
 * Builds one HTTP call on a shared OkHttp Request.Builder and runs it synchronously. Each setter
 * applies one setting and returns false instead of throwing when OkHttp rejects the input, and
 * isValid checks the builder by attempting a build. send blocks on execute, wraps the outcome in
 * HttpResponse2 and passes it to the event handler under this request's UUID. Any exception
 * becomes a failed response with status -1.
 */
package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.IEventHandler;
import com.dranenor.sharedsuite.internal.IRequest;
import com.dranenor.sharedsuite.internal.IResponse;
import com.dranenor.sharedsuite.internal.Method;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpRequest extends IRequest {

    private final Request.Builder requestBuilder = new Request.Builder();
    private final OkHttpClient client;
    private final IEventHandler eventHandler;

    OkHttpRequest(IEventHandler eventHandler, OkHttpClient client) {
        this.client = client;
        this.eventHandler = eventHandler;
    }

    @Override
    protected boolean isValid() {
        try {
            // Request.Builder.build throws IllegalStateException when no URL has been set, which
            // is how a missing URL shows up here.
            this.requestBuilder.build();
        } catch (IllegalStateException e) {
            return false;
        }
        return true;
    }

    @Override
    public void send() {
        try {
            Response response = client.newCall(requestBuilder.build()).execute();
            if (this.eventHandler != null) {
                String contentType = "";
                if (response.body().contentType() != null) {
                    contentType = Objects.requireNonNull(response.body().contentType()).toString();
                }
                // body().string() reads the whole body into memory and closes it, so this path
                // needs no separate close.
                final IResponse ires = new HttpResponse2(
                        response.isSuccessful(),
                        response.code(),
                        response.body().string(),
                        contentType,
                        response.message(),
                        null);
                eventHandler.onComplete(this.getUuid(), ires);
            } else {
                // With no handler to report to, the response is closed unread so its connection is
                // released.
                response.close();
            }
        } catch (Exception e) {
            if (eventHandler != null) {
                eventHandler.onComplete(this.getUuid(), new HttpResponse2(false, -1,
                        null, null,
                        e.getMessage(), e));
            }
        }
    }

    @Override
    public boolean setMethod(Method method) {
        try {
            // A null body is passed, so OkHttp rejects methods that require one, such as POST.
            // Payloads go through setPostPayload, which sets POST itself.
            this.requestBuilder.method(method.toString(), null);
        } catch (NullPointerException | IllegalArgumentException e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean setPostPayload(String payload, String contentType) {
        // MediaType.parse returns null for a malformed type string, and that is reported as false.
        MediaType ct = MediaType.parse(contentType);
        if (ct == null) {
            return false;
        }
        try {
            this.requestBuilder.post(RequestBody.create(ct, payload));
        } catch (NullPointerException | IllegalArgumentException e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean setUrl(String url) {
        try {
            this.requestBuilder.url(url);
        } catch (NullPointerException | IllegalArgumentException e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean setMaxResponseSize(long size) {
        return true;
    }
}
