/*
 * Moves the internet screen's gauge area from the connecting state to the ping-completed state,
 * either at once or as a chain of animations. The immediate path stops and hides the go/connecting
 * button, resets the content delegate's views and shows host information with no animation. The
 * animated path hands the delegate's shrink animator, with a scoped listener, to the button
 * holder's animateConnecting. When that animation starts, the results assembly fades in and host
 * information transitions in. When it ends, the button is placed and hidden and the gauge arc
 * animator runs, forwarding its start and end to the caller's listener.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.dranenor.mobile4.app.UserSettingsHelper;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.ContentDelegate;
import com.dranenor.mobile4.views.TransferResultView;
import com.dranenor.mobile4.views.gauge.Gauge;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.InternetFragmentBinding;

public class GoToPingCompleteViewHolder extends InternetViewHolder {

    /**
     * The button holder comes from the factory's cache, so it is the same instance other internet
     * view holders drive; stopping or hiding it here affects them too.
     */
    private final GoConnectingButtonViewHolder mGoConnectingButtonViewHolder;
    private final HostDisplayInformationViewHolder mHostDisplayInformationViewHolder;
    /**
     * Bucket-specific content delegate, chosen by the factory from the display's layout bucket; it
     * supplies the shrink animator and the view reset.
     */
    private final ContentDelegate mBucketDelegate;

    Gauge mGauge;
    ViewGroup mResultsAssemblyLayout;

    public GoToPingCompleteViewHolder(Context context,
                               ViewGroup gauge_info_container,
                               Resources resources,
                               ContentDelegate delegate,
                               GoConnectingButtonViewHolder goConnectingButtonViewHolder,
                               HostDisplayInformationViewHolder mHostDisplayInformationViewHolder) {
        super(context, gauge_info_container, resources);

        mBucketDelegate = delegate;
        // The binding is bound over the given container, so that container must hold the views of
        // the internet fragment layout, gauge and results assembly included.
        InternetFragmentBinding binding = InternetFragmentBinding.bind(gauge_info_container);

        mGoConnectingButtonViewHolder = goConnectingButtonViewHolder;
        this.mHostDisplayInformationViewHolder = mHostDisplayInformationViewHolder;
        mResultsAssemblyLayout = binding.resultsAssemblyLayout.getRoot();
        mGauge = binding.gauge;
    }

    /**
     * Looks up the download and upload result views inside the results assembly and gives both the
     * same unit label, resolved from displayUnit by UserSettingsHelper.stringResourceFor.
     */
    public void configureResultsAssembly(int displayUnit) {
        TransferResultView downloadResult = (TransferResultView) mResultsAssemblyLayout
                .findViewById(R.id.download_result_view);
        TransferResultView uploadResult = (TransferResultView) mResultsAssemblyLayout
                .findViewById(R.id.upload_result_view);

        downloadResult.setSpeedUnit(UserSettingsHelper.stringResourceFor(displayUnit));
        uploadResult.setSpeedUnit(UserSettingsHelper.stringResourceFor(displayUnit));
    }

    /**
     * Animations are stopped before the buttons are hidden, so no running button animation keeps
     * changing views that are meant to stay hidden.
     */
    public void showPingCompletedImmediate(ViewScope2 transitionScope) {
        mGoConnectingButtonViewHolder.stopGoAnimations();
        mGoConnectingButtonViewHolder.hideButtons();
        mBucketDelegate.resetViews(transitionScope);
        mHostDisplayInformationViewHolder.showHostDisplayInformationImmediate();
    }

    public void transitionFromConnectingToGaugeArc(ViewScope2 viewScope,
                                                   Animator.AnimatorListener animatorListener) {
        // The delegate builds this animator, so its motion depends on the layout bucket the
        // factory picked.
        Animator pingCountAndGoConnectingButtonToPingCompletedDown = mBucketDelegate
                .createShrinkAnimator();

        SafeAnimatorListenerAdapter listener = new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Results assembly and host information start together with the connecting
                // animation, not after it.
                prepareResultsAssemblyIn();
                animateResultsAssemblyIn(viewScope);
                mHostDisplayInformationViewHolder.showHostDisplayInformationTransition(viewScope);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Placement, stop and hide happen only once the connecting animation has ended,
                // before the gauge arc begins.
                mGoConnectingButtonViewHolder.placeInPingCompletedPosition(viewScope);
                mGoConnectingButtonViewHolder.stopGoAnimations();
                mGoConnectingButtonViewHolder.hideButtons();

                // The gauge arc is started from here, so it runs strictly after the connecting
                // animation rather than alongside it.
                showGaugeArcAndHideConnectingButton(viewScope, animatorListener);
            }
        };

        // Wrapping in ScopedAnimatorListenerAdapter ties both callbacks to viewScope.
        mGoConnectingButtonViewHolder.animateConnecting(
                new ScopedAnimatorListenerAdapter(viewScope, listener),
                pingCountAndGoConnectingButtonToPingCompletedDown);
    }

    private void prepareResultsAssemblyIn() {
        // Alpha is set to zero before the view becomes visible, so it never shows at full opacity
        // before the fade starts.
        mResultsAssemblyLayout.setAlpha(0);
        mResultsAssemblyLayout.setVisibility(View.VISIBLE);
    }

    private void animateResultsAssemblyIn(ViewScope2 viewScope) {
        // withLayer renders the fade through a hardware layer for the length of the animation.
        ViewPropertyAnimator
                gaugeInneArcRevealAnimator = mResultsAssemblyLayout.animate().alpha(1f).withLayer();

        // No listener is attached, so nothing in this class waits for the fade to finish.
        ScopedAnimationRunner.builder()
                .setScope(viewScope)
                .setPropertyAnimator(gaugeInneArcRevealAnimator)
                .build();
    }


    private void showGaugeArcAndHideConnectingButton(ViewScope2 viewScope,
                                                     Animator.AnimatorListener animatorListener) {
        Animator mainArcAnimator = mGauge.createInAnimator();
        SafeAnimatorListenerAdapter listener = new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Delegates and sweep angle are reset before the gauge becomes visible, so it
                // appears in its reset state when the in-animation begins.
                mGauge.resetDelegates();
                mGauge.resetSweepAngle();
                mGauge.setVisibility(View.VISIBLE);
                // The caller hears about the start only after the gauge has been reset and shown.
                animatorListener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The buttons are hidden once more at the end of the arc, before the caller's end
                // callback runs.
                mGoConnectingButtonViewHolder.hideButtons();
                animatorListener.onAnimationEnd(animation);
            }
        };
        // The listener is added before the runner is built, so the start callback that prepares
        // the gauge is in place before the animator is handed over.
        mainArcAnimator.addListener(
                new ScopedAnimatorListenerAdapter(viewScope, listener));
        ScopedAnimationRunner.builder()
                .setAnimator(mainArcAnimator)
                .setScope(viewScope)
                .build();
    }

}
