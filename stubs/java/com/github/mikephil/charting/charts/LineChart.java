// Stand-in for MPAndroidChart's LineChart (not served by a registry): a View that draws its data
// sets as lines (stepped when the set's mode says so) with a dot at each entry, scaled between 0
// and the left axis maximum (or the largest y), and the x axis formatter's labels at both ends.
// Own code, only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) return;
        if (axisLeft.getAxisMaximum() != null) maxY = axisLeft.getAxisMaximum();
        float labelHeight = textPaint.getTextSize() * 1.5f;
        float left = getPaddingLeft(), top = getPaddingTop();
        float width = getWidth() - getPaddingRight() - left;
        float height = getHeight() - getPaddingBottom() - top - labelHeight;
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > 0f ? maxY : 1f;
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            float lastY = 0f;
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float px = left + (e.getX() - minX) / spanX * width;
                float py = top + height - e.getY() / spanY * height;
                if (first) path.moveTo(px, py);
                else if (set.getMode() == LineDataSet.Mode.STEPPED) { path.lineTo(px, lastY); path.lineTo(px, py); }
                else path.lineTo(px, py);
                first = false;
                lastY = py;
                linePaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, linePaint.getStrokeWidth() * 1.5f, linePaint);
            }
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);
        }
        String startLabel = xAxis.getLabel(minX);
        String endLabel = xAxis.getLabel(maxX);
        canvas.drawText(startLabel, left, top + height + labelHeight, textPaint);
        canvas.drawText(endLabel, left + width - textPaint.measureText(endLabel), top + height + labelHeight, textPaint);
    }
}
