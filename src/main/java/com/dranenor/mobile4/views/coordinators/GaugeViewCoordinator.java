/*
 * Coordinates a speed-test gauge, a download and an upload speed display and a graph container
 * through in/out animations, mode switches and live readings. Callers feed byte rates through
 * updateReading or updateReadingHistory. Each rate is converted to the current SpeedUnit, shown on
 * the display for the current mode, and mapped by GaugeAngleCalculator to a fill percentage that
 * is set directly or eased through the nested GaugeAnimator. Shared state is the mode, the unit
 * and scale ids, and a nullable single-connection flag that picks colours; colour work is skipped
 * while that flag is null. Apart from the constructor, the unit and scale reach the labels and the
 * calculator only through setIntervals, which prepareAnimationIn and showImmediate call before
 * making the gauge visible.
 */
package com.dranenor.mobile4.views.coordinators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.app.UserSettingsHelper;
import com.dranenor.mobile4.screens.main.internet.ConnectionModeColors;
import com.dranenor.mobile4.views.SpeedDisplay;
import com.dranenor.mobile4.views.gauge.Gauge;
import com.dranenor.mobile4.views.gauge.GaugeAngleCalculator;
import com.dranenor.mobile4.views.graph.GraphViewContainer;
import com.dranenor.speedtestcommon.SpeedUnit;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.syrario.android.speedtest.china.R;

/**
 * This class is in charge of managing all the views involved in the Gauge.
 * <p>
 * It controls all the animations necessary for changing the different views in response to events
 * and communicates with the SpeedDisplay to keep track of the reported speed and the current mode.
 */
public class GaugeViewCoordinator {

    /**
     * Mode values returned by getMode; any mode other than MODE_DOWNLOAD is handled as upload
     * throughout.
     */
    public static final int MODE_DOWNLOAD = 1;
    public static final int MODE_UPLOAD = 2;
    private final Gauge mGauge;
    private final SpeedDisplay mDownloadSpeedDisplay;
    private final SpeedDisplay mUploadSpeedDisplay;
    private final GraphViewContainer mGraphView;
    private final Resources mResources;
    private long mAnimationInDuration;
    private long mAnimationOutDuration;

    /**
     * Decides which speed display is active, which colour set the gauge and graph use, and which
     * way a mode-change animation fades.
     */
    private int mGaugeMode;
    private GaugeAngleCalculator mGaugeAngleCalculator;
    private GaugeAnimator mGaugeAnimator;
    /**
     * Tri-state: null means colours were never set, so colour and icon-colour updates return
     * early; graph resets treat null as false.
     */
    private Boolean mShowSingleConnection;
    /**
     * Starting ids for the unit and the scale, used until setUnitAndScale changes them; mSpeedUnit
     * below reads mUnitId, which is already 1 when this initializer runs.
     */
    private int mUnitId = 1;
    private int mScaleId = 0;
    private SpeedUnit mSpeedUnit = UserSettingsHelper.speedUnitFor(mUnitId);

    public GaugeViewCoordinator(
            Gauge gauge,
            SpeedDisplay downloadSpeedDisplay,
            SpeedDisplay uploadSpeedDisplay,
            GraphViewContainer graphViewContainer,
            Resources res) {
        mGauge = gauge;
        mDownloadSpeedDisplay = downloadSpeedDisplay;
        mUploadSpeedDisplay = uploadSpeedDisplay;
        mGraphView = graphViewContainer;
        mResources = res;

        mGaugeMode = MODE_DOWNLOAD;
        // Needs mGauge already assigned, because the GaugeAnimator binds to that gauge.
        mGaugeAnimator = createAnimator();

        setAnimationInDuration(res.getInteger(R.integer.dranenor_speedtest_gauge_in));
        setAnimationOutDuration(res.getInteger(R.integer.dranenor_speedtest_gauge_out));

        // Configure Speed Display
        configureSpeedDisplay();
        updateModeDisplay();
        updateGaugeAndGraphColors();
        int intervalsRes = UserSettingsHelper.arrayResourceFor(mSpeedUnit, mScaleId);
        mGauge.setIntervalLabelsRes(intervalsRes, mSpeedUnit);
        // The calculator is built from the same interval array as the gauge labels, so the fill
        // position matches the printed scale.
        mGaugeAngleCalculator = new GaugeAngleCalculator(mResources.getIntArray(intervalsRes));
    }

    private Animator buildBackToZeroAnimator() {
        Animator[] animators;
        // In split view the graph progress is also rewound alongside the gauge; otherwise only the
        // gauge drains.
        if (mGraphView.isSplitView()) {
            animators = new Animator[2];
        } else {
            animators = new Animator[1];
        }

        animators[0] = ObjectAnimator.ofFloat(mGauge, "targetFillPercentage", (float) mGauge.getFillPercentage(), 0f);
        if (animators.length > 1) {
            animators[1] = ObjectAnimator.ofFloat(mGraphView, "progress", mGraphView
                    .getProgress(), 0f);
        }

        AnimatorSet backToZeroAnimator = new AnimatorSet();
        // The 600 ms duration applies to each child, so the gauge and graph reach zero together.
        backToZeroAnimator.setDuration(600).playTogether(animators);
        return backToZeroAnimator;
    }

    private Animator buildCompleteGraphAnimator() {
        ObjectAnimator graphToCompleteAnim = ObjectAnimator.ofFloat(mGraphView, "progress", mGraphView
                .getProgress(), 1f);
        graphToCompleteAnim.setDuration(300);
        return graphToCompleteAnim;
    }

    private Animator buildSpeedDisplayModeChangeAnimator() {
        ObjectAnimator show, hide;
        // Built from the mode before the switch: the active display fades out while the other
        // fades in, both over the same resource duration.
        if (getMode() == MODE_DOWNLOAD) {
            hide = ObjectAnimator.ofFloat(mDownloadSpeedDisplay, View.ALPHA, 1f, 0f);
            show = ObjectAnimator.ofFloat(mUploadSpeedDisplay, View.ALPHA, 0f, 1f);
        } else {
            hide = ObjectAnimator.ofFloat(mUploadSpeedDisplay, View.ALPHA, 1f, 0f);
            show = ObjectAnimator.ofFloat(mDownloadSpeedDisplay, View.ALPHA, 0f, 1f);
        }

        AnimatorSet modeChange = new AnimatorSet();
        modeChange.setDuration(mResources.getInteger(R.integer.dranenor_speedtest_speed_display_change_mode));
        modeChange.playTogether(show, hide);
        return modeChange;
    }

    private void configureSpeedDisplay() {
        mDownloadSpeedDisplay.setDisplayIcon(R.drawable.ic_download);
        mUploadSpeedDisplay.setDisplayIcon(R.drawable.ic_upload);

        if (mShowSingleConnection == null) {
            return;
        }
        // Download colours are always looked up with -1 and upload colours with 1, matching
        // updateGaugeAndGraphColors.
        mDownloadSpeedDisplay.setDisplayIconColor(ConnectionModeColors.testResultIconColor(-1,
                mShowSingleConnection));
        mUploadSpeedDisplay.setDisplayIconColor(ConnectionModeColors.testResultIconColor(1,
                mShowSingleConnection));
    }

    /**
     * Every animator started here is scoped to the download speed display view, even ones that
     * animate the gauge or graph.
     */
    private void runAnimator(Animator animator) {
        ScopedAnimationRunner.builder()
                .setView(mDownloadSpeedDisplay)
                .setAnimator(animator)
                .build();
    }

    /**
     * Sets the gauges and speed displays to the given bytes per second.
     *
     * @param bps         the data rate in bytes per second
     * @param useAnimator if true, complex animations may be used
     *                    if false, ui may be updated immediately
     */
    private void setBytesPerSecond(long bps, boolean useAnimator) {
        // The rate is converted once and the same value drives both the active display and the
        // gauge fill.
        final double speed = mSpeedUnit.fromBytesPerSecond(bps);
        getSpeedDisplay().setSpeed(speed);
        updateGauge(speed, useAnimator);
    }

    private void showGraphImmediate() {
        mGraphView.setVisibility(View.VISIBLE);
    }

    private void updateDecimalPlaces() {
        // Unit id 2 shows whole numbers; every other unit id shows two decimal places.
        int decimalPlaces = mUnitId == 2 ? 0 : 2;
        mDownloadSpeedDisplay.setDecimalPlaces(decimalPlaces);
        mUploadSpeedDisplay.setDecimalPlaces(decimalPlaces);
    }

    private void updateGaugeAndGraphColors() {
        if (mShowSingleConnection == null) {
            return;
        }
        // Both colour sets are pushed to the graph before the active half is chosen, so switching
        // modes needs no further colour lookup.
        mGraphView.updateColors(-1, mShowSingleConnection);
        mGraphView.updateColors(1, mShowSingleConnection);

        if (getMode() == MODE_DOWNLOAD) {
            mGauge.setFillingStartColorRes(ConnectionModeColors.gaugeStartColor(-1, mShowSingleConnection));
            mGauge.setFillingEndColorRes(ConnectionModeColors.gaugeEndColor(-1, mShowSingleConnection));
            mGraphView.showDownload(mShowSingleConnection);
        } else {
            mGauge.setFillingStartColorRes(ConnectionModeColors.gaugeStartColor(1, mShowSingleConnection));
            mGauge.setFillingEndColorRes(ConnectionModeColors.gaugeEndColor(1, mShowSingleConnection));
            mGraphView.showUpload(mShowSingleConnection);
        }

    }

    private void updateModeDisplay() {
        if (getMode() == MODE_DOWNLOAD) {
            mDownloadSpeedDisplay.setAlpha(1f);
            mUploadSpeedDisplay.setAlpha(0f);
        } else {
            mUploadSpeedDisplay.setAlpha(1f);
            mDownloadSpeedDisplay.setAlpha(0f);
        }
    }

    private void updateSpeedUnitLabel() {
        // Reads mUnitId, so setUnitAndScale must run first, as setIntervals does.
        final String speedUnit = mResources.getString(UserSettingsHelper.stringResourceFor(mUnitId));
        mDownloadSpeedDisplay.setUnit(speedUnit);
        mUploadSpeedDisplay.setUnit(speedUnit);
        mSpeedUnit = UserSettingsHelper.speedUnitFor(mUnitId);
    }

    public void animateIn(final Animator.AnimatorListener animatorListener) {
        AnimatorListenerAdapter listenerAdapter = null;

        if (animatorListener != null) {
            // One adapter is shared by the fade-in and the gauge animation, so it ends twice; the
            // caller is notified only on the end at which both report finished, normally whichever
            // ends last.
            listenerAdapter = new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    mGraphView.setVisibility(View.VISIBLE);
                    if (getSpeedDisplay().isFadedIn() && mGauge.isInAnimationFinished()) {
                        animatorListener.onAnimationEnd(animation);
                    }
                }
            };
        }
        // The speed display fades in over half the gauge time; for example, 1000 ms in gives a 500
        // ms fade.
        long speedDisplayAnimDuration = mAnimationInDuration / 2;
        getSpeedDisplay().fadeIn(speedDisplayAnimDuration, listenerAdapter);
        mGauge.animateIn(mAnimationInDuration, listenerAdapter);
    }

    public void animateOut(final Animator.AnimatorListener animatorListener) {
        AnimatorListenerAdapter listenerAdapter = null;
        if (animatorListener != null) {
            // As in animateIn, the caller hears the end only once both the fade-out and the gauge
            // out animation report finished.
            listenerAdapter = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (getSpeedDisplay().isFadedOut() && mGauge.isOutAnimationFinished()) {
                        animatorListener.onAnimationEnd(animation);
                    }
                }
            };
        }
        mGauge.animateOut(mAnimationOutDuration, listenerAdapter);
        long speedDisplayAnimDuration = mAnimationOutDuration / 2;
        // Both timing arguments are half the out duration; for example, 800 ms out passes 400 and
        // 400.
        getSpeedDisplay().fadeOut(speedDisplayAnimDuration, speedDisplayAnimDuration,
                listenerAdapter);
    }

    public void cancelValueAnimations() {
        mGaugeAnimator.cancelAnimations();
    }

    @VisibleForTesting
    GaugeAnimator createAnimator() {
        return new GaugeAnimator(mGauge);
    }

    @VisibleForTesting
    protected long getAnimationInDuration() {
        return mAnimationInDuration;
    }

    @VisibleForTesting
    protected long getAnimationOutDuration() {
        return mAnimationOutDuration;
    }

    @GaugeMode
    public int getMode() {
        return mGaugeMode;
    }

    @VisibleForTesting
    protected SpeedDisplay getSpeedDisplay() {
        if (getMode() == MODE_DOWNLOAD) {
            return mDownloadSpeedDisplay;
        } else {
            return mUploadSpeedDisplay;
        }
    }

    public void graphAnimateOut(final Animator.AnimatorListener animatorListener) {
        AnimatorListenerAdapter listenerAdapter = null;
        if (animatorListener != null) {
            listenerAdapter = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animatorListener.onAnimationEnd(animation);
                }
            };
        }
        // The graph's two timings add up to 900 ms; for example, a resource of 600 gives 300 and
        // 600.
        int halfSuiteAnimation = mResources.getInteger(R.integer.dranenor_speedtest_suite_completed_in) / 2;
        mGraphView.performOutAnimations(halfSuiteAnimation, 900L - halfSuiteAnimation, listenerAdapter);
    }

    public void hideGraphImmediate() {
        mGraphView.setVisibility(View.INVISIBLE);
    }

    public void hideViews() {
        mGraphView.setVisibility(View.INVISIBLE);
        mGauge.setVisibility(View.INVISIBLE);
        mDownloadSpeedDisplay.setVisibility(View.INVISIBLE);
        mUploadSpeedDisplay.setVisibility(View.INVISIBLE);
    }

    public void performStageDoneAnimation(Animator.AnimatorListener animatorListener) {
        // Chained in two steps: the graph fills to complete in 300 ms, and only when that ends
        // does the 600 ms drain start; the caller's listener sits on the drain, so it hears the
        // end after both steps.
        final Animator backToZeroAnimator = buildBackToZeroAnimator();
        backToZeroAnimator.addListener(animatorListener);

        Animator graphToCompleteAnim = buildCompleteGraphAnimator();
        graphToCompleteAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                runAnimator(backToZeroAnimator);
            }
        });
        runAnimator(graphToCompleteAnim);
    }

    public void prepareAnimationIn() {
        // Re-reads the unit from the stored id and reapplies the scale so labels, decimals and the
        // calculator are current before the gauge is shown.
        mSpeedUnit = UserSettingsHelper.speedUnitFor(mUnitId);
        setIntervals(mScaleId, mSpeedUnit);
        mGauge.setVisibility(View.VISIBLE);
        mGauge.resetDelegates();
        // Null connection flag counts as not single for the reset.
        mGraphView.reset(mShowSingleConnection != null && mShowSingleConnection);
        getSpeedDisplay().prepareFadeIn();
    }

    public void resetReadingsToZero(boolean enableAnimations) {
        // Goes through the normal reading path, so both the active display and the gauge show
        // zero, animated only if asked.
        updateReading(0, 0, enableAnimations);
        mGraphView.reset(mShowSingleConnection != null && mShowSingleConnection);
    }

    public void setAnimationInDuration(long duration) {
        mAnimationInDuration = duration;
    }

    public void setAnimationOutDuration(long duration) {
        mAnimationOutDuration = duration;
    }

    /**
     * Sets the current colors to be displayed for the current connection type.
     * <p>
     * This class holds onto a boolean that represents
     * if the current connection is a single connection or double connection.
     * <p>
     * Internally, the gauge and the graphs will be updated to display the correct colors for the
     * current mode.
     *
     * @param isSingleConnection holds the value of whether or not we are dealing with a single connection
     */
    public void setCurrentColors(Boolean isSingleConnection) {
        // Accepts null, which leaves the current colours in place because both update methods
        // return early on null.
        mShowSingleConnection = isSingleConnection;
        updateGaugeAndGraphColors();
        configureSpeedDisplay();
    }

    public void setIntervals(int unitId, SpeedUnit unit) {
        // The first argument is stored as the scale id, and the unit id is derived from the
        // SpeedUnit.
        setUnitAndScale(UserSettingsHelper.unitIdFor(unit), unitId);
        updateDecimalPlaces();
        updateSpeedUnitLabel();
        int intervalsRes = UserSettingsHelper.arrayResourceFor(unit, unitId);
        mGauge.setIntervalLabelsRes(intervalsRes, unit);
        // Intervals are swapped on the existing calculator so later updateGauge calls use the new
        // scale.
        mGaugeAngleCalculator.resetIntervals(mResources.getIntArray(intervalsRes));
    }

    public void setModeImmediate(@GaugeMode int mode) {
        if (mode != getMode()) {
            // Order matters: the mode changes first so the reset below writes zero to the newly
            // active display, then colours follow the new mode, and finally both displays are
            // zeroed.
            mGaugeMode = mode;
            updateModeDisplay();
            resetReadingsToZero(false);
            updateGaugeAndGraphColors();
            mDownloadSpeedDisplay.setSpeed(0);
            mUploadSpeedDisplay.setSpeed(0);
        }
    }

    public void setModeWithAnimation(@GaugeMode int mode,
                                     final Animator.AnimatorListener animationListener) {
        // The listener is called without a null check, so callers must pass one; a call for the
        // current mode does nothing and never calls the listener.
        if (mode != getMode()) {
            Animator modeSelectAnimation = buildSpeedDisplayModeChangeAnimator();

            modeSelectAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Still the old mode at start, so the display about to fade in is zeroed
                    // before it becomes visible.
                    if (getMode() == MODE_DOWNLOAD) {
                        mUploadSpeedDisplay.setSpeed(0);
                    } else {
                        mDownloadSpeedDisplay.setSpeed(0);
                    }
                    animationListener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The mode toggles to the other value at the end instead of storing the
                    // argument, so getMode reports the old mode for the whole fade.
                    if (getMode() == MODE_DOWNLOAD) {
                        mGaugeMode = MODE_UPLOAD;
                    } else {
                        mGaugeMode = MODE_DOWNLOAD;
                    }
                    updateGaugeAndGraphColors();
                    getSpeedDisplay().setVisibility(View.VISIBLE);
                    animationListener.onAnimationEnd(animation);
                }
            });

            runAnimator(modeSelectAnimation);
        }
    }

    public void setStageDoneImmediate() {
        // Non-animated counterpart of performStageDoneAnimation: gauge and graph go straight to
        // zero, whether or not the view is split.
        mGauge.setTargetFillPercentage(0.0f);
        mGraphView.setProgress(0.0f);
    }

    public void setUnitAndScale(int unitId, int scaleId) {
        // Only stores the ids and unit; labels, decimals and the calculator change when
        // setIntervals runs.
        mUnitId = unitId;
        mScaleId = scaleId;
        mSpeedUnit = UserSettingsHelper.speedUnitFor(unitId);
    }

    public void showImmediate() {
        showGraphImmediate();
        mSpeedUnit = UserSettingsHelper.speedUnitFor(mUnitId);
        setIntervals(mScaleId, mSpeedUnit);
        mGauge.setVisibility(View.VISIBLE);
        getSpeedDisplay().setVisibility(View.VISIBLE);
    }

    @VisibleForTesting
    protected void updateGauge(double speed, boolean useAnimator) {
        // With the animator, repeated close readings are merged by GaugeAnimator; without it the
        // fill jumps immediately.
        final double gaugePercentage = mGaugeAngleCalculator.gaugeFillPercentage(speed);

        if (useAnimator) {
            mGaugeAnimator.updateValue(gaugePercentage);
        } else {
            mGauge.setTargetFillPercentage((float) gaugePercentage);
        }
    }

    public void updateReading(float progress, long bytesPerSecond, boolean useAnimator) {
        // Negative inputs are clamped, so a rate of -5 or a progress of -0.2 is shown as 0.
        bytesPerSecond = Math.max(0, bytesPerSecond);
        progress = Math.max(0, progress);
        setBytesPerSecond(bytesPerSecond, useAnimator);
        mGraphView.setProgress(progress);
    }

    /**
     * Updates the view with an entire test's worth of recorded progress and speed history.
     * The speed display and gauge show the last recorded speed of the current mode.
     */
    public void updateReadingHistory(
            List<Float> downloadProgressHistory, List<Long> downloadBytesHistory,
            List<Float> uploadProgressHistory, List<Long> uploadBytesHistory,
            boolean updateDownload) {

        // The displayed speed is the last sample of the current mode's history; a null or empty
        // list shows 0.
        final boolean actingAsDownload = getMode() == MODE_DOWNLOAD;
        final List<Long> history = (actingAsDownload ? downloadBytesHistory :
                uploadBytesHistory);
        final long currentBytesPerSecond = (history == null || history.isEmpty() ?
                0 : history.get(history.size() - 1));
        // The last argument serves as the animation flag for the gauge update.
        setBytesPerSecond(currentBytesPerSecond, updateDownload);

        mGraphView.setData(downloadProgressHistory, downloadBytesHistory,
                uploadProgressHistory, uploadBytesHistory, actingAsDownload);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GaugeMode {
    }

    @VisibleForTesting
    static class GaugeAnimator {
        private final static long DURATION_MS = 300L;
        private static final double TOLERANCE_DIFF = 0.1;
        /**
         * Sentinel for no pending target; a real target of -1 would be treated as none pending.
         */
        private final static double IGNORE_TO_VALUE = -1;
        private final Gauge mGauge;
        private final ObjectAnimator mAnimator;
        /**
         * Target of the animation currently running or last started, compared against new values
         * in updateValue.
         */
        private double mCurrentToValue = 0f;
        /**
         * At most one pending target is kept; a newer close value replaces an older one.
         */
        private double mNextToValue = IGNORE_TO_VALUE;

        GaugeAnimator(Gauge gauge) {
            mGauge = gauge;
            mAnimator = ObjectAnimator.ofFloat(mGauge, "targetFillPercentage", 0);
            mAnimator.setInterpolator(new DecelerateInterpolator());
            mAnimator.setDuration(DURATION_MS);
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mNextToValue != IGNORE_TO_VALUE) {
                        // Update animation after finalized animation
                        double nextToValue = mNextToValue;
                        mNextToValue = IGNORE_TO_VALUE;
                        updateAnimatorValue(nextToValue);
                    }
                }
            });
        }

        private void updateAnimatorValue(double value) {
            mCurrentToValue = value;
            mAnimator.cancel();
            // Starts from the gauge's present fill, not the old target, so a restart continues
            // from where the needle is.
            mAnimator.setFloatValues((float)mGauge.getFillPercentage(), (float) value);
            mAnimator.start();
        }

        public void cancelAnimations() {
            // Cleared before cancel so the end callback does not start a queued animation.
            mNextToValue = IGNORE_TO_VALUE;
            mAnimator.cancel();
        }

        public void updateValue(double value) {
            if (mAnimator.isRunning()) {
                // A target far from the running one restarts at once; a close one waits. For
                // example, running to 0.5, a value of 0.55 is queued and applied when the
                // animation ends, while 0.7 restarts immediately.
                if (Math.abs(mCurrentToValue - value) > TOLERANCE_DIFF) {
                    // Reset animation
                    mNextToValue = IGNORE_TO_VALUE;
                    updateAnimatorValue(value);
                } else {
                    // Wait for the animation to end
                    mNextToValue = value;
                }
            } else {
                updateAnimatorValue(value);
            }
        }
    }
}
