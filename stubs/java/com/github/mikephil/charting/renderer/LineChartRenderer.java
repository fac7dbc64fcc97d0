// Stand-in for MPAndroidChart's LineChartRenderer (not served by a registry): draws a LineChart's
// data sets inside the content rectangle, up to the animator's phase: each set as a line (stepped
// when its mode says so; none when its colour is transparent) with a dot (and hole) per entry and
// optionally its value, filled below (or above) when it says so, x scaled between the data's extremes (from the x axis minimum when set) and
// y from the left axis minimum to its maximum (else the largest y). Own code.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {
    private final LineChart chart;
    private final ChartAnimator animator;
    private final ViewPortHandler viewPortHandler;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minX, maxX, minY, maxY;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * chart.getResources().getDisplayMetrics().density);
    }

    /** Reads the data's extremes; false when there is nothing to draw. */
    private boolean computeBounds(LineData data) {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        maxY = 0f;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) return false;
        if (chart.getXAxis().getAxisMinimum() != null) minX = Math.min(minX, chart.getXAxis().getAxisMinimum());
        if (chart.getAxisLeft().getAxisMaximum() != null) maxY = chart.getAxisLeft().getAxisMaximum();
        minY = chart.getAxisLeft().getAxisMinimum() != null ? chart.getAxisLeft().getAxisMinimum() : 0f;
        return true;
    }

    /** Where the entry is drawn, in view pixels. */
    public PointF position(Entry e) {
        RectF content = viewPortHandler.getContentRect();
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > minY ? maxY - minY : 1f;
        return new PointF(content.left + (e.getX() - minX) / spanX * content.width(),
                content.bottom - (e.getY() - minY) / spanY * content.height() * animator.getPhaseY());
    }

    /** Fills between the line and the y its fill formatter names, with its drawable or colour. */
    private void drawFilled(Canvas canvas, ILineDataSet set, Path line, int shown) {
        float fillY = set.getFillFormatter().getFillLinePosition(set, chart);
        RectF content = viewPortHandler.getContentRect();
        float spanY = maxY > minY ? maxY - minY : 1f;
        float y = content.bottom - (fillY - minY) / spanY * content.height() * animator.getPhaseY();
        Path area = new Path(line);
        area.lineTo(position(set.getEntries().get(shown - 1)).x, y);
        area.lineTo(position(set.getEntries().get(0)).x, y);
        area.close();
        if (set.getFillDrawable() != null) {
            int save = canvas.save();
            canvas.clipPath(area);
            set.getFillDrawable().setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            set.getFillDrawable().draw(canvas);
            canvas.restoreToCount(save);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(area, paint);
        }
    }

    public void drawData(Canvas canvas, Paint textPaint) {
        LineData data = chart.getData();
        if (data == null || !computeBounds(data)) return;
        for (ILineDataSet set : data.getDataSets()) {
            int shown = (int) Math.ceil(set.getEntries().size() * animator.getPhaseX());
            Path path = new Path();
            float lastY = 0f;
            for (int i = 0; i < shown; i++) {
                PointF p = position(set.getEntries().get(i));
                if (i == 0) path.moveTo(p.x, p.y);
                else if (set.getMode() == LineDataSet.Mode.STEPPED) { path.lineTo(p.x, lastY); path.lineTo(p.x, p.y); }
                else path.lineTo(p.x, p.y);
                lastY = p.y;
            }
            if (set.isDrawFilledEnabled() && shown > 1) {
                drawFilled(canvas, set, path, shown);
            }
            if (set.getColor() != 0) {
                linePaint.setColor(set.getColor());
                linePaint.setStrokeWidth(set.getLineWidth());
                linePaint.setPathEffect(set.getDashPathEffect());
                canvas.drawPath(path, linePaint);
            }
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntries().get(i);
                PointF p = position(e);
                if (set.isDrawCirclesEnabled()) {
                    fillPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(p.x, p.y, set.getCircleRadius(), fillPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        fillPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(p.x, p.y, set.getCircleHoleRadius(), fillPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(String.valueOf(e.getY()), p.x, p.y - set.getCircleRadius() * 2, textPaint);
                }
            }
        }
    }
}
