/*
 * Immutable value type for per-interface traffic counters: a required source class and interface
 * name, plus nullable received and transmitted packet and byte counts. The constructor checks the
 * two required strings in order, so a null source class is reported before a null name. equals
 * works against any InterfaceTrafficStatsReport through its getters, and hashCode folds the same
 * six fields in the same order. The nested Builder takes each value through a chained setter and
 * rejects null strings at once; build fails when either required string was never set.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

abstract class AutoValue_InterfaceTrafficStatsReport2 extends InterfaceTrafficStatsReport {

    private final String sourceClass;
    private final String name;
    /**
     * Counters are boxed Long, so null marks a count that was not supplied, which is distinct from
     * a count of zero.
     */
    private final Long rxPackets;
    private final Long txPackets;
    private final Long rxBytes;
    private final Long txBytes;

    AutoValue_InterfaceTrafficStatsReport2(
            String sourceClass,
            String name,
            Long rxPackets,
            Long txPackets,
            Long rxBytes,
            Long txBytes) {
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.rxPackets = rxPackets;
        this.txPackets = txPackets;
        this.rxBytes = rxBytes;
        this.txBytes = txBytes;
    }

    /**
     * Serialized under the name "class" rather than the property name.
     */
    @SerializedName("class")
    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InterfaceTrafficStatsReport) {
            InterfaceTrafficStatsReport that = (InterfaceTrafficStatsReport) o;
            // The stored name is compared with the other report's getInterfaceName, the accessor
            // this class exposes for it. Each nullable counter matches only another null or an
            // equal Long.
            return (this.sourceClass.equals(that.getSourceClass()))
                    && (this.name.equals(that.getInterfaceName()))
                    && (this.rxPackets == null ? that.getRxPackets() == null : this.rxPackets.equals(that.getRxPackets()))
                    && (this.txPackets == null ? that.getTxPackets() == null : this.txPackets.equals(that.getTxPackets()))
                    && (this.rxBytes == null ? that.getRxBytes() == null : this.rxBytes.equals(that.getRxBytes()))
                    && (this.txBytes == null ? that.getTxBytes() == null : this.txBytes.equals(that.getTxBytes()));
        }
        return false;
    }

    @Override
    public String getInterfaceName() {
        return name;
    }

    @Override
    public Long getRxPackets() {
        return rxPackets;
    }

    @Override
    public Long getTxPackets() {
        return txPackets;
    }

    @Override
    public Long getRxBytes() {
        return rxBytes;
    }

    @Override
    public Long getTxBytes() {
        return txBytes;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme over all six fields, with a null
        // counter contributing 0. A null count and a count whose Long hash is 0 therefore hash
        // alike, but equals still tells them apart.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= sourceClass.hashCode();
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= (rxPackets == null) ? 0 : rxPackets.hashCode();
        h$ *= 1000003;
        h$ ^= (txPackets == null) ? 0 : txPackets.hashCode();
        h$ *= 1000003;
        h$ ^= (rxBytes == null) ? 0 : rxBytes.hashCode();
        h$ *= 1000003;
        h$ ^= (txBytes == null) ? 0 : txBytes.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "InterfaceTrafficStatsReport{"
                + "sourceClass=" + sourceClass + ", "
                + "name=" + name + ", "
                + "rxPackets=" + rxPackets + ", "
                + "txPackets=" + txPackets + ", "
                + "rxBytes=" + rxBytes + ", "
                + "txBytes=" + txBytes
                + "}";
    }

    static class Builder extends InterfaceTrafficStatsReport.InterfaceTrafficStatsReportBuilder {
        private String sourceClass;
        private String name;
        private Long rxPackets;
        private Long txPackets;
        private Long rxBytes;
        private Long txBytes;

        Builder() {
        }

        @Override
        public InterfaceTrafficStatsReport.InterfaceTrafficStatsReportBuilder setSourceClass(String sourceClass) {
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }

        @Override
        public InterfaceTrafficStatsReport.InterfaceTrafficStatsReportBuilder setInterfaceName(String name) {
            // Both string setters reject null when called, so the missing-property check in build
            // fires only when a setter was never called.
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public InterfaceTrafficStatsReport.InterfaceTrafficStatsReportBuilder setRxPackets(Long rxPackets) {
            this.rxPackets = rxPackets;
            return this;
        }

        @Override
        public InterfaceTrafficStatsReport.InterfaceTrafficStatsReportBuilder setTxPackets(Long txPackets) {
            this.txPackets = txPackets;
            return this;
        }

        @Override
        public InterfaceTrafficStatsReport.InterfaceTrafficStatsReportBuilder setRxBytes(Long rxBytes) {
            this.rxBytes = rxBytes;
            return this;
        }

        @Override
        public InterfaceTrafficStatsReport.InterfaceTrafficStatsReportBuilder setTxBytes(Long txBytes) {
            this.txBytes = txBytes;
            return this;
        }

        @Override
        public InterfaceTrafficStatsReport build() {
            // Example: if only setInterfaceName was called, missing becomes " sourceClass" and the
            // exception reads "Missing required properties: sourceClass".
            String missing = "";
            if (this.sourceClass == null) {
                missing += " sourceClass";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_InterfaceTrafficStatsReport(
                    this.sourceClass,
                    this.name,
                    this.rxPackets,
                    this.txPackets,
                    this.rxBytes,
                    this.txBytes);
        }
    }

}
