/*
 * Shows the finished-test screen with a native ad slot. prepareLayout wires the delegate's
 * Go-again and detailed-results buttons to the controller and attaches the ad presenter to the
 * delegate's ad layout. showSuiteCompletedTransition then runs a fade-out set; when it ends, a
 * second set plays the margin and entry animators together and then notifies the caller through
 * SuiteCompletedTransitionListener. The delegate and presenter are shared by these steps and are
 * torn down together in onDestroy.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.SuiteCompletedDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdPresenter;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.tools.logging.O2DevMetrics;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import org.syrario.android.speedtest.china.R;

public class SuiteCompletedAdsEnabledViewHolder extends
        InternetViewHolder {

    private final SuiteCompletedDelegate mBucketDelegate;
    private final NativeAdPresenter mNativeAdPresenter;
    private final AutomationUsageManager mAutomationUsageManager;

    /**
     * Starts true and is cleared only by prepareLayout; resetViews does not set it back, so one
     * prepareLayout call allows transitions for the rest of this holder's life.
     */
    private boolean mNeedsToPrepareScene = true;

    public SuiteCompletedAdsEnabledViewHolder(
            Context context,
            ViewGroup scene,
            Resources resources,
            SuiteCompletedDelegate bucketDelegate, NativeAdPresenter nativeAdPresenter, AutomationUsageManager automationUsageManager) {
        super(context, scene, resources);
        mBucketDelegate = bucketDelegate;
        mNativeAdPresenter = nativeAdPresenter;
        mAutomationUsageManager = automationUsageManager;
    }

    public void prepareLayout(String location, NetworkTechnology networkInfo) {
        mBucketDelegate.bind(location, networkInfo,
                v -> {
                    // The controller is looked up at click time, not at bind time, so a click with
                    // no controller reports an alarm instead of throwing.
                    if (getController() != null) {
                        getController().onGoAgainButton();
                    } else {
                        O2DevMetrics
                                .alarm(new Exception("InternetFragmentUserEventHandler not found when clicking Go(again) button"));
                    }
                },
                v -> {
                    if (getController() != null) {
                        getController().onDetailedResults();
                    } else {
                        O2DevMetrics.alarm(new Exception(
                                "InternetFragmentUserEventHandler not found when clicking detailed results button"));
                    }
                }, mAutomationUsageManager);

        // The ad view is taken from the delegate after bind, so the presenter is attached to the
        // layout that bind just set up.
        mNativeAdPresenter.attachView(mBucketDelegate.getAdLayout());
        mNativeAdPresenter.onViewPresented();

        // Cleared last, so the guard in showSuiteCompletedTransition passes only after binding and
        // ad attachment have both run.
        mNeedsToPrepareScene = false;
    }

    public void resetViews() {
        mBucketDelegate.reset();
    }

    public void showSuiteCompletedImmediate() {
        // Hiding before showing makes the final state the same whether or not the views were
        // already visible, with no animation and no prepareLayout check.
        mBucketDelegate.hide();
        mBucketDelegate.show();
    }

    public void showSuiteCompletedTransition(
            final ViewScope2 viewScope,
            final SuiteCompletedTransitionListener listener) {
        // The transition animates views that only exist once prepareLayout has bound the delegate,
        // so calling it first fails fast with this exception.
        if (mNeedsToPrepareScene) {
            throw new IllegalStateException("You need to call prepareLayout() first");
        }

        // The in-animations are chained from the end of the fade-out, so the two phases run one
        // after the other rather than overlapping.
        Animator.AnimatorListener startAnimationListener = new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                runInAnimations(SuiteCompletedAdsEnabledViewHolder.this, viewScope, listener);
            }
        };

        Animator.AnimatorListener animatorListener = new ScopedAnimatorListenerAdapter(viewScope,
                startAnimationListener);

        prepareAndExecuteOutAnimations(viewScope, animatorListener);
    }

    /**
     * Static and given the holder explicitly, so the call made from the anonymous listener names
     * its target directly.
     */
    private static void runInAnimations(SuiteCompletedAdsEnabledViewHolder holder,
            ViewScope2 viewScope,
            SuiteCompletedTransitionListener animatorListener) {
        holder.prepareAndExecuteInAnimations(viewScope, animatorListener);
    }

    private void prepareAndExecuteInAnimations(ViewScope2 viewScope,
            SuiteCompletedTransitionListener suiteCompleteTransitionListener) {
        // The margin and entry animators run together as the second phase, and the caller's
        // listener fires only when both have finished.
        Animator topAnimator = mBucketDelegate.createMarginAnimator();
        Animator bottomAnimator = mBucketDelegate.createEntryAnimator();

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                topAnimator,
                bottomAnimator
        );

        set.addListener(new ScopedAnimatorListenerAdapter(viewScope,
                new SafeAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        suiteCompleteTransitionListener.onSuiteCompletedTransitionDone();
                    }
                }));

        // Each phase gets half of the configured duration, so the whole transition lasts about
        // that resource value; for example 600 ms gives 300 ms out and 300 ms in, while an odd 601
        // gives 300 ms for each after integer division.
        set.setDuration(getSuiteCompletedTransitionInDuration() / 2);

        // The built runner is not kept; build is the step that hands the set and the scope over.
        ScopedAnimationRunner.builder()
                .setAnimator(set)
                .setScope(viewScope)
                .build();
    }

    private void prepareAndExecuteOutAnimations(ViewScope2 viewScope,
            Animator.AnimatorListener animatorListener) {
        Animator transitionOutAnimator = mBucketDelegate.createFadeOutAnimator();

        AnimatorSet set = new AnimatorSet();
        set.playTogether(transitionOutAnimator);
        set.addListener(animatorListener);
        // Uses the same half duration as the in-phase, so out and in take equal time.
        set.setDuration(getSuiteCompletedTransitionInDuration() / 2);

        ScopedAnimationRunner.builder()
                .setAnimator(set)
                .setScope(viewScope)
                .build();
    }

    public long getSuiteCompletedTransitionInDuration() {
        // Read from resources on each call; both animation phases derive their length from this
        // value.
        return getLongResource(R.integer.dranenor_speedtest_suite_completed_in);
    }

    public void configureViewsWithConnectionColors(boolean isValidScore) {
        mBucketDelegate.setCompact(isValidScore);
    }

    @Override
    public void onDestroy() {
        // The delegate and the presenter are released before the base class.
        mBucketDelegate.onDestroy();
        mNativeAdPresenter.onDestroy();
        super.onDestroy();
    }

    public void onViewDismissed() {
        mNativeAdPresenter.onViewDismissed();
    }

    public interface SuiteCompletedTransitionListener {

        void onSuiteCompletedTransitionDone();
    }
}
