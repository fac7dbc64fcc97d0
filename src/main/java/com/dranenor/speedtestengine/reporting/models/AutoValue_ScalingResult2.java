/*
 * Immutable holder of a single int connection count, tagged with the serialized name "finalConns",
 * with value-based equality, hash and string form.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the final connection count. It is equal to any Dynamic.ScalingResult whose
 * getFinalConnections() matches.
 */
abstract class AutoValue_ScalingResult2 extends Dynamic.ScalingResult {
    private final int finalConnections;

    AutoValue_ScalingResult2(
            int finalConnections) {
        this.finalConnections = finalConnections;
    }

    @SerializedName("finalConns")
    @Override
    public int getFinalConnections() {
        return finalConnections;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Dynamic.ScalingResult) {
            Dynamic.ScalingResult that = (Dynamic.ScalingResult) o;
            return (this.finalConnections == that.getFinalConnections());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With one field, the hash is 1000003 XOR the count; for 4 connections that is 1000003 ^ 4
        // = 1000007.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= finalConnections;
        return h$;
    }

    @Override
    public String toString() {
        return "ScalingResult{"
                + "finalConnections=" + finalConnections
                + "}";
    }
}
