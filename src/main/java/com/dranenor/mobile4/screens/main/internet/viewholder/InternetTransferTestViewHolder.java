/*
 * Presents the download and upload transfer test on the gauge, the two speed displays and the
 * graph bound from the container, handing animation and state to one GaugeViewCoordinator built in
 * the constructor. Callers set the mode (1 in resetViews, 2 for upload), run stage-done and in/out
 * animations, and feed readings. Completion of an animated transition is reported through
 * TransferTestTransitionListener, with callbacks wrapped in the given ViewScope2. Readings depend
 * on the hasUpdatedReading flag: the first call loads whole history queues, and later calls push
 * single points. The flag is never reset in this class, resetViews included.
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

public class InternetTransferTestViewHolder extends InternetViewHolder {

    Gauge mGauge;
    SpeedDisplay mSpeedDisplayDownload;
    SpeedDisplay mSpeedDisplayUpload;
    GraphViewContainer mGraphView;

    /**
     * Owns gauge, speed display and graph behaviour; every public method below delegates to it.
     */
    private final GaugeViewCoordinator mGaugeViewCoordinator;
    private InternetFragmentBinding binding;
    /**
     * False until the first updateGaugeReading call, then true for the holder's lifetime.
     */
    private boolean hasUpdatedReading;

    public InternetTransferTestViewHolder(Context context,
            ViewGroup infoContainer,
            Resources resources) {
        super(context, infoContainer, resources);

        binding = InternetFragmentBinding.bind(infoContainer);
        mGauge = binding.gauge;
        mSpeedDisplayDownload = binding.speedDisplayDownload;
        mSpeedDisplayUpload = binding.speedDisplayUpload;
        mGraphView = binding.graphView;

        // The graph view is cast to GraphViewV1Container, so the bound graph must be that type or
        // construction fails with a ClassCastException.
        mGaugeViewCoordinator = new GaugeViewCoordinator(mGauge, mSpeedDisplayDownload,
                mSpeedDisplayUpload, (GraphViewV1Container)mGraphView, getResources());
    }

    /**
     * Only the stage-done animation reports back to the listener when it ends.
     */
    public void animateUploadStageDone(ViewScope2 transitionScope,
            TransferTestTransitionListener transferTestTransitionListener) {
        mGaugeViewCoordinator.performStageDoneAnimation(new ScopedAnimatorListenerAdapter(
                transitionScope,
                new SafeAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        transferTestTransitionListener.onTransferTestTransitionDone();
                    }
                }));
        // The graph animate-out is requested right after the stage-done call rather than after it
        // ends, and with a null listener nobody is told when it finishes.
        mGaugeViewCoordinator.graphAnimateOut(null);
    }


    public void changeToUploadModeImmediate() {
        // 2: upload mode
        mGaugeViewCoordinator.setModeImmediate(2);
        mGaugeViewCoordinator.showImmediate();
    }

    /**
     * Two steps in sequence: the stage-done animation, then, at its end, the animated switch to
     * mode 2; the listener fires only after the second step ends. Both callbacks are scoped to
     * transitionScope.
     */
    public void changeToUploadModeWithAnimation(ViewScope2 transitionScope,
                                                TransferTestTransitionListener transferTestTransitionListener) {
        mGaugeViewCoordinator
                .performStageDoneAnimation(new ScopedAnimatorListenerAdapter(transitionScope,
                        new SafeAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(final Animator animation) {
                                mGaugeViewCoordinator.setModeWithAnimation(
                                        2,
                                        new ScopedAnimatorListenerAdapter(transitionScope,
                                                new SafeAnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        transferTestTransitionListener.onTransferTestTransitionDone();
                                                    }
                                                }));
                            }
                        }));
    }

    public void configureViewsWithConnectionColors(boolean useConnectionColors) {
        mGaugeViewCoordinator.setCurrentColors(useConnectionColors);
    }

    public void hideGaugeWithAnimation(Animator.AnimatorListener animatorListener) {
        mGaugeViewCoordinator.animateOut(animatorListener);
    }

    public void hideGraphImmediate() {
        mGaugeViewCoordinator.hideGraphImmediate();
    }

    /**
     * Besides the base class's stop handling, value animations in the coordinator are cancelled
     * too.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Also cancel running value animations
        mGaugeViewCoordinator.cancelValueAnimations();
    }

    /**
     * Views are hidden and value animations cancelled before mode and readings are reset, so no
     * running animation writes a reading after it is zeroed. hasUpdatedReading stays as it was, so
     * after a reset later readings still take the single-point path.
     */
    public void resetViews() {
        mGaugeViewCoordinator.hideViews();
        mGaugeViewCoordinator.cancelValueAnimations();
        mGaugeViewCoordinator.setModeImmediate(
                1);
        mGaugeViewCoordinator.resetReadingsToZero(false);
    }

    public void setUnitAndScale(int unit, int scale) {
        mGaugeViewCoordinator.setUnitAndScale(unit, scale);
    }

    public void setUploadStateDoneImmediate() {
        mGaugeViewCoordinator.setStageDoneImmediate();
    }

    /**
     * download is passed as false. On the first reading call the full histories are loaded; once
     * the flag is set, only the upload result's current point is used.
     */
    public void showGraphImmediate(final RSTestResult rsTestResult, boolean historyAlreadyStored) {
        updateGaugeReading(rsTestResult.getDownloadResult(), rsTestResult.getUploadResult(),
                historyAlreadyStored, false);
    }

    public void showTransferTestReadyImmediate() {
        mGaugeViewCoordinator.showImmediate();
    }

    public void showTransferTestReadyWithTransition(Animator.AnimatorListener animatorListener) {
        mGaugeViewCoordinator.prepareAnimationIn();
        mGaugeViewCoordinator.animateIn(animatorListener);
    }

    /**
     * Trace: the first call, with any flags, loads the four progress and bps queues and sets the
     * flag. A later call with download true, progress 0.5 and bpsValue 1000 forwards (0.5, 1000,
     * historyAlreadyStored) to updateReading.
     */
    public void updateGaugeReading(RSTransferTestResult downloadResult,
            RSTransferTestResult uploadResult, boolean historyAlreadyStored, boolean download) {
        // On the first reading, store the download and upload history in the gauge view coordinator
        if (!hasUpdatedReading) {
            mGaugeViewCoordinator.updateReadingHistory(downloadResult.getProgressQueue(),
                    downloadResult.getBpsValueQueue(),
                    uploadResult.getProgressQueue(),
                    uploadResult.getBpsValueQueue(),
                    historyAlreadyStored);
            hasUpdatedReading = true;
        } else {
            // The download flag picks which result supplies both values; if either is null, no
            // update is made and the call has no effect.
            Float progress = download ? downloadResult.getProgress() : uploadResult.getProgress();
            Long bpsValue = download ? downloadResult.getBpsValue() : uploadResult.getBpsValue();
            if (progress != null && bpsValue != null) {
                mGaugeViewCoordinator.updateReading(progress, bpsValue, historyAlreadyStored);
            }
        }
    }

    /**
     * Receives completion of the animated stage-done and mode-switch transitions.
     */
    public interface TransferTestTransitionListener {

        void onTransferTestTransitionDone();
    }
}
