package com.dranenor.speedtestengine;

import com.dranenor.error.SpeedTestError;
import com.dranenor.sharedsuite.PingResult;

/**
 * What a test task (latency, download, upload) reports to the one running it: start, progress
 * readings, the final reading or an error, and notices.
 */
public interface TaskListener {
    void onTaskStart();

    void onTaskProgress(PingResult result);

    void onTaskComplete(PingResult result);

    void onTaskError(SpeedTestError error);

    void onTaskNotice(String text);
}
