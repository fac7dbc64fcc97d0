/*
 * Groups two report models for a dynamic scaling reading: the final connection count, and a stop
 * result with speed, elapsed time and byte count. Each model has a Factory whose map turns a
 * DynamicAlgReading into the model, or into null when there is nothing to report.
 */
package com.dranenor.speedtestengine.reporting.models;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.dranenor.sharedsuite.DynamicAlgReading;

public abstract class Dynamic {

    @AutoValue
    public static abstract class ScalingResult extends ReportBase {
        /**
         * Serialized under the shortened key "finalConns".
         */
        @SerializedName("finalConns")
        public abstract int getFinalConnections();
        public static ScalingResult create(int finalConnections) {
            return new AutoValue_Dynamic_ScalingResult(finalConnections);
        }
        public static TypeAdapter<ScalingResult> typeAdapter(@NonNull Gson gson) {
            return new AutoValue_Dynamic_ScalingResult.GsonTypeAdapter(gson);
        }

        public static class Factory {

            /**
             * A null reading maps to null, so callers must handle a missing result.
             */
            public ScalingResult map(DynamicAlgReading reading) {
                return (reading == null)? null :
                        ScalingResult.create(reading.getNumConnections());
            }
        }
    }

    @AutoValue
    public static abstract class StopResult extends ReportBase {

        /**
         * The JSON keys are shortened to "speed", "elapsed" and "bytes".
         */
        @SerializedName("speed")
        public abstract long getBandwidth();
        @SerializedName("elapsed")
        public abstract long getElapsedMicros();
        @SerializedName("bytes")
        public abstract long getTotalBytes();

        public static StopResult create(
                long bandwidth, long elapsedMicros, long totalBytes)
        {
            return new AutoValue_Dynamic_StopResult(
                    bandwidth,
                    elapsedMicros,
                    totalBytes
            );
        }
        public static TypeAdapter<StopResult> typeAdapter(@NonNull Gson gson) {
            return new AutoValue_Dynamic_StopResult.GsonTypeAdapter(gson);
        }

        public static class Factory {

            public StopResult map(DynamicAlgReading reading) {
                // Returns null unless a reading exists and its end trigger fired, so a reading
                // without the trigger yields no stop result. The elapsed value goes into
                // elapsedMicros as read.
                return (reading == null || !reading.isDidEndTrigger()) ? null :
                        StopResult.create(
                                reading.getBandwidth(), reading.getElapsed(), reading.getBytes());
            }
        }
    }
}
