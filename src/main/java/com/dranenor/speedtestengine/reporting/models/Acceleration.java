/*
 * Immutable acceleration sample holding three float axes and an integer accuracy code, with
 * value-based equality, hashing and text form.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class Acceleration extends Sensors.Acceleration {
    Acceleration(float x, float y, float z, int accuracy) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.accuracy = accuracy;
    }

    public int getAccuracy() {
        return this.accuracy;
    }

    /**
     * Matches any Sensors.Acceleration and reads the other side through its getters. Floats
     * compare by bit pattern, so NaN equals NaN but 0.0f and -0.0f differ.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Sensors.Acceleration) {
            Sensors.Acceleration that = (Sensors.Acceleration)o;
            return Float.floatToIntBits(this.x) == Float.floatToIntBits(that.getX()) && Float.floatToIntBits(this.y) == Float.floatToIntBits(that.getY()) && Float.floatToIntBits(this.z) == Float.floatToIntBits(that.getZ()) && this.accuracy == that.getAccuracy();
        } else {
            return false;
        }
    }

    /**
     * Starts at 1 and, for each field in turn, multiplies by 1000003 and then XORs in the field's
     * bits; after the first multiply h is 1000003. Equal objects share bit patterns, so their
     * hashes match.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.x);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.y);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.z);
        h *= 1000003;
        h ^= this.accuracy;
        return h;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public float getZ() {
        return this.z;
    }

    public String toString() {
        return "Acceleration{x=" + this.x + ", y=" + this.y + ", z=" + this.z + ", accuracy=" + this.accuracy + "}";
    }

    private final float x;
    private final float y;
    private final float z;
    private final int accuracy;
}
