// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** Makes the HTTP requests the suite needs sent; the app subclasses it. */
public abstract class IFactory {
    public abstract IRequest createRequest(IEventHandler handler);

    public void swigReleaseOwnership() {
    }
}
