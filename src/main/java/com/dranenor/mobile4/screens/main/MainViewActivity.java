package com.dranenor.mobile4.screens.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dranenor.framework.Lifecycle;
import com.dranenor.framework.LifecycleListeners;
import com.dranenor.framework.Stable;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.framework.rx.LoggingMaybeObserver;
import com.dranenor.framework.rx.SuccessObserver;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.AppInitializationProxy;
import com.dranenor.mobile4.app.ComponentFinder;
import com.dranenor.mobile4.app.KeyEventDispatcher;
import com.dranenor.mobile4.app.ScreenSizeChecker;
import com.dranenor.mobile4.app.analytics.EotNotificationTracker;
import com.dranenor.mobile4.app.deeplink.DeepLink;
import com.dranenor.mobile4.app.deeplink.InternalCustomUriSchemeDeepLink;
import com.dranenor.mobile4.app.deeplink.PathDeepLink;
import com.dranenor.mobile4.app.deeplink.SiteDetailsDeepLink;
import com.dranenor.mobile4.app.deeplink.TestCompleteDeepLink;
import com.dranenor.mobile4.app.fgs.SpeedtestServiceController;
import com.dranenor.mobile4.app.permission.PermissionMonitor;
import com.dranenor.mobile4.app.permission.PermissionsController;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.ScreenComponent;
import com.dranenor.mobile4.screens.WebViewContainerFragment;
import com.dranenor.mobile4.screens.main.downdetector.DownDetectorFragment;
import com.dranenor.mobile4.screens.main.event.MainEvent;
import com.dranenor.mobile4.screens.main.internet.InternetFragment;
import com.dranenor.mobile4.screens.main.internet.InternetSubcomponent;
import com.dranenor.mobile4.screens.main.internet.injection.AdsModule;
import com.dranenor.mobile4.screens.main.internet.injection.InternetScreenModule;
import com.dranenor.mobile4.screens.main.navigation.NavigationModule;
import com.dranenor.mobile4.screens.main.navigation.OnBackPressHandler;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigation;
import com.dranenor.mobile4.screens.main.notifications.NotificationsProvider;
import com.dranenor.mobile4.screens.main.rating.RatingPrompt;
import com.dranenor.mobile4.screens.main.rating.RatingPromptManager;
import com.dranenor.mobile4.screens.main.rating.ReviewLauncher;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionFragment;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionComponent;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionModule;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuComponent;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuFragment;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeFragment;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuModule;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountFragment;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountFlowSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountFragment;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountFragment2;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenFragment;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragment;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PrivacyPolicySubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultsModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailPresenterComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoTestResultsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackFragment;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInFragment;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportFragment;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportSubcomponent;
import com.dranenor.mobile4.screens.main.video.TabState;
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout;
import com.dranenor.mobile4.views.permission.PermissionRequester;
import com.dranenor.mobile4.useractions.sharing.ShareLauncher;
import com.dranenor.speedtest.app.AppEvents;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.TabSelectionStateObservable;
import com.dranenor.speedtest.app.userprompt.UpgradePromptPresenter;
import com.dranenor.speedtest.purchase.PurchaseService;
import com.dranenor.speedtest.sidemenu.SideMenuActions;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoTestStage;
import com.dranenor.speedtest.video.VideoTestState;
import com.dranenor.tools.logging.Logger;
import com.dranenor.view.viewscope.ViewScopeRegistry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.MainViewBinding;

public class MainViewActivity extends AppCompatActivity
        implements MainComponent.Host,
        MainResultsSubcomponent.Host,
        ResultsComponent.Host,
        ResultDetailPresenterComponent.Factory,
        ServerSelectionComponent.Host,
        InternetSubcomponent.Host,
        SettingsSubcomponent.Host,
        ScreenComponent.Host,
        FeedbackSubcomponent.Host,
        SideMenuComponent.Host,
        PrivacyPolicySubcomponent.Host,
        SupportSubcomponent.Host,
        VideoResultsComponent.Host,
        VideoResultDetailsSubcomponent.Host,
        SignInSubcomponent.Host,
        DeleteAccountSubcomponent.Host,
        DeleteAccountFlowSubcomponent.Host,
        HomeScreenSubcomponent.Host,
        CreateAccountSubcomponent.CreateAccountSubcomponentFactory,
        PremiumProductsSubcomponent.Host
{
    /**
     * Passed with the key "MainView" when the permission requester is registered in onStart; it is
     * unregistered again in onStop.
     */
    private static final int REQUEST_CODE = 9997;

    @VisibleForTesting
    static class ComponentFactory {
        /**
         * Static and replaceable so tests can swap in their own component; it must be set before
         * onCreate runs.
         */
        static Function1<MainViewActivity, MainComponent> factory = (host) -> DaggerMainComponent.builder()
                .appComponent(ComponentFinder.getComponent(host, AppComponent.class))
                .screenModule(new MainModule(host))
                .build();

        static MainComponent create(MainViewActivity host) {
            return factory.invoke(host);
        }
    }

    /**
     * Holds a replaceable function that injects the activity's dependencies.
     */
    @VisibleForTesting
    static class ComponentInjector {
        /**
         * Needs host.component, so ComponentFactory.create must have run first.
         */
        static Function1<MainViewActivity, Void> injector = (host) -> {
            host.component.injectMainActivity(host);
            return null;
        };

        static void inject(MainViewActivity host) {
            injector.invoke(host);
        }
    }

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    PermissionsController permissions;
    @Inject
    NotificationsProvider notifications;
    @Inject
    TabSelectionStateObservable speedTestApp;
    @Inject
    SpeedtestServiceController foregroundService;

    @VisibleForTesting
    io.reactivex.observers.e eventObserver;

    @VisibleForTesting
    io.reactivex.observers.e deepLinkObserver;

    @VisibleForTesting
    io.reactivex.observers.e videoObserver;

    @VisibleForTesting
    io.reactivex.observers.e ratingObserver;

    /**
     * Set in onResume and disposed in onPause.
     */
    private CompositeDisposable resumeDisposables;

    private SideMenuFragment sideMenuFragment;
    private MainViewBinding binding;

    @Inject
    PermissionRequester permissionRequester;
    @Inject
    PermissionMonitor permissionMonitor;

    @Inject
    ConsentManager exitHandler;

    /**
     * Null until onCreate runs ComponentFactory.create, and every subcomponent factory below
     * depends on it.
     */
    protected MainComponent component;
    DrawerLayout drawerLayout;
    MainView navigation;

    @Inject
    KeyEventDispatcher keyEventDispatcher;

    @Inject
    ViewScopeRegistry viewScopeRegistry;

    @Inject
    LifecycleListeners<Lifecycle> lifecycleRegistry;

    @Inject
    UpgradePromptPresenter userPrompts;

    @Inject
    ShareLauncher sharingActions;

    @Inject
    PurchaseService purchaseManager;

    @Inject
    ScreenSizeChecker appStartup;

    @Inject
    DisplayLayout serverSelectionData;

    @Inject
    MainView.MainEventListener readinessController;

    @Inject
    MainView.FragmentFactory pageFactory;

    @Inject
    VideoNavigation videoNavigation;

    @Inject
    AppEvents appEvents;

    @Inject
    io.reactivex.subjects.a deepLinkRelay;

    @Inject
    VideoTestHarness videoRepository;

    @Inject
    SideMenuActions sideMenuController;

    @Inject
    StartupTracker startupTracker;

    @Inject
    SideMenuEvents sideMenuEvents;

    @Inject
    PremiumProductsNavigator accountRequests;

    @Inject
    RatingPromptManager ratingPrompts;

    @Inject
    ResultFilter deepLinkValidator;

    @Inject
    ReviewLauncher ratingDialogs;

    @Inject
    EotNotificationTracker analytics;

    @VisibleForTesting
    MainView.NavigationListener navigationListener = new MainView.NavigationListener() {
        @Override
        public void onNavigate(@MainView.TabDef int tab) {
            // Only the current page changes here; unlike selectTab, the selected bottom item is
            // not updated.
            navigation.setCurrent(tab);
        }
    };

    @VisibleForTesting
    MainView.SideMenuListener sideMenuListener = new MainView.SideMenuListener() {
        @Override
        public void onSideMenuAction() {
            sideMenuController.closeSideMenu();
            drawerLayout.J(getSideMenuFragment().getView());
            Fragment fragment = navigation.getCurrent();
            if (fragment instanceof BottomSheetCoordinatorLayout.SheetEventListener) {
                ((BottomSheetCoordinatorLayout.SheetEventListener) fragment).hideSheet();
            }
        }
    };

    private io.reactivex.observers.e createDeepLinkObserver() {
        return new io.reactivex.observers.e() {

            private void handleTestComplete(String guid) {
                // The result comes back on the main thread because the success branch touches
                // views. The subscription goes into disposables, which onDestroy disposes.
                disposables.b((Disposable) deepLinkValidator.resolveGuid(guid)
                        .C(AndroidSchedulers.mainThread())
                        .O(new SuccessObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean isAccountResult) {
                                analytics.openEotNotificationSettings();
                                // A guid that resolves to an account result opens its details, and
                                // any other goes to the internet tab. The analytics call runs in
                                // both cases.
                                if (isAccountResult) {
                                    accountRequests.requestResultDetails(guid);
                                } else {
                                    navigation.setCurrent(0);
                                    navigation.setSelectedItem(R.id.tab_internet);
                                }
                                // Each handler ends by pushing UnknownDeepLink, which dispatch
                                // ignores. If the relay hands its latest value to the fresh
                                // subscription made on the next onResume, the same link is not
                                // handled twice.
                                deepLinkRelay.onNext(DeepLink.UnknownDeepLink.INSTANCE);
                            }
                        }));
            }

            private void handleSiteDetails(String id, String name) {
                notifications.openSiteDetails(id, name);
                // Skips reselecting when the status page is already showing; openSiteDetails is
                // called either way.
                if (!(navigation.getCurrent() instanceof DownDetectorFragment)) {
                    selectTab(2, R.id.tab_downdetector);
                }
                deepLinkRelay.onNext(DeepLink.UnknownDeepLink.INSTANCE);
            }

            private void handlePath(PathDeepLink.DeepLinkPath path) {
                // Tab indices 0 to 3 go with tab_internet, tab_video, tab_downdetector and
                // tab_coverage. The same pairs are used in handleTestComplete and
                // handleSiteDetails and must stay in sync. The account and rating paths leave the
                // tab unchanged.
                switch (path) {
                    case TEST:
                        navigation.setCurrent(0);
                        navigation.setSelectedItem(R.id.tab_internet);
                        break;
                    case NATIVE_VIDEO:
                        navigation.setCurrent(1);
                        navigation.setSelectedItem(R.id.tab_video);
                        break;
                    case NATIVE_STATUS:
                        navigation.setCurrent(2);
                        navigation.setSelectedItem(R.id.tab_downdetector);
                        break;
                    case NATIVE_COVERAGE:
                        navigation.setCurrent(3);
                        navigation.setSelectedItem(R.id.tab_coverage);
                        break;
                    case NATIVE_CREATE_ACCOUNT:
                        accountRequests.requestCreateAccount();
                        break;
                    case NATIVE_RATINGS_REVIEW:
                        ratingPrompts.showPrompt(RatingPrompt.INAPP_REVIEW_CONFIRMATION_PROMPT);
                        break;
                    case NATIVE_RATINGS_FEEDBACK:
                        ratingPrompts.showPrompt(RatingPrompt.FEEDBACK_CHOICES_PROMPT);
                        break;
                    default:
                        break;
                }
                deepLinkRelay.onNext(DeepLink.UnknownDeepLink.INSTANCE);
            }

            // Any other DeepLink type, including UnknownDeepLink, is ignored.
            public void dispatch(DeepLink deepLink) {
                if (deepLink instanceof PathDeepLink) {
                    handlePath(((PathDeepLink) deepLink).getPath());
                } else if (deepLink instanceof TestCompleteDeepLink) {
                    handleTestComplete(((TestCompleteDeepLink) deepLink).getGuid());
                } else if (deepLink instanceof SiteDetailsDeepLink) {
                    SiteDetailsDeepLink details = (SiteDetailsDeepLink) deepLink;
                    handleSiteDetails(details.getSiteId(), details.getSiteName());
                }
            }

            @Override
            public void onNext(Object value) {
                dispatch((DeepLink) value);
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    private io.reactivex.observers.e createEventObserver() {
        return new io.reactivex.observers.e() {
            public void handle(MainEvent event) {
                handleMainEvent(event);
            }

            @Override
            public void onNext(Object value) {
                handle((MainEvent) value);
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    private io.reactivex.observers.e createRatingObserver() {
        return new io.reactivex.observers.e() {
            // Only true launches the review flow; false does nothing.
            public void handle(Boolean value) {
                if (value) {
                    ratingDialogs.launch(MainViewActivity.this);
                }
            }

            @Override
            public void onNext(Object value) {
                handle((Boolean) value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Only flags, action and data are copied, so extras of the other intent are not carried over.
     * The target is always this activity.
     */
    public static Intent createRedirectIntent(Context context, Intent other) {
        Intent intent = new Intent(context, MainViewActivity.class);
        intent.setFlags(other.getFlags());
        intent.setAction(other.getAction());
        intent.setData(other.getData());
        return intent;
    }

    private io.reactivex.observers.e createVideoStateObserver() {
        return new LoggingMaybeObserver<VideoTestStage>() {
            @Override
            public void onNext(VideoTestStage state) {
                // Begin hides the menu icon but keeps its space (INVISIBLE) and removes the bottom
                // bar from layout (GONE). Idle restores both, and any other stage leaves them as
                // they are.
                if (state instanceof VideoTestStage.Begin) {
                    navigation.setHamburgerMenuIconVisibility(View.INVISIBLE);
                    navigation.setBottomNavigationViewVisibility(View.GONE);
                } else if (state instanceof VideoTestStage.Idle) {
                    navigation.setHamburgerMenuIconVisibility(View.VISIBLE);
                    navigation.setBottomNavigationViewVisibility(View.VISIBLE);
                }
            }
        };
    }

    private io.reactivex.observers.e createVideoObserver() {
        return new io.reactivex.observers.e() {
            public void handle(TabState state) {
                handleVideoEvent(state);
            }

            @Override
            public void onNext(Object value) {
                handle((TabState) value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * The lookup is cached once it finds the fragment. Until the fragment manager holds
     * R.id.side_menu_fragment, each call looks again and returns null.
     */
    private SideMenuFragment getSideMenuFragment() {
        if (sideMenuFragment == null) {
            sideMenuFragment = (SideMenuFragment) getSupportFragmentManager().f0(R.id.side_menu_fragment);
        }
        return sideMenuFragment;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MainViewActivity.class);
    }

    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.g(WindowInsetsCompat.Type.g());
        // Apply the insets paddings to the view.
        v.setPadding(drawerLayout.getPaddingLeft(), 0, drawerLayout.getPaddingRight(), systemBars.d_3);
        // The insets are returned unchanged, so child views still receive them.
        return insets;
    }

    private void onSideMenuAttached() {
        drawerLayout.e(getSideMenuFragment().getView());
    }

    private void selectTab(@MainView.TabDef int position, int resId) {
        navigation.setCurrent(position);
        navigation.setSelectedItem(resId);
    }

    private boolean dispatchToKeyHandler(KeyEvent keyEvent) {
        // Null before injection, including after the early return in onCreate. Key events then go
        // only to the default handling.
        if (keyEventDispatcher == null) {
            return false;
        }
        return keyEventDispatcher.dispatchKeyEvent(keyEvent);
    }

    @Override
    public InternetSubcomponent internetSubcomponent(InternetFragment fragment) {
        return component.internetSubcomponent(
                new InternetScreenModule(), new AdsModule(), NavigationModule.navigatorFor(fragment));
    }

    @Override
    public CreateAccountSubcomponent createAccountSubcomponent(CreateAccountFragment fragment) {
        return component.createAccountSubcomponent(new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public SupportSubcomponent supportSubcomponent(SupportFragment fragment) {
        return component.supportSubcomponent(new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public VideoResultDetailsSubcomponent videoResultDetails(VideoResultDetailsFragment fragment) {
        return component.videoResultDetails(NavigationModule.navigatorFor(fragment));
    }

    @Override
    public SignInSubcomponent signInSubcomponent(SignInFragment fragment) {
        return component.signInSubcomponent(new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public DeleteAccountSubcomponent deleteAccountSubcomponent(DeleteAccountFragment2 fragment) {
        return component.deleteAccountSubcomponent(new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public HomeScreenSubcomponent homeScreenSubcomponent(HomeScreenFragment fragment) {
        return component.homeScreenSubcomponent(new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public DeleteAccountFlowSubcomponent deleteAccountFlow(DeleteAccountFragment fragment) {
        return component.deleteAccountFlow(new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public ResultDetailPresenterComponent resultDetailsSubcomponent(
            ResultDetailFragment fragment) {
        return component.resultDetailsSubcomponent(
                NavigationModule.navigatorFor(fragment), new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public Object getSystemService(String name) {
        // Views that look up this key through their context get this activity's registry. Before
        // injection the field is null, and so is the result.
        if ("com.dranenor.view.viewscope.VIEW_SCOPE_REGISTRY_SERVICE".equals(name)) {
            return viewScopeRegistry;
        }
        return super.getSystemService(name);
    }

    @VisibleForTesting
    void registerLifecycleObservers() {
        lifecycleRegistry.addListener2(userPrompts);
        lifecycleRegistry.addListener2(sharingActions);
        lifecycleRegistry.addListener2(appStartup);
        lifecycleRegistry.addListener2(foregroundService);
    }

    @Override
    @VisibleForTesting
    public MainComponent getComponent() {
        return component;
    }

    protected void applyOrientationLock() {
        // Injection happens here rather than in onCreate. An override of this method must keep the
        // injection or call super, otherwise every @Inject field stays null.
        ComponentInjector.inject(this);
        // Large tablet layouts leave the orientation unspecified, other devices are locked to portrait.
        setRequestedOrientation(serverSelectionData.isLargeTabletLayout()
                ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public SettingsSubcomponent settingsSubcomponent(SettingsFragment fragment) {
        return component.settingsSubcomponent(
                new SettingsModule(), new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public FeedbackSubcomponent feedbackSubcomponent(
            FeedbackFragment fragment) {
        return component.feedbackSubcomponent(
                new FeedbackModule(),
                NavigationModule.navigatorFor(fragment),
                new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public ServerSelectionComponent serverSelectionSubcomponent(ServerSelectionFragment fragment) {
        return component.serverSelectionSubcomponent(new ServerSelectionModule(serverSelectionData));
    }

    @Override
    public SideMenuComponent sideMenuController(SideMenuHomeFragment fragment) {
        return component.sideMenuController(new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public MainResultsSubcomponent mainResultsSubcomponent(MainResultsFragment fragment) {
        return component.mainResultsSubcomponent(
                new ResultsModule(), new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public ResultsComponent resultsListSubcomponent(ResultsFragment fragment) {
        return component.resultsListSubcomponent(new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public PrivacyPolicySubcomponent privacyPolicySubcomponent(PolicyFragment fragment) {
        return component.privacyPolicySubcomponent(new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public VideoResultsComponent videoResultsSubcomponent(VideoTestResultsFragment fragment) {
        return component.videoResultsSubcomponent(new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public PremiumProductsSubcomponent premiumProductsSubcomponent(PremiumProductsFragment fragment) {
        return component.premiumProductsSubcomponent(new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public ScreenComponent screenFactory(WebViewContainerFragment component) {
        return this.component.screenFactory(
                NavigationModule.navigatorFor(component), new SideMenuModule(getSideMenuFragment()));
    }

    @Override
    public void onBackPressed() {
        // Back goes first to the side menu when the drawer reports true for its view. It then goes
        // to the current page if that page handles back, and only after that to the default
        // handling.
        if (drawerLayout.B(getSideMenuFragment().getView())) {
            if (!getSideMenuFragment().handleBackPress()) {
                drawerLayout.e(getSideMenuFragment().getView());
            }
            return;
        }
        Fragment current = navigation.getCurrent();
        if ((current instanceof OnBackPressHandler) && ((OnBackPressHandler) current).handleBackPress()) {
            return;
        }
        if (getOnBackPressedDispatcher().k()) {
            super.onBackPressed();
        } else {
            readinessController.closeMenu();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built before anything else, including super.onCreate. ComponentInjector
        // reads host.component, and fragments restored during super.onCreate call back into the
        // subcomponent factories below, which all use component.
        component = ComponentFactory.create(this);

        AppInitializationProxy initializer = new AppInitializationProxy(this);
        AppInitializationProxy.ProxyCompanion.invokeProxy(initializer);
        if (!initializer.isInitialized()) {
            // super.onCreate must still be called on this early-return path, or Android throws for
            // a missing super call. No field is injected on this path, which is why onDestroy and
            // dispatchToKeyHandler check for null.
            super.onCreate(savedInstanceState);
            finish();
            // Hand off to MainActivity while the app is not initialized yet.
            startActivity(new Intent(this, MainActivity.class));
            return;
        }

        // Injects the dependencies and applies the orientation lock.
        applyOrientationLock();

        // Everything from here on reads injected fields, so the injection inside
        // applyOrientationLock has to stay ahead of this point.
        Intent intent = getIntent();
        DeepLink deepLink = DeepLink.Companion.parse(this, intent);
        if (deepLink instanceof InternalCustomUriSchemeDeepLink) {
            // Internal custom-scheme links open the main screen instead.
            startActivity(MainActivity.createIntent(this));
            finish();
        } else if (deepLink != DeepLink.UnknownDeepLink.INSTANCE) {
            // The link is pushed now, but the deep-link observer subscribes only in onResume, so
            // delivery relies on deepLinkRelay still holding the value by then.
            deepLinkRelay.onNext(deepLink);
        }

        // super.onCreate runs only after injection, so fragments it restores already find injected
        // values such as serverSelectionData when they call the Host methods.
        super.onCreate(savedInstanceState);

        binding = MainViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        navigation = binding.mainLayout;
        drawerLayout = binding.drawer;

        MainViewActivity activity = this;
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout, (v, insets) -> activity.applyWindowInsets(v, insets));

        navigation.setNavigationListener(navigationListener);
        navigation.setupNavigation(pageFactory, appEvents, videoNavigation, getSupportFragmentManager());
        navigation.setSideMenuListener(sideMenuListener);

        // onSideMenuAttached needs the side menu's view, so it waits for the fragment to signal
        // through this listener.
        getSideMenuFragment().setListener(() -> activity.onSideMenuAttached());

        // The drawer starts locked closed, and callback b sets the same lock again each time it
        // fires.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.b(new DrawerLayout.e() {
            @Override
            public void d(View drawerView, float slideOffset) {
            }

            @Override
            public void b(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                getSideMenuFragment().onClosed();
                readinessController.refreshContent();
            }

            @Override
            public void a(View drawerView) {
            }

            @Override
            public void c(int newState) {
            }
        });
        registerLifecycleObservers();

        if (appStartup.shouldShowWarning()) {
            appStartup.showWarning(this);
        }

        // Runs on every onCreate that gets past the initialization check, including recreations.
        startupTracker.trackStartup();
        sideMenuEvents.subscribe();
        // This runs only on a fresh start; after recreation the restored tab is kept. resolveTab
        // is told whether the launch link is a site-details link.
        if (savedInstanceState == null) {
            int tab = readinessController.resolveTab(deepLink instanceof SiteDetailsDeepLink);
            selectTab(tab, navigation.getTabPosition(tab));
        }
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned early before injection. Finishing inside onCreate goes
        // straight to onDestroy, without onStart, onResume, onPause or onStop.
        if (lifecycleRegistry != null) {
            lifecycleRegistry.clear();
        }
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DeepLink deepLink = DeepLink.Companion.parse(this, intent);
        if (deepLink != DeepLink.UnknownDeepLink.INSTANCE) {
            deepLinkRelay.onNext(deepLink);
        }
    }

    @Override
    protected void onPause() {
        // The deep-link subscription lives only between onResume and onPause.
        resumeDisposables.dispose();
        lifecycleRegistry.notifyPaused();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.notifyResumed();
        deepLinkObserver = createDeepLinkObserver();
        // A new composite is made each time because a disposed CompositeDisposable disposes
        // anything added to it afterwards. The one disposed in the last onPause cannot be reused.
        resumeDisposables = new CompositeDisposable();
        resumeDisposables.b((Disposable) deepLinkRelay.observeOn(AndroidSchedulers.mainThread()).subscribeWith(deepLinkObserver));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Observers are recreated on each start, so the @VisibleForTesting fields always hold the
        // latest ones.
        eventObserver = createEventObserver();
        disposables.b(readinessController.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(eventObserver));

        videoObserver = createVideoObserver();
        disposables.b(readinessController.observeVideoTabState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(videoObserver));

        // There is no observeOn here, so the visibility changes in the observer run on whichever
        // thread observeState emits on.
        disposables.b(videoRepository.observeState()
                .map(VideoTestState::component1)
                .subscribeWith(createVideoStateObserver()));

        ratingObserver = createRatingObserver();
        // The prompt value is delayed 500 ms, then moved to the main thread, and repeats are
        // dropped. For true, true, false, true the review launches twice, at the first and the
        // last true. distinctUntilChanged starts over on each onStart, so a true seen before the
        // last onStop can launch again.
        disposables.b(ratingPrompts.observePrompts()
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribeWith(ratingObserver));

        // The subscriptions above are made before onReady and notifyStarted, so events these calls
        // trigger already have observers.
        readinessController.onReady();
        lifecycleRegistry.notifyStarted();

        permissionRequester.register(getActivityResultRegistry(), "MainView", REQUEST_CODE, this);
        permissions.start(this);
        permissionMonitor.start();
    }

    @Override
    protected void onStop() {
        readinessController.onUnready();
        disposables.d();
        lifecycleRegistry.notifyStopped();
        permissions.stop(this);
        permissionMonitor.stop();
        permissionRequester.unregister();
        super.onStop();
    }

    @Stable
    void handleMainEvent(MainEvent event) {
        if (event instanceof MainEvent.Ignored) {
            return;
        }
        if (event instanceof MainEvent.ReplaceScreen) {
            getSideMenuFragment().replaceScreen(((MainEvent.ReplaceScreen) event).getScreen());
            drawerLayout.H(GravityCompat.END);
        } else if (event instanceof MainEvent.Exit) {
            exitHandler.handle(this);
        } else if (event instanceof MainEvent.SelectTab) {
            int tab = ((MainEvent.SelectTab) event).getTab();
            selectTab(tab, navigation.getTabPosition(tab));
        } else {
            Fragment current = navigation.getCurrent();
            if ((current instanceof OnBackPressHandler) && ((OnBackPressHandler) current).handleBackPress()) {
                return;
            }
            // Any other event acts as a back press but calls super.onBackPressed directly. This
            // skips the drawer check and readinessController.closeMenu in this class's
            // onBackPressed.
            super.onBackPressed();
        }
    }

    @VisibleForTesting
    void handleVideoEvent(TabState state) {
        if (state instanceof TabState.InactiveTab) {
            navigation.onVideoTabInactive();
        } else {
            navigation.onVideoTabActive();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (dispatchToKeyHandler(keyEvent)) {
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }
}
