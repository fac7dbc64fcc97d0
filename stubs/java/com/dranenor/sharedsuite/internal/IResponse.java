// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** The answer to an IRequest, as the app's HTTP client gives it. */
public abstract class IResponse {
    public abstract boolean success();

    public abstract int responseCode();

    public abstract String contentText();

    public abstract String contentType();

    public abstract Error error();
}
