// Stand-in for MPAndroidChart's LineChart (not served by a registry): a View that draws its data
// sets through its LineChartRenderer inside the view-port offsets, the x axis's label count of the
// formatter's labels (evenly spaced from the first value to the last, the first at the left edge
// and the last at the right, asked for once each per draw, in order), the description text, the
// legend (each labelled set in its colour) and, at the highlighted entry, its marker. Animations
// run the renderer's phase. Touch gestures are not implemented (the flags are kept). Own code,
// only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View implements LineDataProvider {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridBackgroundPaint = new Paint();
    protected final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidate());
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private LineChartRenderer renderer;
    private LineData data;
    private MarkerView marker;
    private Highlight highlight;
    private boolean touchEnabled = true, dragEnabled = true, scaleEnabled = true, pinchZoom, autoScaleMinMax;
    private boolean drawGridBackground;
    private float maxHighlightDistance = 500f;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        gridBackgroundPaint.setColor(0xFFF0F0F0);
        renderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    /** Redraws after the data's sets changed. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setRenderer(LineChartRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public LineChartRenderer getRenderer() {
        return renderer;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        invalidate();
    }

    /** The lowest y the chart shows: the left axis minimum when set, else 0. */
    @Override
    public float getYChartMin() {
        return axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : 0f;
    }

    /** The highest y the chart shows: the left axis maximum when set, else the data's largest. */
    @Override
    public float getYChartMax() {
        if (axisLeft.getAxisMaximum() != null) return axisLeft.getAxisMaximum();
        return data != null ? Math.max(0f, data.getYMax()) : 0f;
    }

    /** How far (dp) from a value a tap may land and still highlight it (kept; touch is not implemented). */
    public void setMaxHighlightDistance(float distanceDp) {
        maxHighlightDistance = distanceDp;
    }

    public float getMaxHighlightDistance() {
        return maxHighlightDistance;
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis, Easing.Linear);
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateX(durationMillis, easing);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        mAnimator.animateX(durationMillisX, easing);
        mAnimator.animateY(durationMillisY, easing);
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
        invalidate();
    }

    public MarkerView getMarker() {
        return marker;
    }

    /** Whether a marker is drawn at the highlighted entry. */
    public boolean isDrawMarkersEnabled() {
        return true;
    }

    /** Whether an entry is highlighted. */
    public boolean valuesToHighlight() {
        return highlight != null;
    }

    /** Highlights the entry at the highlight's values in its data set; null clears it. */
    public void highlightValue(Highlight highlight) {
        this.highlight = highlight;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public boolean isAutoScaleMinMaxEnabled() {
        return autoScaleMinMax;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h - textPaint.getTextSize() * 1.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), gridBackgroundPaint);
        if (description.isEnabled() && !description.getText().isEmpty()) {
            Paint paint = new Paint(textPaint);
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize());
            paint.setTextAlign(description.getTextAlign());
            canvas.drawText(description.getText(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), paint);
        }
        if (data == null) return;
        textPaint.setColor(xAxis.getTextColor());
        renderer.drawData(canvas, textPaint);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
            }
        }
        if (minX > maxX) return;
        float baseline = getHeight() - getPaddingBottom() - textPaint.getTextSize() * 0.3f;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            int count = xAxis.getLabelCount();
            float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
            for (int i = 0; i < count; i++) {
                String label = xAxis.getLabel(minX + (maxX - minX) * i / (count - 1));
                canvas.drawText(label, left + (right - left - textPaint.measureText(label)) * i / (count - 1), baseline, textPaint);
            }
        }
        if (legend.isEnabled()) {
            float x = getPaddingLeft();
            for (ILineDataSet set : data.getDataSets()) {
                if (set.getLabel() == null) continue;
                textPaint.setColor(set.getCircleColor());
                canvas.drawText(set.getLabel(), x, getPaddingTop() + textPaint.getTextSize(), textPaint);
                x += textPaint.measureText(set.getLabel()) + textPaint.getTextSize();
            }
        }
        if (marker != null && isDrawMarkersEnabled() && valuesToHighlight()
                && highlight.getDataSetIndex() < data.getDataSetCount()) {
            Entry entry = null;
            for (Entry e : data.getDataSets().get(highlight.getDataSetIndex()).getEntries()) {
                if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) entry = e;
            }
            if (entry != null) {
                PointF p = renderer.position(entry);
                marker.refreshContent(entry, highlight);
                marker.draw(canvas, p.x, p.y);
            }
        }
    }
}
