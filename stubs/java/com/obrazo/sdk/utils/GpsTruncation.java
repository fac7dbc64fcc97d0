package com.obrazo.sdk.utils;

/**
 * Stand-in for the crowd measurement SDK core's location truncation (not served by any registry):
 * cuts coordinates down to three decimals (about 100 m) before they are stored.
 */
public final class GpsTruncation {
    private static final double FACTOR = 1000.0;

    private GpsTruncation() {
    }

    public static Coordinates truncate(double latitude, double longitude) {
        return new Coordinates(cut(latitude), cut(longitude));
    }

    private static double cut(double value) {
        return (value < 0 ? Math.ceil(value * FACTOR) : Math.floor(value * FACTOR)) / FACTOR;
    }

    public static final class Coordinates {
        public final double latitude;
        public final double longitude;

        public Coordinates(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
