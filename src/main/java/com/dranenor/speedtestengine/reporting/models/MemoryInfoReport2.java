/*
 * Immutable memory snapshot holding a source class ("class" in JSON), available memory, total
 * memory, a threshold and a low-memory flag. The nested Builder stores each value boxed, and build
 * constructs AutoValue_MemoryInfoReport only when all five are set; otherwise it names the missing
 * ones. Equality accepts any MemoryInfoReport whose five getters match, and hashCode folds the
 * same five fields, so the two agree.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

abstract class MemoryInfoReport2 extends MemoryInfoReport {
    private final String sourceClass;
    private final long availMem;
    private final long totalMem;
    private final long threshold;
    private final boolean lowMemory;

    /**
     * Only sourceClass is null-checked; the three longs are stored as given, including zero or
     * negative values.
     */
    MemoryInfoReport2(String sourceClass, long availMem, long totalMem, long threshold, boolean lowMemory) {
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        this.availMem = availMem;
        this.totalMem = totalMem;
        this.threshold = threshold;
        this.lowMemory = lowMemory;
    }

    @Override
    public long getAvailMem() {
        return availMem;
    }

    @Override
    @SerializedName("class")
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public boolean isLowMemory() {
        return lowMemory;
    }

    @Override
    public long getThreshold() {
        return threshold;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MemoryInfoReport) {
            MemoryInfoReport that = (MemoryInfoReport) o;
            // Compares the string by content and the primitives with ==, field by field.
            return sourceClass.equals(that.getSourceClass())
                    && availMem == that.getAvailMem()
                    && totalMem == that.getTotalMem()
                    && threshold == that.getThreshold()
                    && lowMemory == that.isLowMemory();
        }
        return false;
    }

    @Override
    public long getTotalMem() {
        return totalMem;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the multiplier 1000003. Each long is reduced to the XOR of
        // its high and low 32 bits, and the boolean becomes 1231 or 1237.
        int h = (sourceClass.hashCode() ^ 1000003) * 1000003;
        h ^= (int) (availMem ^ (availMem >>> 32));
        h *= 1000003;
        h ^= (int) (totalMem ^ (totalMem >>> 32));
        h *= 1000003;
        h ^= (int) (threshold ^ (threshold >>> 32));
        h *= 1000003;
        h ^= lowMemory ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "MemoryInfoReport{sourceClass=" + sourceClass + ", availMem=" + availMem + ", totalMem=" + totalMem
                + ", threshold=" + threshold + ", lowMemory=" + lowMemory + "}";
    }

    /**
     * Boxed fields let build tell an unset value from a real 0 or false.
     */
    static class Builder extends MemoryInfoReport.MemoryInfoReportBuilder {
        private String sourceClass;
        private Long availMem;
        private Long totalMem;
        private Long threshold;
        private Boolean lowMemory;

        @Override
        public MemoryInfoReport.MemoryInfoReportBuilder setAvailMem(long availMem) {
            this.availMem = availMem;
            return this;
        }

        @Override
        public MemoryInfoReport build() {
            // Example: setting every value except the threshold, even with availMem set to 0,
            // throws IllegalStateException "Missing required properties: threshold". A zero counts
            // as set because the field holds a boxed 0, not null.
            if (sourceClass != null && availMem != null && totalMem != null && threshold != null
                    && lowMemory != null) {
                return new AutoValue_MemoryInfoReport(sourceClass, availMem, totalMem, threshold, lowMemory);
            }
            // Missing names are appended in declaration order, each after a space.
            StringBuilder missing = new StringBuilder();
            if (sourceClass == null) {
                missing.append(" sourceClass");
            }
            if (availMem == null) {
                missing.append(" availMem");
            }
            if (totalMem == null) {
                missing.append(" totalMem");
            }
            if (threshold == null) {
                missing.append(" threshold");
            }
            if (lowMemory == null) {
                missing.append(" lowMemory");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        @Override
        public MemoryInfoReport.MemoryInfoReportBuilder setLowMemory(boolean lowMemory) {
            this.lowMemory = lowMemory;
            return this;
        }

        @Override
        public MemoryInfoReport.MemoryInfoReportBuilder setThreshold(long threshold) {
            this.threshold = threshold;
            return this;
        }

        @Override
        public MemoryInfoReport.MemoryInfoReportBuilder setTotalMem(long totalMem) {
            this.totalMem = totalMem;
            return this;
        }

        @Override
        public MemoryInfoReport.MemoryInfoReportBuilder setSourceClass(String sourceClass) {
            // A null source class is rejected at the setter, so build only sees null for a class
            // that was never set.
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }
    }
}
