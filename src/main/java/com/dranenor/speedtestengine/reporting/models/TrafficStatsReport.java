/*
 * Captures device traffic counters from TrafficStats in an immutable report, optionally with stats
 * for each network interface. The DenyList-driven create fills all eight total and mobile counters
 * through Base642.ofStat. On API 30 and above it then adds an interface list unless the deny list
 * blocks it. A second, package-private create builds a report straight from given values, using
 * the TrafficStats class name as the source.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.net.TrafficStats;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.reporting.Base642;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.tools.logging.Logger;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

@AutoValue
abstract public class TrafficStatsReport
        extends ReportBase
        implements CellIdentityModel
{
    @Nullable abstract public Long getTotalRxPackets();
    @Nullable abstract public Long getTotalRxBytes();
    @Nullable abstract public Long getTotalTxPackets();
    @Nullable abstract public Long getTotalTxBytes();
    @Nullable abstract public Long getMobileRxPackets();
    @Nullable abstract public Long getMobileRxBytes();
    @Nullable abstract public Long getMobileTxPackets();
    @Nullable abstract public Long getMobileTxBytes();
    @Nullable abstract public List<InterfaceTrafficStatsReport> getInterfaceTrafficStats();

    public static TrafficStatsReport create(DenyList denyList)
    {
        // Each counter is read by passing a TrafficStats method reference to Base642.ofStat, which
        // yields the nullable Long stored.
        TrafficStatsReport.TrafficStatsReportBuilder trafficStatsReportBuilder = new AutoValue_TrafficStatsReport.Builder()
            .setSourceClass(TrafficStats.class)
            .setTotalRxPackets(Base642.ofStat(TrafficStats::getTotalRxPackets))
            .setTotalRxBytes(Base642.ofStat(TrafficStats::getTotalRxBytes))
            .setTotalTxPackets(Base642.ofStat(TrafficStats::getTotalTxPackets))
            .setTotalTxBytes(Base642.ofStat(TrafficStats::getTotalTxBytes))
            .setMobileRxPackets(Base642.ofStat(TrafficStats::getMobileRxPackets))
            .setMobileRxBytes(Base642.ofStat(TrafficStats::getMobileRxBytes))
            .setMobileTxPackets(Base642.ofStat(TrafficStats::getMobileTxPackets))
            .setMobileTxBytes(Base642.ofStat(TrafficStats::getMobileTxBytes));

        // Build.VERSION_CODES.R is API 30. Below it the report returns early with
        // interfaceTrafficStats left null, and the deny list is not consulted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return trafficStatsReportBuilder.build();
        }

        // When the deny list rejects the key, the setter is never called and the field stays null.
        if (denyList.isAllowed("interfaceTrafficStats")) {
            // Starts as null so that a SocketException from getNetworkInterfaces leaves the field
            // null rather than an empty list.
            List<InterfaceTrafficStatsReport> interfaceTrafficStatsReportList = null;
            try {
                Enumeration<java.net.NetworkInterface> networkInterfaceEnumeration =
                    java.net.NetworkInterface.getNetworkInterfaces();
                // Created only after the enumeration is obtained; an empty enumeration gives an
                // empty list, which equals treats as different from null.
                interfaceTrafficStatsReportList = new ArrayList<>();
                while (networkInterfaceEnumeration.hasMoreElements()) {
                    java.net.NetworkInterface networkInterface =
                        networkInterfaceEnumeration.nextElement();
                    // Adds one report per interface, in enumeration order, with no filtering.
                    InterfaceTrafficStatsReport interfaceTrafficStats =
                        InterfaceTrafficStatsReport.fromInterface(networkInterface);
                    interfaceTrafficStatsReportList.add(interfaceTrafficStats);
                }
            } catch (java.net.SocketException e) {
                // The exception is logged at verbose level and swallowed, so report creation still
                // succeeds.
                Logger.verbose("Reporting", "Network interfaces: could not retrieve", LogUtils.stackTraceOr(e, "No exception given"));
            }
            // Runs after the catch and stores the list the block produced, or null if
            // getNetworkInterfaces threw.
            trafficStatsReportBuilder.setInterfaceTrafficStats(interfaceTrafficStatsReportList);
        }

        return trafficStatsReportBuilder.build();
    }

    /**
     * Creates a TrafficStatsReport from the given values.
     *
     * @return A fully constructed TrafficStatsReport
     */
    static TrafficStatsReport create(
            @Nullable Long totalRxPackets,
            @Nullable Long totalRxBytes,
            @Nullable Long totalTxPackets,
            @Nullable Long totalTxBytes,
            @Nullable Long mobileRxPackets,
            @Nullable Long mobileRxBytes,
            @Nullable Long mobileTxPackets,
            @Nullable Long mobileTxBytes,
            @Nullable List<InterfaceTrafficStatsReport> interfaceTrafficStats
    ) {
        // Skips the builder, so the source class is given directly as
        // TrafficStats.class.getName(); every other argument may be null.
        return new AutoValue_TrafficStatsReport(
                TrafficStats.class.getName(),
                totalRxPackets,
                totalRxBytes,
                totalTxPackets,
                totalTxBytes,
                mobileRxPackets,
                mobileRxBytes,
                mobileTxPackets,
                mobileTxBytes,
                interfaceTrafficStats
        );
    }

    public static TypeAdapter<TrafficStatsReport> typeAdapter(@NonNull Gson gson) {
        return new AutoValue_TrafficStatsReport.GsonTypeAdapter(gson);
    }

    /**
     * setSourceClass is inherited from CellIdentityModel.Builder and takes a Class, as create
     * shows with TrafficStats.class.
     */
    @AutoValue.Builder
    public static abstract class TrafficStatsReportBuilder
            extends CellIdentityModel.Builder<TrafficStatsReportBuilder> {
        public abstract TrafficStatsReportBuilder setTotalRxPackets(
                @Nullable Long totalRxPackets
        );
        public abstract TrafficStatsReportBuilder setTotalRxBytes(
                @Nullable Long totalRxBytes
        );
        public abstract TrafficStatsReportBuilder setTotalTxPackets(
                @Nullable Long totalTxPackets
        );
        public abstract TrafficStatsReportBuilder setTotalTxBytes(
                @Nullable Long totalTxBytes
        );
        public abstract TrafficStatsReportBuilder setMobileRxPackets(
                @Nullable Long mobileRxPackets
        );
        public abstract TrafficStatsReportBuilder setMobileRxBytes(
                @Nullable Long mobileRxBytes
        );
        public abstract TrafficStatsReportBuilder setMobileTxPackets(
                @Nullable Long mobileTxPackets
        );
        public abstract TrafficStatsReportBuilder setMobileTxBytes(
                @Nullable Long mobileTxBytes
        );
        public abstract TrafficStatsReportBuilder
        setInterfaceTrafficStats(@Nullable List<InterfaceTrafficStatsReport> interfaceTrafficStats);

        public abstract TrafficStatsReport build();
    }
}
