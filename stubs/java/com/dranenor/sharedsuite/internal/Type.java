// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** The kind of loaded-latency sample: taken while idle, downloading or uploading. */
public enum Type {
    Idle,
    Download,
    Upload;

    public final int swigValue() {
        return ordinal();
    }
}
