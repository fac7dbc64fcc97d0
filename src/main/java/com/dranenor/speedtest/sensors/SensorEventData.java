/*
 * Holds one sensor reading and compares it by content. Equality and hashing cover the values,
 * sensor, accuracy and timestamp, so it can equal any SensorEventBase that carries the same data.
 */
package com.dranenor.speedtest.sensors;

import android.hardware.Sensor;

import java.util.Arrays;

final class SensorEventData extends SensorEventBase {

    private final float[] values;
    private final Sensor sensor;
    private final int accuracy;
    private final long timestamp;

    SensorEventData(
            float[] values,
            Sensor sensor,
            int accuracy,
            long timestamp) {
        // Only values is checked for null. The sensor may be null, and equals, hashCode and
        // toString handle that case.
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        // The array is stored as passed, not copied. A caller that later changes it changes what
        // getValues, equals and hashCode see.
        this.values = values;
        this.sensor = sensor;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
    }

    @Override
    public int getAccuracy() {
        return accuracy;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SensorEventBase) {
            SensorEventBase that = (SensorEventBase) o;
            // When the other object is also a SensorEventData, its array is read directly;
            // otherwise getValues is used. The arrays are compared element by element.
            return (Arrays.equals(this.values, (that instanceof SensorEventData) ? ((SensorEventData) that).values
                    : that.getValues())) &&
                    ((this.sensor == null) ? (that.getSensor() == null) : this.sensor.equals(that.getSensor())) &&
                    (this.accuracy == that.getAccuracy()) &&
                    (this.timestamp == that.getTimestamp());
        }
        return false;
    }

    @Override
    public Sensor getSensor() {
        return sensor;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then xoring. The long timestamp is
        // folded to an int by xoring its high 32 bits into its low bits, so objects that are equal
        // hash equally.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= Arrays.hashCode(this.values);
        h$ *= 1000003;
        h$ ^= (sensor == null) ? 0 : sensor.hashCode();
        h$ *= 1000003;
        h$ ^= accuracy;
        h$ *= 1000003;
        h$ ^= (timestamp >>> 32) ^ timestamp;
        return h$;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public float[] getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "O2SensorEvent{"
                + "values=" + Arrays.toString(values) + ", "
                + "sensor=" + sensor + ", "
                + "accuracy=" + accuracy + ", "
                + "timestamp=" + timestamp
                + "}";
    }

}
