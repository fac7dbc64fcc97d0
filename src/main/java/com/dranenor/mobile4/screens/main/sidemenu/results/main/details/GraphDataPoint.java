/*
 * Immutable pair of a float progress and a long value used as one ResultDetailItem.PacketStats
 * entry, with equality, hashing and toString covering both fields.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

final class GraphDataPoint extends ResultDetailItem.PacketStats {
    private final float progress;
    private final long value;

    GraphDataPoint(float progress, long value) {
        this.progress = progress;
        this.value = value;
    }

    @Override
    public float getProgress() {
        return progress;
    }

    @Override
    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ResultDetailItem.PacketStats) {
            ResultDetailItem.PacketStats that = (ResultDetailItem.PacketStats) o;
            // Comparing float bit patterns makes NaN equal to NaN and keeps 0.0f and -0.0f apart,
            // so equals agrees with the bit-based hashCode.
            if (Float.floatToIntBits(progress) == Float.floatToIntBits(that.getProgress())
                    && value == that.getValue()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = (Float.floatToIntBits(progress) ^ 0xf4243) * 1000003;
        long bits = value;
        // XORing the long with its upper 32 bits folds both halves into the int result, as
        // Long.hashCode does.
        return hash ^ (int) (bits ^ bits >>> 32);
    }

    @Override
    public String toString() {
        return "GraphDataPoint{progress=" + progress + ", value=" + value + "}";
    }
}
