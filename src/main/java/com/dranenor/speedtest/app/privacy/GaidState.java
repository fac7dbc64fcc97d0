/*
 * Holds three values from an advertising ID lookup: whether the lookup is supported, the ID
 * string, and the limited-ad-tracking flag, all fixed at construction. Equality and hashing cover
 * all three fields, and equals reads the other side through the GAIDState getters, so any
 * GAIDState with matching values counts as equal.
 */
package com.dranenor.speedtest.app.privacy;

final class AutoValue_GoogleAdvertisingIdPref_GAIDState extends GoogleAdvertisingIdPref.GAIDState {
    private final boolean supported;
    private final String gaid;
    private final boolean limitedAdTrackingEnabled;

    AutoValue_GoogleAdvertisingIdPref_GAIDState(boolean supported, String gaid, boolean limitedAdTrackingEnabled) {
        this.supported = supported;
        this.gaid = gaid;
        this.limitedAdTrackingEnabled = limitedAdTrackingEnabled;
    }

    @Override
    public String getGAID() {
        return gaid;
    }

    @Override
    public boolean isLimitedAdTrackingEnabled() {
        return limitedAdTrackingEnabled;
    }

    @Override
    public boolean isSupported() {
        return supported;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof GoogleAdvertisingIdPref.GAIDState) {
            GoogleAdvertisingIdPref.GAIDState that = (GoogleAdvertisingIdPref.GAIDState) object;
            // A null ID matches only another null ID; a non-null ID is compared by string
            // contents, not by reference.
            return (this.supported == that.isSupported()) && (this.gaid == null ? that.getGAID() == null : this.gaid.equals(that.getGAID())) && (this.limitedAdTrackingEnabled == that.isLimitedAdTrackingEnabled());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by XOR and the running value is then multiplied, so field order
        // changes the result; booleans contribute 1231 or 1237, the same values Boolean.hashCode
        // uses.
        int h$ = 1000003;
        h$ ^= supported ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= gaid == null ? 0 : gaid.hashCode();
        h$ *= 1000003;
        h$ ^= limitedAdTrackingEnabled ? 1231 : 1237;
        return h$;
    }

    @Override
    public String toString() {
        return "GAIDState{" +
                "supported=" + supported +
                ", GAID=" + gaid +
                ", limitedAdTrackingEnabled=" + limitedAdTrackingEnabled +
                "}";
    }

}
