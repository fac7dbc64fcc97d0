// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** Opaque CPU metrics the suite may report; this replacement reports none. */
public class SWIGTYPE_p_Dranenor__Performance__CpuMetrics {
    protected static long getCPtr(SWIGTYPE_p_Dranenor__Performance__CpuMetrics obj) {
        return obj == null ? 0 : System.identityHashCode(obj);
    }
}
