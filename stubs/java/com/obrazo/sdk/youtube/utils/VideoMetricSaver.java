package com.obrazo.sdk.youtube.utils;

import com.obrazo.sdk.database.VideoLoadScore;
import com.obrazo.sdk.networking.beans.request.ShortFormVideoMetric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the crowd measurement SDK core's video metric store (not served by any registry;
 * its database is not in the tree): keeps the saved metrics and load scores in memory for the
 * process, and calls back once a metric is stored.
 */
public class VideoMetricSaver {
    static final List<ShortFormVideoMetric> METRICS = new CopyOnWriteArrayList<>();
    static final List<VideoLoadScore> LOAD_SCORES = new CopyOnWriteArrayList<>();

    public void saveLoadScore(VideoLoadScore loadScore) {
        LOAD_SCORES.add(loadScore);
    }

    public void saveMetric(ShortFormVideoMetric metric, Runnable onSaved) {
        METRICS.add(metric);
        onSaved.run();
    }
}
