package com.dranenor.mobile4.app.data;

import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.reporting.ReportLogger;

/**
 * The data store AppModule.provideDataStore builds for DataStoreFactory (over the report logger) and
 * DataStoreFactory2 (over the speed-test handler), the app's other graph generation. No file reads a
 * member of it, so it carries only the source it is built over.
 */
public final class DataStore {
    private final ReportLogger reportLogger;
    private final SpeedTestHandler speedTestHandler;

    public DataStore(ReportLogger reportLogger) {
        this.reportLogger = reportLogger;
        this.speedTestHandler = null;
    }

    public DataStore(SpeedTestHandler speedTestHandler) {
        this.reportLogger = null;
        this.speedTestHandler = speedTestHandler;
    }
}
