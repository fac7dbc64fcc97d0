// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** The stages a suite runs. */
public enum StageType {
    StageTypeNone,
    StageTypeLatency,
    StageTypeDownload,
    StageTypeUpload,
    StageTypeLoadedLatencyTcp;

    public final int swigValue() {
        return ordinal();
    }
}
