/*
 * Declares the main screen's contracts. They cover the view that hosts tab fragments and bottom
 * navigation, the listener callbacks it reports to, and the presenter and interactor interfaces
 * that feed it observable streams. They also cover two int annotations that mark tab and
 * navigation-item arguments. Only method shapes and the tab constant values are fixed here.
 */
package com.dranenor.mobile4.screens.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dranenor.mobile4.app.homescreen.HomeScreenTab;
import com.dranenor.mobile4.app.interactor.MainInteractor;
import com.dranenor.mobile4.app.interactor.NavInteractor;
import com.dranenor.mobile4.screens.main.event.MainViewEvent;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavHostBindingManager;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequest;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestHandler;
import com.dranenor.mobile4.screens.main.video.TabState;
import com.dranenor.mobile4.screens.main.video.VideoBadgeState;
import com.dranenor.speedtest.app.AnalyticsOption;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.TabSelectionStatePublisher;
import com.dranenor.speedtest.app.Tab;
import com.dranenor.speedtest.vpn.VpnState;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.videostore.Result;

import io.reactivex.Observable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;
import java.util.Map;

public interface MainView {
    void reset();

    /**
     * An implementation receives the same int for TAB_HOME and TAB_SPEED, so it cannot map them to
     * different positions.
     */
    int getTabPosition(@com.dranenor.mobile4.screens.main.MainView.TabDef int tab);

    Fragment getCurrent();

    void setupNavigation(NavigationAdapter fragmentFactory, TabSelectionStatePublisher navigationConfig, VideoNavHostBindingManager videoTabNavigator, FragmentManager fragmentManager);

    void setNavigationListener(NavigationListener listener);

    void setSideMenuListener(SideMenuListener listener);

    void setCurrent(@com.dranenor.mobile4.screens.main.MainView.TabDef int tab);

    void refresh();

    void setSelectedItem(int item);

    void setBottomNavigationViewVisibility(int visibility);

    void setHamburgerMenuIconVisibility(int visibility);

    public interface SideMenuListener {
        void onSideMenuAction();
    }

    /**
     * Extends MainInteractor, NavInteractor and SideMenuRequestHandler, so an implementation must
     * satisfy all three inherited contracts besides the streams declared here.
     */
    public interface MainPresenter extends MainInteractor, NavInteractor, SideMenuRequestHandler {
        Observable<Boolean> observeIsLoading();

        Observable<ConsentManager.ConsentEvent> observeTestEvents();

        Observable<ConsentManager.ConsentState> observeTestProgress();

        boolean isBackEnabled();

        HomeScreenTab getHomeScreenState();

        /**
         * Returns a boxed Boolean, so the type permits null and callers that unbox it must allow
         * for that.
         */
        Boolean isLabModeEnabled();

        Observable<AnalyticsOption> observeServerList();

        Observable<AnalyticsOption> observeServerSelection();

        Observable<List<SpeedTestResult>> observeTestServers();

        Observable<List<Result>> observeVideos();

        Observable<VideoPrefsManager.VideoTabBadgeEnticementState> observeNavigationEvents();

        void openSideMenu();

        void setSideMenuOpen(boolean open);

        void dismissDialogs();
    }

    public interface MainEventListener {
        void onReady();

        void onUnready();

        Observable<MainViewEvent> observeEvents();

        Observable<TabState> observeVideoState();

        void refreshContent();

        /**
         * Takes a boxed Boolean, so null is a possible argument the implementation has to handle.
         */
        int resolveTab(Boolean value);

        void closeMenu();
    }

    public interface NavigationListener {
        void onNavigate(@com.dranenor.mobile4.screens.main.MainView.TabDef int tab);
    }

    public interface FragmentFactory {
        Fragment createFragment(@com.dranenor.mobile4.screens.main.MainView.TabDef int tab);
    }

    /**
     * Kept in class files and allowed on parameters, locals and type uses; nothing in the
     * annotation restricts which int values are passed where it is applied.
     */
    @Target({ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.TYPE_USE})
    @Retention(RetentionPolicy.CLASS)
    public @interface TabDef {
        // TAB_NONE, -1, is the only negative value in this set.
        int TAB_NONE = -1;
        int TAB_HOME = 0;
        // TAB_SPEED equals TAB_HOME, both 0, so a switch cannot list both as separate cases and an
        // int comparison cannot tell them apart; no constant uses 2.
        int TAB_SPEED = 0;
        int TAB_VIDEO = 1;
        int TAB_OTHER = 3;
    }

    /**
     * What the main screen's presenter reads: back navigation (NavInteractor), VPN, tab, consent,
     * side-menu and result streams, and the video tab's badge state.
     */
    public interface Interactor extends NavInteractor {
        void addAnalyticsAttribute(String attr, String value);

        void addAnalyticsEvent(String category, Map<String, String> extras);

        void fetchVideoTestResults();

        HomeScreenTab getHomeScreenOption();

        Observable<VideoPrefsManager.VideoTabBadgeEnticementState> getVideoTabBadgeEnticement();

        void markVideoTabVisited();

        Observable<Boolean> observeCompletedSpeedTest();

        Observable<ConsentManager.ConsentEvent> observeConsentEvents();

        Observable<ConsentManager.InitializationState> observeInitializationState();

        Observable<SideMenuRequest> observeSideMenuRequests();

        Observable<List<SpeedTestResult>> observeSpeedTestResults();

        Observable<Tab> observeTabChanges();

        Observable<List<com.dranenor.speedtestengine.videostore.Result>> observeVideoTestResults();

        Observable<VpnState> observeVpnState();

        boolean shouldShowBanner();

        void updateVideoTabBadgeEnticement(boolean isEnticed);

        /**
         * Boxed Boolean, unlike shouldShowBanner, so null is allowed by the type.
         */
        Boolean wasVideoTabVisited();
    }

    public interface Presenter {
        Observable<MainViewEvent> eventObservable();

        /**
         * Takes a boxed ad-free flag and returns an int navigation item, so a null argument is
         * possible here too.
         */
        int getHomeScreenNavigationItem(Boolean isAdFree);

        Observable<VideoBadgeState> observeVideoTabBadgeVisibility();

        Observable<VpnState> observeVpnState();

        void onBackRequested();

        void onReady();

        void onSideMenuClosed();

        void onUnready();
    }

    public interface NavigationAdapter {
        /**
         * Marked with NavigationItem, which defines no constants, whereas FragmentFactory takes
         * the same kind of int marked with TabDef.
         */
        Fragment createFragment(@NavigationItem int navigationItem);
    }

    /**
     * A bottom-navigation tab index, as NavigationAdapter.createFragment takes it.
     */
    @Target({ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.TYPE_USE})
    @Retention(RetentionPolicy.CLASS)
    public @interface NavigationItem {
    }
}
