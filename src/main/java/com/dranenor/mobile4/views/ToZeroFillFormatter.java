/*
 * Puts the bottom of a line data set's fill at y = 0 whatever the data or axes. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.dranenor.mobile4.views;

import androidx.annotation.Keep;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

@Keep
public class ToZeroFillFormatter implements IFillFormatter {

  @Override
  public float getFillLinePosition(ILineDataSet dataSet,
      LineDataProvider dataProvider) {
    return 0;
  }
}
