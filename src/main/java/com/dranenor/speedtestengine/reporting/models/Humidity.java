/*
 * Immutable humidity reading with an accuracy code, compared, hashed and printed by value.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class Humidity extends Sensors.Humidity {
    Humidity(float humidity, int accuracy) {
        this.humidity = humidity;
        this.accuracy = accuracy;
    }

    public int getAccuracy() {
        return this.accuracy;
    }

    /**
     * Accepts any Sensors.Humidity and reads it through its getters. Humidity compares by float
     * bit pattern, so NaN equals NaN while 0.0f and -0.0f do not.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Sensors.Humidity) {
            Sensors.Humidity that = (Sensors.Humidity)o;
            return Float.floatToIntBits(this.humidity) == Float.floatToIntBits(that.getHumidity()) && this.accuracy == that.getAccuracy();
        } else {
            return false;
        }
    }

    /**
     * Two rounds of multiplying by 1000003 and then XOR: the humidity bits first, then the
     * accuracy.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.humidity);
        h *= 1000003;
        h ^= this.accuracy;
        return h;
    }

    public float getHumidity() {
        return this.humidity;
    }

    public String toString() {
        return "Humidity{humidity=" + this.humidity + ", accuracy=" + this.accuracy + "}";
    }

    private final float humidity;
    private final int accuracy;
}
