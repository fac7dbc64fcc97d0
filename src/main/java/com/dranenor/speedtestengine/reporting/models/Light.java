/*
 * Immutable light level in lux with an accuracy code. It has value-based equality and a text form
 * that labels the level "lx".
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class Light extends Sensors.Light {
    Light(float lux, int accuracy) {
        this.lux = lux;
        this.accuracy = accuracy;
    }

    public int getAccuracy() {
        return this.accuracy;
    }

    /**
     * Matches any Sensors.Light. Lux compares by float bits, so two NaN readings equal each other
     * and 0.0f differs from -0.0f.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Sensors.Light) {
            Sensors.Light that = (Sensors.Light) o;
            return Float.floatToIntBits(this.lux) == Float.floatToIntBits(that.getLight()) && this.accuracy == that.getAccuracy();
        } else {
            return false;
        }
    }

    /**
     * The same mixing as the other sensor models: multiply by 1000003, XOR in the lux bits, then
     * repeat for the accuracy.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.lux);
        h *= 1000003;
        h ^= this.accuracy;
        return h;
    }

    public float getLight() {
        return this.lux;
    }

    public String toString() {
        return "Light{lx=" + this.lux + ", accuracy=" + this.accuracy + "}";
    }

    private final float lux;
    private final int accuracy;
}
