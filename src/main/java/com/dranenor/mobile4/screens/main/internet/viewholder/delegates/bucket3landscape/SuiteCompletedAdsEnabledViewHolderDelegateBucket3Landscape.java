/*
 * Binds the go-again button, the rate-provider container and the results item of a landscape
 * suite-completed screen, and wraps a default delegate plus a rate-provider delegate around them.
 * Most calls are forwarded to the default delegate, and this class adds the handling of its own
 * three views to them. The intended order is prepareLayoutScene, then the in-animations or
 * showLayoutSceneImmediate, then onDestroy. prepareLayoutScene hides the go button, and either the
 * bottom-layout fade or showLayoutSceneImmediate makes it visible again. onDestroy tears down both
 * delegates before it clears the view fields.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3landscape;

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

public class SuiteCompletedAdsEnabledViewHolderDelegateBucket3Landscape
        implements SuiteCompletedAdsEnabledViewHolderDelegate {

    /**
     * Holds the handle returned by ButterKnife.bind. After onDestroy calls unbind, the three bound
     * view fields are null.
     */
    private final Unbinder mUnbinder;
    /**
     * Receives every interface call, either directly or after this class has handled its own
     * views.
     */
    private final SuiteCompletedAdsEnabledViewHolderDelegate mDefaultDelegate;
    private final RateProviderViewHolderDelegate mRateProviderViewHolderDelegate;

    /**
     * Set by the binder from the layout passed to the constructor. The binding throws if the
     * layout has no view with this id or the view has another type.
     */
    @BindView(R.id.suite_completed_go_button)
    GoButton mGoAgainButton;

    @BindView(R.id.rate_provider_layout)
    ViewGroup mRateProviderLayout;

    @BindView(R.id.suite_completed_results)
    SuiteCompletedResultsItem mSuiteCompletedResultsItem;

    /**
     * Binding runs first, so the view fields are filled before any interface method can use them.
     */
    SuiteCompletedAdsEnabledViewHolderDelegateBucket3Landscape(
            ViewGroup layout,
            SuiteCompletedAdsEnabledViewHolderDelegate defaultDelegate,
            RateProviderViewHolderDelegate rateProviderDelegate) {

        mUnbinder = ButterKnife.bind(this, layout);
        mDefaultDelegate = defaultDelegate;
        mRateProviderViewHolderDelegate = rateProviderDelegate;
    }

    @Override
    public void configureViewsWithConnectionColors(boolean includeGaugeView) {
        // Only the stored colours are set on these two lines; applyColors then applies them to the
        // button.
        mGoAgainButton.setCurrentLabelColor(ContextCompat.getColor(mGoAgainButton.getContext(), ConnectionModeColors.goAndConnectingButtonTextColor()));
        mGoAgainButton.setCurrentStrokeColor(ContextCompat.getColor(mGoAgainButton.getContext(), ConnectionModeColors.goButtonRingColor()));
        mGoAgainButton.applyColors();
        mDefaultDelegate.configureViewsWithConnectionColors(includeGaugeView);
    }

    @Override
    public Animator constructBannerAdOutAnimator() {
        return mDefaultDelegate.constructBannerAdOutAnimator();
    }

    @Override
    public Animator constructGaugeOutAnimator() {
        return mDefaultDelegate.constructGaugeOutAnimator();
    }

    /**
     * Builds one AnimatorSet that runs the go-button fade together with the in-animations of the
     * default delegate, the rate-provider delegate and four parts of the results item.
     */
    @Override
    public Animator constructBottomLayoutInAnimations() {

        List<Animator> animators = new ArrayList<>();

        animators.add(
                AnimationHelper.createFadeInFor(
                        mGoAgainButton,
                        100L,
                        new SafeAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                mGoAgainButton.setAnimationDelegate(new DiscoverAnimationDelegate());
                            }
                        }));

        animators.add(mDefaultDelegate.constructBottomLayoutInAnimations());
        animators.add(mRateProviderViewHolderDelegate.constructInAnimations());
        animators.add(mSuiteCompletedResultsItem.createFadeInForConnectionType());
        animators.add(mSuiteCompletedResultsItem.createFadeInForProvider());
        animators.add(mSuiteCompletedResultsItem.createFadeInForTestAgain());
        animators.add(mSuiteCompletedResultsItem.createFadeInForDetailedResult());

        // playTogether starts every child animator at the same time, so any ordering between them
        // has to come from each child's own start delay.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);

        return animatorSet;
    }

    @Override
    public Animator constructTopLayoutInAnimations() {
        return mDefaultDelegate.constructTopLayoutInAnimations();
    }

    @Override
    public void hideUploadStageState() {
        mDefaultDelegate.hideUploadStageState();
    }

    /**
     * Both delegates are destroyed before unbinding, so the bound views still exist while they
     * clean up. Calling anything that touches the view fields after this point finds them null.
     */
    @Override
    public void onDestroy() {
        mDefaultDelegate.onDestroy();
        mRateProviderViewHolderDelegate.onDestroy();
        mUnbinder.unbind();
    }

    /**
     * Hides the go button with alpha 0 so that constructBottomLayoutInAnimations can fade it in.
     * The same onGoClicked listener is passed to the button, the default delegate and the results
     * item.
     */
    @Override
    public void prepareLayoutScene(String testStatus, NetworkTechnology networkInfo, RSSurvey survey, View.OnClickListener onGoClicked, View.OnClickListener onProviderClicked, EventListener<SurveyAnswer> answerListener, AutomationUsageManager automationUsageManager) {
        mGoAgainButton.setAlpha(0.0f);
        mGoAgainButton.setOnClickListener(onGoClicked);
        mGoAgainButton.setAutomationUsageManager(automationUsageManager);
        mDefaultDelegate.prepareLayoutScene(testStatus, networkInfo, survey, onGoClicked, onProviderClicked, answerListener, automationUsageManager);
        mSuiteCompletedResultsItem.bindResults(networkInfo, onGoClicked, onProviderClicked, automationUsageManager);
        // The rate-provider delegate is given the bound container to draw into.
        mRateProviderViewHolderDelegate.prepareScene(mRateProviderLayout, testStatus, answerListener);
    }

    /**
     * The go button's alpha is not reset here; prepareLayoutScene sets it.
     */
    @Override
    public void resetViewState() {
        mDefaultDelegate.resetViewState();
        mSuiteCompletedResultsItem.resetState();
    }

    @Override
    public NativeAdView getNativeAdViewInstance() {
        return mDefaultDelegate.getNativeAdViewInstance();
    }

    /**
     * Both delegates get the same flag, so their provider-rating states stay in step.
     */
    @Override
    public void setProviderRatingsAsEnabled(boolean enableProviderRatings) {
        mDefaultDelegate.setProviderRatingsAsEnabled(enableProviderRatings);
        mRateProviderViewHolderDelegate.setProviderRatingsAsEnabled(enableProviderRatings);
    }

    /**
     * Skips the animations and jumps to the final state; alpha 1 matches where the go-button fade
     * ends.
     */
    @Override
    public void showLayoutSceneImmediate(Integer visibleRatingRateId) {
        mGoAgainButton.setAlpha(1.0f);
        mDefaultDelegate.showLayoutSceneImmediate(visibleRatingRateId);
        mRateProviderViewHolderDelegate.showImmediateMode(visibleRatingRateId);
        mSuiteCompletedResultsItem.showFinalState();
    }
}
