package com.dranenor.speedtestengine;

import android.location.Location;

/**
 * Distances between coordinates and the choice between two location fixes.
 */
public final class GeoMath {
    private static final double EARTH_RADIUS_KM = 6371.0;
    /** A fix this much newer wins regardless of accuracy. */
    private static final long SIGNIFICANTLY_NEWER_MS = 2 * 60 * 1000;

    private GeoMath() {
    }

    /** Great-circle (haversine) distance in kilometres. */
    public static double distanceBetween(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return EARTH_RADIUS_KM * 2 * Math.asin(Math.sqrt(Math.min(1.0, a)));
    }

    /**
     * The better of two fixes: a missing one loses; a much newer one wins; otherwise the more
     * accurate, and at equal accuracy the newer. Ties keep {@code current} (the same instance).
     */
    public static Location betterLocation(Location current, Location candidate) {
        if (candidate == null) {
            return current;
        }
        if (current == null) {
            return candidate;
        }
        long age = candidate.getTime() - current.getTime();
        if (age > SIGNIFICANTLY_NEWER_MS) {
            return candidate;
        }
        if (age < -SIGNIFICANTLY_NEWER_MS) {
            return current;
        }
        float currentAccuracy = current.hasAccuracy() ? current.getAccuracy() : Float.MAX_VALUE;
        float candidateAccuracy = candidate.hasAccuracy() ? candidate.getAccuracy() : Float.MAX_VALUE;
        if (candidateAccuracy < currentAccuracy) {
            return candidate;
        }
        if (candidateAccuracy == currentAccuracy && age > 0) {
            return candidate;
        }
        return current;
    }
}
