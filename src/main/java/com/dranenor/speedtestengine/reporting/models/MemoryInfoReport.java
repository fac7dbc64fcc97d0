/*
 * Holds a snapshot of ActivityManager.MemoryInfo as an immutable report. Factory.build() asks the
 * ActivityManager system service to fill a new MemoryInfo. It then copies the available, total,
 * threshold and low-memory values, plus the MemoryInfo class, into a builder from builder().
 * typeAdapter supplies the Gson adapter used to serialize the result.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.app.ActivityManager;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MemoryInfoReport implements CellIdentityModel {
    /**
     * @see android.app.ActivityManager.MemoryInfo
     */
    abstract public long getAvailMem();

    /**
     * @see android.app.ActivityManager.MemoryInfo
     */
    abstract public long getTotalMem();

    /**
     * @see android.app.ActivityManager.MemoryInfo
     */
    abstract public long getThreshold();

    /**
     * @see android.app.ActivityManager.MemoryInfo
     */
    abstract public boolean isLowMemory();

    /**
     * Returns a new builder on each call, so separate builds never share state.
     */
    public static MemoryInfoReportBuilder builder() {
        return new MemoryInfoReport2.Builder();
    }

    public abstract static class MemoryInfoReportBuilder extends CellIdentityModel.Builder<MemoryInfoReportBuilder> {
        public abstract MemoryInfoReportBuilder setAvailMem(long val);
        public abstract MemoryInfoReportBuilder setTotalMem(long val);
        public abstract MemoryInfoReportBuilder setThreshold(long val);
        public abstract MemoryInfoReportBuilder setLowMemory(boolean val);
        public abstract MemoryInfoReport build();
    }

    public static TypeAdapter<MemoryInfoReport> typeAdapter(Gson gson) {
        return new AutoValue_MemoryInfoReport.GsonTypeAdapter(gson);
    }

    public static class Factory {

        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        /**
         * Looks up the service on every build() instead of keeping it in a field; only the Context
         * is stored.
         */
        private ActivityManager getActivityManager() {
            return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }

        public MemoryInfoReport build() {
            // getMemoryInfo fills the object passed to it rather than returning one, so a new
            // MemoryInfo is created for each build and its fields are read only after the call.
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            getActivityManager().getMemoryInfo(memoryInfo);
            return MemoryInfoReport.builder()
                    .setSourceClass(memoryInfo.getClass())
                    .setAvailMem(memoryInfo.availMem)
                    .setTotalMem(memoryInfo.totalMem)
                    .setThreshold(memoryInfo.threshold)
                    .setLowMemory(memoryInfo.lowMemory)
                    .build();
        }
    }
}
