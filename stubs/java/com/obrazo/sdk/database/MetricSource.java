package com.obrazo.sdk.database;

/**
 * Stand-in for the crowd measurement SDK core's database tag (not served by any registry): names
 * where a stored metric came from. The traceroute runner hands it to each worker.
 */
public final class MetricSource {
    public final String name;

    public MetricSource(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
