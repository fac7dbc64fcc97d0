// Stand-in for MPAndroidChart's LineData (not served by a registry): the data sets a LineChart
// draws. Own code, only the members the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;
    private Typeface valueTypeface;
    private float valueTextSize = 10f;
    private int valueTextColor = 0xFF000000;
    private float yMin;
    private float yMax;

    public LineData(List<? extends ILineDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
        notifyDataChanged();
    }

    public LineData(ILineDataSet... dataSets) {
        this(java.util.Arrays.asList(dataSets));
    }

    /** The style of the drawn values' text. */
    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public void setValueTextSize(float sizeDp) {
        valueTextSize = sizeDp;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** Reads the y extremes again after the sets' entries changed. */
    public void notifyDataChanged() {
        calcMinMaxY(-Float.MAX_VALUE, Float.MAX_VALUE);
    }

    /** The y extremes of the entries whose x lies between fromX and toX (0 when none). */
    public void calcMinMaxY(float fromX, float toX) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                if (e.getX() < fromX || e.getX() > toX) continue;
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        yMin = min > max ? 0f : min;
        yMax = min > max ? 0f : max;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** The first data set holding an entry with this entry's x and y, or null. */
    public ILineDataSet getDataSetForEntry(Entry entry) {
        for (ILineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                if (e.getX() == entry.getX() && e.getY() == entry.getY()) return set;
            }
        }
        return null;
    }

    /** The data set's position, or -1 when it is not one of these. */
    public int getIndexOfDataSet(ILineDataSet dataSet) {
        return dataSets.indexOf(dataSet);
    }
}
