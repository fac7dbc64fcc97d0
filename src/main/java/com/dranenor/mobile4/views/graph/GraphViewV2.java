package com.dranenor.mobile4.views.graph;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.LinkedList;
import java.util.List;

import org.syrario.android.speedtest.Styleable;
import org.syrario.android.speedtest.china.R;

/**
 * A graph that plots its noisy data as a smooth curve.
 * <p>
 * Instances of this class work as follows:
 * <ol>
 * <li>Incoming samples are added via {@link #addTimedSample(float, long)}; samples received before
 * the view has a width are kept in {@link #pendingSamples}</li>
 * <li>When the {@linkplain #onDraw(Canvas) view is drawn}, plotted samples are
 * converted to a Bézier curve representation</li>
 * <li>Samples already turned into curve segments are {@linkplain #compactSamples() compacted}
 * to keep memory usage bounded.</li>
 * </ol>
 * Samples are transposed, when displayed, from their raw value /
 * timestamp pair to actual graph coordinates.
 */
public class GraphViewV2 extends View {

    /**
     * Number of samples merged per compaction round.
     */
    private static final int COMPACTION_THRESHOLD = 3;

    /**
     * Path which represents the curve of the graph.
     *
     * Segments are always appended as a {@link Path#cubicTo(float, float, float, float, float, float)}
     * call.
     */
    private final Path path;

    /**
     * Number of dropped samples merged into one during compaction.
     */
    private int mergeLevel;

    /**
     * Number of leading {@link #droppedSamples} that have already been compacted.
     */
    private int mergedCount;

    /**
     * Current upper time bound used to scale samples vertically.
     */
    private long currentScale;

    /**
     * Initial upper time bound represented by the graph.
     */
    private final long initialScale;

    /**
     * Factor applied to neighbouring points to place the Bézier control points.
     */
    private float smoothing;
    // Divisor of the progress-to-width ratio that decides when a new sample is plotted.
    private float maxValue;
    private int mode;

    /**
     * Samples that have not yet been turned into curve segments.
     */
    private final List<Sample2> plottedSamples = new LinkedList<>();

    /**
     * Samples already turned into curve segments, kept so the path can be rebuilt.
     */
    private final List<Sample2> droppedSamples = new LinkedList<>();

    /**
     * Values that were posted before the view had a width. They are inserted on the next draw or
     * the next incoming sample.
     */
    private final List<Sample2> pendingSamples = new LinkedList<>();

    /**
     * Number of samples plotted so far.
     */
    private int numSamplesTaken = 0;

    /**
     * Latest time value received.
     */
    private long lastValueReceived;

    // Set after a compaction in deferred mode; the path is only drawn afterwards.
    private boolean pathDone;

    private float progress;

    private Paint pathPaint;
    private Paint linePaint;

    public static final int MODE_DEFERRED = 0, MODE_LIVE = 1;

    public GraphViewV2(Context ctx) {
        this(ctx, null);
    }

    public GraphViewV2(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0);

        TypedArray a = ctx.obtainStyledAttributes(attrs, Styleable.GraphViewV2, 0, 0);
        // Indices are positions in Styleable.GraphViewV2. Without attributes the defaults are:
        // scale 0, live mode, maxValue 4, mergeLevel 5, smoothing 0.15. reset() restores
        // currentScale to initialScale.
        initialScale = currentScale = a.getInteger(6, 0);
        int pathStroke = a.getColor(4, ContextCompat.getColor(ctx, R.color.dranenor_green));
        float dataStroke = a.getFloat(5, 3);
        int leadStroke = a.getColor(2, ContextCompat.getColor(ctx, R.color.dranenor_inactive_grey));
        float leadWidth = a.getFloat(3, 1);
        mode = a.getInteger(1, 1);
        maxValue = a.getFloat(7, 4);
        mergeLevel = a.getInteger(8, 5);
        smoothing = a.getFloat(0, 0.15f);

        a.recycle();

        pathPaint = new Paint();
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setAntiAlias(true);
        pathPaint.setStrokeWidth(dataStroke);
        pathPaint.setColor(pathStroke);

        path = new Path();

        // path must exist before reset() rewinds it.
        reset();

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(leadStroke);
        linePaint.setStrokeWidth(leadWidth);
    }

    public void addSample(float value) {
        // Reuses the time of the last accepted sample.
        addTimedSample(value, lastValueReceived);
    }

    public void reset() {
        currentScale = initialScale;

        path.rewind();
        droppedSamples.clear();
        plottedSamples.clear();
        pendingSamples.clear();
        // Origin sample, so the first segment starts from progress 0, time 0.
        plottedSamples.add(new Sample2(0, 0));

        progress = 0;
        numSamplesTaken = 0;
        lastValueReceived = 0;

        mergedCount = 0;
        pathDone = false;

        invalidate();
    }

    public void addTimedSample(float value, long nanos) {
        insertSample(value, nanos, false);
    }

    public long getCurrentScale() {
        return currentScale;
    }

    public int getFillColor() {
        return pathPaint.getColor();
    }

    public long getInitialScale() {
        return initialScale;
    }

    public long getLastValueReceived() {
        return lastValueReceived;
    }

    public int getNumSamplesTaken() {
        return numSamplesTaken;
    }

    /**
     * How far along the graph is drawn (0..1); at 1 the lead line is gone and the whole curve shows.
     */
    public void setDrawProgress(float value) {
        progress = value;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        if (width > 0) {
            drawPending();
        }

        // Will not draw a path which extends outside of the bounds of the area.
        int top = (int) Math.floor(height * 0.08);
        // For height 200: top 16, down 4, bottom 184, span 180.
        int down = (int) Math.ceil(height * 0.02);
        int bottom = height - top;
        int span = bottom - down;

        float lastSampleX = -1, lastSampleY = -1;
        // A segment needs three plotted samples (current, next, after), so the last two always
        // stay plotted for the next draw.
        while (plottedSamples.size() >= COMPACTION_THRESHOLD) {
            // Each pass turns the oldest plotted sample into one curve segment, using the last
            // dropped sample and the next two plotted samples to place the control points.
            float paramX, paramY;

            // Before anything is dropped, the previous point is taken as (0, bottom).
            float lastX = droppedSamples.isEmpty() ? 0 : scaleX(droppedSamples.get(droppedSamples.size() - 1), width);
            float lastY = droppedSamples.isEmpty() ? bottom : scaleY(droppedSamples.get(droppedSamples.size() - 1), currentScale, span, top);

            Sample2 currentSample = plottedSamples.remove(0);
            float currentX = scaleX(currentSample, width);
            float currentY = scaleY(currentSample, currentScale, span, top);
            // Every segment starts its own subpath at the current sample.
            path.moveTo(currentX, currentY);
            Sample2 nextSample = plottedSamples.get(0);
            float nextX = scaleX(nextSample, width), nextY = scaleY(nextSample, currentScale, span, top);
            Sample2 afterP = plottedSamples.get(1);
            float afterX = scaleX(afterP, width), afterY = scaleY(afterP, currentScale, span, top);

            // The control points lean along the neighbours' direction, scaled by smoothing. With
            // smoothing 0, the segment is a straight line.
            float extentX = currentX + (nextX - lastX) * smoothing, extentY = currentY
                    + (nextY - lastY) * smoothing;
            paramX = nextX - (afterX - currentX) * smoothing;
            paramY = nextY - (afterY - currentY) * smoothing;
            path.cubicTo(extentX, extentY, paramX, paramY, nextX, nextY);
            droppedSamples.add(currentSample);
            lastSampleX = Math.min(nextX, width);
            // Keeps the lead line's endpoint inside the view.
            lastSampleY = Math.min(height - 1, Math.max(nextY, 1));
        }

        // A value of -1 indicates that no segment has been drawn yet.
        if (lastSampleX >= 0 && progress < 1 && mode == MODE_LIVE)
            canvas.drawLine(lastSampleX, lastSampleY, width, lastSampleY, linePaint);

        // In deferred mode nothing is drawn until a compaction sets pathDone.
        if (mode == MODE_LIVE || pathDone)
            canvas.drawPath(path, pathPaint);

        if (mergeLevel > 1 && (mode == MODE_LIVE || !pathDone))
            compactSamples();
    }

    public void setCurrentScale(long scaleNanos) {
        if (scaleNanos == currentScale)
            return;

        currentScale = scaleNanos;

        // The whole path has to be rebuilt with the new scale.
        plottedSamples.addAll(0, droppedSamples);
        droppedSamples.clear();

        path.rewind();
        invalidate();
    }

    public void setFillColor(int abgr) {
        // The argument is resolved as a colour resource id.
        pathPaint.setColor(ContextCompat.getColor(getContext(), abgr));
    }

    private static class Sample2 {

        float mValue;
        long mTime;

        Sample2(float value, long time) {
            mValue = value;
            mTime = time;
        }

        void mergeFrom(Sample2 and, int samplesSoFar) {
            // Running mean. Calling this with samplesSoFar 2, 3, … gives equal weights. For
            // example, 0.2 merged with 0.4 (j=2) gives 0.3; then merged with 0.6 (j=3) gives
            // 0.3·2/3 + 0.6/3 = 0.4.
            double fractional = 1.0 / samplesSoFar, remainder = (1.0 - fractional);
            mValue = (float) (mValue * remainder + and.mValue * fractional);
            mTime = (long) (mTime * remainder + and.mTime * fractional);
        }
    }

    private void drawPending() {
        while (!pendingSamples.isEmpty()) {
            Sample2 sample = pendingSamples.remove(0);
            insertSample(sample.mValue, sample.mTime, true);
        }
    }

    private static float scaleX(Sample2 value, int width) {
        // Value is progress in 0..1 and maps to x across the width.
        return Math.min(width, value.mValue * width);
    }

    private static float scaleY(Sample2 time, long scale, int span, int top) {
        // Time maps upward on an exponential curve. With span 180 and top 16: t = scale gives 16,
        // and t = scale/2 gives about 140.
        return (float) top + Math.max(0,
                span * ((float) (1 - (Math.pow(5, (double) time.mTime / (double) scale) - 1) / 4)));
    }

    private void compactSamples() {
        // Each round collapses three runs of mergeLevel uncompacted dropped samples into three
        // averaged ones, starting one past mergedCount. For mergeLevel 5, 15 samples become 3.
        if (droppedSamples.size() - mergedCount <= mergeLevel * COMPACTION_THRESHOLD)
            return;

        int merges = 0;
        while (droppedSamples.size() - mergedCount > mergeLevel * COMPACTION_THRESHOLD) {
            for (int i = 0; i < COMPACTION_THRESHOLD; i++) {
                Sample2 replacement = droppedSamples.get(mergedCount + i + 1);
                for (int j = 2; j <= mergeLevel; j++) {
                    Sample2 pair = droppedSamples.remove(mergedCount + i + 2);
                    replacement.mergeFrom(pair, j);
                }

                merges++;
            }

            mergedCount += COMPACTION_THRESHOLD;
        }

        if (merges != 0) {
            // The path is rebuilt from the reduced samples on the next draw.
            plottedSamples.addAll(0, droppedSamples);
            droppedSamples.clear();

            path.rewind();
            invalidate();

            if (mode == MODE_DEFERRED)
                pathDone = true;
        }
    }

    private void insertSample(float value, long time, boolean pending) {
        // Out-of-range values are dropped without updating progress or time.
        if (value < 0 || value > 1)
            return;

        lastValueReceived = Math.max(0, time);
        progress = value;

        int width = getWidth();

        // Until the view has a width, samples wait in pendingSamples. The pending flag stops
        // drawPending from recursing.
        if (width == 0) {
            pendingSamples.add(new Sample2(progress, lastValueReceived));
            return;
        } else if (!pending)
            drawPending();

        // A new sample is only plotted once the progress has advanced far enough across the width.
        int abs = (int) (progress * width / maxValue), samplesPending = abs - numSamplesTaken;
        if (samplesPending > 0) {
            numSamplesTaken += samplesPending;

            Sample2 pulse = new Sample2(progress, lastValueReceived);
            plottedSamples.add(pulse);

            if (lastValueReceived > currentScale)
                setCurrentScale(lastValueReceived);

            invalidate();
        }
    }
}
