/*
 * Holds separate download and upload GraphViewV2 views, inflated from one layout. A
 * downloadSelected flag routes live progress and samples to one of them. showDownload and
 * showUpload recolor their own graph and switch the flag. reset() and setData() clear both graphs
 * first, and setData replays stored results into each. setCurrentScale is applied to both graphs,
 * so they keep the same time scale.
 */
package com.dranenor.mobile4.views.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dranenor.mobile4.screens.main.internet.InternetGaugeColors;

import java.util.List;

import org.syrario.android.speedtest.china.R;

public class DualGraphViewContainer extends GraphViewContainer {
    private GraphViewV2 downloadGraph;
    private GraphViewV2 uploadGraph;
    /**
     * Starts on download. Only showDownload, showUpload, reset and setData change it.
     */
    private boolean downloadSelected = true;

    public DualGraphViewContainer(Context context) {
        this(context, null);
    }

    public DualGraphViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DualGraphViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.graph_view_v2_container, this);

        downloadGraph = findViewById(R.id.graph_view_v2_download);
        uploadGraph = findViewById(R.id.graph_view_v2_upload);
    }

    private GraphViewV2 getActiveGraph() {
        return downloadSelected ? downloadGraph : uploadGraph;
    }

    /**
     * Adds pairs only up to the shorter list, so 5 values with 4 times plot 4 samples. GraphViewV2
     * ignores values outside 0..1.
     */
    private static void feedSamples(
            GraphViewV2 graph,
            List<Float> values,
            List<Long> timesNanos) {
        int len = Math.min(values.size(), timesNanos.size());
        for (int i = 0; i < len; ++i) {
            graph.addTimedSample(values.get(i), timesNanos.get(i));
        }
    }

    @Override
    public void showDownload(boolean isProgressVisible) {
        downloadGraph.setFillColor(InternetGaugeColors.getGraphSolidColor(-1, isProgressVisible));
        // Changes only the color and the active graph; nothing here changes which graph is
        // visible.
        downloadSelected = true;
    }

    @Override
    public void showUpload(boolean isProgressVisible) {
        uploadGraph.setFillColor(InternetGaugeColors.getGraphSolidColor(1, isProgressVisible));
        downloadSelected = false;
    }

    @Override
    public void updateColors(int direction, boolean isProgressVisible) {
        // -1 is download, 1 is upload
        switch(direction) {
            // Direction values other than -1 and 1 match no case and change nothing.
            case -1:
                downloadGraph.setFillColor(InternetGaugeColors.getGraphSolidColor(-1, isProgressVisible));
                break;
            case 1:
                uploadGraph.setFillColor(InternetGaugeColors.getGraphSolidColor(1, isProgressVisible));
                break;
        }
    }

    @Override
    public float getProgress() {
        return getActiveGraph().getProgress();
    }

    @Override
    public void reset(boolean isProgressVisible) {
        // Download becomes active again, and both graphs get fresh colors for the given progress
        // visibility.
        downloadSelected = true;
        downloadGraph.reset();
        uploadGraph.reset();
        updateColors(-1, isProgressVisible);
        updateColors(1, isProgressVisible);
    }

    @Override
    public void setProgress(float v) {
        // GraphViewV2.addSample reuses the graph's last received time, so only the value moves
        // forward.
        getActiveGraph().addSample(v);
    }

    @Override
    public void addSample(float progress, long sampleTimeMs) {
        getActiveGraph().addTimedSample(progress, sampleTimeMs);
    }

    @Override
    public void setData(
            List<Float> downloadResults,
            List<Long> downloadResultTimesMs,
            List<Float> uploadResults,
            List<Long> uploadResultTimesMs,
            boolean showDownload) {
        downloadGraph.reset();
        uploadGraph.reset();

        // The flag is set before feeding, but each list always goes to its own graph whatever the
        // flag is.
        downloadSelected = showDownload;

        feedSamples(downloadGraph, downloadResults, downloadResultTimesMs);
        feedSamples(uploadGraph, uploadResults, uploadResultTimesMs);
    }

    @Override
    public void setCurrentScale(long scaleNanos) {
        downloadGraph.setCurrentScale(scaleNanos);
        uploadGraph.setCurrentScale(scaleNanos);
    }
}
