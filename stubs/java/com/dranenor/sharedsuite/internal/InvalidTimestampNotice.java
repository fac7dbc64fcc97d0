// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** A clock reading that went backwards. */
public class InvalidTimestampNotice {
    private final long prevTs;
    private final long newTs;
    private final String clockType;
    private final String monotonicType;

    public InvalidTimestampNotice(long prevTs, long newTs, String clockType, String monotonicType) {
        this.prevTs = prevTs;
        this.newTs = newTs;
        this.clockType = clockType;
        this.monotonicType = monotonicType;
    }

    /**
     * A SWIG proxy returns its native pointer here; this stub returns the object's identity hash
     * code, which is not an address.
     */
    public static long getCPtr(InvalidTimestampNotice notice) {
        return notice == null ? 0 : System.identityHashCode(notice);
    }

    public long getPrevTs() {
        return prevTs;
    }

    public long getNewTs() {
        return newTs;
    }

    public String getClockType() {
        return clockType;
    }

    public String getMonotonicType() {
        return monotonicType;
    }
}
