/*
 * Immutable pressure reading, stored from the hPa constructor argument, with an accuracy code and
 * value-based equality.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class Pressure extends Sensors.Pressure {
    Pressure(float hPa, int accuracy) {
        this.pressure = hPa;
        this.accuracy = accuracy;
    }

    public int getAccuracy() {
        return this.accuracy;
    }

    /**
     * Matches any Sensors.Pressure. Pressure compares by float bits, so NaN equals NaN and 0.0f
     * differs from -0.0f.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Sensors.Pressure) {
            Sensors.Pressure that = (Sensors.Pressure)o;
            return Float.floatToIntBits(this.pressure) == Float.floatToIntBits(that.getPressure()) && this.accuracy == that.getAccuracy();
        } else {
            return false;
        }
    }

    /**
     * Multiplies by 1000003 and XORs in the pressure bits, then repeats for the accuracy. Starting
     * from 1, the first step gives 1000003.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.pressure);
        h *= 1000003;
        h ^= this.accuracy;
        return h;
    }

    public float getPressure() {
        return this.pressure;
    }

    public String toString() {
        return "Pressure{hPa=" + this.pressure + ", accuracy=" + this.accuracy + "}";
    }

    private final float pressure;
    private final int accuracy;
}
