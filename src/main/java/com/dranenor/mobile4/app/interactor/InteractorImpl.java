/*
 * Backs the main view's interactor by forwarding each call to one of the collaborators passed into
 * the constructor. Navigation goes to the Navigator, analytics to the static O2EventLog, results
 * and video preferences to their data sources and managers, and consent, VPN, tab and side menu
 * streams to their observables. Most methods are direct pass-throughs that hold no state of their
 * own. pushAndRegisterBackNavInterest is the exception: it starts a navigation and returns a
 * Completable that waits for the matching screen event.
 */
package com.dranenor.mobile4.app.interactor;

import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.mobile4.app.Navigator;
import com.dranenor.mobile4.app.data.SpeedTestCompletionDataSource;
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.VideoTestResultsSort;
import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.app.homescreen.HomeScreenTab;
import com.dranenor.mobile4.screens.main.MainView;
import com.dranenor.mobile4.screens.main.VideoPrefsManager;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequest;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestDataSource;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;
import com.dranenor.mobile4.screens.main.vpn.VpnController;
import com.dranenor.rx.RxTools;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.Tab;
import com.dranenor.speedtest.app.TabSelectionStateObservable;
import com.dranenor.speedtest.vpn.VpnConnectionManager;
import com.dranenor.speedtest.vpn.VpnState;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.videostore.Result;
import com.dranenor.tools.logging.O2EventLog;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class InteractorImpl
        implements
        MainView.Interactor {


    @VisibleForInnerAccess
    final Navigator mNavigator;
    final VpnController mVpnController;
    private final ConsentManager mConsentManager;
    private final ResultsDataSource mResultsDataSource;
    private final SpeedTestCompletionDataSource mSpeedTestCompletionDataSource;
    private final SideMenuRequestDataSource mSideMenuDataSource;
    private final TabSelectionStateObservable mTabSelectionStateObservable;
    private final VpnConnectionManager mVpnConnectionManager;
    private final VideoPrefsManager mVideoPrefsManager;
    private final HomeScreenManager mHomeScreenManager;
    private final SignInSuccessActionRepository mSignInSuccessRepository;

    /**
     * Stores every collaborator as given, with no null checks, so a missing dependency surfaces
     * only when a method that uses it runs.
     */
    public InteractorImpl(Navigator navigator,
                          VpnController vpnController,
                          VpnConnectionManager vpnConnectionManager,
                          ResultsDataSource resultsDataSource,
                          VideoPrefsManager VideoPrefsManager,
                          TabSelectionStateObservable tabSelectionStateObservable,
                          SpeedTestCompletionDataSource speedTestCompletionDataSource,
                          SideMenuRequestDataSource sideMenuDataSource,
                          ConsentManager consentManager,
                          HomeScreenManager homeScreenManager,
                          SignInSuccessActionRepository signInSuccessRepository) {
        mNavigator = navigator;
        mVpnController = vpnController;
        mVpnConnectionManager = vpnConnectionManager;
        mResultsDataSource = resultsDataSource;
        mVideoPrefsManager = VideoPrefsManager;
        mTabSelectionStateObservable = tabSelectionStateObservable;
        mSpeedTestCompletionDataSource = speedTestCompletionDataSource;
        mSideMenuDataSource = sideMenuDataSource;
        mConsentManager = consentManager;
        mHomeScreenManager = homeScreenManager;
        mSignInSuccessRepository = signInSuccessRepository;
    }

    /**
     * Wrapped in an Action so nothing is removed until the Action runs. The subscription from
     * dismissScreen is not kept, so the removal can't be cancelled from here.
     */
    private Action removeFromNav(String tag) {
        return () -> mNavigator
                .dismissScreen(tag)
                .subscribe();
    }

    @Override
    public void addAnalyticsAttribute(String attr, String value) {
        O2EventLog.addAttr(attr, value);
    }

    @Override
    public void addAnalyticsEvent(String category, Map<String, String> extras) {
        // A null extras map is replaced by an empty one, so O2EventLog.addEvent never receives
        // null from here.
        O2EventLog.addEvent(category, extras != null ? extras : Collections.emptyMap());
    }

    @Override
    public void fetchVideoTestResults() {
        // The sort is fixed to VideoTestResultsSort.Date, and nothing is returned to the caller.
        mResultsDataSource.fetchVideotestResults(VideoTestResultsSort.Date, true);
    }

    @Override
    public HomeScreenTab getHomeScreenOption() {
        return mHomeScreenManager.getHomeScreenOption();
    }

    @Override
    public Observable<VideoPrefsManager.VideoTabBadgeEnticementState> getVideoTabBadgeEnticement() {
        // Observable.just reads the preference once, when this method is called, and emits that
        // single value before completing. A later updateVideoTabBadgeEnticement is not seen by
        // that Observable, so callers must call again to get a fresh value.
        return Observable.just(mVideoPrefsManager.getVideoTabBadgeEnticement());
    }

    @Override
    public void markVideoTabVisited() {
        mVideoPrefsManager.markVideoTabVisited();
    }

    @Override
    public Observable<Boolean> observeCompletedSpeedTest() {
        return mSpeedTestCompletionDataSource.observeCompletedTests();
    }

    @Override
    public Observable<ConsentManager.ConsentEvent> observeConsentEvents() {
        return mConsentManager.consentEvents();
    }

    @Override
    public Observable<ConsentManager.InitializationState> observeInitializationState() {
        return mConsentManager.initializationState();
    }

    @Override
    public Observable<SideMenuRequest> observeSideMenuRequests() {
        return mSideMenuDataSource.observeSideMenuRequests();
    }

    @Override
    public Observable<List<SpeedTestResult>> observeSpeedTestResults() {
        return mResultsDataSource.getSpeedTestResults();
    }

    @Override
    public Observable<Tab> observeTabChanges() {
        return mTabSelectionStateObservable.observeChanges();
    }

    @Override
    public Observable<List<Result>> observeVideoTestResults() {
        return mResultsDataSource.getVideoTestResults();
    }

    @Override
    public Observable<VpnState> observeVpnState() {
        return mVpnConnectionManager.observe();
    }

    /**
     * The navigateTo request is subscribed at call time and its subscription is dropped, so the
     * screen is pushed even if the returned Completable is never subscribed.
     */
    @Override
    public Completable pushAndRegisterBackNavInterest(String interestTag, boolean clearOnDispose) {
        //noinspection ResultOfMethodCallIgnored
        mNavigator
                .navigateTo(interestTag)
                .subscribe();
        // The Completable waits for the first observeScreens event that passes
        // RxTools.equalsFilter(interestTag), and firstOrError makes it fail if that stream ends
        // without one. The doOnDispose Action is chosen now but runs only when the subscriber
        // disposes. For example, after pushAndRegisterBackNavInterest("x", true), disposing while
        // still waiting dismisses "x" through removeFromNav; with false, RxTools.nothing() is used
        // instead.
        return mNavigator
                .observeScreens()
                .filter(RxTools.equalsFilter(interestTag))
                .firstOrError()
                .flatMapCompletable(RxTools.flatMapComplete())
                .doOnDispose(clearOnDispose ?
                        removeFromNav(interestTag) :
                        RxTools.nothing());
    }

    @Override
    public Single<String> requestBackNav() {
        // Unlike pushAndRegisterBackNavInterest, nothing is subscribed here; the Navigator's
        // Single is returned unchanged for the caller to subscribe.
        return mNavigator
                .popScreenSingle();
    }

    @Override
    public boolean shouldShowBanner() {
        return mConsentManager.shouldShowBanner();
    }

    @Override
    public void updateVideoTabBadgeEnticement(boolean isEnticed) {
        mVideoPrefsManager.updateVideoTabBadgeEnticement(isEnticed);
    }

    @Override
    public Boolean wasVideoTabVisited() {
        return mVideoPrefsManager.wasVideoTabVisited();
    }
}
