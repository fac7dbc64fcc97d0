// Stand-in for MPAndroidChart's PieChart (not served by a registry): a View that draws its data
// set as a ring of slices, each slice's sweep in proportion to its value and in its colour, around
// a hole (holeRadius and transparentCircleRadius in percent of the radius, as the library takes
// them), inside minOffset; entry labels and values when enabled, the description text and the
// legend (each labelled slice in its colour). Rotation and highlight gestures are not implemented
// (the flags are kept). Own code, only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Draws slices, hole rings, slice texts, description and legend in a single onDraw pass, sized
 * from padding and minOffset each time.
 */
public class PieChart extends View {
    private final Legend legend = new Legend();
    private Description description = new Description();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private boolean rotationEnabled = true, highlightPerTapEnabled = true, touchEnabled = true;
    private boolean drawEntryLabels = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float minOffset;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.WHITE);
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    /** Space kept free around the pie, in pixels. */
    public void setMinOffset(float offset) {
        minOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            Paint paint = new Paint(textPaint);
            paint.setColor(description.getTextColor());
            if (description.getTextSize() > 0) paint.setTextSize(description.getTextSize());
            if (description.getTypeface() != null) paint.setTypeface(description.getTypeface());
            paint.setTextAlign(description.getTextAlign());
            canvas.drawText(description.getText(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), paint);
        }
        if (data == null) return;
        PieDataSet set = data.getDataSet();
        float total = data.getYValueSum();
        if (set == null || total <= 0f) return;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * minOffset;
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * minOffset;
        float radius = Math.max(0f, Math.min(width, height) / 2f);
        float cx = getPaddingLeft() + minOffset + width / 2f;
        float cy = getPaddingTop() + minOffset + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = 360f * set.getEntries().get(i).getValue() / total;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            angle += sweep;
        }
        float transparent = Math.min(100f, Math.max(0f, transparentCircleRadius));
        float hole = Math.min(100f, Math.max(0f, holeRadius));
        if (transparent > hole) {
            holePaint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(cx, cy, radius * transparent / 100f, holePaint);
        }
        if (hole > 0f) {
            holePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * hole / 100f, holePaint);
        }
        angle = 270f;
        float labelRadius = radius * (1f + hole / 100f) / 2f;
        for (int i = 0; i < set.getEntries().size(); i++) {
            PieEntry entry = set.getEntries().get(i);
            float sweep = 360f * entry.getValue() / total;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (labelRadius * Math.cos(middle));
            float y = cy + (float) (labelRadius * Math.sin(middle));
            String text = null;
            if (drawEntryLabels && entry.getLabel() != null) text = entry.getLabel();
            if (set.isDrawValuesEnabled()) {
                // Values are rounded to whole numbers here, while MPAndroidChart formats them
                // through the data set's value formatter.
                String value = String.valueOf(Math.round(entry.getValue()));
                text = text == null ? value : text + " " + value;
            }
            if (text != null) canvas.drawText(text, x - textPaint.measureText(text) / 2f, y, textPaint);
            angle += sweep;
        }
        if (legend.isEnabled()) {
            float x = getPaddingLeft();
            for (int i = 0; i < set.getEntries().size(); i++) {
                String label = set.getEntries().get(i).getLabel();
                if (label == null) continue;
                textPaint.setColor(set.getColor(i));
                // This stub paints each legend label in its slice colour, while MPAndroidChart
                // draws a coloured form beside text in the legend's own text colour.
                canvas.drawText(label, x, getPaddingTop() + textPaint.getTextSize(), textPaint);
                x += textPaint.measureText(label) + textPaint.getTextSize();
            }
            textPaint.setColor(Color.WHITE);
        }
    }
}
