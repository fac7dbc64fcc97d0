// Stand-in for MPAndroidChart's DefaultFillFormatter (not served by a registry): a filled line is
// filled down to the chart's bottom when its values are all at or above zero, up to the chart's top
// when all are below, and to zero when they cross it. Own code.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class DefaultFillFormatter implements IFillFormatter {
    @Override
    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Entry e : dataSet.getEntries()) {
            min = Math.min(min, e.getY());
            max = Math.max(max, e.getY());
        }
        if (max > 0 && min < 0) {
            return 0f;
        }
        return min >= 0 ? dataProvider.getYChartMin() : dataProvider.getYChartMax();
    }
}
