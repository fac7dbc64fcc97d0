/*
 * Runs the app's main screen: a tabbed page area with a side-menu drawer. The activity builds its
 * dependency component and hands each screen the subcomponent it asks for through the provider
 * interfaces it implements. onCreate first checks that the app is initialized and otherwise hands
 * off to MainActivity; then it injects fields, parses the launch deep link, inflates the layout
 * and wires navigation and the drawer. Deep links travel through a BehaviorSubject that is only
 * observed between onResume and onPause, while presenter, video and rating streams live from
 * onStart to onStop. Back presses go to the open drawer first, then the current page, then
 * registered dispatcher callbacks, and last the presenter.
 */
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

import com.dranenor.framework.Stable;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.framework.rx.LoggingMaybeObserver;
import com.dranenor.framework.rx.SuccessObserver;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.AppInitializationManagerProxy;
import com.dranenor.mobile4.app.ProxyInjectFunction;
import com.dranenor.mobile4.app.ComponentFinder;
import com.dranenor.mobile4.app.deeplink.DeepLink;
import com.dranenor.mobile4.app.deeplink.InternalCustomUriSchemeDeepLink;
import com.dranenor.mobile4.app.deeplink.PathDeepLink;
import com.dranenor.mobile4.app.deeplink.SiteDetailsDeepLink;
import com.dranenor.mobile4.app.deeplink.TestCompleteDeepLink;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.WebViewContainerFragment;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorFragment;
import com.dranenor.mobile4.screens.main.event.MainViewEvent;
import com.dranenor.mobile4.screens.main.internet.InternetFragment;
import com.dranenor.mobile4.screens.main.navigation.NavigationModule;
import com.dranenor.mobile4.screens.main.navigation.OnBackPressHandler;
import com.dranenor.mobile4.screens.main.rating.RatingPrompt;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionFragment;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuFragment;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeFragment;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountFragment;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountFragment;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountFragment2;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenFragment;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragment;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsFragmentComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailPresenterComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackFragment;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackComponent;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInFragment;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportFragment;
import com.dranenor.mobile4.screens.main.video.VideoBadgeState;
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.TabSelectionStateObservable;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtest.video.VideoTestStageState;
import com.dranenor.speedtest.video.VideoTestState;
import com.dranenor.tools.logging.Logger;
import com.dranenor.view.viewscope.ViewScopeRegistry;
import com.dranenor.framework.ComponentScopeMixin;
import com.dranenor.framework.ScopedComponent;
import com.dranenor.mobile4.app.ScenarioDriver;
import com.dranenor.mobile4.app.SmallScreenChecker;
import com.dranenor.mobile4.app.analytics.NotificationAnalytics;
import com.dranenor.mobile4.app.fgs.ForegroundServiceManagerImpl;
import com.dranenor.mobile4.app.permission.PermissionPolicyManagerLifecycle;
import com.dranenor.mobile4.app.permission.PermissionRequestManagerLifecycle;
import com.dranenor.mobile4.screens.WebViewContainerComponent;
import com.dranenor.mobile4.screens.main.internet.InternetComponent;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavHostBindingManager;
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager;
import com.dranenor.mobile4.screens.main.rating.InAppReviewManager;
import com.dranenor.mobile4.screens.main.rating.RatingsFlowManager;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionFragmentModule;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeComponent;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountComponent;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenComponent;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragmentComponent;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsComponent;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInComponent;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportComponent;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;
import com.dranenor.mobile4.views.permission.PermissionView;
import com.dranenor.speedtest.app.TabSelectionStatePublisher;
import com.dranenor.speedtest.app.userprompt.ActivityFeedClient;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;
import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.MainViewBinding;

/**
 * Each implemented interface is a fragment-facing factory: a fragment asks the hosting activity
 * for its subcomponent, and the matching method derives it from the activity-level component,
 * mostly adding a navigator for that fragment or a module wrapping the side menu fragment.
 */
public class MainViewActivity extends AppCompatActivity
        implements MainViewActivityComponent.MainActivityComponentProvider,
        MainResultsSubComponent.MainResultsSubComponentProvider,
        ResultsSubComponent.ResultsSubComponentProvider,
        ResultDetailPresenterComponent.Factory,
        ServerSelectionSubComponent.Builder,
        InternetComponent.Parent,
        SettingsComponent.Parent,
        WebViewContainerComponent.Factory,
        FeedbackComponent.FeedbackComponentContextKey,
        SideMenuHomeComponent.Factory,
        PolicyFragmentComponent.Builder,
        SupportComponent.Provider,
        VideoResultsFragmentSubComponent.VideoResultsFragmentSubComponentProvider,
        VideoResultDetailsSubComponent.VideoResultDetailsSubComponentProvider,
        SignInComponent.Provider,
        DeleteAccountSubComponent.Provider,
        DeleteAccountComponent.Provider,
        HomeScreenComponent.SideMenuComponent,
        CreateAccountSubComponent.CreateAccountSubComponentProvider,
        PremiumProductsFragmentComponent.Builder
{
    /**
     * Passed to permissionRequester.onReady in onStart, together with the activity result registry
     * and the "MainView" key.
     */
    private static final int REQUEST_CODE = 9997;

    /**
     * Static hook so tests can swap how the activity-level component is built without changing
     * onCreate.
     */
    @VisibleForTesting
    static class ComponentFactory {
        /**
         * Builds the activity component from the application component found for this host, plus a
         * module that wraps the host activity itself.
         */
        static Function1<MainViewActivity, MainViewActivityComponent> factory = (host) -> DaggerMainViewActivityComponent.builder()
                .appComponent(ComponentFinder.getComponent(host, AppComponent.class))
                .mainViewActivityModule(new MainViewActivityModule(host))
                .build();

        /**
         * Reads the static field on every call, so a replacement function set before onCreate
         * takes effect.
         */
        static MainViewActivityComponent create(MainViewActivity host) {
            return factory.invoke(host);
        }
    }

    /**
     * Holds a replaceable function that injects the activity's dependencies.
     */
    @VisibleForTesting
    static class ComponentInjector {
        /**
         * Requires host.component to be set already; onCreate assigns it first, before
         * applyOrientationLock triggers this injection. Returns null only because Function1 needs
         * a return value.
         */
        static Function1<MainViewActivity, Void> injector = (host) -> {
            host.component.inject(host);
            return null;
        };

        static void inject(MainViewActivity host) {
            injector.invoke(host);
        }
    }

    /**
     * Holds the subscriptions made in onStart, plus any detail lookups started by test-complete
     * deep links. onStop clears it, which leaves it usable for the next onStart; onDestroy
     * disposes it for good.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    PermissionRequestManagerLifecycle permissions;
    @Inject
    DDPushNotificationManager notifications;
    @Inject
    TabSelectionStateObservable speedTestApp;
    @Inject
    ForegroundServiceManagerImpl foregroundService;

    /**
     * This and the next three observers are recreated on each subscription and kept in fields so
     * tests can reach them.
     */
    @VisibleForTesting
    DisposableObserver eventObserver;

    @VisibleForTesting
    DisposableObserver deepLinkObserver;

    @VisibleForTesting
    DisposableObserver videoObserver;

    @VisibleForTesting
    DisposableObserver ratingObserver;

    /**
     * Created in onResume and disposed in onPause, so the deep-link subscription exists only while
     * the activity is in the foreground. It stays null until the first onResume.
     */
    private CompositeDisposable resumeDisposables;

    /**
     * Cache filled lazily by getSideMenuFragment; read it only through that method.
     */
    private SideMenuFragment sideMenuFragment;
    private MainViewBinding binding;

    @Inject
    PermissionView permissionRequester;
    @Inject
    PermissionPolicyManagerLifecycle permissionMonitor;

    @Inject
    ConsentManager exitHandler;

    /**
     * Parent of every subcomponent returned below, so those factory methods work only once
     * onCreate has assigned it.
     */
    protected MainViewActivityComponent component;
    /**
     * This field and navigation come from the inflated binding in onCreate; they stay null when
     * onCreate redirects before inflating.
     */
    DrawerLayout drawerLayout;
    MainView navigation;

    /**
     * Handed every key event first through dispatchToKeyHandler, which tolerates it being null
     * before injection.
     */
    @Inject
    ScenarioDriver keyEventDispatcher;

    @Inject
    ViewScopeRegistry viewScopeRegistry;

    @Inject
    ComponentScopeMixin<ScopedComponent> lifecycleRegistry;

    @Inject
    ActivityFeedClient userPrompts;

    @Inject
    ShareResultManager sharingActions;

    @Inject
    PurchaseManager purchaseManager;

    @Inject
    SmallScreenChecker appStartup;

    @Inject
    DisplayLayout serverSelectionData;

    /**
     * The presenter this activity reports lifecycle readiness, drawer closes and back requests to.
     * Its event and badge streams drive handleMainEvent and handleVideoEvent.
     */
    @Inject
    MainView.Presenter readinessController;

    @Inject
    MainView.NavigationAdapter pageFactory;

    @Inject
    VideoNavHostBindingManager videoNavigation;

    @Inject
    TabSelectionStatePublisher appEvents;

    /**
     * Deep links pass through this subject rather than being handled on the spot. A
     * BehaviorSubject replays its latest value to each new subscriber, so a link published in
     * onCreate or onNewIntent is still delivered once onResume subscribes.
     */
    @Inject
    BehaviorSubject deepLinkRelay;

    @Inject
    VideoTestHarness videoRepository;

    @Inject
    SideMenuAnalyticsManager sideMenuController;

    @Inject
    IASplashManager startupTracker;

    @Inject
    LLEducationalDialogPolicy sideMenuEvents;

    @Inject
    SideMenuRequestUserIntents accountRequests;

    @Inject
    RatingsFlowManager ratingPrompts;

    @Inject
    DeepLinkChecker deepLinkValidator;

    @Inject
    InAppReviewManager ratingDialogs;

    @Inject
    NotificationAnalytics analytics;

    /**
     * Tab changes from the navigation view first switch the shown page, then report the tab to
     * TabBarNavigationManagerImpl.
     */
    @VisibleForTesting
    MainView.NavigationListener navigationListener = new MainView.NavigationListener() {
        @Override
        public void onNavigate(@MainView.TabDef int tab) {
            navigation.setCurrent(tab);
            com.dranenor.mobile4.screens.main.navigation.TabBarNavigationManagerImpl.onTabSelected(tab);
        }
    };

    /**
     * Opening the side menu from the page sends the open analytics event, opens the drawer around
     * the side menu fragment's view, and then lets the current page react through
     * SheetEventListener if it implements it.
     */
    @VisibleForTesting
    MainView.SideMenuListener sideMenuListener = new MainView.SideMenuListener() {
        @Override
        public void onSideMenuAction() {
            sideMenuController.sendOpenEvent();
            drawerLayout.openDrawer(getSideMenuFragment().getView());
            Fragment fragment = navigation.getCurrent();
            if (fragment instanceof BottomSheetCoordinatorLayout.SheetEventListener) {
                ((BottomSheetCoordinatorLayout.SheetEventListener) fragment).onSheetEvent();
            }
        }
    };

    /**
     * Builds a fresh deep-link observer for each onResume. Every handled link ends by pushing
     * UnknownDeepLink into the relay. That replaces the replayed value, so resubscribing after a
     * pause does not act on the same link again.
     */
    private DisposableObserver createDeepLinkObserver() {
        return new DisposableObserver() {

            // Looks up whether the result with this guid should open in detail, and reacts on the
            // main thread. The subscription goes into disposables, so an onStop before the answer
            // arrives cancels the whole reaction, including the relay reset.
            private void handleTestComplete(String guid) {
                disposables.add((Disposable) deepLinkValidator.shouldGoToDetail(guid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SuccessObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean isAccountResult) {
                                // On success the tap is recorded first. True opens that result's
                                // detail screen; false falls back to page 0 with tab_internet
                                // selected.
                                analytics.sendEotNotificationTap();
                                if (isAccountResult) {
                                    accountRequests.openTestResultsDetails(guid);
                                } else {
                                    navigation.setCurrent(0);
                                    navigation.setSelectedItem(R.id.tab_internet);
                                }
                                // The reset happens only inside onSuccess, so until the lookup
                                // answers, the test-complete link stays the relay's latest value.
                                deepLinkRelay.onNext(DeepLink.UnknownDeepLink.INSTANCE);
                            }
                        }));
            }

            // Stores the site id and name on the notification manager, then shows page 2 with
            // tab_downdetector selected unless a DowndetectorFragment is already the current page.
            private void handleSiteDetails(String id, String name) {
                notifications.setRedirectPushNotificationData(id, name);
                if (!(navigation.getCurrent() instanceof DowndetectorFragment)) {
                    selectTab(2, R.id.tab_downdetector);
                }
                deepLinkRelay.onNext(DeepLink.UnknownDeepLink.INSTANCE);
            }

            // Maps each path to a page index and its bottom menu item, or to a side-menu or rating
            // action. For example, NATIVE_COVERAGE shows page 3 with tab_coverage selected.
            // Unlisted paths change nothing, but the relay is still reset.
            private void handlePath(PathDeepLink.DeepLinkPath path) {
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
                        accountRequests.openCreateAccount();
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

            // Only path, test-complete and site-details links are acted on. Any other type is
            // ignored, including the UnknownDeepLink used as the reset value, so replaying that
            // value does nothing.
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
                // An error ends this subscription under the Rx contract, so no further links are
                // handled until the next onResume subscribes again.
                Logger.log(e);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Forwards each presenter event to handleMainEvent; errors are only logged.
     */
    private DisposableObserver createEventObserver() {
        return new DisposableObserver() {
            public void handle(MainViewEvent event) {
                handleMainEvent(event);
            }

            @Override
            public void onNext(Object value) {
                handle((MainViewEvent) value);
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

    /**
     * A true value starts the in-app review flow with this activity as host; false is ignored.
     * Upstream, distinctUntilChanged stops a repeated true from starting the flow twice in a row.
     */
    private DisposableObserver createRatingObserver() {
        return new DisposableObserver() {
            public void handle(Boolean value) {
                if (value) {
                    ratingDialogs.initiateInAppReviewFlow(MainViewActivity.this);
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
     * Builds an intent for this activity that copies only the flags, action and data of the given
     * intent, so extras and the component of the other intent are not carried over.
     */
    public static Intent createRedirectIntent(Context context, Intent other) {
        Intent intent = new Intent(context, MainViewActivity.class);
        intent.setFlags(other.getFlags());
        intent.setAction(other.getAction());
        intent.setData(other.getData());
        return intent;
    }

    /**
     * While a video test runs (Started), the hamburger icon is made invisible, keeping its space,
     * and the bottom navigation is removed from layout with GONE. Idle restores both. Any other
     * stage leaves them as they are.
     */
    private DisposableObserver createVideoStateObserver() {
        return new LoggingMaybeObserver<VideoTestStageState>() {
            @Override
            public void onNext(VideoTestStageState state) {
                if (state instanceof VideoTestStageState.Started) {
                    navigation.setHamburgerMenuIconVisibility(View.INVISIBLE);
                    navigation.setBottomNavigationViewVisibility(View.GONE);
                } else if (state instanceof VideoTestStageState.Idle) {
                    navigation.setHamburgerMenuIconVisibility(View.VISIBLE);
                    navigation.setBottomNavigationViewVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * Forwards each badge state to handleVideoEvent.
     */
    private DisposableObserver createVideoObserver() {
        return new DisposableObserver() {
            public void handle(VideoBadgeState state) {
                handleVideoEvent(state);
            }

            @Override
            public void onNext(Object value) {
                handle((VideoBadgeState) value);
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
     * Finds the fragment by its layout id on first use and caches it. If it is not found yet, null
     * is returned and the lookup is retried on the next call; callers here dereference the result
     * directly.
     */
    private SideMenuFragment getSideMenuFragment() {
        if (sideMenuFragment == null) {
            sideMenuFragment = (SideMenuFragment) getSupportFragmentManager().findFragmentById(R.id.side_menu_fragment);
        }
        return sideMenuFragment;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MainViewActivity.class);
    }

    /**
     * Keeps the drawer's current left and right padding, sets the top padding to zero and pads the
     * bottom by the system bars' bottom inset. For example, a 48 px bottom bar gives bottom
     * padding 48 and top 0. The insets are returned as received, not marked consumed.
     */
    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Apply the insets paddings to the view.
        v.setPadding(drawerLayout.getPaddingLeft(), 0, drawerLayout.getPaddingRight(), systemBars.bottom);
        return insets;
    }

    /**
     * Called when the side menu fragment reports through its listener; it closes the drawer around
     * that fragment's view.
     */
    private void onSideMenuAttached() {
        drawerLayout.closeDrawer(getSideMenuFragment().getView());
    }

    /**
     * Keeps the shown page and the selected bottom menu item in step. Callers pass matching pairs,
     * such as 2 with tab_downdetector.
     */
    private void selectTab(@MainView.TabDef int position, int resId) {
        navigation.setCurrent(position);
        navigation.setSelectedItem(resId);
    }

    /**
     * Returns false when nothing is injected, so dispatchKeyEvent falls back to the framework's
     * handling.
     */
    private boolean dispatchToKeyHandler(KeyEvent keyEvent) {
        if (keyEventDispatcher == null) {
            return false;
        }
        return keyEventDispatcher.dispatchKeyEvent(keyEvent);
    }

    /**
     * Page fragments such as this one get a navigator bound to themselves; side-menu screens below
     * get a SideMenuClientModule around the side menu fragment instead.
     */
    @Override
    public InternetComponent createInternetComponent(InternetFragment fragment) {
        return component.plusInternet(
                new InternetFragmentModule(), new FragmentAdsModule(), NavigationModule.navigatorFor(fragment));
    }

    /**
     * The fragment argument is unused here; only the side menu fragment, looked up lazily, feeds
     * the module.
     */
    @Override
    public CreateAccountSubComponent createCreateAccountSubComponent(CreateAccountFragment fragment) {
        return component.plusCreateAccount(new SideMenuClientModule(getSideMenuFragment()));
    }

    @Override
    public SupportComponent supportComponent(SupportFragment fragment) {
        return component.plusSupportFragment(new SideMenuClientModule(getSideMenuFragment()));
    }

    @Override
    public VideoResultDetailsSubComponent createVideoResultDetailsSubComponent(VideoResultDetailsFragment fragment) {
        return component.plusVideoResultDetailsFragment(NavigationModule.navigatorFor(fragment));
    }

    @Override
    public SignInComponent fragment(SignInFragment fragment) {
        return component.plusSignInFragment(new SideMenuClientModule(getSideMenuFragment()));
    }

    @Override
    public DeleteAccountSubComponent createInjector(DeleteAccountFragment2 fragment) {
        return component.plusDeleteAccountFragment(new SideMenuClientModule(getSideMenuFragment()));
    }

    @Override
    public HomeScreenComponent createSubcomponent(HomeScreenFragment fragment) {
        return component.plusHomeScreenFragment(new SideMenuClientModule(getSideMenuFragment()));
    }

    @Override
    public DeleteAccountComponent deleteAccountFragmentComponent(DeleteAccountFragment fragment) {
        return component.plusDeleteAccountConfirmationFragment(new SideMenuClientModule(getSideMenuFragment()));
    }

    @Override
    public ResultDetailPresenterComponent resultDetailsSubcomponent(
            ResultDetailFragment fragment) {
        // Result details get both a navigator bound to the fragment and the side-menu client
        // module.
        return component.plusResultDetails(
                NavigationModule.navigatorFor(fragment), new SideMenuClientModule(getSideMenuFragment()));
    }

    /**
     * Exposes the view scope registry under this service name so code holding only a Context can
     * reach it. Before injection the returned field is still null. Every other name goes to the
     * platform lookup.
     */
    @Override
    public Object getSystemService(String name) {
        if ("com.dranenor.view.viewscope.VIEW_SCOPE_REGISTRY_SERVICE".equals(name)) {
            return viewScopeRegistry;
        }
        return super.getSystemService(name);
    }

    /**
     * Adds four managers to the scope mixin. From then on they follow the start, resume, pause,
     * stop and endScope calls made in the lifecycle methods below. onCreate calls this once, after
     * injection.
     */
    @VisibleForTesting
    void registerLifecycleObservers() {
        lifecycleRegistry.add(userPrompts);
        lifecycleRegistry.add(sharingActions);
        lifecycleRegistry.add(appStartup);
        lifecycleRegistry.add(foregroundService);
    }

    @Override
    @VisibleForTesting
    public MainViewActivityComponent getComponent() {
        return component;
    }

    protected void applyOrientationLock() {
        ComponentInjector.inject(this);
        // Large tablet layouts leave the orientation unspecified, other devices are locked to portrait.
        setRequestedOrientation(serverSelectionData.isLargeTabletLayout()
                ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public SettingsComponent createSettingsComponent(SettingsFragment fragment) {
        return component.plusSettings(
                new SettingsModule(), new SideMenuClientModule(getSideMenuFragment()));
    }

    @Override
    public FeedbackComponent feedbackComponent(
            FeedbackFragment fragment) {
        return component.plusFeedback(
                new FeedbackModule(),
                NavigationModule.navigatorFor(fragment),
                new SideMenuClientModule(getSideMenuFragment()));
    }

    @Override
    public ServerSelectionSubComponent createComponent(ServerSelectionFragment fragment) {
        // Server selection gets the injected DisplayLayout rather than the side-menu module.
        return component.plusServerSelection(new ServerSelectionFragmentModule(serverSelectionData));
    }

    @Override
    public SideMenuHomeComponent create(SideMenuHomeFragment fragment) {
        return component.plusSideMenuHome(new SideMenuClientModule(getSideMenuFragment()));
    }

    @Override
    public MainResultsSubComponent createMainResultsSubcomponent(MainResultsFragment fragment) {
        return component.plusMainResults(
                new MainResultsModule(), new SideMenuClientModule(getSideMenuFragment()));
    }

    @Override
    public ResultsSubComponent createResultSubComponent(ResultsFragment fragment) {
        return component.plusResults(new SideMenuClientModule(getSideMenuFragment()));
    }

    @Override
    public PolicyFragmentComponent supportFragment(PolicyFragment fragment) {
        return component.plusPolicyFragment(new SideMenuClientModule(getSideMenuFragment()));
    }

    @Override
    public VideoResultsFragmentSubComponent createVideoResultsFragmentSubComponent(VideoResultsFragment fragment) {
        return component.plusVideoResultsFragment(new SideMenuClientModule(getSideMenuFragment()));
    }

    @Override
    public PremiumProductsFragmentComponent supportFragment(PremiumProductsFragment fragment) {
        return component.premiumProductsSubcomponent(new SideMenuClientModule(getSideMenuFragment()));
    }

    /**
     * The parameter shadows the field, which is why the parent component is reached through
     * this.component.
     */
    @Override
    public WebViewContainerComponent create(WebViewContainerFragment component) {
        return this.component.plusWebView(
                NavigationModule.navigatorFor(component), new SideMenuClientModule(getSideMenuFragment()));
    }

    /**
     * Back presses are offered in a fixed order, and each step stops the chain when it takes the
     * press.
     */
    @Override
    public void onBackPressed() {
        // While the drawer is open, the side menu may consume the press itself; otherwise the
        // drawer closes. Either way the pages never see this press.
        if (drawerLayout.isDrawerOpen(getSideMenuFragment().getView())) {
            if (!getSideMenuFragment().handleBackPress()) {
                drawerLayout.closeDrawer(getSideMenuFragment().getView());
            }
            return;
        }
        Fragment current = navigation.getCurrent();
        // The current page can consume the press by implementing OnBackPressHandler and returning
        // true.
        if ((current instanceof OnBackPressHandler) && ((OnBackPressHandler) current).handleBackPress()) {
            return;
        }
        // Callbacks registered on the dispatcher get the press through the platform path; with
        // none enabled, the presenter decides what back means.
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            super.onBackPressed();
        } else {
            readinessController.onBackRequested();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before anything else, because injection and every subcomponent factory read this
        // field.
        component = ComponentFactory.create(this);

        AppInitializationManagerProxy initializer = new AppInitializationManagerProxy(this);
        // The proxy receives its dependencies through ProxyInjectFunction before its initialized
        // state is read.
        ProxyInjectFunction.INSTANCE.invoke(initializer);
        if (!initializer.isAppInitialized()) {
            // super.onCreate must still run on this early path, since an Activity must call it
            // from onCreate. The activity then closes and starts MainActivity without injecting
            // anything, which is why onDestroy checks for null.
            super.onCreate(savedInstanceState);
            finish();
            // Hand off to MainActivity while the app is not initialized yet.
            startActivity(new Intent(this, MainActivity.class));
            return;
        }

        // Injects the dependencies and applies the orientation lock.
        applyOrientationLock();

        Intent intent = getIntent();
        // Parsed after injection so the relay exists to receive the result.
        DeepLink deepLink = DeepLink.DeepLinkParser.parse(this, intent);
        // finish() only schedules the close, so the rest of onCreate still runs after this branch.
        if (deepLink instanceof InternalCustomUriSchemeDeepLink) {
            // Internal custom-scheme links open the main screen instead.
            startActivity(MainActivity.createIntent(this));
            finish();
        } else if (deepLink != DeepLink.UnknownDeepLink.INSTANCE) {
            // Published before any subscriber exists; the BehaviorSubject keeps it until onResume
            // subscribes.
            deepLinkRelay.onNext(deepLink);
        }

        // By now the component and injected fields exist, so fragments the framework restores
        // during super.onCreate can already ask this activity for their subcomponents.
        super.onCreate(savedInstanceState);

        binding = MainViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        navigation = binding.mainLayout;
        drawerLayout = binding.drawer;

        MainViewActivity activity = this;
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout, (v, insets) -> activity.applyWindowInsets(v, insets));

        navigation.setNavigationListener(navigationListener);
        // Gives the navigation view the page factory, the tab event publisher, the video nav-host
        // binding and the fragment manager it needs to build and switch pages.
        navigation.setupNavigation(pageFactory, appEvents, videoNavigation, getSupportFragmentManager());
        navigation.setSideMenuListener(sideMenuListener);

        getSideMenuFragment().setListener(() -> activity.onSideMenuAttached());

        // Locked closed so the user cannot swipe the drawer open; it is opened only through
        // openDrawer calls. onDrawerClosed locks it again after each use.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // On every close the lock is restored, the side menu switches to its loading state
                // ready for its next screen, and the presenter is told.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                getSideMenuFragment().showLoading();
                readinessController.onSideMenuClosed();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // Runs after injection, so none of the added managers is null.
        registerLifecycleObservers();

        if (appStartup.shouldDisplayScreenTooSmallMessage()) {
            appStartup.showScreenTooSmallMessage(this);
        }

        startupTracker.initialize();
        sideMenuEvents.initialize();
        // The home tab is picked only on a fresh launch; on recreation the navigation view's
        // restored state is kept. A SiteDetailsDeepLink passes true to the presenter's choice, and
        // getTabPosition's result fills selectTab's item-id argument.
        if (savedInstanceState == null) {
            int tab = readinessController.getHomeScreenNavigationItem(deepLink instanceof SiteDetailsDeepLink);
            selectTab(tab, navigation.getTabPosition(tab));
        }
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate redirected before injection; the scope is ended only when it exists.
        if (lifecycleRegistry != null) {
            lifecycleRegistry.endScope();
        }
        // Disposing, unlike the clear in onStop, also disposes anything added afterwards.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Links that arrive while the activity already exists go through the same relay. If the
        // activity is resumed they are handled at once; otherwise they wait for the next onResume.
        DeepLink deepLink = DeepLink.DeepLinkParser.parse(this, intent);
        if (deepLink != DeepLink.UnknownDeepLink.INSTANCE) {
            deepLinkRelay.onNext(deepLink);
        }
    }

    @Override
    protected void onPause() {
        // Ends deep-link handling while paused. Links published meanwhile are held by the subject,
        // but only the latest one survives.
        resumeDisposables.dispose();
        lifecycleRegistry.notifyPaused();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.notifyResumed();
        // A fresh observer and composite are made each time, because the ones disposed in onPause
        // cannot be reused.
        deepLinkObserver = createDeepLinkObserver();
        resumeDisposables = new CompositeDisposable();
        resumeDisposables.add((Disposable) deepLinkRelay.observeOn(AndroidSchedulers.mainThread()).subscribeWith(deepLinkObserver));
    }

    /**
     * Each stream subscribed here goes into disposables and is cleared again in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();

        eventObserver = createEventObserver();
        disposables.add(readinessController.eventObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(eventObserver));

        videoObserver = createVideoObserver();
        disposables.add(readinessController.observeVideoTabBadgeVisibility()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(videoObserver));

        // Maps each video test state to its first component, the stage, and feeds the stage
        // observer that hides or shows the navigation chrome.
        disposables.add(videoRepository.observeTestState()
                .map(VideoTestState::component1)
                .subscribeWith(createVideoStateObserver()));

        ratingObserver = createRatingObserver();
        // Prompt values are delayed 500 ms, moved to the main thread and deduplicated. For
        // example, true, true starts one review flow, while true, false, true starts two.
        disposables.add(ratingPrompts.observePrompts()
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribeWith(ratingObserver));

        // The subscriptions above exist before the presenter is told it is ready, so anything it
        // emits in response reaches the observers.
        readinessController.onReady();
        lifecycleRegistry.notifyStarted();

        permissionRequester.onReady(getActivityResultRegistry(), "MainView", REQUEST_CODE, this);
        permissions.onStart(this);
        permissionMonitor.attach();
    }

    /**
     * Reverses onStart. The presenter is told it is unready first, then the streams are cleared,
     * and then the lifecycle and permission helpers are stopped or detached.
     */
    @Override
    protected void onStop() {
        readinessController.onUnready();
        disposables.clear();
        lifecycleRegistry.notifyStopped();
        permissions.onStop(this);
        permissionMonitor.detach();
        permissionRequester.onUnReady();
        super.onStop();
    }

    /**
     * Idle does nothing. OpenSideMenu first swaps the side menu to the requested page and then
     * opens the drawer at the end edge. BannerRequired shows the banner. Any other event is
     * treated as a back press: the current page may consume it, else the base Activity handling
     * runs directly, skipping this class's own onBackPressed with its drawer and presenter steps.
     */
    @Stable
    void handleMainEvent(MainViewEvent event) {
        if (event instanceof MainViewEvent.Idle) {
            return;
        }
        if (event instanceof MainViewEvent.OpenSideMenu) {
            getSideMenuFragment().replaceScreen(((MainViewEvent.OpenSideMenu) event).getPage());
            drawerLayout.openDrawer(GravityCompat.END);
        } else if (event instanceof MainViewEvent.BannerRequired) {
            exitHandler.showBanner(this);
        } else {
            Fragment current = navigation.getCurrent();
            if ((current instanceof OnBackPressHandler) && ((OnBackPressHandler) current).handleBackPress()) {
                return;
            }
            super.onBackPressed();
        }
    }

    /**
     * The None state resets the navigation view; any other badge state refreshes it.
     */
    @VisibleForTesting
    void handleVideoEvent(VideoBadgeState state) {
        if (state instanceof VideoBadgeState.None) {
            navigation.reset();
        } else {
            navigation.refresh();
        }
    }

    /**
     * The injected key handler sees each key event first, and only events it does not consume
     * reach the normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (dispatchToKeyHandler(keyEvent)) {
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }
}
