package com.dranenor.speedtestengine;

/**
 * The test metrics reporter (EngineConfig) under the name the app graph provides it by, with the
 * upload milestones ResultReporterImpl reports: the core result upload's start (its end and
 * failure are EngineConfig's onResultUploaded/onResultUploadFailed) and the extended report's
 * start, end and failure.
 */
public interface SpeedTestHandlerMetrics extends EngineConfig {

    void resultUploadBegin(SpeedTestResult result);

    void extendedResultUploadBegin();

    void extendedResultUploadDone();

    void extendedResultUploadError();
}
