/*
 * Immutable reply for one trace route probe: responding IP, time in microseconds, MTU, rttl, state
 * and an optional error. Equality accepts any VideoStageResult with equal fields, treating ip and
 * suiteError null-safely. hashCode mixes the same six fields, so equal hosts hash alike.
 */
package com.dranenor.sharedsuite;

final class TraceRouteHost extends VideoStageResult {
    /**
     * May be null; equals, hashCode and toString all handle that.
     */
    private final String ip;
    private final long timeMicros;
    private final int mtu;
    private final short rttl;
    private final int state;
    private final SuiteError2 suiteError;

    TraceRouteHost(
            String ip,
            long timeMicros,
            int mtu,
            short rttl,
            int state,
            SuiteError2 suiteError) {
        this.ip = ip;
        this.timeMicros = timeMicros;
        this.mtu = mtu;
        this.rttl = rttl;
        this.state = state;
        this.suiteError = suiteError;
    }

    @Override
    public String getIp() {
        return ip;
    }

    @Override
    public int getMtu() {
        return mtu;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VideoStageResult) {
            VideoStageResult that = (VideoStageResult) o;
            // Two null ips compare equal on this field, while a null on only one side makes the
            // hosts unequal.
            return (this.ip == null ? ((VideoStageResult) o).getIp() == null : this.ip.equals(that.getIp()))
                    && (this.timeMicros == that.getTimeMicros())
                    && (this.mtu == that.getMtu())
                    && (this.rttl == that.getRttl())
                    && (this.state == that.getState())
                    && (this.suiteError == null ? ((VideoStageResult) o).getSuiteError() == null : this.suiteError.equals(that.getSuiteError()));
        }
        return false;
    }

    @Override
    public short getRttl() {
        return rttl;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public SuiteError2 getSuiteError() {
        return suiteError;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Null fields contribute 0, matching the null-safe comparisons in equals.
        h ^= ip == null ? 0 : ip.hashCode();
        h *= 1000003;
        // timeMicros is folded to 32 bits by xoring its high and low halves.
        h ^= (timeMicros >>> 32) ^ timeMicros;
        h *= 1000003;
        h ^= mtu;
        h *= 1000003;
        // The short is sign-extended before the xor, so an rttl of -1 flips all 32 bits of h.
        h ^= rttl;
        h *= 1000003;
        h ^= state;
        h *= 1000003;
        h ^= suiteError == null ? 0 : suiteError.hashCode();
        return h;
    }

    @Override
    public long getTimeMicros() {
        return timeMicros;
    }

    @Override
    public String toString() {
        return "TraceRouteHost{"
                + "ip=" + ip + ", "
                + "timeMicros=" + timeMicros + ", "
                + "mtu=" + mtu + ", "
                + "rttl=" + rttl + ", "
                + "state=" + state + ", "
                + "suiteError=" + suiteError
                + "}";
    }

}
