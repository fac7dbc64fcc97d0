/*
 * Wraps a single GraphViewV1 that shows both directions and reports itself as a split view.
 * Download and upload differ only in the pair of mode colors passed to the one graph. Samples
 * arrive without their times, as plain progress values, and scaling is not supported.
 */
package com.dranenor.mobile4.views.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dranenor.mobile4.screens.main.internet.InternetGaugeColors;

import org.syrario.android.speedtest.china.R;

public class GraphViewV1Container extends GraphViewContainer {
    private GraphViewV1 graphView;

    public GraphViewV1Container(Context context) {
        this(context, null);
    }

    public GraphViewV1Container(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GraphViewV1Container(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.graph_view_v1_container, this);

        graphView = findViewById(R.id.graph_view_v1);
    }

    @Override
    public boolean isSplitView() {
        return true;
    }

    @Override
    public void showDownload(boolean isProgressVisible) {
        // Both mode colors use direction -1, and the graph gets them together in one setColors
        // call.
        int modeZeroColor = InternetGaugeColors.getGaugeColorForModeZero(-1, isProgressVisible);
        int modeOneColor = InternetGaugeColors.getGaugeColorForModeOne(-1, isProgressVisible);
        graphView.setColors(modeZeroColor, modeOneColor);
    }

    @Override
    public void showUpload(boolean isProgressVisible) {
        int modeZeroColor = InternetGaugeColors.getGaugeColorForModeZero(1, isProgressVisible);
        int modeOneColor = InternetGaugeColors.getGaugeColorForModeOne(1, isProgressVisible);
        graphView.setColors(modeZeroColor, modeOneColor);
    }

    @Override
    public void updateColors(int direction, boolean isProgressVisible) {
        // -1 is download, 1 is upload
        switch(direction) {
            // Delegates to the show methods, so a color update for one direction also switches the
            // graph's colors to that direction.
            case -1:
                showDownload(isProgressVisible);
                break;
            case 1:
                showUpload(isProgressVisible);
                break;
        }
    }

    @Override
    public float getProgress() {
        return graphView.getProgress();
    }

    @Override
    public void reset(boolean isProgressVisible) {
        // Progress goes back to 0 and the colors are set for download.
        graphView.setProgress(0);
        showDownload(isProgressVisible);
    }

    @Override
    public void setProgress(float v) {
        graphView.setProgress(v);
    }

    @Override
    public void addSample(float progress, long sampleTimeMs) {
        // The sample time is dropped, and only the progress value reaches the graph.
        setProgress(progress);
    }

    @Override
    public void setCurrentScale(long scaleMs) {
        // No scaling for this GraphView version
    }
}
