/*
 * Fills the injectable fields of a MainViewActivity from 29 providers held since construction.
 * create() builds the injector. Each injectMembers call then takes one value from every provider
 * and passes it to a static inject method that writes exactly one activity field. Provider, method
 * and field names often disagree with the types they carry, so the pairing is fixed only by the
 * parameter types and by the calls in injectMembers. The static methods can also be called on
 * their own to set a single field without touching the others.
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
import com.dranenor.view.viewscope.ViewScopeRegistry;
import dagger.MembersInjector;
import dagger.internal.Provider;
import io.reactivex.subjects.BehaviorSubject;




public final class MainActivityMembersInjector implements MembersInjector<MainViewActivity> {
   /**
    * Each provider is final and is read only inside injectMembers, one get() per injection.
    */
   private final Provider<ScenarioDriver> homeStateProvider;
   private final Provider<ViewScopeRegistry> viewScopeProvider;
   private final Provider<ComponentScopeMixin<ScopedComponent>> eventSourceProvider;
   private final Provider<ActivityFeedClient> userPromptProvider;
   private final Provider<ShareResultManager> sharingProvider;
   private final Provider<PurchaseManager> purchaseProvider;
   private final Provider<SmallScreenChecker> navigatorProvider;
   private final Provider<DisplayLayout> screenProvider;
   private final Provider<MainView.Presenter> presenterProvider;
   private final Provider<MainView.NavigationAdapter> dialogsProvider;
   private final Provider<VideoNavHostBindingManager> videoNavProvider;
   private final Provider<TabSelectionStatePublisher> settingsProvider;
   private final Provider<BehaviorSubject> subjectProvider;
   private final Provider<VideoTestHarness> videoSessionProvider;
   private final Provider<SideMenuAnalyticsManager> sideMenuProvider;
   private final Provider<IASplashManager> workflowProvider;
   private final Provider<LLEducationalDialogPolicy> navControllerProvider;
   private final Provider<RatingsFlowManager> ratingControllerProvider;
   private final Provider<InAppReviewManager> ratingProvider;
   private final Provider<PermissionRequestManagerLifecycle> permissionCheckerProvider;
   private final Provider<TabSelectionStateObservable> billingProvider;
   private final Provider<PermissionView> permissionViewProvider;
   private final Provider<PermissionPolicyManagerLifecycle> permissionRequesterProvider;
   private final Provider<ConsentManager> appStateProvider;
   private final Provider<SideMenuRequestUserIntents> sideMenuRequestsProvider;
   private final Provider<DeepLinkChecker> screenStateProvider;
   private final Provider<NotificationAnalytics> analyticsProvider;
   private final Provider<DDPushNotificationManager> notificationsProvider;
   private final Provider<ForegroundServiceManagerImpl> fgsProvider;

   /**
    * Private, so instances come only from create(). It stores each provider as given with no null
    * check, so a null provider only fails later, with a NullPointerException inside injectMembers.
    */
   private MainActivityMembersInjector(Provider<ScenarioDriver> homeStateProvider, Provider<ViewScopeRegistry> viewScopeProvider, Provider<ComponentScopeMixin<ScopedComponent>> eventSourceProvider, Provider<ActivityFeedClient> userPromptProvider, Provider<ShareResultManager> sharingProvider, Provider<PurchaseManager> purchaseProvider, Provider<SmallScreenChecker> navigatorProvider, Provider<DisplayLayout> screenProvider, Provider<MainView.Presenter> presenterProvider, Provider<MainView.NavigationAdapter> dialogsProvider, Provider<VideoNavHostBindingManager> videoNavProvider, Provider<TabSelectionStatePublisher> settingsProvider, Provider<BehaviorSubject> subjectProvider, Provider<VideoTestHarness> videoSessionProvider, Provider<SideMenuAnalyticsManager> sideMenuProvider, Provider<IASplashManager> workflowProvider, Provider<LLEducationalDialogPolicy> navControllerProvider, Provider<RatingsFlowManager> ratingControllerProvider, Provider<InAppReviewManager> ratingProvider, Provider<PermissionRequestManagerLifecycle> permissionCheckerProvider, Provider<TabSelectionStateObservable> billingProvider, Provider<PermissionView> permissionViewProvider, Provider<PermissionPolicyManagerLifecycle> permissionRequesterProvider, Provider<ConsentManager> appStateProvider, Provider<SideMenuRequestUserIntents> sideMenuRequestsProvider, Provider<DeepLinkChecker> screenStateProvider, Provider<NotificationAnalytics> analyticsProvider, Provider<DDPushNotificationManager> notificationsProvider, Provider<ForegroundServiceManagerImpl> fgsProvider) {
      this.homeStateProvider = homeStateProvider;
      this.viewScopeProvider = viewScopeProvider;
      this.eventSourceProvider = eventSourceProvider;
      this.userPromptProvider = userPromptProvider;
      this.sharingProvider = sharingProvider;
      this.purchaseProvider = purchaseProvider;
      this.navigatorProvider = navigatorProvider;
      this.screenProvider = screenProvider;
      this.presenterProvider = presenterProvider;
      this.dialogsProvider = dialogsProvider;
      this.videoNavProvider = videoNavProvider;
      this.settingsProvider = settingsProvider;
      this.subjectProvider = subjectProvider;
      this.videoSessionProvider = videoSessionProvider;
      this.sideMenuProvider = sideMenuProvider;
      this.workflowProvider = workflowProvider;
      this.navControllerProvider = navControllerProvider;
      this.ratingControllerProvider = ratingControllerProvider;
      this.ratingProvider = ratingProvider;
      this.permissionCheckerProvider = permissionCheckerProvider;
      this.billingProvider = billingProvider;
      this.permissionViewProvider = permissionViewProvider;
      this.permissionRequesterProvider = permissionRequesterProvider;
      this.appStateProvider = appStateProvider;
      this.sideMenuRequestsProvider = sideMenuRequestsProvider;
      this.screenStateProvider = screenStateProvider;
      this.analyticsProvider = analyticsProvider;
      this.notificationsProvider = notificationsProvider;
      this.fgsProvider = fgsProvider;
   }

   /**
    * Called from injectMembers with the value from homeStateProvider. The ScenarioDriver ends up
    * in keyEventDispatcher, so trace its use by the field name, not by the method or provider
    * name.
    */
   public static void injectHomeState(MainViewActivity activity, ScenarioDriver keyEventDispatcher) {
      activity.keyEventDispatcher = keyEventDispatcher;
   }

   /**
    * Fed by viewScopeProvider. It is the one method here that writes viewScopeRegistry.
    */
   public static void injectViewScope(MainViewActivity activity, ViewScopeRegistry viewScopeRegistry) {
      activity.viewScopeRegistry = viewScopeRegistry;
   }

   /**
    * Fed by eventSourceProvider. The ComponentScopeMixin is stored in lifecycleRegistry, whatever
    * the event-source naming of the method and provider suggests.
    */
   public static void injectEventSource(MainViewActivity activity, ComponentScopeMixin<ScopedComponent> lifecycleRegistry) {
      activity.lifecycleRegistry = lifecycleRegistry;
   }

   /**
    * Fed by userPromptProvider. The ActivityFeedClient lands in userPrompts.
    */
   public static void injectUserPrompt(MainViewActivity activity, ActivityFeedClient userPrompts) {
      activity.userPrompts = userPrompts;
   }

   /**
    * Fed by videoNavProvider. Stores the VideoNavHostBindingManager in videoNavigation.
    */
   public static void injectVideoNavigation(MainViewActivity activity, VideoNavHostBindingManager videoNavigation) {
      activity.videoNavigation = videoNavigation;
   }

   /**
    * Fed by videoSessionProvider. The VideoTestHarness goes to videoRepository, not to a field
    * named for a session.
    */
   public static void injectVideoSession(MainViewActivity activity, VideoTestHarness videoRepository) {
      activity.videoRepository = videoRepository;
   }

   /**
    * Forwards its 29 arguments to the constructor in the same order. Every parameter has a
    * different Provider type argument, so swapping two arguments by mistake fails to compile
    * instead of silently mixing up fields.
    */
   public static MembersInjector<MainViewActivity> create(Provider<ScenarioDriver> homeStateProvider, Provider<ViewScopeRegistry> viewScopeProvider, Provider<ComponentScopeMixin<ScopedComponent>> eventSourceProvider, Provider<ActivityFeedClient> userPromptProvider, Provider<ShareResultManager> sharingProvider, Provider<PurchaseManager> purchaseProvider, Provider<SmallScreenChecker> navigatorProvider, Provider<DisplayLayout> screenProvider, Provider<MainView.Presenter> presenterProvider, Provider<MainView.NavigationAdapter> dialogsProvider, Provider<VideoNavHostBindingManager> videoNavProvider, Provider<TabSelectionStatePublisher> settingsProvider, Provider<BehaviorSubject> subjectProvider, Provider<VideoTestHarness> videoSessionProvider, Provider<SideMenuAnalyticsManager> sideMenuProvider, Provider<IASplashManager> workflowProvider, Provider<LLEducationalDialogPolicy> navControllerProvider, Provider<RatingsFlowManager> ratingControllerProvider, Provider<InAppReviewManager> ratingProvider, Provider<PermissionRequestManagerLifecycle> permissionCheckerProvider, Provider<TabSelectionStateObservable> billingProvider, Provider<PermissionView> permissionViewProvider, Provider<PermissionPolicyManagerLifecycle> permissionRequesterProvider, Provider<ConsentManager> appStateProvider, Provider<SideMenuRequestUserIntents> sideMenuRequestsProvider, Provider<DeepLinkChecker> screenStateProvider, Provider<NotificationAnalytics> analyticsProvider, Provider<DDPushNotificationManager> notificationsProvider, Provider<ForegroundServiceManagerImpl> fgsProvider) {
      return new MainActivityMembersInjector(homeStateProvider, viewScopeProvider, eventSourceProvider, userPromptProvider, sharingProvider, purchaseProvider, navigatorProvider, screenProvider, presenterProvider, dialogsProvider, videoNavProvider, settingsProvider, subjectProvider, videoSessionProvider, sideMenuProvider, workflowProvider, navControllerProvider, ratingControllerProvider, ratingProvider, permissionCheckerProvider, billingProvider, permissionViewProvider, permissionRequesterProvider, appStateProvider, sideMenuRequestsProvider, screenStateProvider, analyticsProvider, notificationsProvider, fgsProvider);
   }

   /**
    * Fed by appStateProvider. The ConsentManager is stored under the field name exitHandler.
    */
   public static void injectAppState(MainViewActivity activity, ConsentManager exitHandler) {
      activity.exitHandler = exitHandler;
   }

   /**
    * Fed by notificationsProvider. The DDPushNotificationManager goes to notifications, a direct
    * one-to-one mapping.
    */
   public static void injectNotifications(MainViewActivity activity, DDPushNotificationManager notifications) {
      activity.notifications = notifications;
   }

   /**
    * Fed by subjectProvider. The BehaviorSubject is raw, so nothing here fixes the element type
    * that deepLinkRelay carries.
    */
   public static void injectEventSubject(MainViewActivity activity, BehaviorSubject deepLinkRelay) {
      activity.deepLinkRelay = deepLinkRelay;
   }

   /**
    * Fed by screenStateProvider. The DeepLinkChecker becomes deepLinkValidator.
    */
   public static void injectScreenState(MainViewActivity activity, DeepLinkChecker deepLinkValidator) {
      activity.deepLinkValidator = deepLinkValidator;
   }

   /**
    * Fed by screenProvider. The DisplayLayout becomes serverSelectionData, which does not match
    * the screen-model wording of the method.
    */
   public static void injectScreenModel(MainViewActivity activity, DisplayLayout serverSelectionData) {
      activity.serverSelectionData = serverSelectionData;
   }

   /**
    * Fed by fgsProvider. This is the last call in injectMembers, so it runs only if every earlier
    * provider returned without throwing.
    */
   public static void injectForegroundService(MainViewActivity activity, ForegroundServiceManagerImpl foregroundService) {
      activity.foregroundService = foregroundService;
   }

   /**
    * Fed by workflowProvider. Despite its name, this method sets startupTracker with the
    * IASplashManager. The MainView.Presenter goes through injectPresenterContract instead.
    */
   public static void injectPresenter(MainViewActivity activity, IASplashManager startupTracker) {
      activity.startupTracker = startupTracker;
   }

   /**
    * Fills ratingDialogs from ratingProvider. The InAppReviewManager and the RatingsFlowManager go
    * to different fields through different methods.
    */
   public static void injectRatingState(MainViewActivity activity, InAppReviewManager ratingDialogs) {
      activity.ratingDialogs = ratingDialogs;
   }

   /**
    * Fed by navControllerProvider. The LLEducationalDialogPolicy is stored as sideMenuEvents.
    */
   public static void injectNavigationController(MainViewActivity activity, LLEducationalDialogPolicy sideMenuEvents) {
      activity.sideMenuEvents = sideMenuEvents;
   }

   /**
    * Fed by sharingProvider. The ShareResultManager becomes sharingActions.
    */
   public static void injectSharing(MainViewActivity activity, ShareResultManager sharingActions) {
      activity.sharingActions = sharingActions;
   }

   /**
    * Fed by purchaseProvider. Here the provider, method and field names all match.
    */
   public static void injectPurchaseManager(MainViewActivity activity, PurchaseManager purchaseManager) {
      activity.purchaseManager = purchaseManager;
   }

   /**
    * Fed by sideMenuProvider. The SideMenuAnalyticsManager becomes sideMenuController.
    */
   public static void injectSideMenuState(MainViewActivity activity, SideMenuAnalyticsManager sideMenuController) {
      activity.sideMenuController = sideMenuController;
   }

   /**
    * Fed by ratingControllerProvider. The RatingsFlowManager lands in ratingPrompts, a separate
    * field from ratingDialogs.
    */
   public static void injectRatingController(MainViewActivity activity, RatingsFlowManager ratingPrompts) {
      activity.ratingPrompts = ratingPrompts;
   }

   /**
    * Fed by permissionCheckerProvider. The PermissionRequestManagerLifecycle becomes permissions.
    */
   public static void injectPermissionChecker(MainViewActivity activity, PermissionRequestManagerLifecycle permissions) {
      activity.permissions = permissions;
   }

   /**
    * Fed by billingProvider. The TabSelectionStateObservable becomes speedTestApp. Its publisher
    * counterpart goes to appEvents through injectSettings.
    */
   public static void injectBillingState(MainViewActivity activity, TabSelectionStateObservable speedTestApp) {
      activity.speedTestApp = speedTestApp;
   }

   /**
    * The PermissionView lands in permissionRequester, while the PermissionPolicyManagerLifecycle goes to
    * permissionMonitor through injectPermissionRequester. Don't swap these by name.
    */
   public static void injectPermissionView(MainViewActivity activity, PermissionView permissionRequester) {
      activity.permissionRequester = permissionRequester;
   }

   /**
    * Fed by permissionRequesterProvider. injectMembers calls it right after injectPermissionView.
    */
   public static void injectPermissionRequester(MainViewActivity activity, PermissionPolicyManagerLifecycle permissionMonitor) {
      activity.permissionMonitor = permissionMonitor;
   }

   /**
    * Fed by dialogsProvider. The MainView.NavigationAdapter becomes pageFactory.
    */
   public static void injectDialogs(MainViewActivity activity, MainView.NavigationAdapter pageFactory) {
      activity.pageFactory = pageFactory;
   }

   /**
    * Fed by analyticsProvider. The NotificationAnalytics becomes analytics.
    */
   public static void injectAnalytics(MainViewActivity activity, NotificationAnalytics analytics) {
      activity.analytics = analytics;
   }

   /**
    * Fed by sideMenuRequestsProvider. The SideMenuRequestUserIntents becomes accountRequests.
    */
   public static void injectSideMenuRequests(MainViewActivity activity, SideMenuRequestUserIntents accountRequests) {
      activity.accountRequests = accountRequests;
   }

   /**
    * Fed by navigatorProvider. The SmallScreenChecker becomes appStartup, which matches neither
    * the method name nor the provider name.
    */
   public static void injectNavigationCoordinator(MainViewActivity activity, SmallScreenChecker appStartup) {
      activity.appStartup = appStartup;
   }

   /**
    * Fed by presenterProvider. The MainView.Presenter becomes readinessController. This is the
    * presenter binding, not injectPresenter.
    */
   public static void injectPresenterContract(MainViewActivity activity, MainView.Presenter readinessController) {
      activity.readinessController = readinessController;
   }

   /**
    * Fed by settingsProvider. The TabSelectionStatePublisher becomes appEvents.
    */
   public static void injectSettings(MainViewActivity activity, TabSelectionStatePublisher appEvents) {
      activity.appEvents = appEvents;
   }

   @Override
   public void injectMembers(MainViewActivity activity) {
      injectHomeState(activity, this.homeStateProvider.get());
      injectViewScope(activity, this.viewScopeProvider.get());
      injectEventSource(activity, (ComponentScopeMixin)this.eventSourceProvider.get());
      injectUserPrompt(activity, this.userPromptProvider.get());
      injectSharing(activity, this.sharingProvider.get());
      injectPurchaseManager(activity, this.purchaseProvider.get());
      injectNavigationCoordinator(activity, this.navigatorProvider.get());
      injectScreenModel(activity, this.screenProvider.get());
      injectPresenterContract(activity, this.presenterProvider.get());
      injectDialogs(activity, this.dialogsProvider.get());
      injectVideoNavigation(activity, this.videoNavProvider.get());
      injectSettings(activity, this.settingsProvider.get());
      injectEventSubject(activity, this.subjectProvider.get());
      injectVideoSession(activity, this.videoSessionProvider.get());
      injectSideMenuState(activity, this.sideMenuProvider.get());
      injectPresenter(activity, this.workflowProvider.get());
      injectNavigationController(activity, this.navControllerProvider.get());
      injectRatingController(activity, this.ratingControllerProvider.get());
      injectRatingState(activity, this.ratingProvider.get());
      injectPermissionChecker(activity, this.permissionCheckerProvider.get());
      injectBillingState(activity, this.billingProvider.get());
      injectPermissionView(activity, this.permissionViewProvider.get());
      injectPermissionRequester(activity, this.permissionRequesterProvider.get());
      injectAppState(activity, this.appStateProvider.get());
      injectSideMenuRequests(activity, this.sideMenuRequestsProvider.get());
      injectScreenState(activity, this.screenStateProvider.get());
      injectAnalytics(activity, this.analyticsProvider.get());
      injectNotifications(activity, this.notificationsProvider.get());
      injectForegroundService(activity, this.fgsProvider.get());
   }
}
