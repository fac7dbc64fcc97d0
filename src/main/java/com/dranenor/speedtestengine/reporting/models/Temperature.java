/*
 * Immutable temperature reading, stored from the constructor's c argument, with an accuracy code
 * and value-based equality, hashing and text form.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class Temperature extends Sensors.Temperature {
    Temperature(float c, int accuracy) {
        this.temperature = c;
        this.accuracy = accuracy;
    }

    public int getAccuracy() {
        return this.accuracy;
    }

    public float getTemperature() {
        return this.temperature;
    }

    /**
     * Any Sensors.Temperature can match. Temperature compares by float bit pattern, so NaN equals
     * NaN while 0.0f and -0.0f are unequal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Sensors.Temperature) {
            Sensors.Temperature that = (Sensors.Temperature)o;
            return Float.floatToIntBits(this.temperature) == Float.floatToIntBits(that.getTemperature()) && this.accuracy == that.getAccuracy();
        } else {
            return false;
        }
    }

    /**
     * Multiply by 1000003 and XOR in the temperature bits, then repeat for the accuracy.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.temperature);
        h *= 1000003;
        h ^= this.accuracy;
        return h;
    }

    public String toString() {
        return "Temperature{c=" + this.temperature + ", accuracy=" + this.accuracy + "}";
    }

    private final float temperature;
    private final int accuracy;
}
