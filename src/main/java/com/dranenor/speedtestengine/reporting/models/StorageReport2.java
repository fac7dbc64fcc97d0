/*
 * Collects facts about the data, root and external storage into an immutable report.
 * StorageReportCollector.collect builds one point for each. Data and external points get a UUID
 * from StorageManager on newer SDKs and total bytes from StatFs, while root gets only total bytes.
 * External is null unless mounted. StoragePoint and ExternalStoragePoint share the StorageEntry
 * builder shape for the UUID and total bytes, which lets fillStats fill either kind.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.tools.logging.Logger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import timber.log.Timber;

public abstract class StorageReport2 extends ReportBase {

    /**
     * Collects information about the data, root and external storage of the device.
     */
    public static class StorageReportCollector {

        /**
         * Used only to look up the StorageManager system service.
         */
        private final Context context;

        public StorageReportCollector(Context context) {
            this.context = context;
        }

        /**
         * Builds the point describing the data storage
         */
        private StoragePoint buildDataStoragePoint() {
            File dataStorageDir = Environment.getDataDirectory();
            StoragePoint.Builder dataStorageBuilder = StoragePoint.builder();
            dataStorageBuilder.setUuid(getUuid(dataStorageDir));
            fillStats(dataStorageBuilder, dataStorageDir);
            return dataStorageBuilder.build();
        }

        /**
         * Builds the point describing the external storage
         */
        private ExternalStoragePoint buildExternalStoragePoint() {
            // When external storage is not mounted, null is passed on to setExternalStorage.
            if (!isExternalStorageMounted()) {
                return null;
            }
            File extStorageDir = Environment.getExternalStorageDirectory();
            ExternalStoragePoint.Builder extStorageBuilder = ExternalStoragePoint.builder();
            extStorageBuilder.setUuid(getUuid(extStorageDir));
            fillStats(extStorageBuilder, extStorageDir);

            // The emulated and removable flags come from Environment's primary external storage,
            // the same directory measured above.
            extStorageBuilder.setEmulated(Environment.isExternalStorageEmulated());
            extStorageBuilder.setRemovable(Environment.isExternalStorageRemovable());

            return extStorageBuilder.build();
        }

        /**
         * Builds the point describing the root storage
         */
        private StoragePoint buildRootStoragePoint() {
            // The root point gets no UUID; only its total bytes are filled.
            File rootDir = new File("/");
            StoragePoint.Builder rootBuilder = StoragePoint.builder();
            fillStats(rootBuilder, rootDir);
            return rootBuilder.build();
        }

        private StorageManager getStorageManager() {
            return (StorageManager) this.context.getSystemService(Context.STORAGE_SERVICE);
        }

        private String getUuid(File path) {
            //if a higher version than Oreo, use StorageManager
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                try {
                    // An IOException from the lookup is logged and gives null.
                    return getStorageManager().getUuidForPath(path).toString();

                } catch (IOException e) {
                    Timber.e(e);
                    return null;
                } catch (RuntimeException e) {
                    // Any runtime failure goes to extractUuid, which may still recover a UUID from
                    // the exception's message.
                    return extractUuid(e);
                }
            } else {
                return null;
            }
        }

        /**
         * Read-only media counts as mounted. Any exception while reading the state is logged and
         * treated as not mounted.
         */
        private boolean isExternalStorageMounted() {
            try {
                String state = Environment.getExternalStorageState();
                return Environment.MEDIA_MOUNTED.equals(state)
                       || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
            } catch (Exception e) {
                Logger.logError(e);
                return false;
            }
        }

        // reads the uuid out of an "Invalid UUID string: " message wrapped in the exception's causes
        static String extractUuid(RuntimeException e) {
            Logger.logError(e);

            Throwable target = e.getCause();
            if (!(target instanceof InvocationTargetException)) {
                return null;
            }

            target = target.getCause();
            if (!(target instanceof IllegalArgumentException)) {
                return null;
            }

            String msg = target.getMessage();
            if (msg == null
                || !msg.startsWith("Invalid UUID string: ")
                || msg.length() < (21 + 9)) {
                return null;
            }

            return msg.substring(21, 30);
        }

        /**
         * Any failure, including a null dir making getAbsolutePath throw, is caught. It is logged
         * with the directory's exists, canRead and canWrite flags when dir is non-null, and total
         * bytes is then set to -1.
         */
        private void fillStats(StorageEntry.Builder builder, File dir) {
            try {
                StatFs stat = new StatFs(dir.getAbsolutePath());
                builder.setTotalBytes(stat.getTotalBytes());
            } catch (Exception e) {
                String dirInfo = "";
                if (dir != null) {
                    dirInfo = "; exists = " + dir.exists() + "; canRead = " + dir.canRead()
                              + "; canWrite = " + dir.canWrite();
                } else {
                    dirInfo = "";
                }
                Exception loggedException =
                    new Exception("Cannot get stats of path: " + dir + dirInfo, e);
                Logger.logError(loggedException);
                builder.setTotalBytes(-1L);
            }
        }

        /**
         * @return An instance of {@link StorageReport2}
         */
        public StorageReport2 collect() {
            // The points are built in the order data, root, external, and each one is finished
            // before the report builder receives it.
            return StorageReport2.builder()
                .setDataStorage(buildDataStoragePoint())
                .setRootStorage(buildRootStoragePoint())
                .setExternalStorage(buildExternalStoragePoint())
                .build();
        }
    }

    /**
     * The abstract Builder is implemented by StorageReport.StorageReportBuilder.
     */
    public static Builder builder() {
        return new StorageReport.StorageReportBuilder();
    }

    public static TypeAdapter<StorageReport2> typeAdapter(Gson gson) {
        return new AutoValue_StorageReport.GsonTypeAdapter(gson);
    }

    /**
     * Common shape of both storage point kinds, letting fillStats and getUuid work on either
     * builder.
     */
    public interface StorageEntry {
        /**
         * The self type T makes each setter return the concrete builder, so calls chain without
         * casts.
         */
        interface Builder<T extends Builder> {
            T setUuid(String uuid);

            T setTotalBytes(Long totalBytes);
        }

        String uuid();

        Long getTotalBytes2();
    }

    public abstract static class StoragePoint extends ReportBase implements StorageEntry {
        public abstract static class Builder
            implements StorageEntry.Builder<Builder> {
            public abstract StoragePoint build();
        }

        public static Builder builder() {
            return new StoragePointBase.StoragePointBuilder();
        }

        public static TypeAdapter<StoragePoint> typeAdapter(Gson gson) {
            return new AutoValue_StorageReport_StoragePoint.GsonTypeAdapter(gson);
        }
    }

    public abstract static class ExternalStoragePoint extends ReportBase implements StorageEntry {

        public abstract boolean isEmulated();

        public abstract boolean isRemovable();

        public static TypeAdapter<ExternalStoragePoint> typeAdapter(Gson gson) {
            return new AutoValue_StorageReport_ExternalStoragePoint.GsonTypeAdapter(gson);
        }

        public abstract static class Builder
            implements StorageEntry.Builder<Builder> {
            abstract public Builder setEmulated(boolean emulated);

            abstract public Builder setRemovable(boolean removable);

            abstract public ExternalStoragePoint build();
        }

        public static Builder builder() {
            return new ExternalStoragePointBase.ExternalStoragePointBuilder();
        }
    }

    public abstract static class Builder {
        public abstract StorageReport2 build();

        public abstract Builder setDataStorage(StoragePoint dataStorage);

        public abstract Builder setRootStorage(StoragePoint rootStorage);

        public abstract Builder setExternalStorage(ExternalStoragePoint extStorage);
    }

    public abstract StoragePoint getDataStorage();

    public abstract ExternalStoragePoint getExternalStorage();

    public abstract StoragePoint getRootStorage();
}
