/*
 * An immutable value implementation of ActivityManagerReport that holds one required
 * MemoryInfoReport and bases equality, hashing and its string form on that field alone. It also
 * holds the builder that ActivityManagerReport.builder() hands out. That builder keeps the memory
 * info until build() checks it was set and then constructs AutoValue_ActivityManagerReport.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class AbstractActivityManagerReport extends ActivityManagerReport {

    private final MemoryInfoReport memoryInfo;

    /**
     * The null check here and the one in the builder's setter mean memoryInfo is never null after
     * construction, so equals, hashCode and toString dereference it without checks.
     */
    AbstractActivityManagerReport(MemoryInfoReport memoryInfo) {
        if (memoryInfo == null) {
            throw new NullPointerException("Null memoryInfo");
        }
        this.memoryInfo = memoryInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ActivityManagerReport, not only this class, and compares through
        // getMemoryInfo(), so two different implementations with equal memory info are equal.
        if (o instanceof ActivityManagerReport) {
            ActivityManagerReport that = (ActivityManagerReport) o;
            return this.memoryInfo.equals(that.getMemoryInfo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With one field the hash is (1 * 1000003) ^ memoryInfo.hashCode(); it uses the same
        // single field as equals, so equal reports hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= memoryInfo.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ActivityManagerReport{"
                + "memoryInfo=" + memoryInfo
                + "}";
    }

    static class ActivityManagerReportBaseBuilder extends ActivityManagerReportBuilder {

        private MemoryInfoReport memoryInfo;

        @Override
        public ActivityManagerReportBuilder setMemoryInfo(MemoryInfoReport val) {
            if (val == null) {
                throw new NullPointerException("Null memoryInfo");
            }
            this.memoryInfo = val;
            return this;
        }

        @Override
        public ActivityManagerReport build() {
            // Collects the names of unset required properties; with memoryInfo never set the
            // message reads "Missing required properties: memoryInfo". Because setMemoryInfo
            // rejects null, never calling the setter is the only way to get here.
            String missing = "";
            if (this.memoryInfo == null) {
                missing += " memoryInfo";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ActivityManagerReport(
                    this.memoryInfo);
        }
    }

    @Override
    public MemoryInfoReport getMemoryInfo() {
        return memoryInfo;
    }

}
