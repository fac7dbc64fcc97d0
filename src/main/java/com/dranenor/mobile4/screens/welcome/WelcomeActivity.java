/*
 * Runs the onboarding flow as one non-swipeable pager whose page layouts and options come from a
 * ScreenConfig, driven by WelcomeViewState values the presenter emits. onStart subscribes
 * stateObserver on the main thread and starts the presenter; onNext turns each state's flags into
 * actions such as rebuilding the screen, paging forward, requesting permissions, sliding between
 * pager and spinner, showing sheets or finishing. Each page has a BaseViewHolder, created once per
 * adapter and keyed by layout id, that binds the page's views, forwards clicks to the presenter
 * and logs an impression when its page becomes primary. Permission results return through
 * onRequestPermissionsResult and reach the presenter according to their request code.
 */
package com.dranenor.mobile4.screens.welcome;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranenor.framework.Inject;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.ComponentFinder;
import com.dranenor.mobile4.app.analytics.AnalyticsTracker;
import com.dranenor.mobile4.app.analytics.PermissionAnalyticsKtKt;
import com.dranenor.mobile4.screens.WebViewContainerFragment;
import com.dranenor.mobile4.screens.WebViewContainerComponent;
import com.dranenor.mobile4.screens.main.MainViewActivity;
import com.dranenor.mobile4.screens.welcome.WelcomeContract.WelcomeComponent;
import com.dranenor.mobile4.screens.welcome.WelcomeContract.WelcomeComponentModule;
import com.dranenor.mobile4.screens.welcome.WelcomeContract.WelcomePresenter;
import com.dranenor.mobile4.screens.welcome.WelcomeEvents.AnalyticsEvent;
import com.dranenor.mobile4.screens.welcome.WelcomeEvents.AnalyticsEvent.ScreenImpression;
import com.dranenor.mobile4.screens.welcome.WelcomeEvents.AnalyticsEvent.ScreenImpression.AnalyticsType;
import com.dranenor.mobile4.views.NonSwipeableViewPager;
import com.dranenor.mobile4.views.PillButton;
import com.dranenor.speedtest.app.userprompt.ActivityFeedClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.syrario.android.speedtest.china.R;

/**
 * Acts as WebViewContainerComponent.Factory, so web view fragments hosted here get their component
 * from this activity's WelcomeComponent.
 */
public class WelcomeActivity extends AppCompatActivity implements WebViewContainerComponent.Factory {

    @javax.inject.Inject
    WelcomePresenter presenter;

    @javax.inject.Inject
    ActivityFeedClient activityFeedClient;

    /**
     * The two codes let onRequestPermissionsResult tell a signal scanning result from an
     * onboarding permissions result; they must stay different.
     */
    private final int signalScanningRequestCode = 9998;
    private final int permissionsRequestCode = 9999;

    /**
     * Assigned by ActivityInjector before the component injects the other fields; create() reads
     * it.
     */
    @Inject
    WelcomeComponent component;

    @BindView(R.id.ol_welcome_view_pager)
    NonSwipeableViewPager mViewPager;

    @BindView(R.id.ol_welcome_progress_spinner)
    ProgressBar mProgressBar;

    @BindView(R.id.welcome_root)
    ViewGroup mRoot;

    /**
     * Starts disabled so back presses take the default path; onNext enables it whenever a sheet is
     * shown. A press hides the permissions sheet if it is visible, otherwise the secondary sheet,
     * then disables itself, so one press closes at most one sheet.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (permissionsSheet.getVisibility() == View.VISIBLE) {
                permissionsSheet.hide();
            } else if (secondarySheet.getVisibility() == View.VISIBLE) {
                secondarySheet.hide();
            }

            setEnabled(false);
        }
    };

    /**
     * Both are created in showScreen and are null until it first runs, so a state that shows a
     * sheet relies on a screen having been shown earlier.
     */
    private PermissionsSheet permissionsSheet;
    private SecondarySheet secondarySheet;

    /**
     * When enabled is true the state asks for app settings, so this app's system details page
     * opens instead of a prompt. Otherwise the system prompt is shown and its answer returns to
     * onRequestPermissionsResult under requestCode.
     */
    private void handlePermissionState(boolean enabled, String[] permissions, int requestCode) {
        if (enabled) {
            startActivity(appSettingsIntent());
            return;
        }

        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /**
     * Rebuilds the whole content view: applies the config's orientation, inflates the layout,
     * rebinds the activity's view fields, and installs a fresh pager adapter and new sheets.
     */
    private void showScreen(ScreenConfig config) {
        setRequestedOrientation(config.getOrientation());
        setContentView(R.layout.activity_welcome);
        // Must follow setContentView, since it looks up mViewPager, mProgressBar and mRoot in the
        // newly inflated layout.
        ButterKnife.bind(this);
        findViewById(R.id.closeIcon).setVisibility(View.INVISIBLE);
        findViewById(R.id.shareIcon).setVisibility(View.INVISIBLE);
        mViewPager.setAdapter(new WelcomePagerAdapter(config));
        mProgressBar.setVisibility(View.INVISIBLE);

        permissionsSheet = new PermissionsSheet(this, mRoot, getSupportFragmentManager());
        // The OK button reuses the back callback, so it hides the sheet and disables back handling
        // the same way a back press does.
        permissionsSheet.setOnOkButton(view -> backPressedCallback.handleOnBackPressed());

        secondarySheet = new SecondarySheet(this, mRoot, getSupportFragmentManager());
        secondarySheet.setOnOkButton(view -> backPressedCallback.handleOnBackPressed());

        // Registered with this activity as lifecycle owner, so the dispatcher removes it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * Consumer sentiment page: the done button forwards to the presenter and the subtitle shows a
     * privacy policy link.
     */
    static class ConsumerSentimentViewHolder extends BaseViewHolder {

        @BindView(R.id.gdpr_consumer_sentiment_subtitle)
        TextView mConsumerSentimentSubtitle;

        @BindView(R.id.gdpr_consumer_sentiment_done)
        PillButton mDoneButton;

        private final Resources resources;
        private final OnClickListener doneClickListener;

        public ConsumerSentimentViewHolder(Resources resources, OnClickListener doneClickListener) {
            this.resources = resources;
            this.doneClickListener = doneClickListener;
        }

        @Override
        protected void bind(View content) {
            super.bind(content);

            mDoneButton.setOnClickListener(doneClickListener);
            String subtitle = resources.getString(R.string.gdpr_consumer_sentiment_subtitle);
            String dranenor_privacy_policy_url = resources.getString(R.string.dranenor_privacy_policy_url);
            Uri uri = Uri.parse(dranenor_privacy_policy_url);
            String linkText = resources.getString(R.string.gdpr_privacy_policy_link);

            // The subtitle resource is used as a format string receiving the policy URL and link
            // text; setHtmlText then turns its anchor into a span that logs
            // PrivacyPolicyLinkClicked and opens the same URL.
            String html = String.format(subtitle, dranenor_privacy_policy_url, linkText);
            setHtmlText(mConsumerSentimentSubtitle, html, uri, AnalyticsEvent.PrivacyPolicyLinkClicked.INSTANCE);
        }

        @Override
        AnalyticsType getAnalyticsType() {
            return AnalyticsType.CONSUMER_FEEDBACK;
        }
    }

    /**
     * Behavioral ads page with allow, do-not-allow and purchase buttons; purchaseVisible hides the
     * purchase container with INVISIBLE, so it still takes its space in the layout.
     */
    static class BehavioralAdsViewHolder extends BaseViewHolder {

        @BindView(R.id.gdpr_oba_allow_button)
        PillButton mAllowATrackButton;

        @BindView(R.id.gdpr_oba_do_not_allow_button)
        PillButton mDoNotAllowATrackButton;

        @BindView(R.id.gdpr_oba_purchase_button)
        PillButton mPurchaseAdsFreeButton;

        @BindView(R.id.gdpr_ota_purchase_container)
        ViewGroup mPurchaseContainer;

        private final OnClickListener allowClickListener;
        private final OnClickListener doNotAllowClickListener;
        private final OnClickListener purchaseClickListener;
        private final boolean purchaseVisible;
        private final boolean analyticsEnabled;

        public BehavioralAdsViewHolder(
                OnClickListener allowClickListener,
                OnClickListener doNotAllowClickListener,
                OnClickListener purchaseClickListener,
                boolean purchaseVisible,
                boolean analyticsEnabled) {
            this.allowClickListener = allowClickListener;
            this.doNotAllowClickListener = doNotAllowClickListener;
            this.purchaseClickListener = purchaseClickListener;
            this.purchaseVisible = purchaseVisible;
            this.analyticsEnabled = analyticsEnabled;
        }

        @Override
        protected void bind(View content) {
            super.bind(content);

            mAllowATrackButton.setOnClickListener(allowClickListener);
            mDoNotAllowATrackButton.setOnClickListener(doNotAllowClickListener);
            mPurchaseAdsFreeButton.setOnClickListener(purchaseClickListener);
            mPurchaseContainer.setVisibility(purchaseVisible ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        AnalyticsType getAnalyticsType() {
            return AnalyticsType.PERSONALIZED_ADS;
        }

        /**
         * Replaces the base impression: reports through trackScreenImpression together with
         * analyticsEnabled rather than sending a ScreenImpression event.
         */
        @Override
        protected void logImpression() {
            AnalyticsTracker.trackScreenImpression(getAnalyticsType(), analyticsEnabled);
        }
    }

    /**
     * Two-choice page; createHolders wires the buttons to report true or false to the presenter.
     */
    static class AdvancedTrackingViewHolder extends BaseViewHolder {
        @BindView(R.id.gdpr_atrack_allow_button)
        PillButton mAllowATrackButton;

        @BindView(R.id.gdpr_atrack_do_not_allow_button)
        PillButton mDoNotAllowATrackButton;

        private final OnClickListener allowClickListener;
        private final OnClickListener doNotAllowClickListener;

        public AdvancedTrackingViewHolder(
                OnClickListener allowClickListener,
                OnClickListener doNotAllowClickListener) {
            this.allowClickListener = allowClickListener;
            this.doNotAllowClickListener = doNotAllowClickListener;
        }

        @Override
        protected void bind(View content) {
            super.bind(content);

            mAllowATrackButton.setOnClickListener(allowClickListener);
            mDoNotAllowATrackButton.setOnClickListener(doNotAllowClickListener);
        }

        @Override
        AnalyticsType getAnalyticsType() {
            return AnalyticsType.IMPROVE_SPEEDTEST;
        }
    }

    static class EnableBGSamplingViewHolder extends BaseViewHolder {

        @BindView(R.id.enable_bg_sampling_allow_button)
        PillButton mEnableBgSamplingButton;

        @BindView(R.id.enable_bg_sampling_do_not_allow_button)
        PillButton mDoNotEnableBgSamplingButton;

        @BindView(R.id.enable_bg_sampling_text_2)
        TextView mLearnMoreView;

        private final Resources resources;
        private final boolean analyticsEnabled;
        private final OnClickListener enableClickListener;
        private final OnClickListener doNotEnableClickListener;

        public EnableBGSamplingViewHolder(Resources resources, boolean analyticsEnabled, OnClickListener enableClickListener, OnClickListener doNotEnableClickListener) {
            this.resources = resources;
            this.analyticsEnabled = analyticsEnabled;
            this.enableClickListener = enableClickListener;
            this.doNotEnableClickListener = doNotEnableClickListener;
        }

        @Override
        protected void bind(View content) {
            super.bind(content);

            mEnableBgSamplingButton.setOnClickListener(enableClickListener);
            mDoNotEnableBgSamplingButton.setOnClickListener(doNotEnableClickListener);

            // The learn-more URL resource is read twice, once parsed as the click target and once
            // as a format argument, so the link opens the URL the text was built with.
            Uri uri = Uri.parse(resources.getString(R.string.dranenor_settings_background_testing_learn_more_url));
            String html = String.format(resources.getString(R.string.coverage_prompt_body_2),
                    resources.getString(R.string.dranenor_settings_background_testing_learn_more_url),
                    resources.getString(R.string.dranenor_learn_more));
            setHtmlText(mLearnMoreView, html, uri, AnalyticsEvent.LearnMoreLinkClicked.INSTANCE);
        }

        @Override
        AnalyticsType getAnalyticsType() {
            return AnalyticsType.SIGNAL_SCANNING;
        }

        /**
         * When analyticsEnabled is true, SignalScanningImpression is sent before the base
         * ScreenImpression, so this page produces two events for one impression.
         */
        @Override
        protected void logImpression() {
            if (analyticsEnabled) {
                AnalyticsTracker.trackEvent(AnalyticsEvent.SignalScanningImpression.INSTANCE);
            }
            super.logImpression();
        }
    }

    /**
     * Shows one row per permission and either the plain continue button or, for a reminder, the
     * reminder continue plus skip buttons; both continue buttons share one listener.
     */
    static class PermissionsViewHolder extends BaseViewHolder {
        @BindView(R.id.location_permission_blob)
        View mLocationBlobView;

        @BindView(R.id.phone_permission_blob)
        View mPhoneBlobView;

        @BindView(R.id.permissions_continue_button)
        PillButton mContinueButton;

        @BindView(R.id.permissions_skip_button)
        PillButton mSkipButton;

        @BindView(R.id.permissions_continue_button_reminder)
        PillButton mContinueAsReminderButton;

        private final PermissionsBlob locationBlob;
        private final PermissionsBlob phoneBlob;
        private final boolean showReminder;
        private final OnClickListener continueClickListener;
        private final OnClickListener skipClickListener;

        PermissionsViewHolder(
                boolean requiresLocationPermission,
                boolean requiresPhoneStatePermission,
                boolean showReminder,
                OnClickListener continueClickListener,
                OnClickListener skipClickListener) {

            // Each blob's granted flag takes the requires-permission argument, and bind shows a
            // row only when that flag is true.
            this.locationBlob = new PermissionsBlob(requiresLocationPermission);
            this.phoneBlob = new PermissionsBlob(requiresPhoneStatePermission);
            this.showReminder = showReminder;
            this.continueClickListener = continueClickListener;
            this.skipClickListener = skipClickListener;
        }

        @Override
        protected void bind(View content) {
            super.bind(content);

            // Each blob is bound against its own row view rather than the page, so the identical
            // ids inside the two rows resolve to different views.
            ButterKnife.bind(locationBlob, mLocationBlobView);
            ButterKnife.bind(phoneBlob, mPhoneBlobView);
            mLocationBlobView.setVisibility(locationBlob.granted ? View.VISIBLE : View.GONE);
            mPhoneBlobView.setVisibility(phoneBlob.granted ? View.VISIBLE : View.GONE);
            locationBlob.mIcon.setImageResource(R.drawable.ic_coverage);
            locationBlob.mTitle.setText(R.string.permissions_location_title);
            locationBlob.mDesc.setText(R.string.permissions_location_desc);

            phoneBlob.mIcon.setImageResource(R.drawable.ic_permission_read_phone_state);
            phoneBlob.mTitle.setText(R.string.permissions_read_phone_state_title);
            phoneBlob.mDesc.setText(R.string.permissions_read_phone_state_desc);

            // Worked case: showReminder true gives continue INVISIBLE with skip and reminder
            // continue VISIBLE; false leaves only continue VISIBLE.
            mContinueButton.setVisibility(showReminder ? View.INVISIBLE : View.VISIBLE);
            mSkipButton.setVisibility(showReminder ? View.VISIBLE : View.INVISIBLE);
            mContinueAsReminderButton.setVisibility(showReminder ? View.VISIBLE : View.INVISIBLE);

            mContinueButton.setOnClickListener(continueClickListener);
            mContinueAsReminderButton.setOnClickListener(continueClickListener);
            mSkipButton.setOnClickListener(skipClickListener);
        }

        @Override
        AnalyticsType getAnalyticsType() {
            return AnalyticsType.PERMISSIONS;
        }

        /**
         * One permission row's views, filled by ButterKnife.bind against that row's container.
         */
        static class PermissionsBlob {
            @BindView(R.id.permission_list_item_icon)
            ImageView mIcon;

            @BindView(R.id.permission_list_item_title)
            TextView mTitle;

            @BindView(R.id.permission_list_item_desc)
            TextView mDesc;

            private final boolean granted;

            PermissionsBlob(boolean granted) {
                this.granted = granted;
            }
        }
    }

    static class WelcomeMessageViewHolder extends BaseViewHolder {

        @BindView(R.id.welcome_message_next_button)
        PillButton mNextButton;

        private final OnClickListener nextClickListener;

        WelcomeMessageViewHolder(OnClickListener nextClickListener) {
            this.nextClickListener = nextClickListener;
        }

        @Override
        protected void bind(View content) {
            super.bind(content);

            mNextButton.setOnClickListener(nextClickListener);
        }

        @Override
        AnalyticsType getAnalyticsType() {
            return AnalyticsType.WELCOME;
        }
    }

    /**
     * Per-page lifecycle: bind when the pager instantiates the page, logImpression when it becomes
     * primary, release when it is destroyed; bind can run again after release if the pager
     * recreates the page.
     */
    static abstract class BaseViewHolder {

        private Unbinder unbinder;

        protected void bind(View content) {
            // ButterKnife.bind picks the binding for the runtime subclass, so the subclass's
            // fields are filled; subclasses must call super.bind before using them.
            unbinder = ButterKnife.bind(this, content);
        }

        abstract AnalyticsType getAnalyticsType();

        /**
         * Nothing is reported when getAnalyticsType returns null.
         */
        protected void logImpression() {
            AnalyticsType analyticsType = getAnalyticsType();
            if (analyticsType != null) {
                AnalyticsTracker.trackEvent(new ScreenImpression(analyticsType));
            }
        }

        /**
         * Nulling the Unbinder makes a second release do nothing, which matters because the
         * binding's unbind throws when called twice; a holder that was never bound releases
         * nothing.
         */
        protected void release() {
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
        }
    }

    /**
     * Page order comes from config.getPageLayouts(); holders are built once per adapter in a map
     * keyed by layout id, so each layout has one holder and a layout id listed twice would share
     * it.
     */
    private class WelcomePagerAdapter extends PagerAdapter {

        /**
         * Holder whose impression was logged last; null until the first setPrimaryItem call.
         */
        private BaseViewHolder currentHolder = null;

        private void releaseHolder(BaseViewHolder holder) {
            if (holder != null) {
                holder.release();
            }
        }

        private void bindHolder(BaseViewHolder holder, View content) {
            if (holder == null) {
                return;
            }
            holder.bind(content);
        }

        private Map<Integer, BaseViewHolder> createHolders(ScreenConfig config) {
            Map<Integer, BaseViewHolder> holders = new HashMap<>();

            // Each listener calls the presenter on click; those that capture config report against
            // the config this adapter was built from.
            holders.put(R.layout.welcome_message_fragment, new WelcomeMessageViewHolder(
                    (view) -> presenter.onWelcomeNextClicked()));

            holders.put(R.layout.permissions_fragment, new PermissionsViewHolder(
                    config.isLocationPermissionRequired(),
                    config.isPhoneStatePermissionRequired(),
                    config.isReminder(),
                    (view) -> presenter.onPermissionsContinueClicked(
                            shouldShowRationale(WelcomeViewState.getRequiredPermissions(config))),
                    (view) -> presenter.onPermissionsSkipClicked()
            ));

            holders.put(R.layout.enable_bg_sampling_fragment, new EnableBGSamplingViewHolder(
                    getResources(),
                    config.isSignalScanningTracked(),
                    (view) -> presenter.onBackgroundSamplingChoice(true),
                    (view) -> presenter.onBackgroundSamplingChoice(false)
            ));

            holders.put(R.layout.gdpr_atrack_fragment, new AdvancedTrackingViewHolder(
                    (view) -> presenter.onAdvancedTrackingChoice(true),
                    (view) -> presenter.onAdvancedTrackingChoice(false)
            ));

            holders.put(R.layout.gdpr_oba_fragment, new BehavioralAdsViewHolder(
                    (view) -> presenter.onBehavioralAdsChoice(true, config),
                    (view) -> presenter.onBehavioralAdsChoice(false, config),
                    (view) -> presenter.onPurchaseAdsFreeClicked(),
                    config.isPurchaseVisible(),
                    config.isBehavioralAdsTracked()
            ));

            // The flag is true when at least one of advanced tracking, behavioral ads or consumer
            // sentiment is shown in this config.
            holders.put(R.layout.gdpr_privacy_fragment, new PrivacyViewHolder(
                    getResources(),
                    config.isAdvancedTrackingShown() || config.isBehavioralAdsShown()
                            || config.isConsumerSentimentShown(),
                    presenter));

            holders.put(R.layout.gdpr_consumer_sentiment_fragment, new ConsumerSentimentViewHolder(
                    getResources(),
                    (view) -> presenter.onConsumerSentimentDoneClicked()
            ));

            return holders;
        }

        private final List<Integer> layoutIds;
        private final Map<Integer, BaseViewHolder> holders;

        private WelcomePagerAdapter(ScreenConfig config) {
            this.layoutIds = config.getPageLayouts();
            this.holders = createHolders(config);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // Removes the page's view and releases its holder; a layout without a holder gives
            // null, which releaseHolder ignores.
            container.removeView((View) view);
            int layoutId = layoutIds.get(position);
            releaseHolder(holders.get(layoutId));
        }

        @Override
        public int getCount() {
            return layoutIds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself as the page key, so identity comparison
            // matches them.
            return o == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int layoutId = layoutIds.get(position);
            // Inflated with attachToRoot false and added explicitly below, so the view can be
            // returned as the page key.
            View content = getLayoutInflater().inflate(layoutId, container, false);
            // Binding happens before addView; a layout without a holder is added unbound.
            bindHolder(holders.get(layoutId), content);
            container.addView(content);
            return content;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object view) {
            // ViewPager calls this repeatedly for the same page; comparing with currentHolder logs
            // one impression per change of primary page, for example moving from page 0 to page 1
            // logs page 1 once however many times this runs.
            BaseViewHolder newPrimary = getHolder(position);

            if (newPrimary != currentHolder) {
                newPrimary.logImpression();
                currentHolder = newPrimary;
            }

            super.setPrimaryItem(container, position, view);
        }

        public BaseViewHolder getHolder(int index) {
            // Maps a pager index to its layout id, then to that layout's holder;
            // isBehavioralAdsVisible uses it to test the current page.
            return holders.get(layoutIds.get(index));
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    /**
     * Builds an intent for this app's system details screen, identified by a package: URI;
     * NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep that screen out of this activity's task,
     * its history and the recents list.
     */
    private Intent appSettingsIntent() {
        Intent myAppSettings = new Intent();
        myAppSettings.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        myAppSettings.setData(Uri.parse("package:" + getPackageName()));
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return myAppSettings;
    }

    public static class ActivityInjector {
        /**
         * Builds a WelcomeComponent from the app component and a module holding the activity,
         * stores it in component, then has it inject the activity's fields.
         */
        private static volatile Function1<WelcomeActivity, Unit> factory = activity -> {
            activity.component = WelcomeComponentBuilder.builder()
                    .appComponent(ComponentFinder.getComponent(activity, AppComponent.class))
                    .welcomeComponentModule(new WelcomeComponentModule(activity))
                    .build();
            activity.component.inject(activity);
            // Returns null in place of Unit; inject ignores the result.
            return null;
        };

        static void inject(WelcomeActivity activity) {
            factory.invoke(activity);
        }
    }

    @Override
    public WebViewContainerComponent create(WebViewContainerFragment fragment) {
        // Each call builds a new web view subcomponent from component, which must already be set
        // by ActivityInjector in onCreate.
        return component.createWebViewComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so component, presenter and activityFeedClient are set before
        // anything super.onCreate triggers and before the observer registration below.
        ActivityInjector.inject(this);
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(activityFeedClient);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each branch logs the results under its own analytics label, then lets the presenter
        // react; any other code goes to the superclass.
        if (requestCode == permissionsRequestCode) {
            PermissionAnalyticsKtKt.handlePermissionResults(this, permissions, grantResults, "onboardingPermissions", false);
            presenter.onPermissionsResult();
        } else if (requestCode == signalScanningRequestCode) {
            PermissionAnalyticsKtKt.handlePermissionResults(this, permissions, grantResults, "onboardingSignalScanning", false);
            presenter.onSignalScanningPermissionsResult();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * One observer instance is reused across subscriptions: onSubscribe adds each new Disposable
     * to disposables, which onStop clears.
     */
    private Observer<WelcomeViewState> stateObserver = new Observer<WelcomeViewState>() {

        // False before any screen exists and mViewPager is unbound; otherwise true only when the
        // current page's holder is the behavioral ads holder.
        private boolean isBehavioralAdsVisible() {
            if (mViewPager == null) {
                return false;
            }

            WelcomePagerAdapter adapter = (WelcomePagerAdapter) mViewPager.getAdapter();
            BaseViewHolder holder = adapter.getHolder(mViewPager.getCurrentItem());
            return holder instanceof BehavioralAdsViewHolder;
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
        }

        @Override
        public void onNext(WelcomeViewState state) {
            // Flags are checked in a fixed order and several may be set in one state; showScreen
            // comes first so later steps act on the fresh pager and sheets.
            if (state.isShowScreen()) {
                ScreenConfig config = state.getScreenConfig();
                if (config.isOnboardingStart()) {
                    AnalyticsTracker.trackEvent(AnalyticsEvent.OnboardingStarted.INSTANCE);
                }
                showScreen(config);
            }

            if (state.isNextPage()) {
                mViewPager.showNextPage();
            }

            // Advances only while the behavioral ads page is current, so a late event from that
            // page cannot skip a different page.
            if (state.isNextPageFromBehavioralAds() && isBehavioralAdsVisible()) {
                mViewPager.showNextPage();
            }

            if (state.isRequestPermissions() || state.isRequestSignalScanningPermissions()) {
                // The request code follows the set flag; when both flags are set, the onboarding
                // permissions code wins.
                handlePermissionState(state.isOpenAppSettings(), state.getPermissions().toArray(new String[0]),
                        state.isRequestPermissions() ? permissionsRequestCode : signalScanningRequestCode);
            }

            // Rebuilds the screen and shows the spinner at once, without the slide
            // animateToProgress uses, then tells the presenter the progress is visible.
            if (state.isShowProgress()) {
                showScreen(state.getScreenConfig());

                mViewPager.setVisibility(View.INVISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                presenter.onProgressShown();
            }

            if (state.isAnimateToProgress()) {
                animateToProgress();
            }

            // Opens the main screen, finishes this one and swaps in a fade;
            // overridePendingTransition has to follow the startActivity and finish it applies to.
            if (state.isFinishOnboarding()) {
                AnalyticsTracker.trackEvent(AnalyticsEvent.OnboardingFinished.INSTANCE);
                startActivity(MainViewActivity.createIntent(WelcomeActivity.this));
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

            // A fresh adapter built from the new config replaces the pages before the pager slides
            // back in.
            if (state.isAnimateToContent()) {
                mViewPager.setAdapter(new WelcomePagerAdapter(state.getScreenConfig()));
                animateToContent();
            }

            if (state.isShowPopup()) {
                state.getPopup().show(WelcomeActivity.this);
            }

            if (state.isShowPermissionsSheet()) {
                permissionsSheet.show();
                backPressedCallback.setEnabled(true);
            }

            if (state.isShowSecondarySheet()) {
                secondarySheet.show();
                backPressedCallback.setEnabled(true);
            }

            // Finishes without opening the main screen or logging OnboardingFinished.
            if (state.isFinish()) {
                WelcomeActivity.super.finish();
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * True only when every permission should show a rationale; the loop stops at the first that
     * should not. Example: A true then B false gives false after checking B; an empty array gives
     * false.
     */
    private boolean shouldShowRationale(String[] permissions) {
        boolean show = false;

        for(String permission : permissions) {
            show = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);

            if (!show) {
                break;
            }
        }

        return show;
    }

    /**
     * Moves the pager one root width to the right, then over 500 ms slides it to 0 while the
     * spinner slides one width left; the pager turns visible when its slide starts and the spinner
     * invisible when its slide ends. Example: with a 1080 px root the pager goes from 1080 to 0
     * and the spinner from 0 to -1080.
     */
    private void animateToContent() {
        mViewPager.setTranslationX(mRoot.getWidth());
        mViewPager.animate()
                .translationX(0)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mViewPager.setVisibility(View.VISIBLE);
                    }
                })
                .start();

        mProgressBar.animate()
                .translationX(-mRoot.getWidth())
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mProgressBar.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    /**
     * Mirror of animateToContent: the spinner enters from the right while the pager leaves to the
     * left. The presenter hears onProgressShown only when the spinner's slide ends, unlike the
     * isShowProgress path, which calls it at once.
     */
    private void animateToProgress() {
        mProgressBar.setTranslationX(mRoot.getWidth());
        mProgressBar.animate()
                .translationX(0)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        presenter.onProgressShown();
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                })
                .start();

        mViewPager.animate()
                .translationX(-mRoot.getWidth())
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mViewPager.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    /**
     * Holds the state subscription; onStop clears it so no state reaches the activity while it is
     * stopped.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onStart() {
        super.onStart();

        // Delivered on the main thread because onNext touches views; the observer is subscribed
        // before presenter.start so it is in place when start runs.
        presenter
                .observeState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stateObserver);
        presenter.start();
    }

    @Override
    protected void onStop() {
        presenter.stop();
        disposables.clear();
        super.onStop();
    }

    /**
     * Every anchor in html becomes a ClickableSpan with the same range and flags; clicking any of
     * them logs eventOnClick and opens urlToActivateOnClick rather than the anchor's own href.
     */
    static void setHtmlText(TextView view, String html, Uri urlToActivateOnClick, AnalyticsEvent eventOnClick) {
        CharSequence text = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(text);

        int length = text.length();

        // The range covers the whole converted text, so every URLSpan is found.
        URLSpan[] spans = strBuilder.getSpans(0, length, URLSpan.class);
        for (URLSpan span : spans) {
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);

            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.trackEvent(eventOnClick);
                    Intent newIntent = new Intent(Intent.ACTION_VIEW, urlToActivateOnClick);
                    v.getContext().startActivity(newIntent);
                }
            };

            strBuilder.setSpan(clickable, start, end, flags);
            // Removing the URLSpan leaves the new span as the only handler for a tap on that
            // range.
            strBuilder.removeSpan(span);
        }
        view.setText(strBuilder);
        // LinkMovementMethod is what lets the TextView pass taps to clickable spans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Links only the first occurrence of span, which must appear in spannable's text. Example:
     * span "policy" in "Read policy" covers 5 to 11, exclusive at both ends.
     */
    static void linkSpan(SpannableString spannable, String span, ClickableSpan clickable) {
        int start = spannable.toString().indexOf(span);
        spannable.setSpan(clickable, start, start + span.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
