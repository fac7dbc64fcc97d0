/*
 * Immutable magnetic field sample holding three axes, a name, a second string kept in the vendor
 * field, and an accuracy code. equals, hashCode and toString use every field. The vendor string is
 * read back through getUnit, and equals compares it with the other object's getUnit.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class MagneticField extends Sensors.MagneticField {
    MagneticField(float x, float y, float z, String name, String vendor, int accuracy) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.name = name;
        this.vendor = vendor;
        this.accuracy = accuracy;
    }

    public int getAccuracy() {
        return this.accuracy;
    }

    /**
     * Any Sensors.MagneticField can match. The axes compare by float bit pattern, so NaN equals
     * NaN but 0.0f differs from -0.0f.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Sensors.MagneticField) {
            Sensors.MagneticField that = (Sensors.MagneticField)o;
            if (Float.floatToIntBits(this.x) == Float.floatToIntBits(that.getX()) && Float.floatToIntBits(this.y) == Float.floatToIntBits(that.getY()) && Float.floatToIntBits(this.z) == Float.floatToIntBits(that.getZ())) {
                // Each failed string check breaks out of this labelled block to the shared return
                // false. Only when all checks pass does control reach return true.
                fieldsDiffer: {
                    // A null name matches only a null name on the other side; otherwise
                    // String.equals decides.
                    if (this.name == null) {
                        if (that.getName() != null) {
                            break fieldsDiffer;
                        }
                    } else if (!this.name.equals(that.getName())) {
                        break fieldsDiffer;
                    }

                    // The vendor field is compared with the other object's getUnit, using the same
                    // null rule as the name.
                    if (this.vendor == null) {
                        if (that.getUnit() != null) {
                            break fieldsDiffer;
                        }
                    } else if (!this.vendor.equals(that.getUnit())) {
                        break fieldsDiffer;
                    }

                    if (this.accuracy == that.getAccuracy()) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * A null string contributes 0, which keeps the hash consistent with equals, since equals
     * treats two nulls as equal.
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
        h ^= this.name == null ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= this.vendor == null ? 0 : this.vendor.hashCode();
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

    public String getName() {
        return this.name;
    }

    public String getUnit() {
        return this.vendor;
    }

    public String toString() {
        return "MagneticField{x=" + this.x + ", y=" + this.y + ", z=" + this.z + ", name=" + this.name + ", vendor=" + this.vendor + ", accuracy=" + this.accuracy + "}";
    }

    private final float x;
    private final float y;
    private final float z;
    private final String name;
    private final String vendor;
    private final int accuracy;
}
