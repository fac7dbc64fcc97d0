package com.dranenor.speedtestengine.reporting.models;

import android.net.TrafficStats;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.net.NetworkInterface;

/**
 * Reports {@link TrafficStats} information for a specific interface.
 */
abstract public class InterfaceTrafficStatsReport extends ReportBase implements CellIdentityModel {

    /**
     * Creates a report from already collected traffic values.
     *
     * @param interfaceName
     *          name of the interface the traffic statistics were taken from.
     * @param rxPackets
     * @param txPackets
     * @param rxBytes
     * @param txBytes
     */
    static InterfaceTrafficStatsReport create(
            final String interfaceName,
            final long rxPackets,
            final long txPackets,
            final long rxBytes,
            final long txBytes) {
        // The recorded source class is always TrafficStats, whatever produced the counter values.
        return new AutoValue_InterfaceTrafficStatsReport(
                TrafficStats.class.getName(),
                interfaceName,
                rxPackets,
                txPackets,
                rxBytes,
                txBytes);
    }

    /**
     * Reads the traffic statistics of the given interface. Packet and byte counts are only read from
     * API 31 on; below that they stay unset.
     *
     * @param ni
     *       {@link NetworkInterface} used to call {@link TrafficStats#getRxPackets(String)}, {@link TrafficStats#getTxPackets(String)},
     *       {@link TrafficStats#getRxBytes(String)}, and {@link TrafficStats#getTxBytes(String)}
     */
    public static InterfaceTrafficStatsReport fromInterface(final NetworkInterface ni) {
        // Each counter is a separate TrafficStats call by interface name, so the values are not
        // one atomic snapshot and may drift slightly between reads. A null ni throws a
        // NullPointerException.
        final InterfaceTrafficStatsReportBuilder builder =
                new AutoValue_InterfaceTrafficStatsReport2.Builder()
                        .setSourceClass(TrafficStats.class)
                        .setInterfaceName(ni.getName());

        // Below Android 12 (API 31), the counter setters are never called, so the packet and byte
        // counts stay null in the report.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return builder.build();
        }

        return builder
                .setRxPackets(TrafficStats.getRxPackets(ni.getName()))
                .setTxPackets(TrafficStats.getTxPackets(ni.getName()))
                .setRxBytes(TrafficStats.getRxBytes(ni.getName()))
                .setTxBytes(TrafficStats.getTxBytes(ni.getName()))
                .build();
    }

    public static TypeAdapter<InterfaceTrafficStatsReport> typeAdapter(Gson gson) {
        return new AutoValue_InterfaceTrafficStatsReport.GsonTypeAdapter(gson);
    }

    abstract public String getInterfaceName();

    /**
     * The counters are boxed Longs so that an unset value can be null. fromInterface leaves the
     * packet and byte counts unset below API 31.
     */
    abstract public Long getRxPackets();

    abstract public Long getTxPackets();

    abstract public Long getRxBytes();

    abstract public Long getTxBytes();

    public abstract static class InterfaceTrafficStatsReportBuilder extends CellIdentityModel.Builder<InterfaceTrafficStatsReportBuilder> {
        /**
         * @param name
         *     name of the interface used to get the latest traffic statistics.
         */
        public abstract InterfaceTrafficStatsReportBuilder setInterfaceName(final String name);

        /**
         * @param rxPackets
         *     number of packets received.
         * @see TrafficStats#getRxPackets(String)
         */
        public abstract InterfaceTrafficStatsReportBuilder setRxPackets(final Long rxPackets);

        /**
         * @param txPackets
         *     number of packets transmitted.
         * @see TrafficStats#getTxPackets(String)
         */
        public abstract InterfaceTrafficStatsReportBuilder setTxPackets(final Long txPackets);

        /**
         * @param rxBytes
         *     number of bytes received.
         * @see TrafficStats#getRxBytes(String)
         */
        public abstract InterfaceTrafficStatsReportBuilder setRxBytes(final Long rxBytes);

        /**
         * @param txBytes
         *     number of bytes transmitted.
         * @see TrafficStats#getTxBytes(String)
         */
        public abstract InterfaceTrafficStatsReportBuilder setTxBytes(final Long txBytes);

        /**
         * Only the packet and byte counts may be left unset. Whether build rejects other missing properties
         * is decided by the generated builder.
         */
        public abstract InterfaceTrafficStatsReport build();
    }
}
