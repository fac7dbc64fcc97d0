// Stand-in for MPAndroidChart's ILineDataSet (not served by a registry): what the line renderer
// reads of a data set. Own code.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    String getLabel();

    LineDataSet.Mode getMode();

    int getColor();

    int getCircleColor();

    int getCircleHoleColor();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    float getCircleRadius();

    float getCircleHoleRadius();

    boolean isDrawValuesEnabled();

    float getLineWidth();

    DashPathEffect getDashPathEffect();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    Drawable getFillDrawable();

    IFillFormatter getFillFormatter();
}
