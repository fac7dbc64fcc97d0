// Stand-in for MPAndroidChart's LineData (not served by a registry): the data sets a LineChart
// draws. Own code, only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<? extends ILineDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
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
