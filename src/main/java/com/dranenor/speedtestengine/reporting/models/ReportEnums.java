package com.dranenor.speedtestengine.reporting.models;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.dranenor.sharedsuite.DynamicAlgReading;

/**
 * Holds small report models derived from a DynamicAlgReading.
 */
public abstract class ReportEnums {

    @AutoValue
    public static abstract class Scaling extends ReportBase {
        /**
         * Serialized as "finalConns", so renaming the getter does not change the JSON.
         */
        @SerializedName("finalConns")
        public abstract int getFinalConnections();
        public static Scaling create(int finalConnections) {
            return new AutoValue_Dynamic_ScalingResult(finalConnections);
        }
        public static TypeAdapter<Scaling> typeAdapter(@NonNull Gson gson) {
            return new AutoValue_Dynamic_ScalingResult.GsonTypeAdapter(gson);
        }

        public static class ScalingMapper {

            /**
             * A null reading maps to null, so callers can pass an absent reading straight through.
             */
            public Scaling map(DynamicAlgReading reading) {
                return (reading == null)? null :
                        Scaling.create(reading.getConnectionCount());
            }
        }
    }

    @AutoValue
    public static abstract class StopReason extends ReportBase {

        /**
         * The JSON keys "speed", "elapsed" and "bytes" differ from the getter names and must stay
         * fixed for readers of the report.
         */
        @SerializedName("speed")
        public abstract long getBandwidth();
        @SerializedName("elapsed")
        public abstract long getElapsedMicros();
        @SerializedName("bytes")
        public abstract long getTotalBytes();

        public static StopReason create(
                long bandwidth, long elapsedMicros, long totalBytes)
        {
            return new AutoValue_Dynamic_StopResult(
                    bandwidth,
                    elapsedMicros,
                    totalBytes
            );
        }
        public static TypeAdapter<StopReason> typeAdapter(@NonNull Gson gson) {
            return new AutoValue_Dynamic_StopResult.GsonTypeAdapter(gson);
        }

        public static class StopMapper {

            public StopReason map(DynamicAlgReading reading) {
                // Returns null unless the reading exists and has stopped, so a running reading
                // produces no stop reason.
                return (reading == null || !reading.hasStopped()) ? null :
                        StopReason.create(
                                reading.getBandwidth(), reading.getElapsedMicros(), reading.getTotalBytes());
            }
        }
    }
}
