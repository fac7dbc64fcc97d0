package com.dranenor.speedtestengine.reporting.models.suite;

import com.dranenor.sharedsuite.Reading;
import com.dranenor.speedtestengine.reporting.JsonReportBuilder;
import com.dranenor.speedtestengine.reporting.models.ConnectionSnapshot;
import com.dranenor.speedtestengine.reporting.models.ReportJsonConvertersKt;
import com.dranenor.speedtestengine.reporting.models.ReportJsonKt;
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateReport;
import com.dranenor.speedtestengine.server.ThroughputStatisticsToJson;

import java.util.List;

import org.json.JSONObject;

/**
 * The download or upload stage of a suite test in a report: the transfer reading, its throughput
 * statistics, the connection ticks taken during the stage and the service state read mid-test.
 * (The PingResult generation writes the same layout through ReportJson.Serializer.)
 */
public final class TransferStageReport {

    private TransferStageReport() {
    }

    public static class Factory {
        private final TransferReadingReport.Factory transferReadingFactory;
        private final ThroughputStatisticsToJson throughputStatisticsToJson;

        public Factory(TransferReadingReport.Factory transferReadingFactory,
                ThroughputStatisticsToJson throughputStatisticsToJson) {
            this.transferReadingFactory = transferReadingFactory;
            this.throughputStatisticsToJson = throughputStatisticsToJson;
        }

        /**
         * The download stage: the reading itself. A null reading gives null.
         */
        public JSONObject createDownload(Reading reading, List<ConnectionSnapshot> snapshots,
                ServiceStateReport serviceState) {
            return buildJson(reading, snapshots, serviceState);
        }

        /**
         * The upload stage: the reading under the key of the side that measured it ("server" when
         * the server did, else "client") and its secondary reading, when there is one, under the
         * other key, with its transfer reading and throughput statistics only.
         */
        public JSONObject createUpload(Reading reading, List<ConnectionSnapshot> snapshots,
                ServiceStateReport serviceState) {
            if (reading == null) {
                return null;
            }
            String localKey = "client";
            String remoteKey = "server";
            if (reading.bandwidthMeasureMethod() == Reading.BandwidthMeasureMethod.Server) {
                localKey = "server";
                remoteKey = "client";
            }
            JsonReportBuilder builder = new JsonReportBuilder();
            builder.merge(JsonReportBuilder.buildJson(buildJson(reading, snapshots, serviceState), localKey));
            Reading remote = reading.secondaryReading();
            if (remote != null) {
                builder.merge(JsonReportBuilder.buildJson(buildJson(remote, null, null), remoteKey));
            }
            return builder.getJson();
        }

        /**
         * throughputStatistics is always written, connectionTicks only for a non-empty list and
         * midTestServiceState only for a service state.
         */
        private JSONObject buildJson(Reading reading, List<ConnectionSnapshot> snapshots,
                ServiceStateReport serviceState) {
            if (reading == null) {
                return null;
            }
            JsonReportBuilder builder = new JsonReportBuilder(
                    ReportJsonKt.toJsonObject(transferReadingFactory.fromReading(reading)));
            builder.merge(JsonReportBuilder.buildJson(
                    throughputStatisticsToJson.convertStatisticsToArray(reading.throughputStats()),
                    "throughputStatistics"));
            if (snapshots != null && !snapshots.isEmpty()) {
                builder.merge(JsonReportBuilder.buildJson(
                        ReportJsonConvertersKt.toJsonArray(snapshots), "connectionTicks"));
            }
            if (serviceState != null) {
                builder.merge(JsonReportBuilder.buildJson(
                        ReportJsonKt.toJsonObject(serviceState), "midTestServiceState"));
            }
            return builder.getJson();
        }
    }
}
