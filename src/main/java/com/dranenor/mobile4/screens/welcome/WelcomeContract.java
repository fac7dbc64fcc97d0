package com.dranenor.mobile4.screens.welcome;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.content.pm.PackageManager;

import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs;
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings;
import com.dranenor.mobile4.screens.WebViewContainerComponent;
import com.dranenor.mobile4.app.userprompt.view.PromptViewAnimatorImpl;
import com.dranenor.speedtest.app.userprompt.ActivityFeedClient;
import com.dranenor.speedtest.app.userprompt.UserPromptFeed;
import com.dranenor.speedtest.app.userprompt.view.PromptViewFactoryStandard;
import com.dranenor.mobile4.app.userprompt.view.UserPromptBuilderFactory;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtestengine.SettingsDb;

import io.reactivex.Observable;

/**
 * The older welcome screen's contract (WelcomeActivity): what its pages report, the presenter that
 * drives the flow, and the component and module that build them.
 */
public interface WelcomeContract {

    /** The privacy page's links and buttons (PrivacyViewHolder). */
    interface WelcomeListener {
        void onPrivacyPolicyClicked();

        void onTermsOfUseClicked();

        void onPrivacyAgreeClicked();

        void onPrivacyDisagreeClicked();
    }

    /** Drives the welcome pages; the activity renders each WelcomeViewState it publishes. */
    interface WelcomePresenter extends WelcomeListener {
        Observable<WelcomeViewState> observeState();

        void start();

        void stop();

        void onWelcomeNextClicked();

        void onPermissionsContinueClicked(boolean showRationale);

        void onPermissionsSkipClicked();

        void onPermissionsResult();

        void onSignalScanningPermissionsResult();

        void onBackgroundSamplingChoice(boolean enabled);

        void onAdvancedTrackingChoice(boolean allowed);

        void onBehavioralAdsChoice(boolean allowed, ScreenConfig config);

        void onPurchaseAdsFreeClicked();

        void onConsumerSentimentDoneClicked();

        void onProgressShown();
    }

    interface WelcomeComponent {
        void inject(WelcomeActivity activity);

        /** The component of a web page opened over the welcome screen. */
        WebViewContainerComponent createWebViewComponent();
    }

    /** The welcome screen's own objects, made for its activity. */
    class WelcomeComponentModule {
        private final WelcomeActivity activity;

        public WelcomeComponentModule(WelcomeActivity activity) {
            this.activity = activity;
        }

        /**
         * A first run shows every page; after onboarding has completed the screen is a reminder of
         * the permissions still missing.
         */
        public WelcomePresenter providesWelcomePresenter(OnBoardingSettings onBoardingSettings,
                SettingsDb settingsDb, BGReportManagerUserPrefs backgroundPrefs, PurchaseManager purchaseManager) {
            Context context = activity.getApplicationContext();
            return new WelcomePresenterImpl(onBoardingSettings, settingsDb, backgroundPrefs,
                    permission -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED,
                    purchaseManager.isPurchaseSupported());
        }

        public ActivityFeedClient providesActivityFeedClient(UserPromptFeed feed) {
            return new ActivityFeedClient(feed, new PromptViewFactoryStandard(
                    activity.getSupportFragmentManager(), new UserPromptBuilderFactory(), new PromptViewAnimatorImpl()));
        }
    }
}
