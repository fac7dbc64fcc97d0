/*
 * Holds four final strings (mcc, mnc, id, name) with a copy constructor and value equality; any of
 * them may be null.
 */
package com.dranenor.speedtestengine;

/**
 * One {@code <carriers><carrier mcc mnc id name/>} record of the settings document. Values are
 * kept as the document gives them (null when an attribute is missing).
 */
public class CarrierIdentity {
    private final String mcc;
    private final String mnc;
    private final String id;
    private final String name;

    public CarrierIdentity(String mcc, String mnc, String id, String name) {
        this.mcc = mcc;
        this.mnc = mnc;
        this.id = id;
        this.name = name;
    }

    /**
     * Copies the four references; because Strings are immutable, the copy stays independent of the
     * source.
     */
    public CarrierIdentity(CarrierIdentity other) {
        this(other.mcc, other.mnc, other.id, other.name);
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses, and a null argument fails it, so null is never
        // equal.
        if (!(o instanceof CarrierIdentity)) {
            return false;
        }
        CarrierIdentity that = (CarrierIdentity) o;
        // Objects.equals treats two nulls as equal, so records missing the same attributes match.
        return java.util.Objects.equals(mcc, that.mcc) && java.util.Objects.equals(mnc, that.mnc)
                && java.util.Objects.equals(id, that.id) && java.util.Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(mcc, mnc, id, name);
    }
}
