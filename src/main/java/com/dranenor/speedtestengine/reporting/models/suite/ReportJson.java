/*
 * Turns a PingResult into an org.json report. TransferReadingReport.Factory maps the result to a
 * report, ReportJsonKt converts that report to a JSONObject, and JsonReportBuilder merges in
 * throughput statistics, connection ticks and mid-test service state. toJsonWithPeer runs the same
 * steps for the local result and its peer and places the two results under role keys.
 */
package com.dranenor.speedtestengine.reporting.models.suite;

import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtestengine.reporting.JsonReportBuilder;
import com.dranenor.speedtestengine.reporting.models.ConnectionSnapshot;
import com.dranenor.speedtestengine.reporting.models.ReportJsonConvertersKt;
import com.dranenor.speedtestengine.reporting.models.ReportJsonKt;
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateReport;
import com.dranenor.speedtestengine.server.ThroughputStatisticsToJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReportJson {
    public static class Serializer {

        private final TransferReadingReport.Factory factory;
        private final ThroughputStatisticsToJson server;

        public Serializer(TransferReadingReport.Factory factory, ThroughputStatisticsToJson server) {
            this.factory = factory;
            this.server = server;
        }

        /**
         * Returns null for a null result. connectionStatsTicks must not be null, since isEmpty is
         * called on it. An empty list leaves out the connectionTicks entry, and a null
         * serviceStateReport leaves out midTestServiceState.
         */
        private JSONObject buildJson(PingResult pingResult, List<ConnectionSnapshot> connectionStatsTicks, ServiceStateReport serviceStateReport) {
            if (pingResult == null) {
                return null;
            }
            JSONObject transferReadingJson = ReportJsonKt.toJsonObject(factory.from(pingResult));
            JsonReportBuilder builder = new JsonReportBuilder(transferReadingJson);
            // Throughput statistics are merged for every non-null result, even when the optional
            // parts are absent.
            builder.merge(JsonReportBuilder.buildJson(server.convertStatisticsToArray(pingResult.getThroughputStats()), "throughputStatistics"));
            if (!connectionStatsTicks.isEmpty()) {
                builder.merge(JsonReportBuilder.buildJson(ReportJsonConvertersKt.toJsonArray(connectionStatsTicks), "connectionTicks"));
            }
            if (serviceStateReport != null) {
                builder.merge(JsonReportBuilder.buildJson(ReportJsonKt.toJsonObject(serviceStateReport), "midTestServiceState"));
            }
            return builder.getJson();
        }

        public JSONObject toJson(PingResult pingResult, List<ConnectionSnapshot> connectionStatsTicks, ServiceStateReport serviceStateReport) {
            return buildJson(pingResult, connectionStatsTicks, serviceStateReport);
        }

        public JSONObject toJsonWithPeer(PingResult local, List<ConnectionSnapshot> connectionStatsTicks, ServiceStateReport serviceStateReport) {
            if (local == null) {
                return null;
            }

            JsonReportBuilder builder = new JsonReportBuilder();
            JSONObject localJson = buildJson(local, connectionStatsTicks, serviceStateReport);
            JSONObject remoteJson = null;
            PingResult remote = local.getPeerResult();

            if (remote != null) {
                // The peer gets no connection ticks and no service state. An empty list is passed
                // rather than null because buildJson calls isEmpty on it.
                remoteJson = buildJson(remote, new ArrayList<>(), null);
            }

            // Keys follow the local role. A Server local goes under "server" and its peer under
            // "client"; any other role, including null, swaps them.
            PingResult.Role localRole = local.getRole();
            String localKey = "server";
            String remoteKey = "client";
            if (localRole != PingResult.Role.Server) {
                localKey = "client";
                remoteKey = "server";
            }

            builder.merge(JsonReportBuilder.buildJson(localJson, localKey));
            // Without a peer result, the output carries only the local key.
            if (remoteJson != null) {
                builder.merge(JsonReportBuilder.buildJson(remoteJson, remoteKey));
            }

            return builder.getJson();
        }
    }
}
