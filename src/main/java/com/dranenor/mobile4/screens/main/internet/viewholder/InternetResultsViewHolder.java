package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.dranenor.mobile4.screens.main.HostInfo;
import com.dranenor.mobile4.screens.main.TransferTestResult;
import com.dranenor.mobile4.views.SpeedDisplay;
import com.dranenor.mobile4.views.coordinators.SpeedometerCoordinator;
import com.dranenor.mobile4.views.gauge.Gauge;
import com.dranenor.mobile4.views.graph.GraphViewContainer;
import com.dranenor.mobile4.views.graph.GraphViewV1Container;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;

import org.syrario.android.speedtest.databinding.BackgroundCurtainBinding;

/**
 * Screen holder for the gauge, the download and upload speed displays and the graph, all taken
 * from the background curtain binding. Almost every method forwards to the one
 * SpeedometerCoordinator built over those views.
 */
public class InternetResultsViewHolder extends InternetViewHolder {

    public interface AnimationEndCallback {
        void onFinished();
    }

    SpeedDisplay downloadDisplay;
    SpeedDisplay uploadDisplay;
    Gauge gauge;
    GraphViewContainer graphView;
    private final SpeedometerCoordinator coordinator;

    private boolean bound;
    private BackgroundCurtainBinding binding;

    public InternetResultsViewHolder(Context context, ViewGroup view, Resources resources) {
        super(context, view, resources);

        binding = BackgroundCurtainBinding.bind(view);
        this.gauge = binding.gauge;

        this.downloadDisplay = binding.downloadSpeedDisplay;
        this.uploadDisplay = binding.uploadSpeedDisplay;
        this.graphView = binding.graphViewContainer;
        // The graph container must be a GraphViewV1Container, or construction fails with a
        // ClassCastException.
        this.coordinator =
                new SpeedometerCoordinator(
                        gauge, downloadDisplay, uploadDisplay, (GraphViewV1Container) graphView, getCoordinatorConfig());
    }

    public void resetViews() {
        coordinator.hideGraph();
    }

    /**
     * Hides the views and cancels any fill before changing mode and resetting the speed, so a
     * running fill cannot draw over the fresh state.
     */
    public void prepareForResults() {
        coordinator.hideAll();
        coordinator.cancelFill();
        coordinator.setMode(1);
        coordinator.resetSpeed(false);
    }

    public void updateGauge(final int unit, final int maximumRange) {
        coordinator.setUnitConfig(unit, maximumRange);
    }

    public void hideResults() {
        coordinator.reset();
    }

    /**
     * This path always reports the results as incomplete.
     */
    public void bind(final HostInfo hostInfo, boolean isRenewed) {
        bindSpeeds(hostInfo.getDownloadResult(), hostInfo.getUploadResult(), false, isRenewed);
    }

    public void showResults() {
        coordinator.restoreState();
    }

    public void animateIn(Animator.AnimatorListener listener) {
        coordinator.restart();
        coordinator.animateIn(listener);
    }

    /**
     * The first call shows both final values and sets bound. Later calls only push progress.
     * Nothing here clears bound, so showResults runs once per holder.
     */
    public void bindSpeeds(
            final TransferTestResult download,
            final TransferTestResult upload,
            final boolean isCompleteResults,
            boolean isRenewed) {
        if (!bound) {
            coordinator.showResults(
                    download.getResultValue(),
                    download.getResultBytes(),
                    upload.getResultValue(),
                    upload.getResultBytes(),
                    isCompleteResults
            );
            bound = true;
        } else {
            // isRenewed picks the download side's progress and byte count, otherwise the upload
            // side's. Both are boxed and may be null. The update is skipped if either is missing,
            // which avoids a NullPointerException when they are unboxed.
            Float progress = isRenewed ?
                    download.getProgress() :
                    upload.getProgress();
            Long transferredBytes = isRenewed ?
                    download.getTransferredBytes() :
                    upload.getTransferredBytes();
            if (progress != null && transferredBytes != null) {
                coordinator.updateProgress(
                        progress,
                        transferredBytes,
                        isCompleteResults
                );
            }
        }
    }

    @Override
    public void onStop() {
        // Cancels the fill so it does not keep running after the screen stops.
        super.onStop();
        coordinator.cancelFill();
    }

    /**
     * The callback is tied to the fill animation only, through the scope. animateCompletion starts
     * with no listener, so the callback never waits for it.
     */
    public void playEndAnimation(ViewScope2 scope, AnimationEndCallback callback) {
        coordinator.runFillAnimation(
                new ScopedAnimatorListenerAdapter(
                        scope, new SafeAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                callback.onFinished();
                            }
                        }));

        coordinator.animateCompletion(null);
    }

    /**
     * The mode is set before restoreState so the restored views use it.
     */
    public void showFinalResults() {
        coordinator.setMode(2);
        coordinator.restoreState();
    }

    /**
     * Runs the fill, then switches to mode 2 once it ends. The callback fires only after the
     * mode-switch animation ends.
     */
    public void playChainedAnimation(ViewScope2 scope, AnimationEndCallback callback) {
        coordinator.runFillAnimation(
                new ScopedAnimatorListenerAdapter(
                        scope, new SafeAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                coordinator.switchMode(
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
        coordinator.setHighlighted(isDownloadResultsSelected);
    }

    /**
     * Starts the coordinator's animate-out with this listener attached, rather than only
     * registering the listener.
     */
    public void addAnimationListener(Animator.AnimatorListener listener) {
        coordinator.animateOut(listener);
    }

}
