package com.dranenor.mobile4.screens.main;

import com.dranenor.framework.Lifecycle;
import com.dranenor.framework.LifecycleListeners;
import com.dranenor.mobile4.app.KeyEventDispatcher;
import com.dranenor.mobile4.app.ScreenSizeChecker;
import com.dranenor.mobile4.app.analytics.EotNotificationTracker;
import com.dranenor.mobile4.app.fgs.SpeedtestServiceController;
import com.dranenor.mobile4.app.permission.PermissionChecker;
import com.dranenor.mobile4.app.permission.PermissionMonitor;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigation;
import com.dranenor.mobile4.screens.main.notifications.NotificationsProvider;
import com.dranenor.mobile4.screens.main.rating.RatingPromptController;
import com.dranenor.mobile4.screens.main.rating.ReviewLauncher;
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator;
import com.dranenor.mobile4.useractions.sharing.ShareLauncher;
import com.dranenor.mobile4.views.permission.PermissionView;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.TabSelectionStateObservable;
import com.dranenor.speedtest.app.UserIdSource;
import com.dranenor.speedtest.app.userprompt.UpgradePromptPresenter;
import com.dranenor.speedtest.purchase.PurchaseService;
import com.dranenor.speedtest.sidemenu.SideMenuActions;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.view.viewscope.ViewScopeRegistry;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.reactivex.subjects.a;

/**
 * Writes 29 dependencies straight into MainViewActivity fields. The static injectors assign those
 * fields directly, so the fields must be visible within this package and cannot be private.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainViewActivity> {
   /**
    * Field names often match neither their types nor the activity fields they fill. The pairing is
    * fixed only by position in the constructor and create().
    */
   private final Provider<KeyEventDispatcher> homeStateProvider;
   private final Provider<ViewScopeRegistry> viewScopeProvider;
   private final Provider<LifecycleListeners<Lifecycle>> eventSourceProvider;
   private final Provider<UpgradePromptPresenter> userPromptProvider;
   private final Provider<ShareLauncher> sharingProvider;
   private final Provider<PurchaseService> purchaseProvider;
   private final Provider<ScreenSizeChecker> navigatorProvider;
   private final Provider<DisplayLayout> screenProvider;
   private final Provider<MainView.MainEventListener> presenterProvider;
   private final Provider<MainView.FragmentFactory> dialogsProvider;
   private final Provider<VideoNavigation> videoNavProvider;
   private final Provider<UserIdSource> settingsProvider;
   private final Provider<a> subjectProvider;
   private final Provider<VideoTestHarness> videoSessionProvider;
   private final Provider<SideMenuActions> sideMenuProvider;
   private final Provider<DisplayManagerReport2> workflowProvider;
   private final Provider<LoadedLatencyPrompt> navControllerProvider;
   private final Provider<RatingPromptController> ratingControllerProvider;
   private final Provider<ReviewLauncher> ratingProvider;
   private final Provider<PermissionChecker> permissionCheckerProvider;
   private final Provider<TabSelectionStateObservable> billingProvider;
   private final Provider<PermissionView> permissionViewProvider;
   private final Provider<PermissionMonitor> permissionRequesterProvider;
   private final Provider<ConsentManager> appStateProvider;
   private final Provider<PremiumProductsNavigator> sideMenuRequestsProvider;
   private final Provider<ResultFilter> screenStateProvider;
   private final Provider<EotNotificationTracker> analyticsProvider;
   private final Provider<NotificationsProvider> notificationsProvider;
   private final Provider<SpeedtestServiceController> fgsProvider;

   /**
    * Arguments map one-to-one onto fields by position. create() passes them through in the same
    * order, so both lists must change together.
    */
   private MainActivityMembersInjector(Provider<KeyEventDispatcher> homeStateProvider, Provider<ViewScopeRegistry> viewScopeProvider, Provider<LifecycleListeners<Lifecycle>> eventSourceProvider, Provider<UpgradePromptPresenter> userPromptProvider, Provider<ShareLauncher> sharingProvider, Provider<PurchaseService> purchaseProvider, Provider<ScreenSizeChecker> navigatorProvider, Provider<DisplayLayout> screenProvider, Provider<MainView.MainEventListener> presenterProvider, Provider<MainView.FragmentFactory> dialogsProvider, Provider<VideoNavigation> videoNavProvider, Provider<UserIdSource> settingsProvider, Provider<a> subjectProvider, Provider<VideoTestHarness> videoSessionProvider, Provider<SideMenuActions> sideMenuProvider, Provider<DisplayManagerReport2> workflowProvider, Provider<LoadedLatencyPrompt> navControllerProvider, Provider<RatingPromptController> ratingControllerProvider, Provider<ReviewLauncher> ratingProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<TabSelectionStateObservable> billingProvider, Provider<PermissionView> permissionViewProvider, Provider<PermissionMonitor> permissionRequesterProvider, Provider<ConsentManager> appStateProvider, Provider<PremiumProductsNavigator> sideMenuRequestsProvider, Provider<ResultFilter> screenStateProvider, Provider<EotNotificationTracker> analyticsProvider, Provider<NotificationsProvider> notificationsProvider, Provider<SpeedtestServiceController> fgsProvider) {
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
    * Each static injector sets one field without a full injector instance. injectMembers feeds
    * this one from homeStateProvider.
    */
   public static void injectHomeState(MainViewActivity activity, KeyEventDispatcher keyEventDispatcher) {
      activity.keyEventDispatcher = keyEventDispatcher;
   }

   public static void injectViewScope(MainViewActivity activity, ViewScopeRegistry viewScopeRegistry) {
      activity.viewScopeRegistry = viewScopeRegistry;
   }

   public static void injectEventSource(MainViewActivity activity, LifecycleListeners<Lifecycle> lifecycleRegistry) {
      activity.lifecycleRegistry = lifecycleRegistry;
   }

   public static void injectUserPrompt(MainViewActivity activity, UpgradePromptPresenter userPrompts) {
      activity.userPrompts = userPrompts;
   }

   public static void injectVideoNavigation(MainViewActivity activity, VideoNavigation videoNavigation) {
      activity.videoNavigation = videoNavigation;
   }

   public static void injectVideoSession(MainViewActivity activity, VideoTestHarness videoRepository) {
      activity.videoRepository = videoRepository;
   }

   /**
    * Returns the injector under its MembersInjector interface. The parameter order here is the
    * order the constructor expects.
    */
   public static MembersInjector<MainViewActivity> create(Provider<KeyEventDispatcher> homeStateProvider, Provider<ViewScopeRegistry> viewScopeProvider, Provider<LifecycleListeners<Lifecycle>> eventSourceProvider, Provider<UpgradePromptPresenter> userPromptProvider, Provider<ShareLauncher> sharingProvider, Provider<PurchaseService> purchaseProvider, Provider<ScreenSizeChecker> navigatorProvider, Provider<DisplayLayout> screenProvider, Provider<MainView.MainEventListener> presenterProvider, Provider<MainView.FragmentFactory> dialogsProvider, Provider<VideoNavigation> videoNavProvider, Provider<UserIdSource> settingsProvider, Provider<a> subjectProvider, Provider<VideoTestHarness> videoSessionProvider, Provider<SideMenuActions> sideMenuProvider, Provider<DisplayManagerReport2> workflowProvider, Provider<LoadedLatencyPrompt> navControllerProvider, Provider<RatingPromptController> ratingControllerProvider, Provider<ReviewLauncher> ratingProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<TabSelectionStateObservable> billingProvider, Provider<PermissionView> permissionViewProvider, Provider<PermissionMonitor> permissionRequesterProvider, Provider<ConsentManager> appStateProvider, Provider<PremiumProductsNavigator> sideMenuRequestsProvider, Provider<ResultFilter> screenStateProvider, Provider<EotNotificationTracker> analyticsProvider, Provider<NotificationsProvider> notificationsProvider, Provider<SpeedtestServiceController> fgsProvider) {
      return new MainActivityMembersInjector(homeStateProvider, viewScopeProvider, eventSourceProvider, userPromptProvider, sharingProvider, purchaseProvider, navigatorProvider, screenProvider, presenterProvider, dialogsProvider, videoNavProvider, settingsProvider, subjectProvider, videoSessionProvider, sideMenuProvider, workflowProvider, navControllerProvider, ratingControllerProvider, ratingProvider, permissionCheckerProvider, billingProvider, permissionViewProvider, permissionRequesterProvider, appStateProvider, sideMenuRequestsProvider, screenStateProvider, analyticsProvider, notificationsProvider, fgsProvider);
   }

   /**
    * Fills exitHandler from appStateProvider. The method name follows the provider, not the field.
    */
   public static void injectAppState(MainViewActivity activity, ConsentManager exitHandler) {
      activity.exitHandler = exitHandler;
   }

   public static void injectNotifications(MainViewActivity activity, NotificationsProvider notifications) {
      activity.notifications = notifications;
   }

   /**
    * Fills deepLinkRelay from subjectProvider.
    */
   public static void injectEventSubject(MainViewActivity activity, a deepLinkRelay) {
      activity.deepLinkRelay = deepLinkRelay;
   }

   /**
    * Fills deepLinkValidator from screenStateProvider.
    */
   public static void injectScreenState(MainViewActivity activity, ResultFilter deepLinkValidator) {
      activity.deepLinkValidator = deepLinkValidator;
   }

   /**
    * Fills serverSelectionData from screenProvider.
    */
   public static void injectScreenModel(MainViewActivity activity, DisplayLayout serverSelectionData) {
      activity.serverSelectionData = serverSelectionData;
   }

   public static void injectForegroundService(MainViewActivity activity, SpeedtestServiceController foregroundService) {
      activity.foregroundService = foregroundService;
   }

   /**
    * Fills startupTracker from workflowProvider.
    */
   public static void injectPresenter(MainViewActivity activity, DisplayManagerReport2 startupTracker) {
      activity.startupTracker = startupTracker;
   }

   /**
    * Fills ratingDialogs from ratingProvider. The ReviewLauncher and the RatingPromptController go
    * to different fields through different methods.
    */
   public static void injectRatingState(MainViewActivity activity, ReviewLauncher ratingDialogs) {
      activity.ratingDialogs = ratingDialogs;
   }

   /**
    * Fills sideMenuEvents from navControllerProvider.
    */
   public static void injectNavigationController(MainViewActivity activity, LoadedLatencyPrompt sideMenuEvents) {
      activity.sideMenuEvents = sideMenuEvents;
   }

   public static void injectSharing(MainViewActivity activity, ShareLauncher sharingActions) {
      activity.sharingActions = sharingActions;
   }

   public static void injectPurchaseManager(MainViewActivity activity, PurchaseService purchaseManager) {
      activity.purchaseManager = purchaseManager;
   }

   public static void injectSideMenuState(MainViewActivity activity, SideMenuActions sideMenuController) {
      activity.sideMenuController = sideMenuController;
   }

   /**
    * Fills ratingPrompts from ratingControllerProvider.
    */
   public static void injectRatingController(MainViewActivity activity, RatingPromptController ratingPrompts) {
      activity.ratingPrompts = ratingPrompts;
   }

   public static void injectPermissionChecker(MainViewActivity activity, PermissionChecker permissions) {
      activity.permissions = permissions;
   }

   /**
    * Fills speedTestApp from billingProvider.
    */
   public static void injectBillingState(MainViewActivity activity, TabSelectionStateObservable speedTestApp) {
      activity.speedTestApp = speedTestApp;
   }

   /**
    * The PermissionView lands in permissionRequester, while the PermissionMonitor goes to
    * permissionMonitor through injectPermissionRequester. Don't swap these by name.
    */
   public static void injectPermissionView(MainViewActivity activity, PermissionView permissionRequester) {
      activity.permissionRequester = permissionRequester;
   }

   public static void injectPermissionRequester(MainViewActivity activity, PermissionMonitor permissionMonitor) {
      activity.permissionMonitor = permissionMonitor;
   }

   /**
    * Fills pageFactory from dialogsProvider.
    */
   public static void injectDialogs(MainViewActivity activity, MainView.FragmentFactory pageFactory) {
      activity.pageFactory = pageFactory;
   }

   public static void injectAnalytics(MainViewActivity activity, EotNotificationTracker analytics) {
      activity.analytics = analytics;
   }

   /**
    * Fills accountRequests from sideMenuRequestsProvider.
    */
   public static void injectSideMenuRequests(MainViewActivity activity, PremiumProductsNavigator accountRequests) {
      activity.accountRequests = accountRequests;
   }

   /**
    * Fills appStartup from navigatorProvider.
    */
   public static void injectNavigationCoordinator(MainViewActivity activity, ScreenSizeChecker appStartup) {
      activity.appStartup = appStartup;
   }

   /**
    * Fills readinessController from presenterProvider.
    */
   public static void injectPresenterContract(MainViewActivity activity, MainView.MainEventListener readinessController) {
      activity.readinessController = readinessController;
   }

   /**
    * Fills appEvents from settingsProvider.
    */
   public static void injectSettings(MainViewActivity activity, UserIdSource appEvents) {
      activity.appEvents = appEvents;
   }

   /**
    * Every call reads each provider once and overwrites all 29 fields, so injecting the same
    * activity twice replaces every value.
    */
   @Override
   public void injectMembers(MainViewActivity activity) {
      // Fields are filled in this fixed order. If a provider throws, the fields before it stay set
      // and the ones after it stay untouched.
      injectHomeState(activity, (KeyEventDispatcher)this.homeStateProvider.get());
      injectViewScope(activity, (ViewScopeRegistry)this.viewScopeProvider.get());
      injectEventSource(activity, (LifecycleListeners)this.eventSourceProvider.get());
      injectUserPrompt(activity, (UpgradePromptPresenter)this.userPromptProvider.get());
      injectSharing(activity, (ShareLauncher)this.sharingProvider.get());
      injectPurchaseManager(activity, (PurchaseService)this.purchaseProvider.get());
      injectNavigationCoordinator(activity, (ScreenSizeChecker)this.navigatorProvider.get());
      injectScreenModel(activity, (DisplayLayout)this.screenProvider.get());
      injectPresenterContract(activity, (MainView.MainEventListener)this.presenterProvider.get());
      injectDialogs(activity, (MainView.FragmentFactory)this.dialogsProvider.get());
      injectVideoNavigation(activity, (VideoNavigation)this.videoNavProvider.get());
      injectSettings(activity, (UserIdSource)this.settingsProvider.get());
      injectEventSubject(activity, (a)this.subjectProvider.get());
      injectVideoSession(activity, (VideoTestHarness)this.videoSessionProvider.get());
      injectSideMenuState(activity, (SideMenuActions)this.sideMenuProvider.get());
      injectPresenter(activity, (DisplayManagerReport2)this.workflowProvider.get());
      injectNavigationController(activity, (LoadedLatencyPrompt)this.navControllerProvider.get());
      injectRatingController(activity, (RatingPromptController)this.ratingControllerProvider.get());
      injectRatingState(activity, (ReviewLauncher)this.ratingProvider.get());
      injectPermissionChecker(activity, (PermissionChecker)this.permissionCheckerProvider.get());
      injectBillingState(activity, (TabSelectionStateObservable)this.billingProvider.get());
      injectPermissionView(activity, (PermissionView)this.permissionViewProvider.get());
      injectPermissionRequester(activity, (PermissionMonitor)this.permissionRequesterProvider.get());
      injectAppState(activity, (ConsentManager)this.appStateProvider.get());
      injectSideMenuRequests(activity, (PremiumProductsNavigator)this.sideMenuRequestsProvider.get());
      injectScreenState(activity, (ResultFilter)this.screenStateProvider.get());
      injectAnalytics(activity, (EotNotificationTracker)this.analyticsProvider.get());
      injectNotifications(activity, (NotificationsProvider)this.notificationsProvider.get());
      injectForegroundService(activity, (SpeedtestServiceController)this.fgsProvider.get());
   }
}
