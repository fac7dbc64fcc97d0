/*
 * Drives the gauge side of a test run: after the connecting button's final animation, control
 * passes to the gauge's entry animation while the results container and host information fade in.
 * The content delegate supplies the shrink animator that plays with the connecting animation, and
 * it also resets its views after a run. The caller's listener gets the gauge animation's start and
 * end, not the connecting animation's, so its end marks the end of the whole transition.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;

import com.dranenor.mobile4.app.SpeedUnitUtils;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.ContentDelegate;
import com.dranenor.mobile4.views.TransferResultView;
import com.dranenor.mobile4.views.gauge.Gauge;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.BackgroundCurtainBinding;
import org.syrario.android.speedtest.databinding.InternetFragmentBinding;

public class SpeedGaugeViewHolder extends InternetViewHolder {
    private final ContentDelegate delegate;
    ViewGroup resultsContainer;
    Gauge gauge;
    private final GoConnectingButtonViewHolder goHolder;
    private final HostInformationViewHolder resultsHolder;

    /**
     * Both bindings bind the same container, and the results container is the root of the speed
     * results assembly.
     */
    public SpeedGaugeViewHolder(Context activity, @NonNull ViewGroup container, Resources resources, ContentDelegate contentDeletage, GoConnectingButtonViewHolder goHolder, HostInformationViewHolder resultsHolder) {
        super(activity, container, resources);
        this.delegate = contentDeletage;
        BackgroundCurtainBinding binding = BackgroundCurtainBinding.bind(container);
        this.goHolder = goHolder;
        this.resultsHolder = resultsHolder;
        this.resultsContainer = InternetFragmentBinding.bind(container).speedResultsAssembly.getRoot();
        this.gauge = binding.gauge;
    }

    private void showResultsContainer() {
        // Alpha goes to 0 before the view becomes visible, so it doesn't show at full opacity
        // before fadeInResults.
        resultsContainer.setAlpha(0f);
        resultsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * listener must not be null, because both callbacks call it unconditionally.
     */
    private void animateGauge(ViewScope2 scope, Animator.AnimatorListener listener) {
        Animator gaugeIn = gauge.createInAnimator();
        gaugeIn.addListener(new ScopedAnimatorListenerAdapter(scope, new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Delegates and sweep angle are reset before the gauge is made visible, so the
                // entry animation starts from a reset gauge.
                gauge.resetDelegates();
                gauge.resetSweepAngle();
                gauge.setVisibility(View.VISIBLE);
                listener.onAnimationStart(animator);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Buttons are hidden again once the gauge is fully in, before the caller hears of
                // the end.
                goHolder.hideButtons();
                listener.onAnimationEnd(animator);
            }
        }));
        ScopedAnimationRunner.builder().setAnimator(gaugeIn)
                .setScope(scope).build();
    }

    private void fadeInResults(ViewScope2 viewScope2) {
        // withLayer uses a hardware layer for the length of the fade.
        ViewPropertyAnimator animator = resultsContainer.animate().alpha(1.0f).withLayer();
        ScopedAnimationRunner.builder().setScope(viewScope2).setPropertyAnimator(animator).build();
    }

    public void setSpeedUnits(int units) {
        // Both result views are looked up on each call and given the same unit label resource.
        TransferResultView downloadResult = resultsContainer.findViewById(R.id.download_result_view);
        TransferResultView uploadResult = resultsContainer.findViewById(R.id.upload_result_view);
        downloadResult.setSpeedUnit(SpeedUnitUtils.unitLabelRes(units));
        uploadResult.setSpeedUnit(SpeedUnitUtils.unitLabelRes(units));
    }

    public void resetAfterRun(ViewScope2 viewScope2) {
        // Stops button animations, hides and resets the buttons, resets the delegate's views, then
        // shows host information.
        goHolder.stopGoAnimations();
        goHolder.hideButtons();
        delegate.resetViews(viewScope2);
        resultsHolder.showHostInformation();
    }

    public void runResultsTransition(final ViewScope2 scope, final Animator.AnimatorListener listener) {
        SafeAnimatorListenerAdapter callback = new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Results and host information fade in while the connecting animation is still
                // running.
                showResultsContainer();
                fadeInResults(scope);
                resultsHolder.fadeInHostInformation(scope);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Buttons are placed, stopped and hidden, and then the gauge entry animation takes
                // over and forwards its events to the caller's listener.
                goHolder.placeInPingCompletedPosition(scope);
                goHolder.stopGoAnimations();
                goHolder.hideButtons();
                animateGauge(scope, listener);
            }
        };

        Animator shrinkAnimation = delegate.createShrinkAnimator();
        // The shrink animator goes to startFinalAnimation along with the scoped callback, so both
        // are driven by the connecting button.
        goHolder.animateConnecting(new ScopedAnimatorListenerAdapter(scope, callback), shrinkAnimation);

    }
}
