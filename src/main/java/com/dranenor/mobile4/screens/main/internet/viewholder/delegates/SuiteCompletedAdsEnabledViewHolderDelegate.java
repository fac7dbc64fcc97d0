package com.dranenor.mobile4.screens.main.internet.viewholder.delegates;

import android.animation.Animator;
import android.view.View;

import com.dranenor.framework.EventListener;
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.mobile4.screens.main.RSSurvey;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdView;
import com.dranenor.mobile4.screens.main.internet.viewlayer.event.SurveyAnswer;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

/**
 * The layout bucket's part of the suite-completed card with ads: it prepares the card's scene
 * (provider, connection, survey), builds the card's in and out animators and shows the scene at
 * once. The bucket classes (SuiteCompletedAdsEnabledViewHolderDelegateBucket1/3/3Landscape) add
 * their own views around a default delegate. Written from those implementations.
 */
public interface SuiteCompletedAdsEnabledViewHolderDelegate {
    Animator constructBottomLayoutInAnimations();

    void configureViewsWithConnectionColors(boolean useColors);

    Animator constructBannerAdOutAnimator();

    Animator constructGaugeOutAnimator();

    Animator constructTopLayoutInAnimations();

    NativeAdView getNativeAdViewInstance();

    void hideUploadStageState();

    void onDestroy();

    void prepareLayoutScene(String providerDisplayName,
                            NetworkTechnology networkInfo,
                            RSSurvey survey,
                            View.OnClickListener connectionTypeClickListener,
                            View.OnClickListener tabClickListener,
                            EventListener<SurveyAnswer> eventListener,
                            AutomationUsageManager automationUsageManager);

    void resetViewState();

    void setProviderRatingsAsEnabled(boolean enabled);

    void showLayoutSceneImmediate(Integer legacyProviderRating);
}
