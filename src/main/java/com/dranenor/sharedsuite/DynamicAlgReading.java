package com.dranenor.sharedsuite;

/**
 * A reading of the dynamic (early stop / connection scaling) algorithm; see DynamicAlgReadingValue.
 */
public abstract class DynamicAlgReading {
    public abstract long getBandwidth();

    public abstract long getBandwidthSuperSpeed();

    public abstract long getBytes();

    public abstract boolean isDidEndTrigger();

    public abstract long getElapsed();

    public abstract int getNumConnections();
}
