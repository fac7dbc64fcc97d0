// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

import java.util.UUID;

/** An HTTP request the suite has the app's HTTP client send (the app subclasses it). */
public abstract class IRequest {
    private final String uuid = UUID.randomUUID().toString();

    public String getUuid() {
        return uuid;
    }

    protected abstract boolean isValid();

    public abstract void send();

    public abstract boolean setMethod(Method method);

    public abstract boolean setMaxResponseSize(long size);

    public abstract boolean setPostPayload(String payload, String mimeType);

    public abstract boolean setUrl(String url);
}
