package com.dranenor.sharedsuite;

/**
 * What a suite runner (SuiteRunnerV2) reports while it runs its stages. Stages are 1 latency,
 * 2 download, 3 upload.
 */
public interface RunnerListener {
    void onSuiteStart();

    void onStageStart(int stage);

    void onStageProgress(int stage, PingResult result);

    void onStageComplete(int stage, PingResult result);

    void onStageError(int stage, int errorCode, Exception e);

    void onStageNotice(int stage, String message);

    void onStageEvent(StageEvent.Kind kind, StageEvent event);

    void onStageStats(int stage, String json, StageStats stats);

    void onSuiteComplete();
}
