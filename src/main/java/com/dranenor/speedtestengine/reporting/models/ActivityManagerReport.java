/*
 * The public abstract type for a report that wraps device memory info, built through builder() or
 * Factory and serialized with the Gson adapter from typeAdapter. Factory composes a
 * MemoryInfoReport.Factory, so each of its build() calls takes a fresh memory snapshot and wraps
 * it in a new report.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

abstract public class ActivityManagerReport extends ReportBase {

    public static ActivityManagerReportBuilder builder() {
        return new AbstractActivityManagerReport.ActivityManagerReportBaseBuilder();
    }

    public static TypeAdapter<ActivityManagerReport> typeAdapter(Gson gson) {
        return new AutoValue_ActivityManagerReport.GsonTypeAdapter(gson);
    }

    abstract public MemoryInfoReport getMemoryInfo();

    public abstract static class ActivityManagerReportBuilder {
        public abstract ActivityManagerReportBuilder setMemoryInfo(MemoryInfoReport val);
        public abstract ActivityManagerReport build();
    }

    public static class Factory {
        private final MemoryInfoReport.Factory memoryInfoFactory;

        /**
         * The memory factory is stored without a null check, so a null one fails only later, with
         * a NullPointerException in build().
         */
        public Factory(MemoryInfoReport.Factory memoryInfoFactory) {
            this.memoryInfoFactory = memoryInfoFactory;
        }

        public ActivityManagerReport build() {
            // Builds the memory snapshot first and then the report, so the report always carries
            // the values read at this call.
            return builder().setMemoryInfo(memoryInfoFactory.build()).build();
        }

    }
}
