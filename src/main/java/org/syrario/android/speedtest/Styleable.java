/*
 * Collects the R.styleable attribute arrays of the app's custom views as public static constants.
 * The class holds no other state and runs no code beyond assigning these references when it is
 * initialized.
 */
package org.syrario.android.speedtest;

import org.syrario.android.speedtest.china.R;

/**
 * Styleable attribute arrays of the app's custom views. The arrays are the ones aapt builds from src/main/res/values/attrs_views.xml;
 * the views read them by index, in the order the attributes are declared there.
 */
public final class Styleable {
    /**
     * Each field is assigned the same array object as its R.styleable entry, not a copy. The index
     * constants that aapt emits for R.styleable.RingImageView and its siblings therefore apply to
     * these arrays unchanged.
     */
    public static final int[] RingImageView = R.styleable.RingImageView;
    public static final int[] BottomSheetCoordinatorLayout = R.styleable.BottomSheetCoordinatorLayout;
    public static final int[] VpnRingImageView = R.styleable.VpnRingImageView;
    public static final int[] StyledBarLineChart = R.styleable.StyledBarLineChart;
    public static final int[] HostAssemblyDotsViewV2 = R.styleable.HostAssemblyDotsViewV2;
    public static final int[] GraphViewV2 = R.styleable.GraphViewV2;
    public static final int[] PulseButton = R.styleable.PulseButton;
    /**
     * The upper-case name matches the R.styleable entry exactly as it is declared. Renaming the
     * field here would leave the resource name as it is.
     */
    public static final int[] CONNECTING_BUTTON = R.styleable.CONNECTING_BUTTON;
    public static final int[] GaugeView = R.styleable.GaugeView;
    public static final int[] TransferResultView = R.styleable.TransferResultView;
    public static final int[] IconTitleValueResultView = R.styleable.IconTitleValueResultView;
    public static final int[] IconValueResultView = R.styleable.IconValueResultView;
    public static final int[] StarRatingView = R.styleable.StarRatingView;
    public static final int[] StarView = R.styleable.StarView;
    public static final int[] StarButton = R.styleable.StarButton;
    public static final int[] PillButtonV2 = R.styleable.PillButtonV2;
    public static final int[] TopBarButton = R.styleable.TopBarButton;
    public static final int[] SpeedDisplay = R.styleable.SpeedDisplay;
    public static final int[] CrossFadingTextView = R.styleable.CrossFadingTextView;
    public static final int[] ClippingLayout = R.styleable.ClippingLayout;
    public static final int[] O2IconifiedTabLayout = R.styleable.O2IconifiedTabLayout;
    public static final int[] SurveyView = R.styleable.SurveyView;
    public static final int[] DDPieChartLegendItem = R.styleable.DDPieChartLegendItem;
    public static final int[] CardFooterView = R.styleable.CardFooterView;
    public static final int[] CardHeaderView = R.styleable.CardHeaderView;
    public static final int[] ContextualIndicatorItemView = R.styleable.ContextualIndicatorItemView;
    public static final int[] ISPOfferDetailsItemView = R.styleable.ISPOfferDetailsItemView;
    public static final int[] ISPSpeedResultItemView = R.styleable.ISPSpeedResultItemView;
    public static final int[] GradientImageView = R.styleable.GradientImageView;
    public static final int[] StyledPieChart = R.styleable.StyledPieChart;

    /**
     * The private constructor keeps the holder from being instantiated, so only its static fields
     * are used.
     */
    private Styleable() {}
}
