/*
 * Fills the dependency fields of a MainViewActivity from a fixed set of Dagger providers. The
 * providers are captured once, through the static create factory or the constructor, and kept in
 * final fields for the injector's whole life. Each call to injectMembers asks the providers it
 * uses for one value apiece, casts each value to the type its setter expects, and hands it to a
 * static setter that writes a single field on the activity. The static setters can also be called
 * on their own to set one field without building an injector. Nothing besides the providers is
 * kept between calls, so one injector can fill any number of activity instances, and filling one
 * activity leaves no trace for the next.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.framework.ComponentScopeMixin;
import com.dranenor.framework.ScopedComponent;
import com.dranenor.mobile4.app.ScenarioDriver;
import com.dranenor.mobile4.app.SmallScreenChecker;
import com.dranenor.mobile4.app.analytics.NotificationAnalytics;
import com.dranenor.mobile4.app.fgs.ForegroundServiceManagerImpl;
import com.dranenor.mobile4.app.permission.PermissionPolicyManagerLifecycle;
import com.dranenor.mobile4.app.permission.PermissionRequestManagerLifecycle;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavHostBindingManager;
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager;
import com.dranenor.mobile4.screens.main.rating.InAppReviewManager;
import com.dranenor.mobile4.screens.main.rating.RatingsFlowManager;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;
import com.dranenor.mobile4.views.permission.PermissionView;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.TabSelectionStateObservable;
import com.dranenor.speedtest.app.TabSelectionStatePublisher;
import com.dranenor.speedtest.app.userprompt.ActivityFeedClient;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.vpn.VpnFeaturePolicy;
import com.dranenor.view.viewscope.ViewScopeRegistry;

import dagger.MembersInjector;
import io.reactivex.subjects.BehaviorSubject;
import dagger.internal.Provider;

/**
 * Implements the raw MembersInjector type, so the interface method receives an untyped Object and
 * must cast it before any field can be written.
 */
public final class MainViewActivity_MembersInjector implements MembersInjector {
    /**
     * Declared alphabetically by provider name, while the constructor takes them in a different
     * order, and that constructor order is the one injectMembers follows. Because the type is the
     * raw Provider, get() returns Object and every value must be cast before use.
     */
    private final Provider mConsentManagerProvider;
    private final Provider mDDPushNotificationManagerProvider;
    private final Provider mDeepLinkBehaviorSubjectProvider;
    private final Provider mDeepLinkCheckerProvider;
    private final Provider mDisplayLayoutProvider;
    private final Provider mForegroundServiceManagerProvider;
    private final Provider mIASplashManagerProvider;
    private final Provider mInAppReviewManagerProvider;
    private final Provider mLLEducationalDialogPolicyProvider;
    private final Provider mNavigationAdapterProvider;
    private final Provider mNotificationAnalyticsProvider;
    private final Provider mPermissionPolicyManagerLifecycleProvider;
    private final Provider mPermissionRequestManagerLifecycleProvider;
    private final Provider mPermissionViewProvider;
    private final Provider mPresenterProvider;
    private final Provider mPurchaseManagerProvider;
    private final Provider mRatingsFlowManagerProvider;
    private final Provider mScenarioDriverProvider;
    private final Provider mScopeProvider;
    private final Provider mShareResultManagerProvider;
    private final Provider mSideMenuAnalyticsManagerProvider;
    private final Provider mSideMenuRequestUserIntentsProvider;
    private final Provider mSmallScreenCheckerProvider;
    private final Provider mTabSelectionStateObservableProvider;
    private final Provider mTabSelectionStatePublisherProvider;
    private final Provider mUserPromptClientProvider;
    private final Provider mVideoNavHostBindingManagerProvider;
    private final Provider mVideoTestHarnessProvider;
    private final Provider mViewScopeManagerProvider;
    private final Provider mVpnFeaturePolicyProvider;

    /**
     * Stores each provider positionally. Every parameter has the same raw Provider type, so the
     * compiler cannot catch two arguments passed in swapped order; a swap shows up only later, as
     * a ClassCastException or a field holding the wrong object. A null provider is stored without
     * complaint, and a provider that injectMembers reads then fails there with a
     * NullPointerException.
     */
    public MainViewActivity_MembersInjector(Provider scenarioDriverProvider, Provider viewScopeManagerProvider, Provider scopeProvider, Provider userPromptClientProvider, Provider shareResultManagerProvider, Provider purchaseManagerProvider, Provider smallScreenCheckerProvider, Provider vpnFeaturePolicyProvider, Provider displayLayoutProvider, Provider presenterProvider, Provider navigationAdapterProvider, Provider videoNavHostBindingManagerProvider, Provider tabSelectionStatePublisherProvider, Provider deepLinkBehaviorSubjectProvider, Provider videoTestHarnessProvider, Provider sideMenuAnalyticsManagerProvider, Provider iaSplashManagerProvider, Provider llEducationalDialogPolicyProvider, Provider ratingsFlowManagerProvider, Provider inAppReviewManagerProvider, Provider permissionRequestManagerLifecycleProvider, Provider tabSelectionStateObservableProvider, Provider permissionViewProvider, Provider permissionPolicyManagerLifecycleProvider, Provider consentManagerProvider, Provider sideMenuRequestUserIntentsProvider, Provider deepLinkCheckerProvider, Provider notificationAnalyticsProvider, Provider ddPushNotificationManagerProvider, Provider foregroundServiceManagerProvider) {
        this.mScenarioDriverProvider = scenarioDriverProvider;
        this.mViewScopeManagerProvider = viewScopeManagerProvider;
        this.mScopeProvider = scopeProvider;
        this.mUserPromptClientProvider = userPromptClientProvider;
        this.mShareResultManagerProvider = shareResultManagerProvider;
        this.mPurchaseManagerProvider = purchaseManagerProvider;
        this.mSmallScreenCheckerProvider = smallScreenCheckerProvider;
        this.mVpnFeaturePolicyProvider = vpnFeaturePolicyProvider;
        this.mDisplayLayoutProvider = displayLayoutProvider;
        this.mPresenterProvider = presenterProvider;
        this.mNavigationAdapterProvider = navigationAdapterProvider;
        this.mVideoNavHostBindingManagerProvider = videoNavHostBindingManagerProvider;
        this.mTabSelectionStatePublisherProvider = tabSelectionStatePublisherProvider;
        this.mDeepLinkBehaviorSubjectProvider = deepLinkBehaviorSubjectProvider;
        this.mVideoTestHarnessProvider = videoTestHarnessProvider;
        this.mSideMenuAnalyticsManagerProvider = sideMenuAnalyticsManagerProvider;
        this.mIASplashManagerProvider = iaSplashManagerProvider;
        this.mLLEducationalDialogPolicyProvider = llEducationalDialogPolicyProvider;
        this.mRatingsFlowManagerProvider = ratingsFlowManagerProvider;
        this.mInAppReviewManagerProvider = inAppReviewManagerProvider;
        this.mPermissionRequestManagerLifecycleProvider = permissionRequestManagerLifecycleProvider;
        this.mTabSelectionStateObservableProvider = tabSelectionStateObservableProvider;
        this.mPermissionViewProvider = permissionViewProvider;
        this.mPermissionPolicyManagerLifecycleProvider = permissionPolicyManagerLifecycleProvider;
        this.mConsentManagerProvider = consentManagerProvider;
        this.mSideMenuRequestUserIntentsProvider = sideMenuRequestUserIntentsProvider;
        this.mDeepLinkCheckerProvider = deepLinkCheckerProvider;
        this.mNotificationAnalyticsProvider = notificationAnalyticsProvider;
        this.mDDPushNotificationManagerProvider = ddPushNotificationManagerProvider;
        this.mForegroundServiceManagerProvider = foregroundServiceManagerProvider;
    }

    /**
     * Static factory with exactly the constructor's parameter order, returning the injector as the
     * raw MembersInjector interface. It adds no checks and no caching, so each call builds a new,
     * independent injector.
     */
    public static MembersInjector create(Provider scenarioDriverProvider, Provider viewScopeManagerProvider, Provider scopeProvider, Provider userPromptClientProvider, Provider shareResultManagerProvider, Provider purchaseManagerProvider, Provider smallScreenCheckerProvider, Provider vpnFeaturePolicyProvider, Provider displayLayoutProvider, Provider presenterProvider, Provider navigationAdapterProvider, Provider videoNavHostBindingManagerProvider, Provider tabSelectionStatePublisherProvider, Provider deepLinkBehaviorSubjectProvider, Provider videoTestHarnessProvider, Provider sideMenuAnalyticsManagerProvider, Provider iaSplashManagerProvider, Provider llEducationalDialogPolicyProvider, Provider ratingsFlowManagerProvider, Provider inAppReviewManagerProvider, Provider permissionRequestManagerLifecycleProvider, Provider tabSelectionStateObservableProvider, Provider permissionViewProvider, Provider permissionPolicyManagerLifecycleProvider, Provider consentManagerProvider, Provider sideMenuRequestUserIntentsProvider, Provider deepLinkCheckerProvider, Provider notificationAnalyticsProvider, Provider ddPushNotificationManagerProvider, Provider foregroundServiceManagerProvider) {
        return new MainViewActivity_MembersInjector(scenarioDriverProvider, viewScopeManagerProvider, scopeProvider, userPromptClientProvider, shareResultManagerProvider, purchaseManagerProvider, smallScreenCheckerProvider, vpnFeaturePolicyProvider, displayLayoutProvider, presenterProvider, navigationAdapterProvider, videoNavHostBindingManagerProvider, tabSelectionStatePublisherProvider, deepLinkBehaviorSubjectProvider, videoTestHarnessProvider, sideMenuAnalyticsManagerProvider, iaSplashManagerProvider, llEducationalDialogPolicyProvider, ratingsFlowManagerProvider, inAppReviewManagerProvider, permissionRequestManagerLifecycleProvider, tabSelectionStateObservableProvider, permissionViewProvider, permissionPolicyManagerLifecycleProvider, consentManagerProvider, sideMenuRequestUserIntentsProvider, deepLinkCheckerProvider, notificationAnalyticsProvider, ddPushNotificationManagerProvider, foregroundServiceManagerProvider);
    }

    /**
     * Writes the consent manager into the activity's exitHandler field and nothing else. Like
     * every setter in this class, it throws NullPointerException for a null activity but stores a
     * null value exactly as given.
     */
    public static void injectMConsentManager(MainViewActivity activity, ConsentManager mConsentManager) {
        activity.exitHandler = mConsentManager;
    }

    public static void injectMDDPushNotificationManager(MainViewActivity activity, DDPushNotificationManager mDDPushNotificationManager) {
        activity.notifications = mDDPushNotificationManager;
    }

    /**
     * Takes a raw BehaviorSubject, so the element type of the stored deepLinkRelay is not checked
     * anywhere in this class.
     */
    public static void injectMDeepLinkBehaviorSubject(MainViewActivity activity, BehaviorSubject mDeepLinkBehaviorSubject) {
        activity.deepLinkRelay = mDeepLinkBehaviorSubject;
    }

    public static void injectMDeepLinkChecker(MainViewActivity activity, DeepLinkChecker mDeepLinkChecker) {
        activity.deepLinkValidator = mDeepLinkChecker;
    }

    public static void injectMDisplayLayout(MainViewActivity activity, DisplayLayout mDisplayLayout) {
        activity.serverSelectionData = mDisplayLayout;
    }

    public static void injectMForegroundServiceManager(MainViewActivity activity, ForegroundServiceManagerImpl mForegroundServiceManager) {
        activity.foregroundService = mForegroundServiceManager;
    }

    public static void injectMIASplashManager(MainViewActivity activity, IASplashManager mIASplashManager) {
        activity.startupTracker = mIASplashManager;
    }

    public static void injectMInAppReviewManager(MainViewActivity activity, InAppReviewManager mInAppReviewManager) {
        activity.ratingDialogs = mInAppReviewManager;
    }

    public static void injectMLLEducationalDialogPolicy(MainViewActivity activity, LLEducationalDialogPolicy mLLEducationalDialogPolicy) {
        activity.sideMenuEvents = mLLEducationalDialogPolicy;
    }

    public static void injectMNavigationAdapter(MainViewActivity activity, MainView.NavigationAdapter mNavigationAdapter) {
        activity.pageFactory = mNavigationAdapter;
    }

    public static void injectMNotificationAnalytics(MainViewActivity activity, NotificationAnalytics mNotificationAnalytics) {
        activity.analytics = mNotificationAnalytics;
    }

    public static void injectMPermissionPolicyManagerLifecycle(MainViewActivity activity, PermissionPolicyManagerLifecycle mPermissionPolicyManagerLifecycle) {
        activity.permissionMonitor = mPermissionPolicyManagerLifecycle;
    }

    public static void injectMPermissionRequestManagerLifecycle(MainViewActivity activity, PermissionRequestManagerLifecycle mPermissionRequestManagerLifecycle) {
        activity.permissions = mPermissionRequestManagerLifecycle;
    }

    public static void injectMPermissionView(MainViewActivity activity, PermissionView mPermissionView) {
        activity.permissionRequester = mPermissionView;
    }

    /**
     * Each setter writes exactly one field and reads nothing, so calling setters singly or in
     * another order leaves the other fields alone. Only injectMembers fixes the order in which
     * providers are asked for values.
     */
    public static void injectMPresenter(MainViewActivity activity, MainView.Presenter mPresenter) {
        activity.readinessController = mPresenter;
    }

    public static void injectMPurchaseManager(MainViewActivity activity, PurchaseManager mPurchaseManager) {
        activity.purchaseManager = mPurchaseManager;
    }

    public static void injectMRatingsFlowManager(MainViewActivity activity, RatingsFlowManager mRatingsFlowManager) {
        activity.ratingPrompts = mRatingsFlowManager;
    }

    public static void injectMScenarioDriver(MainViewActivity activity, ScenarioDriver mScenarioDriver) {
        activity.keyEventDispatcher = mScenarioDriver;
    }

    public static void injectMScope(MainViewActivity activity, ComponentScopeMixin<ScopedComponent> mScope) {
        activity.lifecycleRegistry = mScope;
    }

    public static void injectMShareResultManager(MainViewActivity activity, ShareResultManager mShareResultManager) {
        activity.sharingActions = mShareResultManager;
    }

    public static void injectMSideMenuAnalyticsManager(MainViewActivity activity, SideMenuAnalyticsManager mSideMenuAnalyticsManager) {
        activity.sideMenuController = mSideMenuAnalyticsManager;
    }

    public static void injectMSideMenuRequestUserIntents(MainViewActivity activity, SideMenuRequestUserIntents mSideMenuRequestUserIntents) {
        activity.accountRequests = mSideMenuRequestUserIntents;
    }

    public static void injectMSmallScreenChecker(MainViewActivity activity, SmallScreenChecker mSmallScreenChecker) {
        activity.appStartup = mSmallScreenChecker;
    }

    public static void injectMTabSelectionStateObservable(MainViewActivity activity, TabSelectionStateObservable mTabSelectionStateObservable) {
        activity.speedTestApp = mTabSelectionStateObservable;
    }

    public static void injectMTabSelectionStatePublisher(MainViewActivity activity, TabSelectionStatePublisher mTabSelectionStatePublisher) {
        activity.appEvents = mTabSelectionStatePublisher;
    }

    public static void injectMUserPromptClient(MainViewActivity activity, ActivityFeedClient mUserPromptClient) {
        activity.userPrompts = mUserPromptClient;
    }

    public static void injectMVideoNavHostBindingManager(MainViewActivity activity, VideoNavHostBindingManager mVideoNavHostBindingManager) {
        activity.videoNavigation = mVideoNavHostBindingManager;
    }

    public static void injectMVideoTestHarness(MainViewActivity activity, VideoTestHarness mVideoTestHarness) {
        activity.videoRepository = mVideoTestHarness;
    }

    /**
     * The setters are declared alphabetically by provider name, not in the order injectMembers
     * calls them, so a setter's position in this class says nothing about when it runs.
     */
    public static void injectMViewScopeManager(MainViewActivity activity, ViewScopeRegistry mViewScopeManager) {
        activity.viewScopeRegistry = mViewScopeManager;
    }


    /**
     * Casts to MainViewActivity, throwing ClassCastException for any other type, and delegates to
     * the typed overload. A null instance passes the cast and fails with NullPointerException in
     * the first setter, after the first provider has already been asked for a value.
     */
    public void injectMembers(Object instance) {
        injectMembers((MainViewActivity) instance);
    }

    /**
     * Asks one provider at a time for a value, following the constructor's parameter order, and
     * assigns it through the matching setter. The steps run strictly in sequence, so if a provider
     * throws or a cast fails partway, fields set by earlier steps keep their new values and the
     * later ones keep whatever they held before. Calling this again on the same activity asks the
     * providers again and overwrites the fields.
     */
    public void injectMembers(MainViewActivity activity) {
        // Java evaluates the provider call before entering the setter, so this first value is
        // obtained even when activity is null and the setter then throws.
        injectMScenarioDriver(activity, (ScenarioDriver)this.mScenarioDriverProvider.get());
        injectMViewScopeManager(activity, (ViewScopeRegistry)this.mViewScopeManagerProvider.get());
        // The cast targets the raw ComponentScopeMixin. The ScopedComponent type argument in the
        // setter's signature cannot be checked at runtime after erasure, so a mixin of any
        // component type would pass here.
        injectMScope(activity, (ComponentScopeMixin)this.mScopeProvider.get());
        injectMUserPromptClient(activity, (ActivityFeedClient)this.mUserPromptClientProvider.get());
        injectMShareResultManager(activity, (ShareResultManager)this.mShareResultManagerProvider.get());
        injectMPurchaseManager(activity, (PurchaseManager)this.mPurchaseManagerProvider.get());
        injectMSmallScreenChecker(activity, (SmallScreenChecker)this.mSmallScreenCheckerProvider.get());
        injectMDisplayLayout(activity, (DisplayLayout)this.mDisplayLayoutProvider.get());
        injectMPresenter(activity, (MainView.Presenter)this.mPresenterProvider.get());
        injectMNavigationAdapter(activity, (MainView.NavigationAdapter)this.mNavigationAdapterProvider.get());
        injectMVideoNavHostBindingManager(activity, (VideoNavHostBindingManager)this.mVideoNavHostBindingManagerProvider.get());
        injectMTabSelectionStatePublisher(activity, (TabSelectionStatePublisher)this.mTabSelectionStatePublisherProvider.get());
        // Only the class BehaviorSubject is checked by this cast; a subject of any element type
        // passes and is stored.
        injectMDeepLinkBehaviorSubject(activity, (BehaviorSubject)this.mDeepLinkBehaviorSubjectProvider.get());
        injectMVideoTestHarness(activity, (VideoTestHarness)this.mVideoTestHarnessProvider.get());
        injectMSideMenuAnalyticsManager(activity, (SideMenuAnalyticsManager)this.mSideMenuAnalyticsManagerProvider.get());
        injectMIASplashManager(activity, (IASplashManager)this.mIASplashManagerProvider.get());
        injectMLLEducationalDialogPolicy(activity, (LLEducationalDialogPolicy)this.mLLEducationalDialogPolicyProvider.get());
        injectMRatingsFlowManager(activity, (RatingsFlowManager)this.mRatingsFlowManagerProvider.get());
        injectMInAppReviewManager(activity, (InAppReviewManager)this.mInAppReviewManagerProvider.get());
        injectMPermissionRequestManagerLifecycle(activity, (PermissionRequestManagerLifecycle)this.mPermissionRequestManagerLifecycleProvider.get());
        injectMTabSelectionStateObservable(activity, (TabSelectionStateObservable)this.mTabSelectionStateObservableProvider.get());
        // A provider that returns null passes the cast and leaves the field null, with no error at
        // this point; the problem surfaces only when the activity uses the field.
        injectMPermissionView(activity, (PermissionView)this.mPermissionViewProvider.get());
        injectMPermissionPolicyManagerLifecycle(activity, (PermissionPolicyManagerLifecycle)this.mPermissionPolicyManagerLifecycleProvider.get());
        injectMConsentManager(activity, (ConsentManager)this.mConsentManagerProvider.get());
        injectMSideMenuRequestUserIntents(activity, (SideMenuRequestUserIntents)this.mSideMenuRequestUserIntentsProvider.get());
        injectMDeepLinkChecker(activity, (DeepLinkChecker)this.mDeepLinkCheckerProvider.get());
        injectMNotificationAnalytics(activity, (NotificationAnalytics)this.mNotificationAnalyticsProvider.get());
        injectMDDPushNotificationManager(activity, (DDPushNotificationManager)this.mDDPushNotificationManagerProvider.get());
        // Final step. Only once it returns has every field written by this method been set, so
        // nothing in the activity that relies on these fields can safely run until injection
        // completes.
        injectMForegroundServiceManager(activity, (ForegroundServiceManagerImpl)this.mForegroundServiceManagerProvider.get());
    }
}
