/*
 * Drives a speed-test gauge, a download and an upload SpeedDisplay, and a graph from one mode
 * (download or upload), a nullable highlight flag and a unit configuration. Speed values pass
 * through applySpeedBytes: the SpeedUnit converts them for the active display, then
 * GaugeAngleCalculator maps that number to a fill percentage. The percentage is either set on the
 * gauge directly or smoothed by GaugeFillAnimator. Mode changes either flip instantly (setMode) or
 * cross-fade the two displays and flip activeMode only when the fade ends (switchMode). Colours
 * and icon tints stay unapplied until setHighlighted supplies a non-null value.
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
import com.dranenor.mobile4.app.SpeedUnitUtils;
import com.dranenor.mobile4.screens.main.internet.InternetGaugeColors;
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

public class SpeedometerCoordinator {

    /**
     * Has source retention, so the compiler discards it and it cannot be read by reflection at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }

    /**
     * activeMode holds one of these two values; every mode check compares against MODE_DOWNLOAD
     * only, so any other value behaves as upload.
     */
    public static final int MODE_DOWNLOAD = 1;
    public static final int MODE_UPLOAD = 2;

    private final Gauge gauge;
    private final SpeedDisplay downloadDisplay;
    private final SpeedDisplay uploadDisplay;
    private final Resources resources;
    private final GraphViewContainer graph;
    private long inDuration;
    private long outDuration;
    /**
     * Stays null until setHighlighted is called; updateColors and the icon tinting return early
     * while it is null, and graph.reset treats null as false.
     */
    private Boolean highlighted;
    /**
     * A unit id: updateDecimalPlaces shows 0 decimals for id 2 and 2 decimals otherwise, and it
     * selects the unit label resource.
     */
    private int unitType = 1;
    private int unitIndex = 0;
    private SpeedUnit unit = SpeedUnitUtils.speedUnitForId(unitType);
    private int activeMode;

    private GaugeFillAnimator fillController;

    /**
     * Created at the end of the constructor; applySpeed and setUnitAndIndex dereference it, so
     * they must not run before construction finishes.
     */
    private GaugeAngleCalculator gaugeScale;

    public SpeedometerCoordinator(Gauge speedGauge, SpeedDisplay downloadDisplay,
            SpeedDisplay uploadDisplay, GraphViewContainer graph,
            Resources resources) {

        this.gauge = speedGauge;
        this.downloadDisplay = downloadDisplay;
        this.uploadDisplay = uploadDisplay;
        this.graph = graph;
        this.resources = resources;

        this.activeMode = MODE_DOWNLOAD;

        // Called after gauge is assigned, because the fill animator targets that gauge.
        fillController = createFillController();

        setInDuration(resources.getInteger(R.integer.dranenor_speedtest_gauge_in));
        setOutDuration(resources.getInteger(R.integer.dranenor_speedtest_gauge_out));
        // updateColors does nothing here because highlighted is still null. Unit labels and
        // decimal places are not set until setUnitAndIndex runs.
        updateIcons();
        updateDisplayAlpha();
        updateColors();
        int labelsRes = SpeedUnitUtils.gaugeScaleForSpeedUnit(unit, unitIndex);
        speedGauge.setIntervalLabelsRes(labelsRes, unit);
        gaugeScale = new GaugeAngleCalculator(resources.getIntArray(labelsRes));
    }

    public void setInDuration(long millis) {
        inDuration = millis;
    }

    public void setOutDuration(long millis) {
        outDuration = millis;
    }

    public void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
        updateColors();
        updateIcons();
    }

    public void setUnitAndIndex(int unitId, SpeedUnit unit) {
        // The first argument is stored as unitIndex and the SpeedUnit is turned back into its id.
        // This must happen before updateDecimalPlaces and updateUnit, which read unitType.
        setUnitConfig(SpeedUnitUtils.unitIdForSpeedUnit(unit), unitId);
        updateDecimalPlaces();
        updateUnit();
        int labelsRes = SpeedUnitUtils.gaugeScaleForSpeedUnit(unit, unitId);
        gauge.setIntervalLabelsRes(labelsRes, unit);
        gaugeScale.resetIntervals(resources.getIntArray(labelsRes));
    }

    public void setMode(int newMode) {
        // Same mode is a no-op. Otherwise both displays end at 0 and the graph is reset, with no
        // animation.
        if (newMode != getMode()) {
            activeMode = newMode;
            updateDisplayAlpha();
            resetSpeed(false);
            updateColors();
            downloadDisplay.setSpeed(0.0);
            uploadDisplay.setSpeed(0.0);
        }
    }

    public void switchMode(int newMode, final Animator.AnimatorListener listener) {
        // activeMode keeps the old value while the cross-fade runs and is flipped only in
        // onAnimationEnd. For example, from download: upload is zeroed at start and fades 0 to 1
        // while download fades out, then activeMode becomes MODE_UPLOAD and the upload colours
        // apply. listener is called unconditionally, so it must be non-null.
        if (newMode != getMode()) {
            final Animator animation = createModeSwitchAnimator();
            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    if (getMode() == MODE_DOWNLOAD) {
                        uploadDisplay.setSpeed(0.0);
                    } else {
                        downloadDisplay.setSpeed(0.0);
                    }
                    listener.onAnimationStart(animator);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (getMode() == MODE_DOWNLOAD) {
                        activeMode = MODE_UPLOAD;
                    } else {
                        activeMode = MODE_DOWNLOAD;
                    }
                    updateColors();
                    getActiveDisplay().setVisibility(View.VISIBLE);
                    listener.onAnimationEnd(animator);
                }
            });
            runAnimator(animation);
        }
    }

    /**
     * Jumps to empty without animation and leaves fillController's state as it is.
     */
    public void reset() {
        gauge.setTargetFillPercentage(0f);
        graph.setProgress(0f);
    }

    public void setUnitConfig(int unit, int unitIndex) {
        unitType = unit;
        this.unitIndex = unitIndex;
        this.unit = SpeedUnitUtils.speedUnitForId(unit);
    }

    public void restoreState() {
        showGraph();
        // Rebuilds unit from the stored id so that setUnitAndIndex reapplies the saved unitIndex,
        // scale and labels.
        unit = SpeedUnitUtils.speedUnitForId(unitType);
        setUnitAndIndex(unitIndex, unit);
        gauge.setVisibility(View.VISIBLE);
        getActiveDisplay().setVisibility(View.VISIBLE);
    }

    public void updateProgress(float percentage, long timeToStartInNano, boolean animate) {
        // Negative inputs are clamped to zero before the display, gauge and graph see them.
        timeToStartInNano = Math.max(0, timeToStartInNano);
        applySpeedBytes(timeToStartInNano, animate);
        graph.addSample(Math.max(0, percentage), timeToStartInNano);
    }

    public void showResults(
            List<Float> dSpeedSamples, List<Long> dSampleTimes,
            List<Float> uSpeedSamples, List<Long> uSampleTimes,
            boolean animate) {
        boolean isDownload = getMode() == MODE_DOWNLOAD;

        List<Long> times = isDownload ? dSampleTimes : uSampleTimes;
        // Uses the last entry of the active mode's time list, or 0 when that list is null or
        // empty. The graph still receives both series.
        long peakTimeInNano = (times == null || times.isEmpty()) ? 0 : times.get(times.size() - 1);

        applySpeedBytes(peakTimeInNano, animate);
        graph.setData(dSpeedSamples, dSampleTimes,
                uSpeedSamples, uSampleTimes, isDownload);
    }

    public void animateIn(final Animator.AnimatorListener listener) {
        // The same adapter goes to both the display fade and the gauge, and each callback checks
        // that both have finished, so the listener fires only after the slower one ends. With a
        // null listener the graph's visibility is left unchanged.
        AnimatorListenerAdapter adapter = null;
        if (listener != null) {
            adapter = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    graph.setVisibility(View.VISIBLE);
                    if (getActiveDisplay().isFadedIn() && gauge.isInAnimationFinished()) {
                        listener.onAnimationEnd(animator);
                    }
                }
            };
        }
        long duration = inDuration;
        // The display fades in over half the gauge time, for example 300 ms when inDuration is
        // 600.
        getActiveDisplay().fadeIn(inDuration / 2, adapter);
        gauge.animateIn(duration, adapter);
    }

    public void animateOut(final Animator.AnimatorListener listener) {
        AnimatorListenerAdapter adapter = null;
        if (listener != null) {
            adapter = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // As in animateIn, the listener waits until both the display fade-out and the
                    // gauge out-animation report finished.
                    if (getActiveDisplay().isFadedOut() && gauge.isOutAnimationFinished()) {
                        listener.onAnimationEnd(animator);
                    }
                }
            };
        }
        gauge.animateOut(outDuration, adapter);
        getActiveDisplay().fadeOut(outDuration / 2, outDuration / 2, adapter);
    }

    public void cancelFill() {
        fillController.cancel();
    }

    @VisibleForTesting
    GaugeFillAnimator createFillController() {
        return new GaugeFillAnimator(gauge);
    }

    @VisibleForTesting
    protected void applySpeed(double speed, boolean animate) {
        double value = gaugeScale.gaugeFillPercentage(speed);
        if (animate) {
            fillController.setTarget(value);
        } else {
            gauge.setTargetFillPercentage((float) value);
        }
    }

    @VisibleForTesting
    protected long getInDuration() {
        return inDuration;
    }

    @VisibleForTesting
    protected long getOutDuration() {
        return outDuration;
    }

    public int getMode() {
        return activeMode;
    }

    @VisibleForTesting
    protected SpeedDisplay getActiveDisplay() {
        if (getMode() == MODE_DOWNLOAD) {
            return downloadDisplay;
        }
        return uploadDisplay;
    }

    public void animateCompletion(final Animator.AnimatorListener listener) {
        AnimatorListenerAdapter adapter = null;
        if (listener != null) {
            adapter = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    listener.onAnimationEnd(animator);
                }
            };
        }
        long duration = resources.getInteger(R.integer.dranenor_speedtest_suite_completed_in);
        // With a resource value of 600, this passes 300 and 600 (900 minus 300).
        graph.performOutAnimations(duration / 2, 900 - duration / 2, adapter);
    }

    public void hideGraph() {
        graph.setVisibility(View.INVISIBLE);
    }

    public void hideAll() {
        graph.setVisibility(View.INVISIBLE);
        gauge.setVisibility(View.INVISIBLE);
        downloadDisplay.setVisibility(View.INVISIBLE);
        uploadDisplay.setVisibility(View.INVISIBLE);
    }

    public void runFillAnimation(Animator.AnimatorListener listener) {
        // Both animators are built up front, so createFillAnimator reads the current graph
        // progress and gauge fill now, not after progressReset finishes. The fill animator starts
        // only from progressReset's end callback.
        final Animator animator = createFillAnimator();
        animator.addListener(listener);
        Animator progressReset = createProgressAnimator();
        progressReset.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                runAnimator(animator);
            }
        });
        runAnimator(progressReset);
    }

    public void restart() {
        unit = SpeedUnitUtils.speedUnitForId(unitType);
        setUnitAndIndex(unitIndex, unit);
        gauge.setVisibility(View.VISIBLE);
        gauge.resetDelegates();
        // A null highlight counts as not highlighted.
        graph.reset(highlighted != null && highlighted);
        getActiveDisplay().prepareFadeIn();
    }

    public void resetSpeed(boolean animate) {
        updateProgress(0f, 0, animate);
        graph.reset(highlighted != null && highlighted);
    }

    private void applySpeedBytes(long speedInBytes, boolean animate) {
        // The same converted value feeds the text display and the gauge scale, so the two always
        // agree.
        double displaySpeed = unit.fromBytesPerSecond(speedInBytes);
        getActiveDisplay().setSpeed(displaySpeed);
        applySpeed(displaySpeed, animate);
    }

    private void showGraph() {
        graph.setVisibility(View.VISIBLE);
    }

    private void updateDecimalPlaces() {
        int decimals = 2;
        if (unitType == 2) {
            decimals = 0;
        }
        downloadDisplay.setDecimalPlaces(decimals);
        uploadDisplay.setDecimalPlaces(decimals);
    }

    private void updateColors() {
        if (highlighted == null) {
            return;
        }
        // Both graph series are recoloured; -1 and 1 are the download and upload codes passed to
        // InternetGaugeColors. The gauge gradient then follows the active mode.
        graph.updateColors(-1, highlighted);
        graph.updateColors(1, highlighted);

        if (getMode() == MODE_DOWNLOAD) {
            gauge.setFillingStartColorRes(
                    InternetGaugeColors.getGaugeConnectionColorZero(-1, highlighted));
            gauge.setFillingEndColorRes(
                    InternetGaugeColors.getGaugeConnectionColorOne(-1, highlighted));
            graph.showDownload(highlighted);
        } else {
            gauge.setFillingStartColorRes(
                    InternetGaugeColors.getGaugeConnectionColorZero(1, highlighted));
            gauge.setFillingEndColorRes(
                    InternetGaugeColors.getGaugeConnectionColorOne(1, highlighted));
            graph.showUpload(highlighted);
        }
    }

    private void updateDisplayAlpha() {
        if (getMode() == MODE_DOWNLOAD) {
            // Only the active display is opaque. switchMode animates these same alpha values.
            downloadDisplay.setAlpha(1);
            uploadDisplay.setAlpha(0);
        } else {
            downloadDisplay.setAlpha(0);
            uploadDisplay.setAlpha(1);
        }
    }

    private void updateUnit() {
        String unitLabel = resources.getString(SpeedUnitUtils.unitLabelRes(unitType));
        downloadDisplay.setUnit(unitLabel);
        uploadDisplay.setUnit(unitLabel);
        // Keeps unit in sync with unitType so later conversions use the new unit.
        unit = SpeedUnitUtils.speedUnitForId(unitType);
    }

    private Animator createFillAnimator() {
        // The graph's progress animator is added only when progress is above 0. Either way both
        // parts reach 0 over 600 ms.
        boolean hasGraph = graph.getProgress() > 0;
        int resultCount = 1;
        if (hasGraph) {
            resultCount = 2;
        }
        Animator[] finishAnimations = new Animator[resultCount];
        finishAnimations[0] = ObjectAnimator.ofFloat(gauge, "targetFillPercentage",
                (float) gauge.getFillPercentage(), 0f);
        if (hasGraph) {
            finishAnimations[1] = ObjectAnimator
                    .ofFloat(graph, "progress", graph.getProgress(), 0f);
        }
        AnimatorSet animation = new AnimatorSet();
        animation.setDuration(600).playTogether(finishAnimations);
        return animation;
    }

    private Animator createProgressAnimator() {
        Animator progressReset = ObjectAnimator.ofFloat(graph, "progress",
                graph.getProgress(), 1f);
        progressReset.setDuration(300);
        return progressReset;
    }

    private Animator createModeSwitchAnimator() {
        ObjectAnimator fadeIn;
        ObjectAnimator fadeOut;
        if (getMode() == MODE_DOWNLOAD) {
            fadeIn = ObjectAnimator.ofFloat(uploadDisplay, View.ALPHA, 0f, 1f);
            fadeOut = ObjectAnimator.ofFloat(downloadDisplay, View.ALPHA, 1f, 0f);
        } else {
            fadeIn = ObjectAnimator.ofFloat(downloadDisplay, View.ALPHA, 0f, 1f);
            fadeOut = ObjectAnimator.ofFloat(uploadDisplay, View.ALPHA, 1f, 0f);
        }
        AnimatorSet animation = new AnimatorSet();
        animation.setDuration(resources
                .getInteger(R.integer.dranenor_speedtest_speed_display_change_mode));
        animation.playTogether(fadeIn, fadeOut);
        return animation;
    }

    private void updateIcons() {
        // Icons are always set; their tint waits for a non-null highlight.
        downloadDisplay.setDisplayIcon(R.drawable.ic_download);
        uploadDisplay.setDisplayIcon(R.drawable.ic_upload);
        if (highlighted == null) {
            return;
        }
        downloadDisplay.setDisplayIconColor(
                InternetGaugeColors.getTestResultIconColor(-1, highlighted));
        uploadDisplay
                .setDisplayIconColor(
                        InternetGaugeColors.getTestResultIconColor(1, highlighted));
    }

    private void runAnimator(Animator animation) {
        // downloadDisplay is the scoping view in both modes.
        ScopedAnimationRunner.builder()
                .setView(downloadDisplay)
                .setAnimator(animation)
                .build();
    }

    @VisibleForTesting
    static class GaugeFillAnimator {

        private final Gauge gauge;
        private final ObjectAnimator animator;
        private double targetValue = 0;
        /**
         * NO_TARGET (-1) marks that nothing is queued.
         */
        private double pendingValue = NO_TARGET;

        private static final double NO_TARGET = -1;
        private static final double THRESHOLD = 0.1;
        private static final long ANIMATION_DURATION = 300;

        GaugeFillAnimator(Gauge gauge) {
            this.gauge = gauge;
            animator = ObjectAnimator
                    .ofFloat(gauge, "targetFillPercentage", 0f);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(ANIMATION_DURATION);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Runs on normal ends and on cancel. pendingValue is cleared before animateTo,
                    // so the cancel inside animateTo cannot start the same queued value again.
                    if (pendingValue != NO_TARGET) {
                        double temp = pendingValue;
                        pendingValue = NO_TARGET;
                        animateTo(temp);
                    }
                }
            });
        }

        private void animateTo(double value) {
            targetValue = value;
            // Android's cancel fires onAnimationEnd on a running animator, which is why callers
            // clear pendingValue before reaching here. The start value is read from the gauge so
            // the motion continues from the current position.
            animator.cancel();
            float[] values = new float[2];
            values[0] = (float) gauge.getFillPercentage();
            values[1] = (float) value;
            animator.setFloatValues(values);
            animator.start();
        }

        public void cancel() {
            // Cleared first so that the end callback triggered by cancel finds nothing to start.
            pendingValue = NO_TARGET;
            animator.cancel();
        }

        public void setTarget(double value) {
            if (!animator.isRunning()) {
                animateTo(value);
            } else {
                // For a large jump the animation restarts at once and any queued value is dropped;
                // for a small one the latest value waits for the current run to end. For example,
                // while running toward 0.5, setTarget(0.55) is queued, but 0.7 differs by 0.2 and
                // restarts immediately.
                if (Math.abs(targetValue - value) > THRESHOLD) {
                    pendingValue = NO_TARGET;
                    animateTo(value);
                } else {
                    pendingValue = value;
                }
            }
        }
    }
}
