// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** Receives the answer to a request the suite had the app send. */
public class IEventHandler {
    private volatile IResponse last;

    public void onComplete(String uuid, IResponse response) {
        last = response;
    }

    public IResponse getLastResponse() {
        return last;
    }
}
