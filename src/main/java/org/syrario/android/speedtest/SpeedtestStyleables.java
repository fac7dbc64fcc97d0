package org.syrario.android.speedtest;

import org.syrario.android.speedtest.china.R;

/**
 * Styleable attribute arrays of the speed-test views. The arrays are the ones aapt builds from src/main/res/values/attrs_views.xml;
 * the views read them by index, in the order the attributes are declared there.
 */
public final class SpeedtestStyleables {
    public static final int[] PillButton = R.styleable.PillButton;
    public static final int[] HostProviderAssemblyProviderItem = R.styleable.HostProviderAssemblyProviderItem;
    public static final int[] ToolsSelectionCard = R.styleable.ToolsSelectionCard;

    public static final int[] O2TwoSeriesLineChart = R.styleable.O2TwoSeriesLineChart;

    private SpeedtestStyleables() {}
}
