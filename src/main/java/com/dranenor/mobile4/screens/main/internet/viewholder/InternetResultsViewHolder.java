/*
 * Drives the speed gauge, the download and upload speed displays and the graph of the internet
 * screen, all bound from InternetFragmentBinding, through one GaugeViewCoordinator built in the
 * constructor. Callers prepare the views with prepareForResults and then push readings with bind
 * or bindSpeeds. The first such call replays the whole reading history, and later calls add single
 * readings. Finishing uses either playEndAnimation, which ends the stage and animates the graph
 * out, or playChainedAnimation, which ends the stage and then animates into mode 2. Both report
 * completion through AnimationEndCallback.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.dranenor.mobile4.screens.main.RSTestResult;
import com.dranenor.mobile4.screens.main.RSTransferTestResult;
import com.dranenor.mobile4.views.SpeedDisplay;
import com.dranenor.mobile4.views.coordinators.GaugeViewCoordinator;
import com.dranenor.mobile4.views.gauge.Gauge;
import com.dranenor.mobile4.views.graph.GraphViewContainer;
import com.dranenor.mobile4.views.graph.GraphViewV1Container;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;

import org.syrario.android.speedtest.databinding.InternetFragmentBinding;

/**
 * Screen holder for the gauge, the download and upload speed displays and the graph, all taken
 * from the background curtain binding. Almost every method forwards to the one
 * GaugeViewCoordinator built over those views.
 */
public class InternetResultsViewHolder extends InternetViewHolder {

    /**
     * Single-method callback run when an end animation sequence has finished; the methods below
     * invoke it from inside a scope-wrapped animator listener.
     */
    public interface AnimationEndCallback {
        void onFinished();
    }

    SpeedDisplay downloadDisplay;
    SpeedDisplay uploadDisplay;
    Gauge gauge;
    GraphViewContainer graphView;
    private final GaugeViewCoordinator coordinator;

    /**
     * Set by the first bindSpeeds call; from then on, every bindSpeeds call in this class sends
     * single readings instead of the full history.
     */
    private boolean bound;
    private InternetFragmentBinding binding;

    public InternetResultsViewHolder(Context context, ViewGroup view, Resources resources) {
        super(context, view, resources);

        binding = InternetFragmentBinding.bind(view);
        this.gauge = binding.gauge;

        this.downloadDisplay = binding.speedDisplayDownload;
        this.uploadDisplay = binding.speedDisplayUpload;
        this.graphView = binding.graphView;
        // The cast throws ClassCastException at construction if the bound graph view is not a
        // GraphViewV1Container.
        this.coordinator =
                new GaugeViewCoordinator(
                        gauge, downloadDisplay, uploadDisplay, (GraphViewV1Container) graphView, getResources());
    }

    public void resetViews() {
        coordinator.hideGraphImmediate();
    }

    /**
     * Views are hidden and running value animations cancelled before the mode is forced to 1 and
     * the readings are zeroed, so no value animation from a previous test is still going when the
     * readings are reset.
     */
    public void prepareForResults() {
        coordinator.hideViews();
        coordinator.cancelValueAnimations();
        coordinator.setModeImmediate(1);
        coordinator.resetReadingsToZero(false);
    }

    public void updateGauge(final int unit, final int maximumRange) {
        coordinator.setUnitAndScale(unit, maximumRange);
    }

    public void hideResults() {
        coordinator.setStageDoneImmediate();
    }

    /**
     * Always passes false for isCompleteResults.
     */
    public void bind(final RSTestResult hostInfo, boolean isRenewed) {
        bindSpeeds(hostInfo.getDownloadResult(), hostInfo.getUploadResult(), false, isRenewed);
    }

    public void showResults() {
        coordinator.showImmediate();
    }

    /**
     * Prepares the start state before animating in; the given listener is attached to the
     * animate-in.
     */
    public void animateIn(Animator.AnimatorListener listener) {
        coordinator.prepareAnimationIn();
        coordinator.animateIn(listener);
    }

    /**
     * Example: a first call with a download queue of 10 samples and an upload queue of 4 hands all
     * 14 to updateReadingHistory; a second call with isRenewed true sends only the download
     * result's current progress and value as one reading.
     */
    public void bindSpeeds(
            final RSTransferTestResult download,
            final RSTransferTestResult upload,
            final boolean isCompleteResults,
            boolean isRenewed) {
        if (!bound) {
            coordinator.updateReadingHistory(
                    download.getProgressQueue(),
                    download.getBpsValueQueue(),
                    upload.getProgressQueue(),
                    upload.getBpsValueQueue(),
                    isCompleteResults
            );
            bound = true;
        } else {
            // isRenewed selects the download result, otherwise the upload result; progress and
            // value always come from the same result.
            Float progress = isRenewed ?
                    download.getProgress() :
                    upload.getProgress();
            Long transferredBytes = isRenewed ?
                    download.getBpsValue() :
                    upload.getBpsValue();
            // A null progress or value skips the update entirely rather than drawing a partial
            // reading.
            if (progress != null && transferredBytes != null) {
                coordinator.updateReading(
                        progress,
                        transferredBytes,
                        isCompleteResults
                );
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels value animations so none keep running on the views while the screen is stopped.
        coordinator.cancelValueAnimations();
    }

    /**
     * The stage-done animation and the graph exit start together; the callback is tied only to the
     * stage-done animation, and the graph animation gets no listener.
     */
    public void playEndAnimation(ViewScope2 scope, AnimationEndCallback callback) {
        coordinator.performStageDoneAnimation(
                new ScopedAnimatorListenerAdapter(
                        scope, new SafeAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                callback.onFinished();
                            }
                        }));

        coordinator.graphAnimateOut(null);
    }

    /**
     * Jumps straight to the state playChainedAnimation reaches by animation: mode 2, shown without
     * transitions.
     */
    public void showFinalResults() {
        coordinator.setModeImmediate(2);
        coordinator.showImmediate();
    }

    /**
     * Runs two animations in sequence: the move into mode 2 starts only from the stage-done end
     * listener, and the callback fires only when that second animation ends; both listeners are
     * wrapped with the same scope.
     */
    public void playChainedAnimation(ViewScope2 scope, AnimationEndCallback callback) {
        coordinator.performStageDoneAnimation(
                new ScopedAnimatorListenerAdapter(
                        scope, new SafeAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                coordinator.setModeWithAnimation(
                                        2,
                                        new ScopedAnimatorListenerAdapter(
                                                scope,
                                                new SafeAnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        callback.onFinished();
                                                    }
                                                }));
                            }
                        }));
    }

    public void setEnabledState(boolean isDownloadResultsSelected) {
        coordinator.setCurrentColors(isDownloadResultsSelected);
    }

    /**
     * Starts the coordinator's animate-out, with the given listener attached to it.
     */
    public void addAnimationListener(Animator.AnimatorListener listener) {
        coordinator.animateOut(listener);
    }

}
