/*
 * Wraps a default ads-enabled suite-completed delegate and adds a results item and a survey
 * delegate, both bound from the same item view in the constructor. Every interface method calls
 * the default delegate. The bottom-layout animation, scene preparation, reset and immediate
 * display also drive the results item and the survey delegate, while the other methods only
 * forward. Views are bound from construction until onDestroy, which releases the default delegate
 * first and then these bindings.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket1;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranenor.framework.EventListener;
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.mobile4.screens.main.RSSurvey;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.SuiteCompletedAdsEnabledViewHolderDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.SurveyViewHolderDelegate;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdView;
import com.dranenor.mobile4.screens.main.internet.viewlayer.event.SurveyAnswer;
import com.dranenor.mobile4.views.SuiteCompletedResultsItem;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

import java.util.ArrayList;
import java.util.List;

import org.syrario.android.speedtest.china.R;

public class SuiteCompletedAdsEnabledViewHolderDelegateBucket1 implements SuiteCompletedAdsEnabledViewHolderDelegate {

    /**
     * Container handed to the survey delegate as the root it prepares its views in.
     */
    @BindView(R.id.rate_provider_layout)
    ViewGroup mSurveyLayout;

    @BindView(R.id.suite_completed_results)
    SuiteCompletedResultsItem mSuiteCompletedResults;

    private final ConnectionTypeIconFactory mConnectionTypeIconFactory;
    private final SurveyViewHolderDelegate mSurveyViewHolderDelegate;
    private final Unbinder mUnbinder;
    /**
     * Receives every call on this interface; this class only adds work around it.
     */
    private final SuiteCompletedAdsEnabledViewHolderDelegate mDefaultDelegate;

    public SuiteCompletedAdsEnabledViewHolderDelegateBucket1(ViewGroup itemView,
                                                             SuiteCompletedAdsEnabledViewHolderDelegate defaultDelegate,
                                                             SurveyViewHolderDelegate surveyViewHolderDelegate,
                                                             ConnectionTypeIconFactory connectionTypeIconFactory)
    {
        mDefaultDelegate = defaultDelegate;
        mSurveyViewHolderDelegate = surveyViewHolderDelegate;
        mConnectionTypeIconFactory = connectionTypeIconFactory;

        // Binding in the constructor means both view fields are set before any other method runs;
        // the unbinder is final, so onDestroy can release it just once.
        mUnbinder = ButterKnife.bind(this, itemView);
    }

    @Override
    public Animator constructBottomLayoutInAnimations() {
        List<Animator> animatorList = new ArrayList<>();

        // The default delegate's bottom animation is one of six members of the set, so it runs
        // alongside the results fades and the survey entry animation instead of before them.
        animatorList.add(mDefaultDelegate.constructBottomLayoutInAnimations());
        animatorList.add(mSuiteCompletedResults.createFadeInForConnectionType());
        animatorList.add(mSuiteCompletedResults.createFadeInForProvider());
        animatorList.add(mSuiteCompletedResults.createFadeInForTestAgain());
        animatorList.add(mSuiteCompletedResults.createFadeInForDetailedResult());
        animatorList.add(mSurveyViewHolderDelegate.constructInAnimations());

        final AnimatorSet set = new AnimatorSet();
        // All six animators start together; the set ends when the longest one ends.
        set.playTogether(animatorList);

        return set;
    }

    @Override
    public void configureViewsWithConnectionColors(boolean useColors) {
        // The colour choice is left entirely to the default delegate.
        mDefaultDelegate.configureViewsWithConnectionColors(useColors);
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
    public Animator constructTopLayoutInAnimations() {
        return mDefaultDelegate.constructTopLayoutInAnimations();
    }

    @Override
    public NativeAdView getNativeAdViewInstance() {
        return mDefaultDelegate.getNativeAdViewInstance();
    }

    @Override
    public void hideUploadStageState() {
        mDefaultDelegate.hideUploadStageState();
    }

    @Override
    public void onDestroy() {
        // The default delegate is torn down before this object's own views are unbound; a second
        // call would throw from the unbinder.
        mDefaultDelegate.onDestroy();
        mUnbinder.unbind();
    }

    @Override
    public void prepareLayoutScene(String providerDisplayName,
                                   NetworkTechnology networkInfo, RSSurvey genericSurveyType,
                                   View.OnClickListener connectionTypeClickListener,
                                   View.OnClickListener tabClickListener,
                                   EventListener<SurveyAnswer> eventListener,
                                   AutomationUsageManager automationUsageManager)
    {
        // The results item and the survey are set up before the default delegate prepares its
        // part, with the same network, listeners and usage manager passed on.
        mSuiteCompletedResults.bindResults(networkInfo, connectionTypeClickListener, tabClickListener, automationUsageManager);
        // The survey delegate gets the rate-provider layout as its root and the listener for its
        // answers.
        mSurveyViewHolderDelegate.prepareScene(mSurveyLayout, genericSurveyType, eventListener);

        mDefaultDelegate.prepareLayoutScene(providerDisplayName, networkInfo, genericSurveyType, connectionTypeClickListener, tabClickListener, eventListener, automationUsageManager);
    }

    @Override
    public void resetViewState() {
        // Resets all three parts: the default delegate, the survey delegate and the results item.
        mDefaultDelegate.resetViewState();
        mSurveyViewHolderDelegate.resetViewState();
        mSuiteCompletedResults.resetState();
    }

    @Override
    public void setProviderRatingsAsEnabled(boolean enabled) {
        mDefaultDelegate.setProviderRatingsAsEnabled(enabled);
    }

    @Override
    public void showLayoutSceneImmediate(Integer legacyProviderRating) {
        // Results jump to their final state and the survey shows immediately with the same
        // optional rating that the default delegate then receives.
        mSuiteCompletedResults.showFinalState();
        mSurveyViewHolderDelegate.showImmediateMode(legacyProviderRating);
        mDefaultDelegate.showLayoutSceneImmediate(legacyProviderRating);
    }
}
