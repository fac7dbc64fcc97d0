/*
 * Builds the ads-enabled suite-completed screen by wrapping a default delegate and a rate-provider
 * delegate, and adds a go-again button and a results item. The constructor binds this class's
 * three views at once. prepareLayoutScene hides and wires the button, passes everything on to the
 * default delegate, binds the results and prepares the rate provider inside mRateProviderLayout.
 * It must run before constructBottomLayoutInAnimations or showLayoutSceneImmediate, because the
 * rate provider binds its views there. The bottom-in animation plays every part together, and
 * showLayoutSceneImmediate jumps to the same end state; several other methods simply forward to
 * the default delegate.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranenor.framework.EventListener;
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.mobile4.screens.main.RSSurvey;
import com.dranenor.mobile4.screens.main.internet.ConnectionModeColors;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.RateProviderViewHolderDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.SuiteCompletedAdsEnabledViewHolderDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.helpers.AnimationHelper;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdView;
import com.dranenor.mobile4.screens.main.internet.viewlayer.event.SurveyAnswer;
import com.dranenor.mobile4.views.SuiteCompletedResultsItem;
import com.dranenor.mobile4.views.go.DiscoverAnimationDelegate;
import com.dranenor.mobile4.views.go.GoButton;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.syrario.android.speedtest.china.R;

public class SuiteCompletedAdsEnabledViewHolderDelegateBucket3 implements SuiteCompletedAdsEnabledViewHolderDelegate {

    private final SuiteCompletedAdsEnabledViewHolderDelegate mDefaultDelegate;

    private final RateProviderViewHolderDelegate mRateProviderViewHolderDelegate;

    @BindView(R.id.rate_provider_layout)
    ViewGroup mRateProviderLayout;

    @BindView(R.id.suite_completed_go_button)
    GoButton mGoAgainButton;

    @BindView(R.id.suite_completed_results)
    SuiteCompletedResultsItem mSuiteCompletedResultsItem;

    /**
     * Bound once in the constructor; unbinding it a second time throws IllegalStateException.
     */
    private final Unbinder mUnbinder;

    SuiteCompletedAdsEnabledViewHolderDelegateBucket3(final ViewGroup rootView,
            final SuiteCompletedAdsEnabledViewHolderDelegate defaultDelegate,
            final RateProviderViewHolderDelegate rateProviderViewHolderDelegate) {
        mDefaultDelegate = defaultDelegate;
        mRateProviderViewHolderDelegate = rateProviderViewHolderDelegate;
        mUnbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void prepareLayoutScene(final String connectedNetworkType,
            final NetworkTechnology networkInfo,
            final RSSurvey surveyOrder,
            final View.OnClickListener startSpeedTestListener,
            final View.OnClickListener menuSelectedListener,
            final EventListener<SurveyAnswer> thumbRatingButtonEvent,
            final AutomationUsageManager automationUsageManager) {
        // Starts transparent so the fade in constructBottomLayoutInAnimations, or the alpha of 1
        // set in showLayoutSceneImmediate, can reveal it.
        mGoAgainButton.setAlpha(0f);
        mGoAgainButton.setOnClickListener(startSpeedTestListener);
        mGoAgainButton.setAutomationUsageManager(automationUsageManager);

        mDefaultDelegate.prepareLayoutScene(
                connectedNetworkType,
                networkInfo,
                surveyOrder,
                startSpeedTestListener,
                menuSelectedListener,
                thumbRatingButtonEvent,
                automationUsageManager);

        mSuiteCompletedResultsItem.bindResults(networkInfo, startSpeedTestListener, menuSelectedListener, automationUsageManager);

        // The rate provider binds its own views inside mRateProviderLayout here; its
        // constructInAnimations and showImmediateMode depend on this call having run.
        mRateProviderViewHolderDelegate.prepareScene(mRateProviderLayout, connectedNetworkType,
                thumbRatingButtonEvent);
    }

    @Override
    public void configureViewsWithConnectionColors(final boolean isConnected) {
        // Colors come from ConnectionModeColors whatever the value of isConnected; the flag only
        // reaches the default delegate. applyColors runs after both colors are set so they take
        // effect together.
        mGoAgainButton.setCurrentLabelColor(
                ContextCompat.getColor(mGoAgainButton.getContext(), ConnectionModeColors.goAndConnectingButtonTextColor()));
        mGoAgainButton.setCurrentStrokeColor(
                ContextCompat.getColor(mGoAgainButton.getContext(), ConnectionModeColors.goButtonRingColor()));
        mGoAgainButton.applyColors();

        mDefaultDelegate.configureViewsWithConnectionColors(isConnected);
    }

    @Override
    public Animator constructTopLayoutInAnimations() {
        return mDefaultDelegate.constructTopLayoutInAnimations();
    }

    @Override
    public Animator constructBannerAdOutAnimator() {
        return mDefaultDelegate.constructBannerAdOutAnimator();
    }

    @Override
    public Animator constructGaugeOutAnimator() {
        return mDefaultDelegate.constructGaugeOutAnimator();
    }

    @Override
    public Animator constructBottomLayoutInAnimations() {
        // List order doesn't matter: playTogether starts all the animators at once, and the set
        // ends with the longest one.
        final List<Animator> animators = new ArrayList<>();

        animators.add(mDefaultDelegate.constructBottomLayoutInAnimations());
        animators.add(mRateProviderViewHolderDelegate.constructInAnimations());
        // The button fade gets 100L from AnimationHelper, and the button switches to a
        // DiscoverAnimationDelegate as soon as the fade starts.
        animators.add(AnimationHelper.createFadeInFor(mGoAgainButton,
                100L,
                new SafeAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(final Animator animator) {
                        mGoAgainButton.setAnimationDelegate(new DiscoverAnimationDelegate());
                    }
                }));

        animators.add(mSuiteCompletedResultsItem.createFadeInForConnectionType());
        animators.add(mSuiteCompletedResultsItem.createFadeInForProvider());
        animators.add(mSuiteCompletedResultsItem.createFadeInForTestAgain());
        animators.add(mSuiteCompletedResultsItem.createFadeInForDetailedResult());

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);

        return animatorSet;
    }

    @Override
    public void showLayoutSceneImmediate(final Integer mainContentLayoutState) {
        // Same end state as the button fade, with no animation.
        mGoAgainButton.setAlpha(1f);

        mDefaultDelegate.showLayoutSceneImmediate(mainContentLayoutState);
        mRateProviderViewHolderDelegate.showImmediateMode(mainContentLayoutState);
        mSuiteCompletedResultsItem.showFinalState();
    }

    @Override
    public void resetViewState() {
        // Only the default delegate and the results item are reset here; the go button's alpha and
        // the rate-provider views are set again by the next prepareLayoutScene.
        mDefaultDelegate.resetViewState();
        mSuiteCompletedResultsItem.resetState();
    }

    @Override
    public NativeAdView getNativeAdViewInstance() {
        return mDefaultDelegate.getNativeAdViewInstance();
    }

    @Override
    public void setProviderRatingsAsEnabled(final boolean enabled) {
        // Ratings in the default delegate and in the rate provider are switched on or off
        // together.
        mDefaultDelegate.setProviderRatingsAsEnabled(enabled);
        mRateProviderViewHolderDelegate.setProviderRatingsAsEnabled(enabled);
    }

    @Override
    public void hideUploadStageState() {
        mDefaultDelegate.hideUploadStageState();
    }

    @Override
    public void onDestroy() {
        // Clears this class's view fields first, then lets both wrapped delegates release their
        // own bindings; a second onDestroy would throw from this unbind.
        mUnbinder.unbind();
        mDefaultDelegate.onDestroy();
        mRateProviderViewHolderDelegate.onDestroy();
    }
}
