/*
 * Immutable trace route hop holding its TTL and the per-probe replies as a list of TraceRouteHost
 * values. create converts an internal hop by mapping each probe in order, translating any probe
 * error with SuiteError2.fromInternalError. Equality and hashing cover both fields.
 */
package com.dranenor.sharedsuite;

import java.util.List;

final class TraceRouteHop extends VideoStageParams {
    private final List<VideoStageResult> pings;
    private final long ttl;

    /** The hop the native trace route reported, with one host entry per probe reply. */
    static TraceRouteHop create(com.dranenor.sharedsuite.internal.TraceHop hop) {
        // A missing hop maps to null rather than throwing, so callers must check the result.
        if (hop == null) {
            return null;
        }
        List<VideoStageResult> pings = new java.util.ArrayList<>();
        for (com.dranenor.sharedsuite.internal.TraceHop.Probe probe : hop.getProbes()) {
            // A probe without an error keeps a null suiteError rather than an empty error value.
            pings.add(new TraceRouteHost(probe.getIp(), probe.getTimeMicros(), probe.getMtu(), probe.getRttl(),
                    probe.getState(), probe.getError() == null ? null : SuiteError2.fromInternalError(probe.getError())));
        }
        return new TraceRouteHop(pings, hop.getTtl());
    }

    TraceRouteHop(List<VideoStageResult> pings, long ttl) {
        // Only pings is checked, and the list is stored as given rather than copied.
        if (pings == null) {
            throw new NullPointerException("Null pings");
        }
        this.pings = pings;
        this.ttl = ttl;
    }

    @Override
    public List<VideoStageResult> getPings() {
        return pings;
    }

    @Override
    public long getTtl() {
        return ttl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VideoStageParams) {
            VideoStageParams that = (VideoStageParams) o;
            // List equality is order-sensitive, so the same replies in a different probe order
            // make two hops unequal.
            return (this.pings.equals(that.getPings()))
                    && (this.ttl == that.getTtl());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= pings.hashCode();
        h *= 1000003;
        h ^= (ttl >>> 32) ^ ttl;
        return h;
    }

    @Override
    public String toString() {
        return "TraceRouteHop{"
                + "pings=" + pings + ", "
                + "ttl=" + ttl
                + "}";
    }

}
