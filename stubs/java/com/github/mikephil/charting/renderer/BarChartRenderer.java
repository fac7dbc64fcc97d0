// Stand-in for MPAndroidChart's bar renderer (not served by a registry): draws each data set's
// bars as rectangles in their colour and each bar's value at its end. Subclasses override
// drawDataSet and drawValues and read the same protected fields as the library's. Own code.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer {
    protected final BarDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected BarBuffer[] mBarBuffers = new BarBuffer[0];

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    /** One buffer a data set, four floats a bar. */
    public void initBuffers() {
        BarData data = mChart.getBarData();
        if (data == null) return;
        // Unlike the library, each buffer holds four floats a bar, with no room for stacked
        // values.
        if (mBarBuffers.length != data.getDataSets().size()) mBarBuffers = new BarBuffer[data.getDataSets().size()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            int size = data.getDataSets().get(i).getEntryCount() * 4;
            if (mBarBuffers[i] == null || mBarBuffers[i].buffer.length != size) mBarBuffers[i] = new BarBuffer(size);
        }
    }

    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        initBuffers();
        for (int i = 0; i < data.getDataSets().size(); i++) drawDataSet(c, data.getDataSets().get(i), i);
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(buffer.buffer);
        // Unlike the library, bars outside the view port are not skipped, and no shadows or
        // borders are drawn.
        for (int j = 0; j < buffer.size(); j += 4) {
            mRenderPaint.setColor(dataSet.getColor(j / 4));
            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
        }
    }

    /** Each bar's value, rounded, just past the bar's end, once drawData has filled the buffers. */
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (int i = 0; i < data.getDataSets().size() && i < mBarBuffers.length; i++) {
            IBarDataSet dataSet = data.getDataSets().get(i);
            if (!shouldDrawValues(dataSet)) continue;
            applyValueTextStyle(dataSet);
            float[] b = mBarBuffers[i].buffer;
            for (int j = 0; j + 3 < mBarBuffers[i].size(); j += 4) {
                // Instead of using the library's value formatter, values are rounded to whole
                // numbers and always written to the right of the bar's end.
                String value = String.valueOf(Math.round(dataSet.getEntryForIndex(j / 4).getY()));
                c.drawText(value, b[j + 2] + mValuePaint.getTextSize() / 4, (b[j + 1] + b[j + 3]) / 2 + mValuePaint.getTextSize() / 3, mValuePaint);
            }
        }
    }

    protected boolean shouldDrawValues(IBarDataSet set) {
        // The library instead requires a visible set with values or icons enabled.
        return set.isDrawValuesEnabled() && set.getEntryCount() > 0;
    }

    protected void applyValueTextStyle(IBarDataSet set) {
        mValuePaint.setTypeface(set.getValueTypeface());
        mValuePaint.setTextSize(set.getValueTextSize());
    }
}
