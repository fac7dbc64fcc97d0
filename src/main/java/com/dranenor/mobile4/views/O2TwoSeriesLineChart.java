/*
 * Draws two line series that share x values and keeps only a sliding window of recent samples.
 * Each addSample call puts both y values at the next x and may merge a run of fresh samples into
 * one point. updateAxes then moves the x axis to end at the newest x and drops points that fell
 * left of the window. It rescans a series' maximum only when a dropped point could have held it.
 * Between startBatch and endBatch, entries wait in pending lists and the chart draws empty until
 * they are put back. Axis, series and text styling is read once from styled attributes, and
 * construction ends by building a fresh LineData.
 */
package com.dranenor.mobile4.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;

import org.syrario.android.speedtest.SpeedtestStyleables;
import org.syrario.android.speedtest.china.R;

import java.util.ArrayList;
import java.util.List;

//Tracks maxValueOne and maxValueTwo as samples are added and recalculates them when
//trimmed entries may have held the maximum.
public class O2TwoSeriesLineChart extends LineChart {

  /**
   * compressSeries does nothing for factors below 2, so this default of 1 leaves every sample as
   * its own point.
   */
  private static final int DEFAULT_SMOOTHING_FACTOR = 1;

  /**
   * Alpha on the 0 to 255 scale, so 153 is 60% opacity; it is applied only when a series ends up
   * without a fill drawable.
   */
  private static final int DEFAULT_FILL_ALPHA = 153;
  private static final float DEFAULT_CUBIC_INTENSITY = .2f;
  private static final boolean DEFAULT_FILLED = true;
  /**
   * DEFAULT_FLAG_A, DEFAULT_FLAG_B and DEFAULT_FLAG_C are the fallbacks passed for setDrawCircles,
   * setDrawValues and setDrawHighlightIndicators on both series.
   */
  private static final boolean DEFAULT_FLAG_A = false;
  private static final boolean DEFAULT_FLAG_B = false;
  private static final boolean DEFAULT_FLAG_C = false;
  private static final float DEFAULT_ZERO_FLOAT = 0f;
  private static final float DEFAULT_LINE_WIDTH = 4f;
  private static final int DEFAULT_LINE_COLOR = Color.rgb(244, 117, 117);

  /**
   * Values for seriesSmoothingAlgorithm: MODE_SECOND merges a run by its peak y, and MODE_FIRST,
   * like any other value, merges by the mean y.
   */
  public static final int MODE_FIRST = 0;
  public static final int MODE_SECOND = 1;

  /**
   * While true, new entries go to the pending lists instead of the series, and getLastXValue reads
   * x from pendingSeriesOne.
   */
  private boolean batching = false;
  /**
   * These lists hold entries between startBatch and endBatch; commitPending appends them to the
   * series in their collected order and empties the lists.
   */
  private List<Entry> pendingSeriesOne = new ArrayList<>();
  private List<Entry> pendingSeriesTwo = new ArrayList<>();

  private LineDataSet seriesOne;
  private LineDataSet seriesTwo;
  private AxisValueFormatter xAxisFormatter;
  /**
   * Index of the last entry made by compression in each series. Entries after it are raw samples
   * that compressSeries may merge, and -1 means there is no such entry. Trimming shifts it down by
   * one for each removed head entry.
   */
  private int lastIndexOne = -1;
  private int lastIndexTwo = -1;
  /**
   * Largest y seen in each series, reset to 0. It never drops below 0, and updateAxes uses the
   * larger of the two for the left axis maximum.
   */
  private float maxValueOne;
  private float maxValueTwo;


  /**
   * resetSeries applies these to each new LineData, so applyAttributes must set them before it
   * calls resetSeries.
   */
  private Typeface valueTypeface;
  private float valueTextSize;
  private int valueTextColor;

  /**
   * Visible x span used for the axis minimum and for trimming. defaultDomainWidth keeps the
   * attribute value so resetSeries can undo setDomainWidth.
   */
  private float domainWidth;
  private float defaultDomainWidth;

  private int seriesSmoothingFactor;
  private int seriesSmoothingAlgorithm;

  public O2TwoSeriesLineChart(Context context) {
    super(context);
    // The null attributes also skip the hasValue-guarded axis limits in applyAttributes.
    applyAttributes(null);
  }

  public O2TwoSeriesLineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray attributes = context.obtainStyledAttributes(attrs,
        SpeedtestStyleables.O2TwoSeriesLineChart, 0, 0);
    applyAttributes(attributes);
    // Must come after applyAttributes, because a recycled TypedArray can no longer be read.
    attributes.recycle();
  }

  public O2TwoSeriesLineChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // defStyle is passed as the default style attribute, so a theme style can supply values that
    // the XML leaves out.
    TypedArray attributes = context.obtainStyledAttributes(attrs,
        SpeedtestStyleables.O2TwoSeriesLineChart, defStyle, 0);
    applyAttributes(attributes);
    attributes.recycle();
  }

  /**
   * Compression runs before the new point is added, so the sample added here is never merged in
   * the same call and starts the next run after lastIndex. When a series was compressed, its
   * maximum is rescanned, because merging by mean can lower the peak. Compression acts on the
   * series itself, never on the pending lists.
   */
  private void appendPoint(float xValue, float yValueOne, float yValueTwo) {
    boolean seriesOneNewSet = compressSeries(seriesOne, lastIndexOne);
    boolean seriesTwoNewSet = compressSeries(seriesTwo, lastIndexTwo);

    if (seriesOneNewSet) {
      // The merged entry is now the last one, so it becomes the new boundary for the next run.
      lastIndexOne = Math.max(seriesOne.getEntries().size() - 1, 0);
      maxValueOne = findMaxValue(seriesOne);
    }

    if (seriesTwoNewSet) {
      lastIndexTwo = Math.max(seriesTwo.getEntries().size() - 1, 0);
      maxValueTwo = findMaxValue(seriesTwo);
    }

    Entry entryOne = new Entry(xValue, yValueOne);
    addEntry(seriesOne, pendingSeriesOne, entryOne);
    Entry entryTwo = new Entry(xValue, yValueTwo);
    addEntry(seriesTwo, pendingSeriesTwo, entryTwo);

    // A sample above the tracked maximum raises it directly, so growth never needs a full rescan.
    boolean newMaxOne = yValueOne > maxValueOne;
    boolean newMaxTwo = yValueTwo > maxValueTwo;
    if (newMaxOne) {
      maxValueOne = yValueOne;
    }
    if (newMaxTwo) {
      maxValueTwo = yValueTwo;
    }
  }

  private void addEntry(LineDataSet series, List<Entry> pending, Entry entry) {
    // During a batch the entry is held back, so the drawn series stays unchanged until endBatch.
    if (batching) {
      pending.add(entry);
    } else {
      series.addEntry(entry);
    }
  }

  private void commitPending() {
    for (Entry entry : pendingSeriesOne) {
      seriesOne.addEntry(entry);
    }
    for (Entry entry : pendingSeriesTwo) {
      seriesTwo.addEntry(entry);
    }
    pendingSeriesOne.clear();
    pendingSeriesTwo.clear();
  }

  private void moveSeriesToPending() {
    // The points already drawn are moved before any batch samples arrive, so those samples follow
    // them and commitPending restores the whole series in order.
    pendingSeriesOne.addAll(seriesOne.getEntries());
    pendingSeriesTwo.addAll(seriesTwo.getEntries());
    seriesOne.clear();
    seriesTwo.clear();
  }

  /**
   * The numbers are indices into SpeedtestStyleables.O2TwoSeriesLineChart. The order matters at
   * the end: the value text fields and xAxisFormatter must be set before resetSeries, which puts
   * them on a new LineData and calls xAxisFormatter.reset.
   */
  private void applyAttributes(TypedArray attributes) {

    //User interaction settings
    setTouchEnabled(ViewUtils.getBooleanOr(attributes, 48, false));
    setDragEnabled(ViewUtils.getBooleanOr(attributes, 5, false));
    setScaleEnabled(ViewUtils.getBooleanOr(attributes, 13, false));
    setPinchZoom(ViewUtils.getBooleanOr(attributes, 12, false));
    setDrawGridBackground(ViewUtils.getBooleanOr(attributes, 6, false));

    getLegend().setEnabled(ViewUtils.getBooleanOr(attributes, 8, false));

    //Highlight distance determines the snapping point for highlighting data when tapped
    setMaxHighlightDistance(300f);

    setBackgroundColor(ViewUtils.getColorWithContext(getContext(), attributes, 0,
        R.color.dranenor_live_chart_background_color));

    Description description = new Description();
    description.setText(ViewUtils.getStringOr(attributes, 1, ""));
    description.setTextColor(ViewUtils.getColorWithContext(getContext(), attributes, 3,
        R.color.dranenor_live_chart_text_color));
    description.setTypeface(ViewUtils.getTypefaceOr(getContext(), attributes, 2,
        R.font.gotham_light));
    description.setTextSize(ViewUtils.getDpOr(getContext(), attributes, 4,
        R.dimen.dranenor_live_chart_text_size));
    description.setTextAlign(Paint.Align.RIGHT);
    setDescription(description);

    //Start X axis setup
    XAxis xAxis = getXAxis();
    xAxis.setEnabled(ViewUtils.getBooleanOr(attributes, 56, false));
    // Both fields take the same value; with 100, the x axis starts at -100 to 0 until samples
    // arrive.
    defaultDomainWidth =
        domainWidth = ViewUtils.getFloatOr(attributes, 63, 100f);
    xAxis.setAxisMaximum(0f);
    xAxis.setAxisMinimum(-domainWidth);
    xAxis.setTypeface(ViewUtils.getTypefaceOr(getContext(), attributes, 57, R.font.gotham_light));
    xAxis.setTextSize(ViewUtils.getDpOr(getContext(), attributes, 65,
        R.dimen.dranenor_live_chart_text_size));
    xAxis.setTextColor(ViewUtils.getColorWithContext(getContext(), attributes, 64,
        R.color.dranenor_live_chart_text_color));
    xAxis.setDrawLabels(ViewUtils.getBooleanOr(attributes, 55, false));
    xAxis.setLabelCount(ViewUtils.getIntOr(attributes, 59, 6),
        ViewUtils.getBooleanOr(attributes, 58, false));
    xAxis.setDrawGridLines(ViewUtils.getBooleanOr(attributes, 53, false));
    xAxis.setDrawAxisLine(ViewUtils.getBooleanOr(attributes, 54, false));
    xAxis.setPosition(ViewUtils.getEnumOr(attributes, 61, XAxis.XAxisPosition.BOTTOM));
    xAxis.setGridColor(ViewUtils.getColorOr(attributes, 62, Color.WHITE));

    // Kept in a field because resetSeries calls reset on it each time the series are rebuilt.
    xAxisFormatter = ViewUtils.newInstanceFromAttr(attributes, 60,
        AxisValueFormatter.Default.class, AxisValueFormatter.class);

    xAxis.setValueFormatter(xAxisFormatter);
    getAxisLeft().setEnabled(ViewUtils.getBooleanOr(attributes, 84, false));
    // The hasValue guard leaves the left axis minimum automatic unless the attribute is set;
    // attributes is null when the one-argument constructor is used.
    if (attributes != null && attributes.hasValue(92)) {
      getAxisLeft().setAxisMinimum(ViewUtils.getFloatOr(attributes, 92, 0f));
    }
    if (attributes != null && attributes.hasValue(93)) {
      // This attribute is a span added to the minimum, not an absolute maximum: a minimum of 10
      // with a span of 50 gives a maximum of 60.
      getAxisLeft().setAxisMaximum(getAxisLeft().getAxisMinimum() + ViewUtils.getFloatOr(attributes, 93, 100f));
    }
    getAxisLeft().setTypeface(ViewUtils.getTypefaceOr(getContext(), attributes, 85,
        R.font.gotham_light));
    getAxisLeft().setTextSize(ViewUtils.getDpOr(getContext(), attributes, 95,
        R.dimen.dranenor_live_chart_text_size));
    getAxisLeft().setTextColor(ViewUtils.getColorWithContext(getContext(), attributes, 94,
        R.color.dranenor_live_chart_text_color));
    getAxisLeft().setDrawLabels(ViewUtils.getBooleanOr(attributes, 83, false));
    getAxisLeft().setLabelCount(ViewUtils.getIntOr(attributes, 88, 3),
        ViewUtils.getBooleanOr(attributes, 86, false));
    getAxisLeft().setDrawGridLines(ViewUtils.getBooleanOr(attributes, 81, false));
    getAxisLeft().setDrawAxisLine(ViewUtils.getBooleanOr(attributes, 82, false));
    getAxisLeft().setPosition(ViewUtils.getEnumOr(attributes, 90,
        YAxis.YAxisLabelPosition.INSIDE_CHART));
    getAxisLeft().setGridColor(ViewUtils.getColorOr(attributes, 91, 0));
    getAxisLeft().setValueFormatter(ViewUtils.newInstanceFromAttr(attributes, 89,
        AxisValueFormatter.Default.class, AxisValueFormatter.class)
    );
    getAxisLeft().setZeroLineColor(ViewUtils.getColorOr(attributes, 87,
        0));

    getAxisRight().setEnabled(ViewUtils.getBooleanOr(attributes, 69, false));
    // Unlike on the left axis, the right axis minimum is set whether or not the attribute is
    // present.
    getAxisRight().setAxisMinimum(ViewUtils.getFloatOr(attributes, 77, 0f));
    if (attributes != null && attributes.hasValue(78)) {
      getAxisRight().setAxisMaximum(getAxisRight().getAxisMinimum() + ViewUtils.getFloatOr(attributes, 78, 100f));
    }
    getAxisRight().setTypeface(ViewUtils.getTypefaceOr(getContext(), attributes, 70, R.font.gotham_light));
    getAxisRight().setTextSize(ViewUtils.getDpOr(getContext(), attributes, 80,
        R.dimen.dranenor_live_chart_text_size));
    getAxisRight().setTextColor(ViewUtils.getColorWithContext(getContext(), attributes, 79,
        R.color.dranenor_live_chart_text_color));
    getAxisRight().setDrawLabels(ViewUtils.getBooleanOr(attributes, 68, false));
    getAxisRight().setLabelCount(ViewUtils.getIntOr(attributes, 73, 3),
        ViewUtils.getBooleanOr(attributes, 71, false));
    getAxisRight().setDrawGridLines(ViewUtils.getBooleanOr(attributes, 66, false));
    getAxisRight().setDrawAxisLine(ViewUtils.getBooleanOr(attributes, 67, false));
    getAxisRight().setPosition(ViewUtils.getEnumOr(attributes, 75,
        YAxis.YAxisLabelPosition.INSIDE_CHART));
    getAxisRight().setGridColor(ViewUtils.getColorOr(attributes, 76, 0));
    getAxisRight().setValueFormatter(ViewUtils.newInstanceFromAttr(attributes, 74,
        AxisValueFormatter.Default.class, AxisValueFormatter.class));
    getAxisRight().setZeroLineColor(ViewUtils.getColorOr(attributes, 72,
        0));

    //Start Series One setup
    seriesOne = new LineDataSet(new ArrayList<>(), ViewUtils.getStringOr(attributes,
        29, "Series 1"));
    seriesOne.setMode(
        ViewUtils.getEnumOr(attributes, 27,
            LineDataSet.Mode.CUBIC_BEZIER));
    seriesOne.setColor(ViewUtils.getColorOr(attributes, 16,
        Color.WHITE));
    seriesOne.setCubicIntensity(ViewUtils.getFloatOr(attributes, 17,
        DEFAULT_CUBIC_INTENSITY));
    seriesOne.setCircleRadius(ViewUtils.getFloatOr(attributes, 28,
        DEFAULT_ZERO_FLOAT));
    seriesOne.setDrawCircles(ViewUtils.getBooleanOr(attributes, 18, DEFAULT_FLAG_A));
    seriesOne.setDrawValues(ViewUtils.getBooleanOr(attributes, 21, DEFAULT_FLAG_B));
    seriesOne.setLineWidth(ViewUtils.getFloatOr(attributes, 15, DEFAULT_LINE_WIDTH));
    seriesOne.setCircleColor(ViewUtils.getColorOr(attributes, 14,
        Color.WHITE));
    seriesOne.setHighLightColor(ViewUtils.getColorOr(attributes, 26, DEFAULT_LINE_COLOR));
    seriesOne.setDrawFilled(ViewUtils.getBooleanOr(attributes, 19, DEFAULT_FILLED));
    // Below API 18 setFillDrawable is not called. The color and alpha that follow are applied
    // whenever getFillDrawable() is null.
    if (Build.VERSION.SDK_INT >= 18) {
      seriesOne.setFillDrawable(ViewUtils.getDrawableOr(getContext(), attributes, 24,
          R.drawable.live_download_gradient));
    }
    if (seriesOne.getFillDrawable() == null) {
      seriesOne.setFillColor(ViewUtils.getColorOr(attributes, 23, Color.WHITE));
      seriesOne.setFillAlpha(ViewUtils.getIntOr(attributes, 22, DEFAULT_FILL_ALPHA));
    }
    seriesOne.setDrawHighlightIndicators(ViewUtils.getBooleanOr(attributes, 20,
        DEFAULT_FLAG_C));
    seriesOne.setFillFormatter(ViewUtils.newInstanceFromAttr(attributes, 25, DefaultFillFormatter.class,
        IFillFormatter.class));

    //Start Series Two setup
    seriesTwo = new LineDataSet(new ArrayList<>(), ViewUtils.getStringOr(attributes,
        45, "Series 2"));
    seriesTwo.setMode(
        ViewUtils.getEnumOr(attributes, 43,
            LineDataSet.Mode.CUBIC_BEZIER));
    seriesTwo.setColor(ViewUtils.getColorOr(attributes, 32, Color.WHITE));
    seriesTwo.setCubicIntensity(ViewUtils.getFloatOr(attributes, 33,
        DEFAULT_CUBIC_INTENSITY));
    seriesTwo.setCircleRadius(ViewUtils.getFloatOr(attributes, 44,
        DEFAULT_ZERO_FLOAT));
    seriesTwo.setDrawCircles(ViewUtils.getBooleanOr(attributes, 34, DEFAULT_FLAG_A));
    seriesTwo.setDrawValues(ViewUtils.getBooleanOr(attributes, 37, DEFAULT_FLAG_B));
    seriesTwo.setLineWidth(ViewUtils.getFloatOr(attributes, 31, DEFAULT_LINE_WIDTH));
    seriesTwo.setCircleColor(ViewUtils.getColorOr(attributes, 30,
        Color.WHITE));
    seriesTwo.setHighLightColor(ViewUtils.getColorOr(attributes, 42, DEFAULT_LINE_COLOR));
    seriesTwo.setDrawFilled(ViewUtils.getBooleanOr(attributes, 35, DEFAULT_FILLED));
    if (Build.VERSION.SDK_INT >= 18) {
      seriesTwo.setFillDrawable(ViewUtils.getDrawableOr(getContext(), attributes, 40,
          R.drawable.live_download_gradient));
    }
    if (seriesTwo.getFillDrawable() == null) {
      seriesTwo.setFillColor(ViewUtils.getColorOr(attributes, 39, Color.WHITE));
      seriesTwo.setFillAlpha(ViewUtils.getIntOr(attributes, 38, DEFAULT_FILL_ALPHA));
    }
    seriesTwo.setDrawHighlightIndicators(ViewUtils.getBooleanOr(attributes, 36,
        DEFAULT_FLAG_C));
    seriesTwo.setFillFormatter(ViewUtils.newInstanceFromAttr(attributes, 41, DefaultFillFormatter.class,
        IFillFormatter.class));

    // The setter clamps the factor to at least 1, and any factor below 2 leaves compression off.
    setSeriesResmoothingFactor(ViewUtils.getIntOr(attributes, 47,
        DEFAULT_SMOOTHING_FACTOR));
    setSeriesResmoothingAlgorithm(ViewUtils.getIntOr(attributes, 46, 0));

    valueTypeface = ViewUtils.getTypefaceOr(getContext(), attributes, 9, R.font.gotham_light);
    valueTextSize = ViewUtils.getDpOr(getContext(), attributes, 11,
        R.dimen.dranenor_live_chart_text_size);

    valueTextColor = ViewUtils.getColorOr(attributes, 10, Color.WHITE);

    setViewPortOffsets(ViewUtils.getDimensionOr(getContext(), attributes, 50,
        R.dimen.live_chart_viewport_offset_left),
        ViewUtils.getDimensionOr(getContext(), attributes, 52,
            R.dimen.live_chart_viewport_offset_top),
        ViewUtils.getDimensionOr(getContext(), attributes, 51,
            R.dimen.live_chart_viewport_offset_right),
        ViewUtils.getDimensionOr(getContext(), attributes, 49,
            R.dimen.live_chart_viewport_offset_bottom));

    // Must run last, because it reads the value text settings and xAxisFormatter set above and
    // installs the LineData that the other methods use.
    resetSeries();
  }

  /**
   * Only seriesOne decides the next x; during a batch its pending list does. With no entries, the
   * next sample gets x = 1.
   */
  private float getLastXValue() {
    // During a batch that has no pending entries yet, seriesOne is empty after startBatch, so null
    // is returned and the next sample gets x = 1.
    Entry last = batching && !pendingSeriesOne.isEmpty()
        ? pendingSeriesOne.get(pendingSeriesOne.size() - 1) : lastEntry(seriesOne);
    if (last == null) {
      return 0f;
    }
    return last.getX();
  }

  /**
   * The scan starts at 0, so the result is never negative: a series whose y values are all below 0
   * gives 0, as does an empty one.
   */
  private static float findMaxValue(LineDataSet series) {
    List<Entry> seriesEntries = series.getEntries();

    if (seriesEntries.isEmpty()) {
      return 0f;
    }

    float maxValue = 0f;
    for (BaseEntry entry : seriesEntries) {
      if (maxValue < entry.getY()) {
        maxValue = entry.getY();
      }
    }

    return maxValue;
  }

  /**
   * Merges every entry after position into one, once at least seriesSmoothingFactor of them have
   * accumulated. Example: factor 3 with entries (0,4), (1,6), (2,8) after position gives (1,6)
   * when averaging, or (1,8) under MODE_SECOND. Entries are removed from the list returned by
   * getEntries(), and true tells the caller to refresh lastIndex and the max.
   */
  private boolean compressSeries(LineDataSet series, int position) {

    if (seriesSmoothingFactor < 2) {
      return false;
    }

    List<Entry> seriesEntries = series.getEntries();
    // Counts the entries after position; with position -1 and 5 entries this is 5.
    int sequentialEntries = (seriesEntries.size() - position) - 1;
    if (sequentialEntries < seriesSmoothingFactor) {
      return false;
    }

    // position now points at the first entry to merge, which is also the size the list is cut back
    // to.
    position++;

    float xAccumulator = 0f;
    float yAccumulator = 0f;
    // Each x is weighted by 1/n, so the sum is the mean x of the run.
    float proportion = 1f / sequentialEntries;

    for (int i = position; i < seriesEntries.size(); ++i) {
      Entry entry = seriesEntries.get(i);
      xAccumulator += (proportion * entry.getX());
      if (seriesSmoothingAlgorithm == MODE_SECOND) {
        // Peak mode starts from 0, so a run of all-negative y values merges to 0.
        yAccumulator = Math.max(yAccumulator, entry.getY());
      }
      else {
        yAccumulator += (proportion * entry.getY());
      }
    }

    // Removing from the tail keeps every entry before position, and the merged entry then takes
    // index position, which appendPoint records as lastIndex.
    while (seriesEntries.size() != position) {
      seriesEntries.remove(seriesEntries.size() - 1);
    }

    seriesEntries.add(new Entry(xAccumulator, yAccumulator));

    return true;
  }

  /**
   * Returns null for a missing series or an empty entry list; callers treat null as x = 0.
   */
  private static Entry lastEntry(LineDataSet series) {
    if (series == null) {
      return null;
    }

    List<Entry> seriesEntries = series.getEntries();
    if (seriesEntries == null || seriesEntries.isEmpty()) {
      return null;
    }

    return seriesEntries.get(seriesEntries.size() - 1);
  }

  private void refreshChart() {
    // The LineData's bounds are updated first, then the chart recalculates its own state from them
    // and invalidate requests a redraw.
    getData().notifyDataChanged();
    notifyDataSetChanged();
    invalidate();
  }

  private void resetSeries() {
    seriesOne.clear();
    seriesTwo.clear();
    pendingSeriesOne.clear();
    pendingSeriesTwo.clear();
    lastIndexOne = -1;
    lastIndexTwo = -1;

    // Undoes any earlier setDomainWidth, so the x axis goes back to running from
    // -defaultDomainWidth to 0.
    domainWidth = defaultDomainWidth;
    getXAxis().setAxisMaximum(0f);
    getXAxis().setAxisMinimum(-domainWidth);

    maxValueOne = 0f;
    maxValueTwo = 0f;

    LineData data = new LineData(seriesOne, seriesTwo);
    data.setValueTypeface(valueTypeface);
    data.setValueTextSize(valueTextSize);
    data.setValueTextColor(valueTextColor);
    setData(data);
    // Needs a non-null formatter, which applyAttributes sets before its first call here.
    xAxisFormatter.reset(this);

    refreshChart();
  }

  /**
   * Drops leading entries left of lastX minus domainWidth, but keeps one such entry when the next
   * one is inside, so a point stays at or beyond the left edge. For example, with domainWidth 100
   * and x values 1 to 150, minX is 50: entries 1 to 48 are removed and 49 stays. It returns the
   * largest removed y. The running max starts at UNSET_VALUE, so a series that removes nothing, or
   * only y values at or below it, returns UNSET_VALUE.
   */
  private float trimExpiredEntries(LineDataSet series) {
    if (series.getEntries().isEmpty()) {
      return ValuePair.UNSET_VALUE;
    }

    List<Entry> entries = series.getEntries();
    float lastXValue = entries.get(entries.size() - 1).getX();
    float firstXValue = entries.get(0).getX();
    float minXValue = lastXValue - domainWidth;
    // Nothing is trimmed while the whole series fits inside the window.
    if (lastXValue - firstXValue <= domainWidth) {
      return ValuePair.UNSET_VALUE;
    }

    float trimmedMax = ValuePair.UNSET_VALUE;
    while (entries.size() > 0) {
      boolean firstInRange = entries.get(0).getX() >= minXValue;
      boolean secondInRange = entries.size() > 1 && entries.get(1).getX() >= minXValue;
      if (firstInRange || secondInRange) {
        break;
      }
      trimmedMax = Math.max(trimmedMax, entries.remove(0).getY());
      // Each removal shifts the compression boundary down by one so it still points at the same
      // entry; it becomes -1 once that entry is gone.
      if (series == seriesOne) {
        lastIndexOne = Math.max(lastIndexOne - 1, -1);
      } else {
        lastIndexTwo = Math.max(lastIndexTwo - 1, -1);
      }
    }
    getXAxis().setAxisMaximum(minXValue);
    getXAxis().setAxisMaximum(lastXValue);

    return trimmedMax;
  }

  /**
   * The x axis ends at the larger last x of the two series, with an empty series counting as 0,
   * and starts domainWidth before it; then both series are trimmed. During a batch, hasData is
   * true but both series are empty, so the axis ends at 0 and nothing is trimmed.
   */
  private ValuePair computeAxisRanges() {
    if (!hasData()) {
      getXAxis().setAxisMaximum(0f);
      getXAxis().setAxisMinimum(getXAxis().getAxisMaximum() - domainWidth);
      return ValuePair.EMPTY;
    }

    Entry seriesOneEntry = lastEntry(seriesOne);
    Entry seriesTwoEntry = lastEntry(seriesTwo);
    float seriesOneMaxXValue = seriesOneEntry == null ? 0f : seriesOneEntry.getX();
    float seriesTwoMaxXValue = seriesTwoEntry == null ? 0f : seriesTwoEntry.getX();
    getXAxis().setAxisMaximum(Math.max(seriesOneMaxXValue, seriesTwoMaxXValue));
    getXAxis().setAxisMinimum(getXAxis().getAxisMaximum() - domainWidth);

    float seriesOneTrimmedMax = trimExpiredEntries(seriesOne);
    float seriesTwoTrimmedMax = trimExpiredEntries(seriesTwo);

    return new ValuePair(seriesOneTrimmedMax, seriesTwoTrimmedMax);
  }

  private void updateAxes() {

    // A trimmed y at or above the tracked max may have been the maximum, so only then is the
    // series rescanned. A positive overall max is passed to getAxisLeft().I.
    ValuePair ranges = computeAxisRanges();
    if (ranges.isSet()) {
      // For example, with a tracked max of 8, a trimmed y of 8 triggers a rescan, while a trimmed
      // y of 5 does not, because the max is still in the series. UNSET_VALUE is a tiny positive
      // value, so a series with nothing trimmed is still rescanned when its tracked max is 0.
      boolean allowMaxIncrease = ranges.first >= maxValueOne;
      boolean rightAxisMaxChanged = ranges.second >= maxValueTwo;
      if (allowMaxIncrease) {
        maxValueOne = findMaxValue(seriesOne);
      }
      if (rightAxisMaxChanged) {
        maxValueTwo = findMaxValue(seriesTwo);
      }
      if (allowMaxIncrease || rightAxisMaxChanged) {
        float max = Math.max(maxValueOne, maxValueTwo);
        if (max > 0) {
          getAxisLeft().setAxisMaximum(max);
        }
      }
    }

    LineData data = getData();
    // Limits the y bounds to the x range set by computeAxisRanges.
    data.calcMinMaxY(getXAxis().getAxisMinimum(), getXAxis().getAxisMaximum());

    refreshChart();
  }

  /**
   * Appends a new sample to the two series. If the previous sample falls
   * too far left of the minimum range value, it is trimmed.
   */
  public void addSample(float yValueOne, float yValueTwo) {

    // x is one past seriesOne's last x, and both series get that same x for each sample.
    float xValue = getLastXValue() + 1f;
    appendPoint(xValue, yValueOne, yValueTwo);
    updateAxes();
  }

  public boolean hasData() {
    // Pending entries count too, so this stays true during a batch even though both series are
    // empty.
    return !seriesOne.getEntries().isEmpty() ||
           !seriesTwo.getEntries().isEmpty() ||
           !pendingSeriesOne.isEmpty() ||
           !pendingSeriesTwo.isEmpty();
  }

  public void startBatch() {
    // A second call while batching does nothing. Otherwise the drawn points move to the pending
    // lists and the chart redraws empty until endBatch.
    if (batching) {
      return;
    }
    batching = true;
    moveSeriesToPending();
    refreshChart();
  }

  public float getDomainWidth() {
    return domainWidth;
  }

  public int getSeriesResmoothingAlgorithm() {
    return seriesSmoothingAlgorithm;
  }

  public int getSeriesResmoothingFactor() {
    return seriesSmoothingFactor;
  }

  public boolean isBatching() {
    return batching;
  }

  public void endBatch(int delayInMillis) {
    // Puts all pending points back in one step, and a positive delay animates them in along x for
    // that many milliseconds. Axes are not recomputed here, so trimming waits for the next
    // addSample or setDomainWidth.
    if (!batching) {
      return;
    }
    batching = false;
    commitPending();
    refreshChart();

    if (delayInMillis > 0) {
      animateX(delayInMillis);
    }
  }

  /**
   * Runs resetSeries after super.clear(), so the chart gets a fresh LineData holding the two series
   * and the default domain width.
   */
  @Override
  public void clear() {
    super.clear();
    resetSeries();
  }

  public void setDomainWidth(float domainWidth) {
    // An equal width returns early. Otherwise updateAxes trims at once, so narrowing discards
    // points, and widening later cannot bring those points back.
    if (this.domainWidth == domainWidth) {
      return;
    }
    this.domainWidth = domainWidth;
    updateAxes();
  }

  /**
   * Enables and disables filling both series with their color. Set to {@code true} for filled
   * lines.
   */
  public void setFilled(boolean enabled) {
    // Compared through isDrawFilledEnabled() before setDrawFilled is called, so a redraw is
    // requested only when either series changes.
    boolean shouldInvalidate =
        seriesOne.isDrawFilledEnabled() != enabled ||
        seriesTwo.isDrawFilledEnabled() != enabled;

    seriesOne.setDrawFilled(enabled);
    seriesTwo.setDrawFilled(enabled);

    if (shouldInvalidate) {
      invalidate();
    }

  }

  // MODE_SECOND keeps the peak of merged samples, any other value averages them.
  public void setSeriesResmoothingAlgorithm(int algorithm) {
    seriesSmoothingAlgorithm = algorithm;
  }

  // Number of consecutive samples merged into one when a series is compressed, at least 1.
  public void setSeriesResmoothingFactor(int factor) {
    seriesSmoothingFactor = Math.max(1, factor);
  }

  /**
   * Carries the largest trimmed y of series one and series two out of computeAxisRanges. isSet is
   * true when either series removed a point with a y above UNSET_VALUE.
   */
  private static class ValuePair {

    // Marks "no change"; the smallest positive normal float is not expected
    // to appear as a real value.
    static final float UNSET_VALUE = Float.MIN_NORMAL;

    /**
     * Returned when the chart has no data, so updateAxes skips the rescan.
     */
    static final ValuePair EMPTY = new ValuePair(UNSET_VALUE,
        UNSET_VALUE);

    final float first;
    final float second;

    ValuePair(float first, float second) {
      this.first = first;
      this.second = second;
    }

    boolean isSet() {
      return first != UNSET_VALUE || second != UNSET_VALUE;
    }
  }
}
